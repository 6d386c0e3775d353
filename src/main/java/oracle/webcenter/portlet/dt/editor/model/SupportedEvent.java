package oracle.webcenter.portlet.dt.editor.model;

import javax.xml.namespace.QName;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Base for event elements on a portlet. Subclasses supply the QName and name child nodes from
 * which the display name is built.
 */
public abstract class SupportedEvent extends XmlElementNode {
    /**
      * Constructor.
      *
      * @param  gui
      * @param  element
      * @param  parent
      *
      */
    public SupportedEvent(PortletEditorXmlGui gui, Element element, Portlet parent) {
        super(gui, element, parent);
    }

    /**
     * Returns the value of this node as it should be displayed in a node.
     *
     * @return the node's value to be displayed
     */
    public String getDisplayableName() {
        String displayableName = null;
        QNameNode qnameNode = getQNameNode();
        // A QName node takes precedence even if it holds no QName. The name node is used only when
        // no QName node exists, so the result may be null.
        if (qnameNode != null) {
            QName qname = qnameNode.getQName();
            if (qname != null) {
                displayableName = qname.toString(); 
            }
        }
        else {
            NameNode name = getNameNode();
            if (name != null) {
                displayableName = name.getName();
            }
        }
        return displayableName; 
    }

    /**
     * Returns the QNameNode.
     *
     * @return the QNameNode
     */
    public abstract QNameNode getQNameNode();

    /**
     * Returns the name node.
     *
     * @return the name node
     */
    public abstract NameNode getNameNode();
}
