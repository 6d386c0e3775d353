package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Represents a supported-public-render-parameter XML element node.
 * 
 */
public final class SupportedPublicRenderParameter extends XmlElementNode
{

  /**
   * Constructor.
   * 
   * @param gui
   * @param element
   * @param parent
   * 
   */
  public SupportedPublicRenderParameter(PortletEditorXmlGui gui, Element element, Portlet parent)
  {
    // Adds nothing to the generic element node except requiring a Portlet as its parent.
    super(gui, element, parent);
  }
}
