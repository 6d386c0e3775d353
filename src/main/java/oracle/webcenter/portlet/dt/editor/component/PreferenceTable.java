package oracle.webcenter.portlet.dt.editor.component;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.table.GenericTable;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.model.Preference;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Table representing Preferences for a Portlet.
 * @see oracle.webcenter.portlet.dt.editor.model.Preference
 */
public class PreferenceTable extends GenericTable
{
    /**
     * Constructor
     * @param preferencePanel The parent panel containing this table.
     * @param model The table model backing this table.
     */
    public PreferenceTable(PreferencePanel preferencePanel, PreferenceTableModel model)
    {
        // The table's own model is also kept under its concrete type, because model-specific calls
        // (getPreferenceForRow, getRowIndex, appendRow, deleteRow) go through mModel.
        super(model);
        mPreferencePanel = preferencePanel;
        mModel = model;
        
        // The panel's controller must already be available here, since the name column's renderer
        // needs its IDE context.
        Context ideContext = mPreferencePanel.getController().getIdeContext();
        
        // width and configuration for name column
        TableColumn nameCol = getColumnModel().getColumn(0);
        // Column indices 0, 1 and 2 follow MODEL_COL_NAME: name, value, read-only.
        nameCol.setMinWidth(MIN_COLUMN_WIDTH);
        nameCol.setPreferredWidth(MIN_COLUMN_WIDTH);
        // Only the name column gets the error/warning renderer; the value column uses a plain
        // default renderer.
        nameCol.setCellRenderer(new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));
        
        // width and configuration for value col
        TableColumn  valueCol = getColumnModel().getColumn(1);
        valueCol.setCellRenderer(new DefaultTableCellRenderer());
        valueCol.setMinWidth(MIN_COLUMN_WIDTH);
        valueCol.setPreferredWidth(100);
        
         // width and configuration for readonly col
        TableColumn  readOnlyCol = getColumnModel().getColumn(2);
        // No renderer is set here, so JTable picks one from the model's column class (Boolean),
        // which shows a check box.
        readOnlyCol.setMinWidth(MIN_COLUMN_WIDTH);
        readOnlyCol.setPreferredWidth(100);

