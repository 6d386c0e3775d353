/*
 * Wraps the filter-name child of a FilterMapping, whose text FilterMapping reads and writes as the
 * filter name.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class FilterMappingFilterName extends XmlElementNode
{
    public FilterMappingFilterName(PortletEditorXmlGui gui, Element element, FilterMapping parent)
    {
        super(gui, element, parent);
    }

  
}
