package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of the "display-name" Portlet 1.0 sub-element of
 * portlet-app/security-constraint.
 * Use PortletEditorXmlTableContext.getSecurityConstraintDisplayNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class SecurityConstraintDisplayName
        extends XmlElementNode
{
    /**
     * Creates the display-name node; only a SecurityConstraint can be its parent.
     */
    public SecurityConstraintDisplayName
      ( PortletEditorXmlGui gui
      , Element element
      , SecurityConstraint parent
      )
    {
        super(gui, element, parent);
    }
}
