/*
 * Wraps a portlet security-role-ref DOM element and reads and inserts its description, role-name
 * and role-link children. Getters find the first child with the matching key through
 * getFirstMatchingChildElement and return its text, or null when it is absent. Insert methods pass
 * their key and text to insertChildWithTextContent.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;

import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet security-role-ref element and manages access to that
 * element's child xml elements.
 *
 */
public final class PortletSecurityRoleRef extends XmlElementNode {
    /**
     * The order of the security-role-ref children in the descriptor: description, role-name,
     * role-link.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(3);
    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SECURITY_DESCRIPTION_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_LINK_XMLKEY);
    }

    public PortletSecurityRoleRef(PortletEditorXmlGui gui,
                                  Element element,
                                  Portlet parent) {
        super(gui, element, parent);
    }

    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }

    public String getRoleName() {
        // Returns null when the element has no role-name child.
        RoleName node = getRoleNameNode();
        if (node == null) {
            return null;
        }

        return node.getElementText();
    }

    public String getRoleLink() {
        RoleLink node = getRoleLinkNode();
        if (node == null) {
            return null;
        }

        return node.getElementText();
    }

    public String getDescription() {
        SecurityDescription node = getDescriptionNode();
        if (node == null) {
            return null;
        }

        return node.getElementText();
    }

    @Override
    public String toString() {
        // Shows the role name, so this returns null when there is no role-name child.
        return getRoleName();
    }

    public RoleName getRoleNameNode() {
        // The cast assumes the node built for the role-name key is a RoleName; any other wrapper
        // type would throw ClassCastException.
        return (RoleName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_NAME_XMLKEY);
    }

    public RoleLink getRoleLinkNode() {
        return (RoleLink)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_LINK_XMLKEY);
    }

    public SecurityDescription getDescriptionNode() {
        return (SecurityDescription)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_SECURITY_DESCRIPTION_XMLKEY);
    }

    public void insertRoleName(String roleName) {
        // Inserts a new role-name child without first looking for an existing one, unlike the
        // PortletInitParam setters, which update in place.
        super.insertChildWithTextContent("insertRoleName", PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_NAME_XMLKEY, null, roleName);
    }

    public void insertRoleLink(String roleLink) {
        super.insertChildWithTextContent("insertRoleLink", PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_LINK_XMLKEY, null, roleLink);
    }

    public void insertDescription(String description) {
        // The description text becomes the content of a new description child; the null third
        // argument is passed through unchanged.
        super.insertChildWithTextContent("insertDescription", PortletEditorXmlKeys.PORTLET_SECURITY_DESCRIPTION_XMLKEY, null, description);
    }
}
