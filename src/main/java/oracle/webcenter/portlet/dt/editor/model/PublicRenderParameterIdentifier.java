package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of an "identifier" Portlet 2.0 sub-element beneath
 * "public-render-parameter".
 * Use PortletEditorXmlTableContext.getPublicRenderParameterIdentifierLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PublicRenderParameterIdentifier
        extends XmlElementNode
{
    /**
     * Creates the identifier node; getIdentifier on the parent reads its text.
     */
    public PublicRenderParameterIdentifier
      ( PortletEditorXmlGui gui
      , Element element
      , PublicRenderParameter parent
      )
    {
        super(gui, element, parent);
    }
}
