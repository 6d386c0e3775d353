/*
 * Wraps one DOM element under a Portlet as a model node, adding nothing to the base XmlElementNode
 * behavior.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class CacheScope extends XmlElementNode
{

    public CacheScope(PortletEditorXmlGui gui, Element element, Portlet parent)
    {
        super(gui, element, parent);
    }
}
