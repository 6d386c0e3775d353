/*
 * Wraps a user-attribute description element as a model node; UserAttribute reads and writes its
 * text through getElementText and setElementText.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class UserAttributeDescription extends XmlElementNode {
    /**
     * Constructor.
     *
     * @param gui
     * @param element
     * @param parent
     */
    public UserAttributeDescription(PortletEditorXmlGui gui, Element element, UserAttribute parent) {
        super(gui, element, parent);
    }
}
