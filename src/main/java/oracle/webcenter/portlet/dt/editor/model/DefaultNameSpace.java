package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Wraps the default namespace element directly under a PortletApp.
 */
public final class DefaultNameSpace extends XmlElementNode
{
    public DefaultNameSpace(PortletEditorXmlGui gui, Element element,
                            PortletApp parent)
    {
        super(gui, element, parent);
    }

}
