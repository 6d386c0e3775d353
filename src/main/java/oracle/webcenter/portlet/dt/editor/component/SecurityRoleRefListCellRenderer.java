package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.common.SecurityRoleVO;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;

/**
 * SecurityRoleRefListCellRenderer is responsible for rendering the items in the
 * list of selected application security roles. This class is used
 * to display unselectable and validation error message in the list of security
 * role references so the user can identify them easily. The renderer is used 
 * only for rendering the cells in the list and will not be used for edit.
 */
public class SecurityRoleRefListCellRenderer extends DefaultListCellRenderer {
    /**
     * The context is kept so each cell can pass it to the list model's validateValue.
     */
    public SecurityRoleRefListCellRenderer(Context ideContext) {
        mIdeContext = ideContext;
    }
    
    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, 
                                                  boolean isSelected, boolean cellHasFocus) {
        // use the default rendering to get the component     
        Component comp = super.getListCellRendererComponent(list, value, 
            index, isSelected, cellHasFocus);
        // Defaults to SUCCESS, so values that are not SecurityRoleVO still get the border for a
        // valid cell.
        ValidationResult result = ValidationResult.SUCCESS;
        if (comp instanceof JComponent) {
            // apply validations on the cell to check if values are valid or not
            AbstractPortletListModel model = (AbstractPortletListModel)list.getModel();
            if (value instanceof SecurityRoleVO) {
                // The role link decides validity. If it is null, empty or only whitespace, the
                // role name is checked instead. initializeLists uses the same rule for which
                // string counts as selected.
                String valueToCheck = ((SecurityRoleVO)value).getRoleLink();
                if (valueToCheck == null || valueToCheck.trim().isEmpty()) {
                    valueToCheck = ((SecurityRoleVO)value).getRoleName();
                }
                result = model.validateValue(mIdeContext, index, valueToCheck);
            }
            // DefaultListCellRenderer returns the same component for every cell, so the border is
            // set on every call. Otherwise one cell's error border would carry over to the next
            // cell.
            BorderUtils.applyComponentBorder((JComponent)comp, result);
        }
        return comp;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    //                     Instance data members                             //
    ///////////////////////////////////////////////////////////////////////////
    
    private Context mIdeContext;
}
