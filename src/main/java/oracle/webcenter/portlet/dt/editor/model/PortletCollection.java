package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model class for the PortletApp/security-constraint/portlet-collection node of portlet.xml
 * in the portlet model tree.
 */
public final class PortletCollection extends XmlElementNode
{
  /**
   * Constructs a new node for the portlet-collection node
   *
   * @param gui the gui model object
   * @param element the DOM element for the node
   * @param parent the parent XMLElementNode
   */
  public PortletCollection(PortletEditorXmlGui gui, Element element, SecurityConstraint parent)
  {
    super(gui, element, parent);
  }
  
  /* Methods to get/set the DOM element's children */
  /**
   * @return a list of the texts of the portlet-name children of this element,
   *         or null if there are none.
   */
  public List<String> getListOfPortletNames()
  {
    List<PortletCollectionPortletName> portletNameNodes = getListOfPortletNameNodes();
    // Callers get null, not an empty list, when there are no portlet-name children, so they must
    // check before iterating.
    if (portletNameNodes == null || portletNameNodes.size() == 0)
      return null;
    
    // get the texts from each portletName child.
    ArrayList<String> names = new ArrayList<String>(portletNameNodes.size());
    for(PortletCollectionPortletName nameNode : portletNameNodes)
    {
      names.add(nameNode.getElementText());
    }
    return names;
  }
    
  /**
   * @return a list of the portlet-name children nodes of this element. 
   */
  public List<PortletCollectionPortletName> getListOfPortletNameNodes()
  {
    // This cast is unchecked. It holds only while every child under this key is a
    // PortletCollectionPortletName; otherwise a ClassCastException appears where the elements are
    // read.
    List<PortletCollectionPortletName> childList = (List<PortletCollectionPortletName>) getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_PORTLET_COLLECTION_PORTLET_NAME_XMLKEY);
    return childList;
  }    
}
