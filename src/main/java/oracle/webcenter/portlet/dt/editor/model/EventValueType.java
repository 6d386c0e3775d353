/*
 * Wraps the value-type child of an Event and returns its text unchanged; Event.getValueType
 * returns null instead when this child is absent.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class EventValueType extends XmlElementNode
{
  
    public EventValueType(PortletEditorXmlGui gui, Element element,
                          Event parent)
    {
        super(gui, element, parent);
    }
  
    public String getValueType()
    {
      return getElementText();
    }
}
