package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/security-constraint/portlet-collection/portlet-name node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletCollectionPortletName extends XmlElementNode
{
  /**
   * Constructs a new node for the portlet-name node
   * 
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletCollectionPortletName(PortletEditorXmlGui gui, Element element, PortletCollection parent)
  {
    // Each instance is one portlet-name entry. PortletCollection.getListOfPortletNames collects
    // their texts in the order getChildElementsByKey returns them.
    super(gui, element, parent);
  }  
}
