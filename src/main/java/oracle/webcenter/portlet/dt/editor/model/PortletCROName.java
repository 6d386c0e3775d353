package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/portlet/container-runtime-option/container-runtime-option-name node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletCROName extends XmlElementNode
{
  /**
   * Constructs a new node for the container-runtime-option-name node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletCROName(PortletEditorXmlGui gui, Element element, PortletCRO parent)
  {
    // The parent type limits this node to a portlet-level container-runtime-option; the
    // application-level name node is PortletAppCROName.
    super(gui, element, parent);
  }  
}
