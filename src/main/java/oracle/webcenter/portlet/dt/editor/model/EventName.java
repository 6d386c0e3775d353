/*
 * Wraps the plain name child of an Event; Event shows this text only when there is no qname child.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class EventName extends XmlElementNode
{
    public EventName(PortletEditorXmlGui gui, Element element, Event parent)
    {
        super(gui, element, parent);
    }

    public String getName()
    {
        return getElementText();
    }
}
