package oracle.webcenter.portlet.dt.editor.component;

import java.util.ArrayList;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;

/**
 * SelectedEventListModel is responsible for managing selected events and is
 * also responsible for validating the values of the events in the cells.
 */
public class SelectedEventListModel extends AbstractPortletListModel {
    /**
     * A value is valid only when it equals a defined event exactly. The check uses equals, so it
     * is case-sensitive. The row and IDE context do not affect the result.
     */
    @Override
    public ValidationResult validateValue(Context ideContext, int row, 
                                          String value) 
    {
        ValidationResult result = ValidationResult.SUCCESS;
        // check if the selected value is present in defined events list
        if (!mDefinedEvents.contains(value)) {
            // defined event list doesn't contain value so return error
            result = new ValidationResult(ValidationResult.Type.error, 
                "ERROR_EVENT_NOT_DEFINED", new Object[] {value});
        }
        return result;
    }
    
    /**
     * Clear all the defined events.
     */
    public void clearDefinedEvents() {
        // After this call, every value fails validation until events are added again.
        mDefinedEvents.clear();
    }
    
    /**
     * Adds the given event to list of defined events
     * @param event event to be added
     */
    public void addDefinedEvent(String event) {
        // Duplicates are kept; they do not change the result of contains.
        mDefinedEvents.add(event);
    }
    
    /**
     * Checks if the given event is present in list of defined events
     * @param event event to be checked for
     * @return true if the event is valid i.e. present in defined events
     */
    public boolean isEventValid(String event) {
        return mDefinedEvents.contains(event);
    }
    
    // defined events
    private ArrayList<String> mDefinedEvents = new ArrayList<String>();
}
