/*
 * Wraps the portlet-name child of a FilterMapping, whose text FilterMapping reads and writes as
 * the portlet name.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class FilterMappingPortletName extends XmlElementNode
{
    public FilterMappingPortletName(PortletEditorXmlGui gui, Element element, FilterMapping parent)
    {
        super(gui, element, parent);
    }

}
