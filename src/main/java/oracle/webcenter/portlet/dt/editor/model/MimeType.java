/*
 * Wraps one MIME type element under a PortletSupports node, adding nothing to the base
 * XmlElementNode behavior.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class MimeType extends XmlElementNode
{
      public MimeType(PortletEditorXmlGui gui, Element element, PortletSupports parent)
    {
        super(gui, element, parent);
    }
}
