/*
 * A list model for a portlet's security role references, checked against a set of application role
 * names. That set is filled through clearDefinedApplicationSecurityRoles and
 * addDefinedApplicationSecurityRole. Every insertion goes through add, including insertions made
 * by addElement. add accepts only SecurityRoleVO items: references are stored as they are, and
 * application roles are relabelled as references and stored as the same object. Validation and
 * isRoleValid both use exact-case membership in the role-name set.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.ArrayList;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.common.SecurityRoleVO;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class PortletSecurityRoleRefListModel extends AbstractPortletListModel {

    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = PortletSecurityRoleRefListModel.class.getName();

    /**
     * Passes only when value is exactly one of the defined role names, case included. The index
     * argument plays no part in the check.
     */
    public ValidationResult validateValue(Context ideContext,int index , String value) {
        ValidationResult result = ValidationResult.SUCCESS;
        if (!mDefinedApplicationRoleNames.contains(value)) {
            result = new ValidationResult(ValidationResult.Type.error,
                                          "ERROR_SECURITY_ROLE_NOT_DEFINED", new Object[]{value});
        }
        return result;
    }

    public void clearDefinedApplicationSecurityRoles() {
        mDefinedApplicationRoleNames.clear();
    }

    /**
     * Duplicates are stored as they are; they make no difference to the contains checks.
     */
    public void addDefinedApplicationSecurityRole(String roleName) {
        mDefinedApplicationRoleNames.add(roleName);
    }
    /**
     * A SecurityRoleVO of any other object type is dropped without a log entry. A
     * non-SecurityRoleVO element is dropped with a warning.
     */
    @Override
    public void add(int index, Object element) {
        final String method = "add";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS,method,"index = " + index + ", element is of class: " + element.getClass());
        }
        if (element instanceof SecurityRoleVO) {
            SecurityRoleVO item = (SecurityRoleVO)element;
            if (item.getObjectType() == SecurityRoleVO.ObjectType.PortletSecurityReference) {
                super.add(index, element);
            } else if (item.getObjectType() == SecurityRoleVO.ObjectType.ApplicationSecurityRole) {
                // We will reuse this item in the list. But since it is now going to be part of a roleRef, change its
                // ObjectType.
                item.setObjectType(SecurityRoleVO.ObjectType.PortletSecurityReference);
                super.add(index, item);
            }
        } else {
            sLogger.warning(SOURCE_CLASS, method,
                            MessageHelper.get("LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST",
                                              new Object[] { element.getClass(), SOURCE_CLASS }));
        }
    }

    /**
     * Appends by delegating to add at the end position, so the same type filtering and conversion
     * apply.
     */
    @Override
    public void addElement(Object element) {
        final String method = "addElement";
        sLogger.entering(SOURCE_CLASS,method);
        add(size(),element);
        sLogger.exiting(SOURCE_CLASS,method);
    }

    /**
     * The role link is checked first; the role name is used only when the link is null or empty.
     * For example, link "" with name "admin", against the defined roles ["admin"], returns true.
     * The method returns false for a null reference, an empty role set, or a reference with
     * neither value.
     */
    public boolean isRoleValid(SecurityRoleVO roleRef) {
        if (roleRef == null) {
            return false;
        }
        if (mDefinedApplicationRoleNames == null || mDefinedApplicationRoleNames.isEmpty()) {
            return false;
        }
        String matchingString = roleRef.getRoleLink();
        if (matchingString == null || matchingString.isEmpty()) {
            matchingString = roleRef.getRoleName();
        }
        if (matchingString == null || matchingString.isEmpty()) {
            return false;
        }
        return mDefinedApplicationRoleNames.contains(matchingString);
    }

    /**
     * Initialised when the object is created, so it exists before any method above can use it.
     */
    private ArrayList<String> mDefinedApplicationRoleNames = new ArrayList<String>();
}
