/*
 * Wraps a description element as a model node whose constructor requires a UserDataConstraint
 * parent, adding no behaviour beyond XmlElementNode.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class UserDataConstraintDescription extends XmlElementNode {
    /**
      * Constructor.
      *
      * @param  gui
      * @param  element
      * @param  parent
      *
      */
    public UserDataConstraintDescription(PortletEditorXmlGui gui, Element element, UserDataConstraint parent) {
        super(gui, element, parent);
    }
}
