/*
 * Shows the aliases of one event or public render parameter in two editable columns, backed by an
 * AliasTableModel. Selection is synced both ways with the controller: a row picked by the user
 * goes to the controller, and controller selection events come back through setSelection.
 * mIsSettingSelection and mCurrentRowSelection keep the two paths from echoing into each other.
 * The add and delete actions are created lazily and enabled by updateActionState, which
 * dereferences both, so getAddAction and getDeleteAction must have run before it is called.
 */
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
import oracle.webcenter.portlet.dt.editor.model.EventAlias;
import oracle.webcenter.portlet.dt.editor.model.QNameNode;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * The table control used to display an EVENT_ALIAS or a PUBLIC_RENDER_PARM_ALIAS.
 *
 */
public class AliasTable extends GenericTable {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = AliasTable.class.getName();

    /**
     * The panel's controller must be non-null here, and the model must expose at least two
     * columns, since columns 0 and 1 are fetched directly.
     */
    public AliasTable(AliasPanel aliasPanel, AliasTableModel model) {
        super(model);

        mAliasPanel = aliasPanel;
        mModel = model;

        // The IDE context goes to the column 0 renderer.
        Context ideContext = mAliasPanel.getController().getIdeContext();

        // Column 0 wraps a default renderer in ErrorOrWarningTableCellRenderer, with a minimum
        // width of 100 and a preferred width of 150.
        TableColumn modeCol = getColumnModel().getColumn(0);
        modeCol.setMinWidth(100);
        modeCol.setPreferredWidth(150);
        modeCol.setCellRenderer(new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));
        // Each column gets its own JTextField editor instance.
        modeCol.setCellEditor(new DefaultCellEditor(new JTextField()));


        TableColumn descCol = getColumnModel().getColumn(1);
        descCol.setCellRenderer(new DefaultTableCellRenderer());
        descCol.setCellEditor(new DefaultCellEditor(new JTextField()));
        descCol.setMinWidth(200);
        descCol.setPreferredWidth(350);

