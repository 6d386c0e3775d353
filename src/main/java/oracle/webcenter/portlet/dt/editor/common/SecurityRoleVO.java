package oracle.webcenter.portlet.dt.editor.common;

import oracle.webcenter.portlet.dt.editor.model.PortletSecurityRoleRef;

/**
 * A basic value object for portlet security roles. Can be either an 'Application Security Role' or a
 * 'Portlet Security Reference'.
 *
 */
public final class SecurityRoleVO {
    /**
     * The constructor used picks the type: two arguments give ApplicationSecurityRole, three give
     * PortletSecurityReference.
     */
    public static enum ObjectType {
        ApplicationSecurityRole,
        PortletSecurityReference
    }

    private ObjectType mType;
    private String mRoleName = null;
    private String mRoleLink = null;
    private String mDescription = null;
    /**
     * Stays null until setXmlElementRef is called.
     */
    private PortletSecurityRoleRef mXmlElementRef = null;

    /**
     * Use this ctor to create an application security role vo. The role-link is set to be the same as
     * role-name.
     *
     * @param roleName role-name
     * @param description description
     */
    public SecurityRoleVO(String roleName, String description) {
        super();
        mRoleName = roleName;
        // The link is copied only here. A later setRoleName does not update it.
        mRoleLink = roleName;
        mDescription = description;
        mType = ObjectType.ApplicationSecurityRole;
    }

    /**
     * Use this ctor to create a portlet security reference vo.
     *
     * @param roleName role-name
     * @param roleLink role-link
     * @param description description
     */
    public SecurityRoleVO(String roleName, String roleLink, String description) {
        super();
        mRoleName = roleName;
        mRoleLink = roleLink;
        mDescription = description;
        mType = ObjectType.PortletSecurityReference;
    }

    /**
     * Returns the role-name;
     * @return role-name
     */
    public String getRoleName() {
        return mRoleName;
    }

    /**
     * Sets the role-name.
     *
     * @param roleName role-name
     */
    public void setRoleName(String roleName) {
        mRoleName = roleName;
    }

    /**
     * Returns the role-link
     * @return role-link
     */
    public String getRoleLink() {
        return mRoleLink;
    }

    /**
     * Sets the role-link.
     *
     * @param roleLink role-link
     */
    public void setRoleLink(String roleLink) {
        mRoleLink = roleLink;

    }

    /**
     * Returns the description.
     * @return description
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Sets the description
     * @param description description
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Sets a reference to the underlying xml element.
     *
     * @param ref a reference to the underlying xml element
     */
    public void setXmlElementRef(PortletSecurityRoleRef ref) {
        mXmlElementRef = ref;
    }

    /**
     * Returns a reference to the underlying xml element.
     * @return reference to the xml element; null if the underlying element has not been set.
     */
    public PortletSecurityRoleRef getXmlElementRef() {
        return mXmlElementRef;
    }

    /**
     * Returns the ObjectType of this vo.
     * @return ObjectType
     */
    public ObjectType getObjectType() {
        return mType;
    }

    /**
     * Sets the ObjectType of this vo.
     *
     * @param type the ObjectType of this vo
     */
    public void setObjectType(ObjectType type) {
        // Changing the type does not touch the role name or role link.
        mType = type;
    }

    //Methods -- toString
    /**
     * {@inheritDoc}
     * Returns the role name.
     */
    @Override
    public String toString() {
        // Null if the role name is null.
        return mRoleName;
    }

}
