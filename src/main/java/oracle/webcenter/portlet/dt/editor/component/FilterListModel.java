/*
 * Backs the filter list with a List of PortletFilter that the caller supplies through setListData;
 * each row displays that filter's name. Lookups by row and by filter read the same list, and
 * filters are matched by name, not by object identity. validateValue checks a proposed name
 * against every other row so names stay non-blank and unique. A null list is treated as empty by
 * the size and lookup methods.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.panel.FilterListPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class FilterListModel extends AbstractPortletListModel {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = FilterListModel.class.getName();

	public FilterListModel(FilterListPanel panel) {
        assert(panel != null);
        mPanel = panel;
    }
    
    /**
     * Returns SUCCESS unless the value is null or whitespace only, or its trimmed form equals the
     * name at some row other than row. Skipping the edited row lets a name be re-entered
     * unchanged. Example with names [a, b]: "b " for row 0 fails as a duplicate, "b" for row 1
     * passes.
     */
    public ValidationResult validateValue(Context ideContext, int row, String value) {
        ValidationResult result = ValidationResult.SUCCESS;
        
        if (value != null && value.trim().isEmpty() == false) {
            int index = 0;
            for (XmlElementNode node : mListData) {
                if (index != row && value.trim().equals(((PortletFilter) node).getFilterName())) {
                    result = new ValidationResult(ValidationResult.Type.error,
                                                          "ERROR_FILTER_NAME_MUST_BE_UNIQUE",
                                                          new Object[] { value });
                    break;
                }
                index++;
            } //for
        }
        else {
            result = new ValidationResult(ValidationResult.Type.error,
                                                  "ERROR_FILTER_NAME_CANNOT_BE_NULL",
                                                  new Object[] { value });            
        }
        
        return result;
    }
    
    public int getSize() {
	   if (mListData != null)
           return mListData.size();
        else return 0;
	}

	/**
	 * The list shows the filter's name string; callers that need the PortletFilter itself use
	 * getFilterForRow.
	 */
	public Object getElementAt(int index) {
		if (mListData == null || mListData.size() == 0)
			return null;

		PortletFilter row = mListData.get(index);
        String paramName = row.getFilterName();
		return paramName;
	}
    
    /**
     * Any row outside 0..size-1, and a null list, give null instead of an exception.
     */
    public PortletFilter getFilterForRow(int row) {
        PortletFilter retval = null;
        if (mListData != null) {
            if (row >= 0 && row < mListData.size())
                retval = mListData.get(row);
            else retval = null;
        }
        return retval;
    }

    /**
     * Compares names, so a different PortletFilter object with the same name matches, and the
     * first row with that name wins. Returns -1 for a null selection, a null list or no match.
     */
    public int getIndexForFilter(PortletFilter selection) {
        if (selection == null || mListData == null)
            return -1;        
        
        int index = 0;

        for (PortletFilter node : mListData) {
            if (selection.getFilterName().equals(node.getFilterName()))
                return index;            
            index++;
        }    
        
        return -1;
    }
	
	public void setListData(List<PortletFilter> data) {
        sLogger.finest("*** in FilterListModel.setListData ... ");
        
        // The list is held as given, not copied, so later changes to it show up in the display.
        mListData = data;    
        
        // Listeners are told rows 0 to size-1 changed; a null list fires no event.
        if (mListData != null)
            this.fireContentsChanged(this, 0, mListData.size() -1);
    }

	private FilterListPanel mPanel;
    private List<PortletFilter> mListData;
}
