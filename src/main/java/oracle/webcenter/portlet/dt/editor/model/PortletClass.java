package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/portlet/portlet-class node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletClass extends XmlElementNode
{
  /**
   * Constructs a new node for the portlet-class node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletClass(PortletEditorXmlGui gui, Element element, Portlet parent)
  {
    // Adds nothing to XmlElementNode; the constructor only ties the portlet-class DOM element to
    // its Portlet parent.
    super(gui, element, parent);
  }
}
