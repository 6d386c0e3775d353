package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Text-only child holding a custom mode's description.
 */
public final class CustomModeDescription extends XmlElementNode
{
    public CustomModeDescription(PortletEditorXmlGui gui, Element element,
                                 CustomMode parent)
    {
        super(gui, element, parent);
    }

}
