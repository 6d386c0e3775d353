package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/portlet/display-name node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletDisplayName extends XmlElementNode
{
  /**
   * Constructs a new node for the portlet-display-name node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletDisplayName(PortletEditorXmlGui gui, Element element, Portlet parent)
  {
    // Adds nothing to XmlElementNode; the constructor only ties the display-name DOM element to
    // its Portlet parent.
    super(gui, element, parent);
  }  
}
