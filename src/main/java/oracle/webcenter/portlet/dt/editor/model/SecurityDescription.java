package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of the "description" Portlet 1.0 sub-element of
 * security-role-ref.
 * Use PortletEditorXmlTableContext.getSecurityDescriptionLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class SecurityDescription
        extends XmlElementNode
{
    /**
     * Creates the description node of a security-role-ref; only a PortletSecurityRoleRef can be
     * its parent.
     */
    public SecurityDescription
      ( PortletEditorXmlGui gui
      , Element element
      , PortletSecurityRoleRef parent
      )
    {
        super(gui, element, parent);
    }
}
