package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet keywords element.
 *
 */
public final class PortletKeywords extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. Its parent must be a PortletInfo.
     */
    public PortletKeywords(PortletEditorXmlGui gui,
                           Element element,
                           PortletInfo parent) {
        super(gui, element, parent);
    }
}
