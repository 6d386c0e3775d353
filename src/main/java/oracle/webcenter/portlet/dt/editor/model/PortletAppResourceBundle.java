package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/resource-bundle node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletAppResourceBundle extends XmlElementNode
{
  /**
   * Constructs a new node for the resource-bundle node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletAppResourceBundle(PortletEditorXmlGui gui, Element element, PortletApp parent)
  {
    // Adds nothing to XmlElementNode; the constructor only ties the resource-bundle DOM element to
    // its PortletApp parent.
    super(gui, element, parent);
  }
}
