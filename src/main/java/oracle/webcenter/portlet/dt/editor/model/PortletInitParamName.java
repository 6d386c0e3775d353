package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet init-param name element.
 *
 */
public final class PortletInitParamName extends XmlElementNode {
    /**
     * Adds nothing to XmlElementNode. The constructor only ties the wrapper to a PortletInitParam
     * parent.
     */
    public PortletInitParamName(PortletEditorXmlGui gui,
                                Element element,
                                PortletInitParam parent) {
        super(gui, element, parent);
    }
}
