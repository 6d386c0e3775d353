package oracle.webcenter.portlet.dt.editor.component;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.table.GenericTable;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.model.UserAttribute;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The table component which lists the User Attributes for the portlet application.
 * This implementation wires the table model & listener, table header customization, 
 * and applies editors.  
 */
public class UserAttributeTable extends GenericTable {

    /**
     * Creates a new UserAttributeTable, and wires all proper components,
     * renderers, listeners, etc.  Sets the UserAttributePanel and the Model
     * @param userAttributePanel The parent panel which owns this table
     * @param model The model instance for this table
     */
    public UserAttributeTable(final UserAttributePanel userAttributePanel, final UserAttributeTableModel model) {
        // The model must report two columns, because columns 0 and 1 are fetched from the column
        // model right after this.
        super(model);
        this.mUserAttributePanel = userAttributePanel;
        this.mModel = model;
        Context ideContext = this.mUserAttributePanel.getController().getIdeContext();
        
        final TableColumn modeCol = this.getColumnModel().getColumn(0);
        modeCol.setMinWidth(100);
        modeCol.setPreferredWidth(150);
        // The name column is wrapped in the error/warning renderer so validation results are shown
        // on names. The description column uses a plain renderer.
        modeCol.setCellRenderer(new ErrorOrWarningTableCellRenderer(
                                                                    ideContext, new DefaultTableCellRenderer()));
        modeCol.setCellEditor(new DefaultCellEditor(new JTextField()));

        final TableColumn descCol = this.getColumnModel().getColumn(1);
        descCol.setCellRenderer(new DefaultTableCellRenderer());
        descCol.setCellEditor(new DefaultCellEditor(new JTextField()));
        descCol.setMinWidth(200);
        descCol.setPreferredWidth(350);

        // single select support
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // display 5 rows
        setVisibleRows(5);

    }
    
    /**
     * Overrides the default behavior of listening for changes to table row selection
     * @param event
     */
    public void valueChanged(ListSelectionEvent event) {
        final String method = "valueChanged";
        // call the superclass implementation
        super.valueChanged(event);
        
        // this listener can fire more than once for one selection change;
        // the filters below stop that
        sLogger.finest(SOURCE_CLASS, method, "in UserAttributeTable, valueChanged");
        // This is true while setSelection moves the selection from outside. Those events must not
        // be pushed back to the controller, or the selection would bounce between the controller
        // and this table.
        if (this.mIsSettingSelection) {
            return;
        }
        ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();
        // This skips intermediate events, such as those fired while a mouse drag is still
        // extending the selection.
        if (selectionModel.getValueIsAdjusting()) {
            return;
        }
        int selectedRow = selectionModel.getMinSelectionIndex();

        // -1 means nothing is selected. Reselecting the current row is ignored, so repeated events
        // for one change reach the controller only once.
        if (selectedRow >= 0 && selectedRow != this.mCurrentRowSelection) {
            UserAttribute selection = mModel.getUserAttributeForRow(selectedRow);
            if (selection != null) {
                sLogger.finest(SOURCE_CLASS, method, "selecting attribute [" + selection.toString() + "]");
                this.mCurrentRowSelection = selectedRow;
                // If the controller echoes this back through setSelection, the row index equals
                // mCurrentRowSelection and that call does nothing.
                mUserAttributePanel.getController().setSelection(selection);
                updateActionState();
            }
        }
    }
    
    /**
     * Adds handling for selection change events, which can be fired from multiple controller components,
     * and sets the selected row in the table.
     * @param event the selection event containing the selected element node
     */
    public void setSelection(SelectionChangeEvent event) {
        XmlElementNode selectedElement = event.getSelectedElement();
        if (selectedElement instanceof UserAttribute) {
            int rowIndex = -1;
            rowIndex = mModel.getRowIndex((UserAttribute)selectedElement);
            // only honor selection change if set from outside and necessary
            if (rowIndex >= 0 && rowIndex != this.getSelectedRow()) {
                // This stays set until line 278, so valueChanged ignores the events fired by
                // clearSelection and setRowSelectionInterval below.
                this.mIsSettingSelection = true;
                // we want to clear the selection first because sometimes the row we are going to
                // select will have not changed and if that is the case then the setRowSelectionInterval
                // which will set the new row index never gets called and therefore the selection model
                // valueChanged event never fires
                this.clearSelection();
                this.setRowSelectionInterval(rowIndex, rowIndex);
                // update the new selection
                this.mCurrentRowSelection = rowIndex;
                this.mIsSettingSelection = false;
                updateActionState();
            }
        }
    }
    
