package oracle.webcenter.portlet.dt.editor.component;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.common.SecurityRoleVO;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * List model of security roles. Application security roles are always kept; portlet security
 * references are kept only when the role they point to is among the defined application role
 * names; everything else is dropped.
 */
@SuppressWarnings("serial")
public class ApplicationSecurityRoleListModel extends DefaultListModel
{
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = ApplicationSecurityRoleListModel.class.getName();


    /**
     * Filtering happens only when items are added, so the defined names must be set before the
     * list is filled; clearing them does not remove entries already listed.
     */
    public void clearDefinedApplicationSecurityRoles()
    {
        mDefinedApplicationRoleNames.clear();
    }


    public void addDefinedApplicationSecurityRole(String roleName)
    {
        mDefinedApplicationRoleNames.add(roleName);
    }

    /**
     * Adds an element to the list at a specified index. Note that although
     * this list takes Object it should really be SecurityRoleVO.  If not then
     * the item will be ignored.
     *
     * If the index is not 0-size of the list then an 
     * ArrayIndexOutOfBoundsException is thrown.
     * 
     * @param index the index at which the specified element is to be inserted  
     * @param element the element to be inserted  
     */
    @Override
    public void add(final int index, final Object element)
    {
        final String method = "add";
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, method, "index = " + index + ", element is of class: " + element.getClass());
        }

        if (element instanceof SecurityRoleVO)
        {
            SecurityRoleVO item = (SecurityRoleVO) element;
            if (item.getObjectType() == SecurityRoleVO.ObjectType.ApplicationSecurityRole)
            {
                super.add(index, element);
            }
            else if (item.getObjectType() == SecurityRoleVO.ObjectType.PortletSecurityReference &&
                mDefinedApplicationRoleNames != null)
            {
                // Preferred: the rolelink element (optional) contains the name 
                // of a security-role defined in the application assembly descriptor.
                String matchingRoleName = item.getRoleLink();
                
                // If neither rolelink nor rolename are present than we should skip folding
                // this one into the list.
                if (matchingRoleName == null || matchingRoleName.isEmpty())
                {
                    // The role link is preferred; the role name is used only when the link is null
                    // or empty. A reference with neither is skipped.
                    matchingRoleName = item.getRoleName();
                }
                if (matchingRoleName == null || matchingRoleName.isEmpty())
                {
                    return;
                }
                
                // Exact, case-sensitive match against the defined names.
                if (mDefinedApplicationRoleNames.contains(matchingRoleName))
                {
                    super.add(index, item);
                }
            }
        }
        else
        {
            // Objects that are not SecurityRoleVO are logged and not added.
            sLogger.warning(SOURCE_CLASS, method, 
                            MessageHelper.get("LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST",
                                   new Object[] { element.getClass(), SOURCE_CLASS }));
        }
    }


    @Override
    public void addElement(final Object element)
    {
        final String method = "addElement";
        sLogger.entering(SOURCE_CLASS, method);
        // Routed through add so appends get the same filtering.
        add(size(), element);
        sLogger.exiting(SOURCE_CLASS, method);
    }


    /* Computed list of names of all of the ApplicationSecurityRole elements 
     * that have been defined.  This list is used as a filter to determine whether
     * a security-reference should be shown or not.
     */
    private ArrayList<String> mDefinedApplicationRoleNames = new ArrayList<String>();

}
