package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet short-title element.
 *
 */
public final class PortletShortTitle extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. Its parent must be a PortletInfo.
     */
    public PortletShortTitle(PortletEditorXmlGui gui,
                             Element element,
                             PortletInfo parent) {
        super(gui, element, parent);
    }
}
