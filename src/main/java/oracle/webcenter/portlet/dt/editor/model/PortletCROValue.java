package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/portlet/container-runtime-option/container-runtime-option-value node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletCROValue extends XmlElementNode
{
  /**
   * Constructs a new node for the container-runtime-option-value node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletCROValue(PortletEditorXmlGui gui, Element element, PortletCRO parent)
  {
    // Each instance holds one entry of the comma-separated list that PortletCRO.getValue joins and
    // PortletCRO.setValue splits.
    super(gui, element, parent);
  }  
}
