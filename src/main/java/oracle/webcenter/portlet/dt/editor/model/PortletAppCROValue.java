package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/container-runtime-option/container-runtime-option-value node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletAppCROValue extends XmlElementNode
{
  /**
   * Constructs a new node for the container-runtime-option-value node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletAppCROValue(PortletEditorXmlGui gui, Element element, PortletAppCRO parent)
  {
    // Each instance holds one entry of the comma-separated list that PortletAppCRO.getValue joins
    // and PortletAppCRO.setValue splits.
    super(gui, element, parent);
  }  
}
