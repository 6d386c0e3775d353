package oracle.webcenter.portlet.dt.editor.component;

import java.util.ArrayList;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;

/**
 * SelectedRenderParamListModel is responsible for managing selected public 
 * render parameters and is also responsible for validating the values of the 
 * render parameters in the cells.
 */
public class SelectedRenderParamListModel extends AbstractPortletListModel {
    /**
     * A value is valid only when it equals a defined render parameter exactly. The check uses
     * equals, so it is case-sensitive. A null value passes only if null was added. The row and IDE
     * context do not affect the result.
     */
    @Override
    public ValidationResult validateValue(Context ideContext, int row, 
                                          String value) 
    {
        ValidationResult result = ValidationResult.SUCCESS;
        // check if the selected value is present in defined render params list
        if (!mDefinedRenderParams.contains(value)) {
            // defined render param list doesn't contain value so return error
            result = new ValidationResult(ValidationResult.Type.error, 
                "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED", new Object[] {value});
        }
        return result;
    }
    
    /**
     * Clear all the defined render parameters.
     */
    public void clearDefinedRenderParams() {
        // After this call, every value fails validation until parameters are added again.
        mDefinedRenderParams.clear();
    }
    
    /**
     * Adds the given public render parameter to list of defined parameters
     * @param param public render parameter to be added
     */
    public void addDefinedRenderParam(String param) {
        // Duplicates are kept; they do not change the result of contains.
        mDefinedRenderParams.add(param);
    }
    
    /**
     * Checks if the given public render parameter is present in list of defined
     * public render parameters
     * @param param public render parameter to be checked for
     * @return true if the public render parameters is valid i.e. present in 
     * list of defined parameters
     */
    public boolean isRenderParamValid(String param) {
        return mDefinedRenderParams.contains(param);
    }
    
    // defined public render params
    private ArrayList<String> mDefinedRenderParams = new ArrayList<String>();
}
