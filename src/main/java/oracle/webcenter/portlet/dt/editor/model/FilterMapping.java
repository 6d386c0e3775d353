/*
 * Models a filter mapping under the portlet application that pairs a filter name with a portlet
 * name, each held in its own child element. Getters find the first child for the key and return
 * its text, or null when that child is missing. Setters update the first child's text in place or,
 * when it is missing, insert a new child that already carries the text.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class FilterMapping extends XmlElementNode
{
    public FilterMapping(PortletEditorXmlGui gui, Element element, PortletApp parent)
    {
        super(gui, element, parent);
    }
    
    /**
     * For example, with a filter-name child holding "AuthFilter" this returns "AuthFilter"; with
     * no such child it returns null and leaves the document unchanged.
     */
    public String getFilterName() {
        FilterMappingFilterName node = getFilterNameNode();
        if (node == null) {
            return null;
        }
        return node.getElementText();
    }

    public String getPortletName() {
        FilterMappingPortletName node = getPortletNameNode();
        if (node == null) {
            return null;
        }
        return node.getElementText();
    }

    public FilterMappingFilterName getFilterNameNode() {
        return (FilterMappingFilterName)getFirstMatchingChildElement(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_FILTER_NAME_XMLKEY);
    }

    public FilterMappingPortletName getPortletNameNode() {
        return (FilterMappingPortletName)getFirstMatchingChildElement(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_PORTLET_NAME_XMLKEY);
    }
    
    /**
     * Unlike the setters in CustomMode, the insert path passes the text together with the new
     * child in one call, so no second lookup is needed.
     */
    public void setFilterName(String name) {
        FilterMappingFilterName node = getFilterNameNode();
        if (node == null) {
            insertChildWithTextContent("setFilterName",
                                       PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_FILTER_NAME_XMLKEY, null, name);
        } else {
            node.setElementText("setFilterName", name);
        }
    }
    
    public void setPortletName(String name) {
        FilterMappingPortletName node = getPortletNameNode();
        if (node == null) {
            insertChildWithTextContent("setPortletName",
                                       PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_PORTLET_NAME_XMLKEY, null, name);
        } else {
            node.setElementText("setPortletName", name);
        }
    }

}
