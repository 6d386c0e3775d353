package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet resource-bundle element.
 *
 */
public final class PortletResourceBundle extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. Its parent must be a Portlet.
     */
    public PortletResourceBundle(PortletEditorXmlGui gui,
                                 Element element,
                                 Portlet parent) {
        super(gui, element, parent);
    }
}
