/*
 * Wraps one alias of an Event as a QName node; Event.getAliases returns these nodes as a list.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class EventAlias extends QNameNode
{
    public EventAlias(PortletEditorXmlGui gui, Element element,
                      Event parent)
    {
        super(gui, element, parent);
    }

}
