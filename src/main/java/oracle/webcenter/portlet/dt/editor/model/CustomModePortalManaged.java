package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Text child holding the portal-managed flag of a custom mode.
 */
public final class CustomModePortalManaged extends XmlElementNode
{
	public CustomModePortalManaged(PortletEditorXmlGui gui, Element element, CustomMode parent)
	{
		super(gui, element, parent);
	}

}
