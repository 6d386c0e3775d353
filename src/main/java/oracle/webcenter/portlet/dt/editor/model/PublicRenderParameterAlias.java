package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of an "alias" Portlet 2.0 sub-element beneath
 * "public-render-parameter". 
 * Use PortletEditorXmlTableContext.getPublicRenderParameterAliasLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PublicRenderParameterAlias
        extends QNameNode
{
    /**
     * The parent is always the public-render-parameter that declares this alias.
     */
    public PublicRenderParameterAlias
      ( PortletEditorXmlGui gui
      , Element element
      , PublicRenderParameter parent
      )
    {
        super(gui, element, parent);
    }
}