        // layout
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setVisibleRows(5);
    }
    
    /**
     * Called when the list selection model's value changes.
     * @param event
     */
    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        final String method = "valueChanged";
        super.valueChanged(event);
        sLogger.finest(SOURCE_CLASS, method, "in PreferenceTable, valueChanged");

        // Set while setSelection moves the selection itself, so the controller is not told again
        // about a selection it just sent.
        if (mIsSettingSelection)
        {
            return;
        }
        ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();
        // Skips intermediate events while a selection is still being dragged; only the final one
        // is acted on.
        if (selectionModel.getValueIsAdjusting())
        {
            return;
        }
        // Single selection mode makes the minimum index the selected row; it is -1 when nothing is
        // selected.
        int selectedRow = selectionModel.getMinSelectionIndex();
        // A cleared selection or the row already recorded does not notify the controller.
        if ((selectedRow >= 0) && (selectedRow != mCurrentRowSelection))
        {
            Preference selection = mModel.getPreferenceForRow(selectedRow);
            // Null only when the model holds no data.
            if (selection != null)
            {
                sLogger.finest(SOURCE_CLASS, method, "selecting attribute [" + selection.toString() + "]");
                mCurrentRowSelection = selectedRow;
                mPreferencePanel.getController().setSelection(selection);

                updateActionState();
            }
        }
    }


    /**
     * Listener for state change events coming from the Preference Editor Controller when 
     * someone selects a Preference in the Portlet XML document displayed in the source editor.
     * @param event
     */
    public void setSelection(SelectionChangeEvent event)
    {
        XmlElementNode selectedElement = event.getSelectedElement();

        if (selectedElement instanceof Preference)
        {
            int rowIndex = -1;
            // -1 when the preference is not in this table.
            rowIndex = mModel.getRowIndex((Preference)selectedElement);
            if (rowIndex >= 0 && rowIndex != getSelectedRow())
            {
                // Suppresses valueChanged while the selection is set here, so this change does not
                // go back to the controller.
                mIsSettingSelection = true;
                clearSelection();
                setRowSelectionInterval(rowIndex, rowIndex); 
                mCurrentRowSelection = rowIndex;
                mIsSettingSelection = false;
                updateActionState();
             }
        }
    }

    /**
     *  Clears the table
     */
    public void clearTable()
    {
        // Dropping the model's portlet makes updateActionState below disable both actions.
        mModel.clearData();
        mCurrentRowSelection = -1;
        
        //pass on the event to update the state if required
        updateActionState();
    }

    /**
     * Get the 'Add' button for the preferences table.
     * @return The 'Add' button for the preferences table.
     */
    public Action getAddAction()
    {
        // Created once and reused on later calls.
        if (mAddAction == null)
        {
            mAddAction = new AbstractAction(null, OracleIcons.getIcon("add.png"))
            {
                public void actionPerformed(ActionEvent e)
                {  
                    final String method = "actionPerformed";
                    sLogger.finest(SOURCE_CLASS, method, "ADD action performed!");
                    // Add Implementation
                    
                    // make sure ui is expanded
                    mPreferencePanel.ensureExpanded();
                    // Does nothing when the model has no portlet.
                    mModel.appendRow();
                    // The appended preference is taken to be the last row.
                    int insertionRow = mModel.getRowCount()-1;
                    // Moving the selection fires valueChanged, which passes the new preference to
                    // the controller.
                    changeSelection(insertionRow, 0, false, false);
                    editCellAt(insertionRow, MODEL_COL_NAME.VALUE);
                }
             };
        }
        // when first created - it will be in a state where there is not data associated wtih it
        mAddAction.setEnabled(false);
        return mAddAction;
    }

    /**
     * Get the 'Delete' button for the preferences table.
     * @return The 'Delete' button for the preferences table.
     */
    public Action getDeleteAction()
    {
        if (mDeleteAction == null)
        {
            mDeleteAction = new AbstractAction(null, OracleIcons.getIcon("delete.png"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    final String method = "actionPerformed";
                    sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");
                    // Delete the selected row
                    int rowToDelete = getSelectedRow();
                    // Editing is cancelled before the row goes, so a pending edit is not committed
                    // to the row index that will then hold another preference.
                    if (isEditing())
                    {
                        CellEditor editor = getCellEditor();
                        editor.cancelCellEditing();
                    }
                    // A row of -1 (no selection) is ignored by the model.
                    mModel.deleteRow(rowToDelete);
                    
                    int maxRowIndex = mModel.getRowCount()-1;
                    if (maxRowIndex > -1)
                    {
                        // Selects the row above the deleted one, or row 0 when row 0 was deleted;
                        // e.g. deleting row 0 of 3 selects the former row 1.
                        int rowToSelect = rowToDelete-1;
                        if (rowToSelect < 0)
                        {
                            rowToSelect = 0;
                        }
                        mCurrentRowSelection = -1;
                        changeSelection(rowToSelect, 0, false, false);
                    }
                    else
                    {
                        // there are no more entries (the deleted one was the last one), so clear table
                        clearSelection();
                        // Reset so updateActionState disables Delete.
                        mCurrentRowSelection = -1;
                    }
                     
                    // pass on the event to update the state if required
                    updateActionState(); 
               }
             };
        }
        // when first created - it will be in a state where there is not data associated wtih it
        mDeleteAction.setEnabled(false);
        return mDeleteAction;
    }


    /**
     * Update the state of the actions (enabled/disabled) based on the current state
     * of the objects associated with the panel
     */
    protected void updateActionState()
    {
         final String method = "updateActionState";
         sLogger.finest(SOURCE_CLASS, method, "update action state!");
         // Both actions must already have been created through their getters before this runs.
         if (mModel.isAssociatedWithData())
         {
             // if there is data, than the Add action should always be active
             mAddAction.setEnabled(true);
             
             // if there is a selection, and the ui is expanded - the Delete button should be active
             // otherwise it is inactive
             if ((mCurrentRowSelection >= 0) && mPreferencePanel.isExpanded())
             {
                 mDeleteAction.setEnabled(true);
             }
             else
             {
                 mDeleteAction.setEnabled(false);
             }
         }
         else
         {
             // if no data, then deactivate both actions
             mAddAction.setEnabled(false);
             mDeleteAction.setEnabled(false);
         }
    }
    
    
    /**
     * Methods, fields, etc for internal representation and instances in the table model.
     */
    
// model column order and names.
    protected interface MODEL_COL_NAME
    {
        /**
         * Must stay identical to PreferenceTableModel.MODEL_COL_NAME.
         */
        static final int NAME           = 0;
        static final int VALUE          = 1;
        static final int READONLY       = 2;
    }

    /**
     * -1 means no row is selected.
     */
    int mCurrentRowSelection = -1;
    private boolean mIsSettingSelection = false;
    private PreferencePanel mPreferencePanel = null;
    private PreferenceTableModel mModel = null;

    // Panel space
    private static final int MIN_COLUMN_WIDTH = 100;

    // Actions
    private Action mAddAction = null;
    private Action mDeleteAction = null;
    
    // Log support
    private static final String SOURCE_CLASS = PreferenceTable.class.getName();
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();;
}
