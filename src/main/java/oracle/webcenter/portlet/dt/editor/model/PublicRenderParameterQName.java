package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "qname" Portlet 2.0 sub-element beneath
 * "public-render-parameter".
 * Use PortletEditorXmlTableContext.getPublicRenderParameterQNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PublicRenderParameterQName
        extends QNameNode
{
    /**
     * Creates the qname node; only a PublicRenderParameter can be its parent.
     */
    public PublicRenderParameterQName
      ( PortletEditorXmlGui gui
      , Element element
      , PublicRenderParameter parent
      )
    {
        super(gui, element, parent);
    }
}
