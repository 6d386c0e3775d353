package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "name" Portlet 2.0 sub-element beneath
 * "public-render-parameter". Returns the name given for this
 * public-render-parameter.
 * Use PortletEditorXmlTableContext.getPublicRenderParameterNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PublicRenderParameterName
        extends XmlElementNode
{
    /**
     * Creates the name node; only a PublicRenderParameter can be its parent.
     */
    public PublicRenderParameterName
      ( PortletEditorXmlGui gui
      , Element element
      , PublicRenderParameter parent
      )
    {
        super(gui, element, parent);
    }


    /**
     * Returns the name value specified for this
     * "public-render-parameter/name" element:
     * <BR>&nbsp;&nbsp;&nbsp;<Code>"public-render-parameter/name"</Code>
     *
     */
    public String getName()
    {
        // Returns the raw element text, with no trimming or fallback value.
        return getElementText();
    }
}
