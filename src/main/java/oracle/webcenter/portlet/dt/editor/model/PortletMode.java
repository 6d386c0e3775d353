package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet mode element.
 *
 */
public final class PortletMode extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. Its parent must be a PortletSupports.
     */
    public PortletMode(PortletEditorXmlGui gui,
                       Element element,
                       PortletSupports parent) {
        super(gui, element, parent);
    }
}
