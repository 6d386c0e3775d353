/*
 * Wraps the qualified-name child of an Event, which takes precedence over the plain name when
 * Event builds its display name.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class EventQName extends QNameNode
{
    public EventQName(PortletEditorXmlGui gui, Element element, Event parent)
    {
        super(gui, element, parent);
    }


}
