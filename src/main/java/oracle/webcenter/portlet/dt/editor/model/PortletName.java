package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet portlet-name element.
 *
 */
public final class PortletName extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. Its parent must be a Portlet.
     */
    public PortletName(PortletEditorXmlGui gui,
                       Element element,
                       Portlet parent) {
        super(gui, element, parent);
    }
}
