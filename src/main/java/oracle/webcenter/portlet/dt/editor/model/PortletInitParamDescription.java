package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet init-param description element.
 *
 */
public final class PortletInitParamDescription extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. The constructor only ties the wrapper to a PortletInitParam
     * parent.
     */
    public PortletInitParamDescription(PortletEditorXmlGui gui,
                                       Element element,
                                       PortletInitParam parent) {
        super(gui, element, parent);
    }
}
