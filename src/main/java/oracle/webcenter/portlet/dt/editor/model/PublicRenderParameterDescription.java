package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "description" Portlet 2.0 sub-element beneath
 * "public-render-parameter".
 * Use PortletEditorXmlTableContext.getPublicRenderParameterDescriptionLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PublicRenderParameterDescription
        extends XmlElementNode
{
    /**
     * Creates the description node; only a PublicRenderParameter can be its parent.
     */
    public PublicRenderParameterDescription
      ( PortletEditorXmlGui gui
      , Element element
      , PublicRenderParameter parent
      )
    {
        super(gui, element, parent);
    }


    /**
     * Returns the description value specified for this "public-render-parameter/description" element:
     * <BR>&nbsp;&nbsp;&nbsp;<Code>"public-render-parameter/description"</Code>
     *
     */
    public String getDescription()
    {
        // Returns the raw element text, with no trimming or fallback value.
        return getElementText();
    }
}
