/*
 * Table model over a PortletApp's filter mappings, with column 0 holding the filter name and
 * column 1 the portlet name. refreshFromModel takes the app's mapping list and defined filters,
 * and cell reads and writes go straight to those FilterMapping objects. Adding, deleting and
 * moving rows go through the PortletApp rather than the held list, and add and delete then fire a
 * full data change. validateValue checks that a cell is non-blank and that column 0 names a
 * defined filter. setTable must be called before moveRow, which ends the table's editing first.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.ui.table.ReorderableTableModel;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.FilterMapping;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.panel.FilterMappingPanel;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class FilterMappingTableModel extends AbstractPortletTableModel 
                                     implements ReorderableTableModel { 
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = FilterMappingTableModel.class.getName();

    private static final int NUM_COLUMNS = 2;
	/**
	 * Header texts are looked up once, when the class loads.
	 */
	private static final String[] sColumnNames =
	   { MessageHelper.get("FILTER_NAME_HEADER"),
         MessageHelper.get("PORTLET_NAME_HEADER")
        };
    
	public FilterMappingTableModel(FilterMappingPanel panel) {
		super();
        
        assert(panel != null);
        mPanel = panel;
	}
    
    public void dispose() {
        mPanel = null;
        mTable = null;
        mTableData = null;
    }

	@Override
	public int getRowCount() {
		if (mTableData == null || mTableData.size() == 0)
			return 0;
		else
			return mTableData.size();
	}

	@Override
	public int getColumnCount() {
		return NUM_COLUMNS; // filter, portlet
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnName(int)
	 */
	public String getColumnName(int columnIndex) {
        if (columnIndex < NUM_COLUMNS)
		  return sColumnNames[columnIndex];
        else return null;
	}

	/**
	 * @see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return true;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
        String method="getValueAt";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, 
                           "rowIndex=[" + rowIndex + "] columnIndex=[" + columnIndex + "]");
        }
        
		if (mTableData == null || mTableData.size() == 0) {
            if (rowIndex == 0 && columnIndex == 0)
			   return "";
            else return null;
        }
		
		Object retval = null;
		FilterMapping row = mTableData.get(rowIndex);        
        switch (columnIndex) {
        case 0:
            retval = row.getFilterName();
            break;
        case 1:
            retval = row.getPortletName();                    
            break;
        default: 
            
        }

		return retval;
	}

	/**
	 * @see javax.swing.table.TableModel#setValueAt(Object, int, int)
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
        String method="setValueAt";
        
		if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, 
                           "FilterMappingTableModel.setValueAt Value=[" + value + "] " + 
                           "rowIndex=[" + rowIndex + "] " +
                           "columnIndex=[" + columnIndex + "]"
                           + ", is of class: " + (value == null ? null : value.getClass()));
                           
		}
		
        // portlet name segment cannot be null
        if (columnIndex == 1 && 
            (value == null || ((String) value).trim().isEmpty())) {
            MessageDialog.critical(Ide.getMainWindow(), 
                                   MessageHelper.get("ERROR_PORTLET_NAME_CANNOT_BE_NULL"), // error message 
                                   MessageHelper.get("EMPTY_PORTLET_NAME_TITLE"),  // dialog title
                                   null);
            return;
        }                           
                           

        // ignore row indexes beyond the current rows
        if (rowIndex >= this.getRowCount())
            return;
            
		// The FilterMapping is the object the PortletApp holds in its list, so the change lands
		// there directly and no event is fired here.
		FilterMapping row = mTableData.get(rowIndex);
        switch(columnIndex) {
        case 0: 
            String filterName = (String) value;
            row.setFilterName(filterName);
            break;
        case 1:
            String portletName = (String) value;
            row.setPortletName(portletName);
            break;
        default: 
            break;
        }
	}

	public void appendRow() {
		// The new mapping takes the first defined filter's name, or null when none are defined,
		// and the portlet pattern "*"; where it lands in the list is up to insertFilterMapping.
		PortletApp portletApp = mPanel.getController().getPortletApp();
        
        if (portletApp == null) 
            return;
            
        String filterName = null;
        java.util.List<PortletFilter> filters = portletApp.getListOfFilters();
        if (filters != null && filters.size() > 0) {
            PortletFilter f = filters.get(0);
            filterName = f.getFilterName();
        }
		portletApp.insertFilterMapping(filterName, "*");  // default                
		fireTableDataChanged();
	}

	/**
	 * @param rowToDelete
	 */
	public void deleteRow(int rowToDelete) {
		// Out-of-range rows, including -1 when the table has no selection, are ignored.
		if (rowToDelete < 0 || rowToDelete >= this.getRowCount()) {
            return;
        }

		// assertion: rowtoDelete must be within range

		String method="deleteRow";
		if (sLogger.isFinest())
			sLogger.finest(SOURCE_CLASS, method, "deleting row at [" + rowToDelete + "]");

		FilterMapping selectedChild = mTableData.get(rowToDelete);

		if (sLogger.isFinest())
			sLogger.finest(SOURCE_CLASS, method, "node to delete: " + selectedChild);

		// delete the selected mapping from the portlet application
		PortletEditorController controller = mPanel.getController();
		PortletApp portletApp = controller.getPortletApp();
		// Removal is done by the PortletApp under the given operation name; the held list is not
		// changed directly here.
		portletApp.deleteChild("deleteFilterMapping", selectedChild);
        
		// force update
		fireTableDataChanged();
	}

	/**
	 * @see javax.swing.table.TableModel#getColumnClass(int)
	 */
	public Class getColumnClass(int columnIndex) {
		// Both columns hold strings; any other index gives null.
		switch (columnIndex) {
        case 0: 
        case 1: 
			return String.class;
		}
		return null;
	}

    public FilterMapping getFilterMappingForRow(int row) {
        if (mTableData != null && 
           (row >= 0 && row < mTableData.size())) {
           return mTableData.get(row);
        }
        else return null;
    }
    
    public int getRowIndex(FilterMapping mapping) {
        if (mTableData != null) {
            return mTableData.indexOf(mapping);
        }
        else return -1;
    }

    /**
     * Columns past the last always pass, and a blank value fails in both columns. Column 0 must
     * equal a defined filter name exactly, without trimming, unless no filters are defined, in
     * which case any non-blank text passes. Example with filters [auth, log]: "log" passes, " log"
     * and "x" fail.
     */
    public ValidationResult validateValue(Context ideContext, int row, int column, String value) {
        ValidationResult result = ValidationResult.SUCCESS;
        
        if (column >= NUM_COLUMNS) {
            return result;
        }
                
        if (value == null || value.trim().isEmpty()) {
            result = new ValidationResult(ValidationResult.Type.error,
                                              "ERROR_REQUIRED_VALUE_NULL",
                                              new Object[] { value });
        }
        else if (column == 0 && mDefinedFilters != null && mDefinedFilters.size() > 0) {
            boolean foundMatch = false;
            for (PortletFilter filter : mDefinedFilters) {
                if (filter.getFilterName().equals(value)) {
                    foundMatch = true;
                    break;
                }
            } //for   
            
            if (!foundMatch) {
                result = new ValidationResult(ValidationResult.Type.error,
                                                "ERROR_FILTER_NOT_DEFINED",
                                                new Object[] { value });
            }
        }
        return result;
    }

    public void moveRow(int start, int end, int to) {
        if (sLogger.isFinest() ) {
            sLogger.finest("in moveRow, start = " + start + ", end = " + end + ", to = " + to);
        }
        
        // Moving a row onto its own position changes nothing, so it skips ending the edit.
        if (start == to) 
            return;
            
        // end any cell editing before the move
        mTable.stopEditing();
               
        // Only the mapping at start is handed to the PortletApp; end appears only in the log.
        FilterMapping mapping = mTableData.get(start);        
        mPanel.getController().getPortletApp().moveFilterMapping(mapping, start, to);
    }
        
    /***
	 * call to update the UI/model
	 */	
	public void refreshFromModel(PortletApp portletApp) {
        String method="refreshFromModel";
        
        // With no app, data and defined filters are cleared, so column 0 validation stops checking
        // filter names.
        if (portletApp == null) {
            this.setTableData(null);
            mDefinedFilters = null;
        }
        else {
            List<FilterMapping> mappings = portletApp.getListOfFilterMappings();
            if (sLogger.isFinest()) {
                sLogger.finest(SOURCE_CLASS, method, "filter mapping list length is " + mappings.size());
            }            

            this.setTableData(mappings);
            // validateValue checks column 0 against this list of defined filters.
            mDefinedFilters = portletApp.getListOfFilters();
        }
        
        fireTableDataChanged();
    }
    
    void setTable(FilterMappingTable table) {
        mTable = table;         
    }
    
    private void setTableData(List<FilterMapping> model) {
        mTableData = model;    
    }
    
	private FilterMappingPanel mPanel = null;
    private FilterMappingTable mTable = null;
    /**
     * The PortletApp's mapping list as given by refreshFromModel; it is held, not copied.
     */
    private List<FilterMapping> mTableData = null;
    private List<PortletFilter> mDefinedFilters = null;
}