    /**
     * Called from the UserAttributePanel to get this tables add action, which appears in the Panel header
     * @return The Add Action
     */
    public Action getAddAction() {
        if (mAddAction == null) {
            // The action is created once and the same instance is returned on every later call.
            mAddAction = new AbstractAction(null, OracleIcons.getIcon("add.png")) {
                public void actionPerformed(ActionEvent e) {
                    final String method = "actionPerformed";
                    sLogger.finest(SOURCE_CLASS, method, "ADD action performed!");
                    // The panel is expanded before appending so the new row and its editor are
                    // visible.
                    mUserAttributePanel.ensureExpanded();
                    // The new row is taken to be the last row once appendRow returns.
                    mModel.appendRow();
                    
                    // select the new row
                    final int insertionRow = mModel.getRowCount() - 1;
                    // changeSelection will scroll the selected cell into view for us
                    changeSelection(insertionRow, 0, false, false);

                    // populate table with an initial name value
                    setValueAt(mModel.getNextAutoPopulatedName(), insertionRow, 0);
                    
                    // start a cell editor (same as if the user selected the cell themselves and hit F2)
                    editCellAt(insertionRow, 0);
                }
            };
        }
        // Add is enabled on every fetch, whatever the selection.
        mAddAction.setEnabled(true);
        return mAddAction;
    }

    /**
     * Called from the UserAttributePanel to get this tables delete action, which appears in the Panel header
     * @return The Delete Action
     */
    public Action getDeleteAction() {
        if (mDeleteAction == null) {
            mDeleteAction = new AbstractAction(null, OracleIcons.getIcon("delete.png")) {
                public void actionPerformed(ActionEvent e) {
                    final String method = "actionPerformed";
                    sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");
                    // getSelectedRow returns -1 when no row is selected, and deleteRow ignores
                    // negative indices.
                    int rowToDelete = getSelectedRow();
                    
                    // The edit is cancelled rather than stopped, so text still in the editor is
                    // not written into the row being removed.
                    if (isEditing()) {
                        CellEditor editor = getCellEditor();
                        editor.cancelCellEditing();
                    }

                    // delete the row from the datamodel
                    mModel.deleteRow(rowToDelete);
                    
                    // we need to update the selection, check to see if there are any rows remaining in the table
                    int maxRowIndex = mModel.getRowCount() - 1;
                    if (maxRowIndex > -1) {
                        // now update the selection
                        int rowToSelect = rowToDelete - 1;
                        if (rowToSelect < 0) {
                            rowToSelect = 0;
                        }
                        // the row at this index may now hold a different attribute, so
                        // valueChanged must not ignore it as the current selection
                        mCurrentRowSelection = -1;
                        changeSelection(rowToSelect, 0, false, false);
                    } else {
                        // this list is empty so rather than asking the selection model to
                        // call valueChanged, lets tell it to clear the selection so that the
                        // user of this edit can see their selection get cleared...
                        clearSelection();
                        // reset our selection index so that if they add another item and reselect
                        // the old selection then valueChanged wont ignore the first selection
                        mCurrentRowSelection = -1;
                    }
                    updateActionState();
                }
            };
        }
        // Delete starts disabled each time the action is fetched. updateActionState enables it
        // once a row is selected.
        mDeleteAction.setEnabled(false);
        return mDeleteAction;
    }

    /**
     * Enables the delete action only when a row is selected and the panel is expanded
     */
    protected void updateActionState() {
        final String method = "updateActionState";
        sLogger.finest(SOURCE_CLASS, method, "update action state!");
        // mDeleteAction must already have been created by getDeleteAction before this runs.
        if (this.mCurrentRowSelection >= 0 && mUserAttributePanel.isExpanded()) {
            this.mDeleteAction.setEnabled(true);
        } else {
            this.mDeleteAction.setEnabled(false);
        }
    }

    /**
     * -1 means no row is selected.
     */
    private int mCurrentRowSelection = -1;
    private boolean mIsSettingSelection = false;
    private UserAttributePanel mUserAttributePanel = null;
    private UserAttributeTableModel mModel = null;
    private Action mAddAction = null;
    private Action mDeleteAction = null;
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = UserAttributeTable.class.getName();
}
