package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of the "role-name" Portlet 1.0 sub-element of
 * security-role-ref.
 * Use PortletEditorXmlTableContext.getRoleNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class RoleName
        extends XmlElementNode
{
    /**
     * Creates the role-name node; only a PortletSecurityRoleRef can be its parent.
     */
    public RoleName
      ( PortletEditorXmlGui gui
      , Element element
      , PortletSecurityRoleRef parent
      )
    {
        super(gui, element, parent);
    }
}
