package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

public final class UserDataConstraint extends XmlElementNode {
    /**
      * Constructor.
      *
      * @param  gui
      * @param  element
      * @param  parent
      *
      */
    public UserDataConstraint(PortletEditorXmlGui gui, Element element, SecurityConstraint parent) {
        super(gui, element, parent);
    }

    /**
     * Gets the transport-guarantee value for this user-data-constraint.
     *
     * @return the transport-guarantee value
     */
    public String getTransportGuarantee() {
        TransportGuarantee node = getTransportGuaranteeNode();
        // An absent transport-guarantee element reads as "NONE" rather than null. A present
        // element returns its text unchanged, even if it is empty.
        if (node == null) {
            return "NONE"; 
        }
        return node.getElementText(); 
    }

    /**
     * Gets the transport-guarantee node.
     *
     * @return the transport-guarantee node
     */
    private TransportGuarantee getTransportGuaranteeNode() {
        // Assumes the first child matching this key is a TransportGuarantee. A null result passes
        // through the cast unchanged.
        return (TransportGuarantee)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_TRANSPORT_GUARANTEE_XMLKEY);
    }
}