        // With single selection, getMinSelectionIndex in valueChanged is exactly the selected row,
        // or -1.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setVisibleRows(5);
    }

    @Override
    public void valueChanged(ListSelectionEvent event) {
        final String method = "valueChanged";
        // Super runs first so the JTable's own selection handling and repaint are never skipped by
        // the early returns below.
        super.valueChanged(event);
        sLogger.finest(SOURCE_CLASS, method, "in AliasTable, valueChanged");
        // True only while setSelection is moving the rows; returning here stops that selection
        // from being sent back to the controller.
        if (mIsSettingSelection) {
            return;
        }
        ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();
        // Skips the intermediate events fired while a mouse drag is still adjusting.
        if (selectionModel.getValueIsAdjusting()) {
            return;
        }
        int selectedRow = selectionModel.getMinSelectionIndex();

        // Acts only on a row different from the remembered one: clicking row 2 while
        // mCurrentRowSelection is 2 does nothing. A cleared selection (-1) keeps the old
        // remembered row.
        if (selectedRow >= 0 && selectedRow != mCurrentRowSelection) {
            // A null alias leaves mCurrentRowSelection unchanged, so the same row is tried again
            // on its next event.
            QNameNode selection = mModel.getAliasForRow(selectedRow);
            if (selection != null) {
                sLogger.finest(SOURCE_CLASS, method, "selecting attribute [" + selection.toString() + "]");
                mCurrentRowSelection = selectedRow;

                //select the EventAlias node in the tree navigator
                mAliasPanel.getController().setSelection(selection);
                updateActionState();
            }
        }
    }

    /**
     * Select an EventAlias based on the selection changed in the tree navigator
     *
     * @param event
     */
    public void setSelection(SelectionChangeEvent event) {
        // Only EventAlias selections move this table; any other selected element leaves it as it
        // is.
        XmlElementNode selectedElement = event.getSelectedElement();
        int rowIndex;
        if (selectedElement instanceof EventAlias) {
            rowIndex =  mModel.getRowIndex((EventAlias) selectedElement);

            // A negative index means the alias is not in this model; an already selected row is
            // not reselected.
            if (rowIndex >= 0 && rowIndex != getSelectedRow()) {
                // clearSelection and setRowSelectionInterval both fire valueChanged; with the flag
                // set, those calls return early.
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
     * The same action is returned on each call, but every call disables it again; only
     * updateActionState enables it.
     */
    public Action getAddAction() {
        if (mAddAction == null) {
            mAddAction = new AbstractAction(null, OracleIcons.getIcon("add.png")) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    final String method = "actionPerformed";
                    sLogger.finest(SOURCE_CLASS, method, "ADD action performed!");
                    // Expands the panel so the new row can be seen.
                    mAliasPanel.ensureExpanded();

                    mModel.appendRow();
                    // The appended row is last: with 3 rows, the count becomes 4 and insertionRow
                    // is 3.
                    int insertionRow =  mModel.getRowCount() - 1;
                    // Selecting the new row goes through valueChanged and can push its alias to
                    // the controller.
                    changeSelection(insertionRow, 0, false, false);
                    // Editing starts in column 1 of the new row.
                    editCellAt(insertionRow, 1);
                }
            };
        }
        mAddAction.setEnabled(false);
        return mAddAction;
    }

    public Action getDeleteAction() {
        if (mDeleteAction == null) {
            mDeleteAction = new AbstractAction(null, OracleIcons.getIcon("delete.png")) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    final String method = "actionPerformed";
                    sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");

                    // Read before any change to the model; this action is only enabled while a row
                    // is remembered.
                    int rowToDelete = getSelectedRow();

                    // Cancelling, rather than stopping, throws away the typed text, so nothing is
                    // written into a row that is about to go.
                    if (isEditing()){
                        CellEditor editor = getCellEditor();
                        editor.cancelCellEditing();
                    }
                    mModel.deleteRow(rowToDelete);

                    // Deleting row 0 of 3 selects row 0, deleting row 2 of 3 selects row 1, and
                    // deleting the only row leaves maxRowIndex at -1, so the selection is cleared.
                    int maxRowIndex = mModel.getRowCount() - 1;
                    if (maxRowIndex > - 1) {
                        int rowToSelect = rowToDelete - 1;
                        if (rowToSelect < 0) {
                            rowToSelect = 0;
                        }
                        // Reset first so valueChanged treats the row as new; after deleting row 0,
                        // the next row 0 would otherwise match the remembered index and be
                        // skipped.
                        mCurrentRowSelection = -1;
                        changeSelection(rowToSelect, 0, false, false);

                    } else {
                        clearSelection();
                        mCurrentRowSelection = -1;
                    }
                    updateActionState();
                }
            };
        }
        // Same lazy creation and disabling as getAddAction.
        mDeleteAction.setEnabled(false);
        return mDeleteAction;
    }

    /**
     * Add is enabled whenever the model is bound to an event or parameter; delete also needs a
     * remembered row and an expanded panel.
     */
    protected void updateActionState() {
        final String method = "updateActionState";
        sLogger.finest(SOURCE_CLASS, method, "update action state!");
        if (mModel.isAssociatedWithData()) {
            mAddAction.setEnabled(true);
            if (mCurrentRowSelection >= 0 && mAliasPanel.isExpanded()) {
                mDeleteAction.setEnabled(true);
            } else {
                mDeleteAction.setEnabled(false);
            }
        } else {
            mAddAction.setEnabled(false);
            mDeleteAction.setEnabled(false);
        }
    }

    //member data
    //current selection
    int mCurrentRowSelection = -1;
    /**
     * Guard that is true only inside setSelection's row changes.
     */
    private boolean mIsSettingSelection = false;

    // member objects
    private AliasPanel mAliasPanel = null;
    /**
     * The same model instance that the constructor passes to GenericTable.
     */
    private AliasTableModel mModel = null;

    // Actions
    private Action mAddAction = null;
    private Action mDeleteAction = null;

}
