package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Text-only child holding the mode name of a custom mode.
 */
public final class CustomModeMode extends XmlElementNode
{
	public CustomModeMode(PortletEditorXmlGui gui, Element element, CustomMode parent)
	{
		super(gui, element, parent);
	}

}
