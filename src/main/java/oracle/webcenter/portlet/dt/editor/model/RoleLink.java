package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of the "role-link" Portlet 1.0 sub-element of
 * security-role-ref.
 * Use PortletEditorXmlTableContext.getRoleLinkLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class RoleLink
        extends XmlElementNode
{
    /**
     * Creates the role-link node; only a PortletSecurityRoleRef can be its parent.
     */
    public RoleLink
      ( PortletEditorXmlGui gui
      , Element element
      , PortletSecurityRoleRef parent
      )
    {
        super(gui, element, parent);
    }
}
