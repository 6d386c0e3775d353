/*
 * Edits a PortletApp's filter mappings in a table backed by FilterMappingTableModel. The
 * constructor links the model back to this table and installs combo editors that rebuild their
 * items from the controller's PortletApp at every edit start. refreshFromModel stores the app,
 * hands it to the model and sets whether the add and delete actions are enabled. The add and
 * delete actions change the model, then move the selection, and each settled row selection is
 * passed to the panel's controller. dispose drops the model and references, after which the table
 * is not meant to be used.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.EventObject;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.inspector.swing.AbstractTableCellEditor;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.table.GenericTable;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.model.FilterMapping;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletFilter;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.panel.FilterMappingPanel;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * A two-column table of filter mappings. Column 0 picks a filter name from the filters defined when
 * the edit starts. Column 1 uses an editable combo of portlet names, so free text is accepted. The
 * table also listens to its own selection and passes the selected mapping on to the controller.
 */
public class FilterMappingTable extends GenericTable 
                                implements ListSelectionListener {    
    private static final String SOURCE_CLASS = FilterMappingTable.class.getName();
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

	//
	// Public api
	//
	public FilterMappingTable(FilterMappingPanel panel, FilterMappingTableModel model) {
		super(model);
        
        assert(panel != null);
        
        mPanel = panel;
        mModel = model;
        // The model needs this table so moveRow can end any cell edit before a row moves.
        mModel.setTable(this);        
        
        // The combo boxes below read the controller's PortletApp, so it must be set before this
        // table is built. The cell editors read their items again each time an edit starts.
        Context ideContext = mPanel.getController().getIdeContext(); 
                        
        TableColumn filterCol = this.getColumnModel().getColumn(0);
        JComboBox filterComboBox = initFilterComboBox();
        // The editors are inner classes because they call initFilterComboBox and
        // initPortletComboBox, which read mPanel set above.
        filterCol.setCellEditor(FilterMappingTable.this.new FilterComboTableCellEditor(filterComboBox));
        filterCol.setCellRenderer(
            new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));

        TableColumn portletCol = this.getColumnModel().getColumn(1);
        JComboBox portletComboBox = initPortletComboBox();
        portletCol.setCellEditor(FilterMappingTable.this.new PortletComboTableCellEditor(portletComboBox));
        portletCol.setCellRenderer(
            new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));

        // valueChanged reads only the lowest selected index, so one row at a time is all that is
        // passed on.
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       
		//
        //update number of initial visible rows here
        this.setVisibleRows(5);        
        
        // create actions up front
		getAddAction();
		getDeleteAction();
	}
    
    /**
     * Model and references are released; refreshFromModel then skips the model update because
     * mModel is null.
     */
    public void dispose() {
        this.removeAll();
        
        if (mModel != null) {
            mModel.dispose();
            mModel = null;
        }
        
        mPortletApp = null;
        mPanel = null;
    }
    
        
    /**
     * With no app both actions are disabled at once. Otherwise the check is queued on the Swing
     * event thread: Add is enabled only when at least one filter is defined, since a new mapping
     * takes a filter name, and Delete only when mappings exist and a row is selected.
     */
    private void configToolbar() {
        if (mPortletApp == null) {
            mAddAction.setEnabled(false);
            mDeleteAction.setEnabled(false);
            return;
        }
        
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {                
                // mPortletApp is read again at run time, because a later refresh or dispose may
                // have changed it since this task was queued.
                PortletApp portletApp = mPortletApp;
                if (portletApp == null)
                    return;
                java.util.List<PortletFilter> filters = portletApp.getListOfFilters();
                
                if (filters == null || filters.isEmpty()) {
                    mAddAction.setEnabled(false);
                }
                else{
                    mAddAction.setEnabled(true);
                }
                List<FilterMapping> mappings = portletApp.getListOfFilterMappings();
                
                if (mappings == null || mappings.isEmpty()) 
                    mDeleteAction.setEnabled(false);
                else{                    
                    if (FilterMappingTable.this.getSelectedRow() == -1)
                        mDeleteAction.setEnabled(false);
                    else mDeleteAction.setEnabled(true);
                }
            } // run
        }); // SwingUtilities
    }

	/**
	 * call to update the UI/model
	 */	
	public void refreshFromModel(PortletApp portletApp) {
        // Kept only for configToolbar; the editors and the model read the controller's PortletApp
        // instead.
        mPortletApp = portletApp;

        // For a null app the model keeps its old data and only the toolbar is updated, which
        // disables both actions.
        if (portletApp != null) {
            if (mModel != null) {
                portletApp.getListOfFilterMappings();                
                mModel.refreshFromModel(portletApp);
            }                   
        }
        
        configToolbar();
    } 	
	
	//
	// Events
	//
	
    /***
	 * ListSelectionListener
	 */
	public void valueChanged(ListSelectionEvent e) {
        String method="valueChanged";
        
		super.valueChanged(e);
        
        sLogger.finest(SOURCE_CLASS, method, "in FilterMappingTable, valueChanged"); 
        
		if (mIsSettingSelection)		
			return;

		ListSelectionModel model = (ListSelectionModel) e.getSource();
		// Intermediate events during a drag are skipped so the controller receives only the
		// settled row.
		if (model.getValueIsAdjusting()) {
			return;
		}

		int selectedRow = model.getMinSelectionIndex();
		// A selection at the index last passed on is passed on again, since after a delete or a
		// refresh that row may hold a different mapping.
		if (selectedRow >= 0) {
			FilterMapping selection = mModel.getFilterMappingForRow(selectedRow);
			if (selection != null) {
				if (sLogger.isFinest())
					sLogger.finest(SOURCE_CLASS, method, "selecting attribute [" + selection.toString() + "]");

				// Recording the row lets updateActionState enable Delete once a mapping has been
				// passed on.
				mCurrentRowSelection = selectedRow;
                PortletEditorController controller = mPanel.getController();
				controller.setSelection(selection);
				updateActionState();
			}
		}
	} 
    
    /**
     * Notification from other displays that selection has changed
     * @param event
     */
    public void setSelection(SelectionChangeEvent event) {
        // Forwards the other display's element to the controller only; this table's row selection
        // is not changed here.
        XmlElementNode selectedElement = event.getSelectedElement();    
        PortletEditorController controller = mPanel.getController();
        controller.setSelection(selectedElement);
    }
	

    public void setSelectedFilterMapping(FilterMapping mapping) {        
        if (mapping == null)
            return;

        // getRowIndex uses List.indexOf, so the match is by equals. Selecting the row fires
        // valueChanged, which passes the mapping on to the controller again.
        int row = mModel.getRowIndex(mapping);
        if (row != -1)
            this.setRowSelectionInterval(row, row);
    }
    

    //
	// Actions
	//
	public Action getAddAction() {
        if (mAddAction == null)
		  mAddAction = new AbstractAction(null, OracleIcons.getIcon("add.png")) {
			public void actionPerformed(ActionEvent e) {
				// appendRow adds through the PortletApp and fires a full data change, so the
				// model's row count reflects the new mapping.
				mModel.appendRow();
                
                // switch to the new row that was added
				// set column to 0
				int insertionRow = mModel.getRowCount() - 1;
                FilterMappingTable.this.changeSelection(insertionRow, 0, false, false);
			}
		};
		return mAddAction;
	}

	public Action getDeleteAction() {
		if (mDeleteAction == null)
		   mDeleteAction = new AbstractAction(null, OracleIcons.getIcon("delete.png")) {
			public void actionPerformed(ActionEvent e) {
                String method="actionPerformed";
                sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");
                
				// Read before anything else changes, since deleting shifts the rows below it up by
				// one.
				int rowToDelete = getSelectedRow();
                
				// The open edit is cancelled, not stopped, so its value is discarded instead of
				// being written into a row that is about to go or move.
				if (isEditing()) {
					CellEditor editor = getCellEditor();
                    editor.cancelCellEditing();
				}				
				
                // delete it
				mModel.deleteRow(rowToDelete);
				
                
				// select the row above the deleted one, or the first row;
				// clear the selection when no rows are left
				int maxRowIndex = mModel.getRowCount() - 1;
				if (maxRowIndex > -1) {
					// Example: deleting row 3 of 5 selects row 2; deleting row 0 selects the row
					// that has moved into position 0.
					int rowToSelect = rowToDelete - 1;
					if (rowToSelect < 0)
						rowToSelect = 0;					
					FilterMappingTable.this.changeSelection(rowToSelect, 0, false, false);
				} else {
                    clearSelection();
					// Resetting to -1 makes updateActionState disable Delete when the table is
					// empty.
					mCurrentRowSelection = -1;
				}
				updateActionState();
			}
		};
		return mDeleteAction;
	}

	/**
	 * Enablement follows mCurrentRowSelection, the last row passed to the controller, not the live
	 * table selection.
	 */
	protected void updateActionState() {
        String method="updateActionState";
        sLogger.finest(SOURCE_CLASS, method, "update action state!");
		if (mCurrentRowSelection >= 0) {
			mDeleteAction.setEnabled(true);
		} else {
			mDeleteAction.setEnabled(false);
		}
	}
    
    /**
     * Called by the model's moveRow; cancelling discards an unfinished edit instead of committing
     * it to a row that is about to move.
     */
    void stopEditing() {
        if (isEditing()) {
            CellEditor editor = getCellEditor();
            editor.cancelCellEditing();
        }
    }
	
	/**
	 * One combo is shared by every row of column 0. The cell's name is preselected when it is in
	 * the list; otherwise the first filter is.
	 */
	private class FilterComboTableCellEditor extends AbstractTableCellEditor {
		private JComboBox mComponent = null;

		public FilterComboTableCellEditor(JComboBox component) {
			mComponent = component;
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
				int column) {
            // A fresh model for each edit picks up filters added or renamed since the table was
            // built; the combo object itself is reused.
            mComponent.setModel(initFilterComboBox().getModel());
            
            // First see if there is a matching selection in the list of 
            // available item
            if (value != null && value instanceof String) {
                String displayedValue = (String) value;
                
                int numItems = mComponent.getItemCount();

                for (int i=0; i< numItems; i++) {
                    String item = (String) mComponent.getItemAt(i);
                    if (displayedValue.equals(item)) {
                        mComponent.setSelectedIndex(i);
                        break;
                    }                    
                }                    
            }
            
			return mComponent;
		}

		public Object getCellEditorValue() {
            // The combo is not editable, so the value is always one of the listed filter names, or
            // null when no filters are defined.
            String selectedItem = (String)mComponent.getSelectedItem();
			return selectedItem;
		}		        
        
        public boolean isCellEditable(EventObject eventObject) {
            return true;
        }
	}
	
	/**
	 * Editor for column 1. Its combo is editable, so a name that is not among the portlets, such
	 * as the default "*" given by appendRow, can be kept or typed.
	 */
	private class PortletComboTableCellEditor extends AbstractTableCellEditor {
		private static final String SOURCE_CLASS = "FilterMappingTable::PortletComboTableCellEditor";
        private JComboBox mComponent = null;

		public PortletComboTableCellEditor(JComboBox component) {
			mComponent = component;
		}

		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row,
				int column) {
            String method="getTableCellEditorComponent";
            
            if (sLogger.isFinest())
                sLogger.finest(SOURCE_CLASS, method, "value = " + value + ", isSelected = " + isSelected + ", row = " + row + ", column=" + column);
                    
            boolean foundMatch = false;
            mComponent.setModel(initPortletComboBox().getModel());
            
            // First see if there is a matching selection in the list of 
            // available item
            if (value != null && value instanceof String) {
                String displayedValue = (String) value;
                
                int numItems = mComponent.getItemCount();

                for (int i=0; i< numItems; i++) {
                    String item = (String) mComponent.getItemAt(i);
                    if (displayedValue.equals(item)) {
                        mComponent.setSelectedIndex(i);
                        foundMatch = true;
                        break;
                    }                    
                }                    
            }
            
            if (sLogger.isFinest())
                sLogger.finest("foundMatch = " + foundMatch);
            
            // A value with no matching item is still put into the editable combo, so the editor
            // opens showing the cell's current text.
            if (foundMatch == false) 
                mComponent.setSelectedItem(value);
            
			return mComponent;
		}

		public Object getCellEditorValue() {
            // Reading the editor's text field catches typed text even if the combo has not yet
            // made it the selected item; the cast relies on a JComboBox's default editor component
            // being a JTextField.
            ComboBoxEditor editor = mComponent.getEditor();
            Component comp = editor.getEditorComponent();
            String text = ((JTextField) comp).getText();

            if (sLogger.isFinest())
                sLogger.finest("text = " + text);
                                    
			return text;
		}		        
        
        public boolean isCellEditable(EventObject eventObject) {
            return true;
        }
	}

    /**
     * Builds a new, non-editable combo listing the app's filter names in list order; it runs at
     * construction and again at each edit start in column 0.
     */
    private JComboBox initFilterComboBox() {
        PortletApp portletApp = mPanel.getController().getPortletApp();
        JComboBox comboBox = new JComboBox();
        
        java.util.List<PortletFilter> filters = portletApp.getListOfFilters();
        for (PortletFilter filter : filters) {
            String filterName = filter.getFilterName();
            comboBox.addItem(filterName);
        }
        return comboBox;
    }

    private JComboBox initPortletComboBox() {
        PortletApp portletApp = mPanel.getController().getPortletApp();
        JComboBox comboBox = new JComboBox();
        
        java.util.List<Portlet> portlets = portletApp.getListOfPortlets();
        for (Portlet portlet : portlets) {
            String portletName = portlet.getPortletName();
            comboBox.addItem(portletName);
        }
        
        // Editable so a portlet name outside the list can be entered.
        comboBox.setEditable(true);
        return comboBox;
    }                 


	//
	// Fields
	//
	private int mCurrentRowSelection = -1;
	private boolean mIsSettingSelection = false;
    private PortletApp mPortletApp = null;
    private FilterMappingPanel mPanel;
    private FilterMappingTableModel mModel = null;
    
	private Action mAddAction = null;
	private Action mDeleteAction = null;
}
