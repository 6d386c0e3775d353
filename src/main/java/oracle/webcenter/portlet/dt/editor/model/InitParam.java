/*
 * Abstract base for an initialization parameter node whose parent may be any model node;
 * subclasses decide how its name, value and description are read from and written to the XML.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public abstract class InitParam extends XmlElementNode
{
    public InitParam(PortletEditorXmlGui gui, Element element, XmlElementNode parent)
    {
        super(gui, element, parent);
    }
    
    public abstract String getName();
    public abstract String getValue();
    public abstract String getDescription();
    public abstract void setName(String name);
    public abstract void setValue(String value);
    public abstract void setDescription(String description);
}
