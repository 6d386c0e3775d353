package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * The InvalidNode class represents a single XML child element found under a descriptor root
 * that is invalid in some way - unrecognized or improperly structured.
 * 
 *
 */
public final class InvalidNode extends XmlElementNode
{

    /**
     * Takes any XmlElementNode as parent, so an invalid element can be recorded wherever it
     * occurs.
     */
    public InvalidNode(PortletEditorXmlGui gui, Element element, XmlElementNode parent)
    {
        super(gui, element, parent);
    }
}
