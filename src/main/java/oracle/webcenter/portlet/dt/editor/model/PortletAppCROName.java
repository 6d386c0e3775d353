package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/container-runtime-option/container-runtime-option-name node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletAppCROName extends XmlElementNode
{
  /**
   * Constructs a new node for the container-runtime-option-name node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletAppCROName(PortletEditorXmlGui gui, Element element, PortletAppCRO parent)
  {
    // The parent type limits this node to an application-level container-runtime-option; the
    // portlet-level name node is PortletCROName.
    super(gui, element, parent);
  }  
}
