/*
 * Wraps the description child of an Event and returns its text, which Event.getDescription hands
 * back, or null when the child is missing.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class EventDescription extends XmlElementNode
{
  
    public EventDescription(PortletEditorXmlGui gui, Element element,
                            Event parent)
    {
        super(gui, element, parent);
    }

    public String getDescription()
    {
      return getElementText();
    }
  
}
