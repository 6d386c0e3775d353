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
import oracle.webcenter.portlet.dt.editor.model.InitParam;
import oracle.webcenter.portlet.dt.editor.model.PortletInitParam;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Table for displaying portlet initial parameters
 */
public class InitParameterTable extends GenericTable {

  // logging support
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = InitParameterTable.class.getName();

  /**
   * -1 means no row selected. Incoming selections are compared with it, so the controller is told
   * only about real changes.
   */
  int mCurrentRowSelection = -1;
  /**
   * Set while setSelection changes rows, so valueChanged does not send a selection that came from
   * the controller back to it.
   */
  private boolean mIsSettingSelection = false;
  private InitParameterPanel mInitParameterPanel = null;
  private InitParameterTableModel mModel = null;

  private Action mAddAction = null;          // action for adding new rows
  private Action mDeleteAction = null;      // action for deleting rows

  /**
   * Columns 0, 1 and 2 must match the model's name, value and description order.
   */
  public InitParameterTable(InitParameterPanel initParameterPanel,
                            InitParameterTableModel model) {
    super(model);

    mInitParameterPanel = initParameterPanel;
    mModel = model;

    // obtain the appropriate IDE context to pass to our error or warning table cell
    // renderer so that it can render error or warning icons.
    Context ideContext = mInitParameterPanel.getController().getIdeContext();

    // STEP 1: THE NAME COLUMN
    TableColumn nameCol = getColumnModel().getColumn(0);

    // min and preferred width
    nameCol.setMinWidth(100);
    nameCol.setPreferredWidth(150);

    // cell renderer
    nameCol.setCellRenderer(
      new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));

    // cell editor
    nameCol.setCellEditor(new DefaultCellEditor(new JTextField()));

    // STEP 2: THE VALUE COLUMN
    TableColumn valueCol = getColumnModel().getColumn(1);

    // min and preferred width
    valueCol.setMinWidth(100);
    valueCol.setPreferredWidth(150);

    // cell renderer
    valueCol.setCellRenderer(
      new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));

    // cell editor
    valueCol.setCellEditor(new DefaultCellEditor(new JTextField()));

    // STEP 3: THE DESCRIPTION COLUMN
    TableColumn descCol = getColumnModel().getColumn(2);

    // cell renderer
    descCol.setCellRenderer(new DefaultTableCellRenderer());

    // cell editor
    descCol.setCellEditor(new DefaultCellEditor(new JTextField()));

    // min and preferred width
    descCol.setMinWidth(200);
    descCol.setPreferredWidth(200);

    // this table is single select
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // lets show 5 rows at a time
    setVisibleRows(5);
  }



  /**
   * Handles the row selection event.
   *
   * @param event - as passed in from a {@link javax.swing.event.ListSelectionEvent}
   */
  @Override
  public void valueChanged(ListSelectionEvent event) {
    final String method = "valueChanged";
    super.valueChanged(event);

    sLogger.finest(SOURCE_CLASS, method, "in InitParameterTable, valueChanged");

    // if we are setting the selection, do nothing in this method.
    if (mIsSettingSelection) {
      return;
    }

    ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();

    // we don't signal as this selection is a work in progress
    if (selectionModel.getValueIsAdjusting()) {
      // Intermediate events while the selection is still moving are skipped. Only the final one
      // reaches the controller.
      return;
    }

    int selectedRow = selectionModel.getMinSelectionIndex();

    // we have a valid selection that is different from what we already have
    if (selectedRow >= 0 && selectedRow != mCurrentRowSelection) {

      // obtain the selected init param
      InitParam selection = mModel.getInitParamForRow(selectedRow);

      if (selection != null) {
        sLogger.finest(SOURCE_CLASS, method,
                       "selecting init param [" + selection.toString() + "]");

        // update our current row selection.
        mCurrentRowSelection = selectedRow;

        // set the model selection
        mInitParameterPanel.getController().setSelection(selection);

        // update action state
        updateActionState();
      }
    }
  }


  /**
   * Invoked to indicate that a new selection has been made in the model.
   *
   * @param event
   */
  public void setSelection(SelectionChangeEvent event) {

    // obtain the node selected
    XmlElementNode selectedElement = event.getSelectedElement();

    // if the selection is a portlet initial parameter, select the appropriate row
    if (selectedElement instanceof PortletInitParam) {

      // initial parameter selection
      int rowIndex = -1;
      // Only PortletInitParam selections move the row. Any other element leaves the table
      // selection unchanged.
      PortletInitParam initParam = (PortletInitParam)selectedElement;

      // obtain the row index for the init parameter
      rowIndex = mModel.getRowIndex(initParam);

      // We have new row selection which is different than what we had.
      // If we supported multiselection selection, we would do more checks here
      // to determine if the new selection contains our current selection.
      if (rowIndex >= 0 && rowIndex != getSelectedRow()) {

        // set to true so we don't set the model selection on this change
        mIsSettingSelection = true;

        // These calls fire valueChanged, which returns at once while the flag is true.
        clearSelection();
        setRowSelectionInterval(rowIndex, rowIndex);
        mCurrentRowSelection = rowIndex;
        mIsSettingSelection = false;
        updateActionState();
      }
    }
  }

  /**
   * Clear all data in the table model
   */
  public void clearTable() {

    // clear the data in the model
    mModel.clearData();
    mCurrentRowSelection = -1;
    // With no portlet or filter left, this disables both actions.
    updateActionState();
  }

  /**
   * Returns an action that will allow rows to be added to the table.
   * @return Action
   */
  public Action getAddAction() {
    if (mAddAction == null) {
      // Created once and reused. The handler expands the panel, appends a row named nameN with
      // value valueN, selects it and starts editing its name. The new row is taken to be the last
      // one.
      mAddAction = new AbstractAction(null, OracleIcons.getIcon("add.png")) {
        public void actionPerformed(ActionEvent e) {
          final String method = "actionPerformed";
          sLogger.finest(SOURCE_CLASS, method, "ADD action performed!");

          if (mModel == null) {
            return;
          }

          // only add if we are associated with data
          if (mModel.isAssociatedWithData()) {

            // ensure the initial parameter panel is expanded
            mInitParameterPanel.ensureExpanded();

            // append a new row
            mModel.appendRow();

            // obtain the inserted row
            int insertionRow = mModel.getRowCount() - 1;

            // ask the table to select the newly inserted row
            changeSelection(insertionRow, 0, false, false);

            // start cell editing on the name column
            editCellAt(insertionRow, 0);
          }
        }
      };
    }

    // enabled state of the action will be updated later

    // initially disable the action
    mAddAction.setEnabled(false);

    // Every call disables the action. It stays disabled until updateActionState enables it.
    return mAddAction;
  }

  /**
   * Returns an action that will allow the selected initial parameter
   * to be removed from the portlet.
   * @return Action
   */
  public Action getDeleteAction() {
    if (mDeleteAction == null) {
      mDeleteAction = new AbstractAction(null, OracleIcons.getIcon("delete.png")) {
        public void actionPerformed(ActionEvent e) {
          final String method = "actionPerformed";
          sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");

          if (mModel == null) {
            return;
          }

          // only delete if we are associated with data
          if (mModel.isAssociatedWithData()) {

            // obtain the row to be deleted
            int rowToDelete = getSelectedRow();

            // stop cell editing if we are currently editing.
            if (isEditing()) {
              CellEditor editor = getCellEditor();
              // Cancel rather than stop, so the pending text is dropped instead of being written
              // into a row that is about to be removed.
              editor.cancelCellEditing();
            }

            // delete the logical row from our model
            mModel.deleteRow(rowToDelete);
            mCurrentRowSelection = -1;

            // obtain the number of rows that are now available to display
            // minus one so that if zero rows exist now this will evaluate
            // to -1.
            int maxRowIndex = mModel.getRowCount() - 1;

            // if we have some rows left to display
            if (maxRowIndex > -1) {

              // obtain the row immediately prior to the deleted row
              int rowToSelect = rowToDelete - 1;

              // if this value is less than zero, we will be select row index 0
              if (rowToSelect < 0) {
                // The previous row gets the selection. Deleting row 2 of 3 selects row 1, and
                // deleting row 0 selects the new row 0.
                rowToSelect = 0;
              }

              // update our row selection to be the row immediately preceding the
              // deleted row.
              changeSelection(rowToSelect, 0, false, false);
            } else {
              // we had no more rows to display, clear the selection and reset
              // our current row selection
              clearSelection();
              // Reset so that a later selection of row 0 counts as a change.
              mCurrentRowSelection = -1;
            }

            // update delete action
            updateActionState();
          }
        }
      };
    }

    // initially disable the action
    mDeleteAction.setEnabled(false);

    return mDeleteAction;
  }


  /**
   * Update our action states contingent upon the following rules:
   * - there is a portlet selection so enable the add action
   * - a row is selected, so enable the delete action
   */
  protected void updateActionState() {
    // getAddAction and getDeleteAction must have been called first, or the actions are still null.
    final String method = "updateActionState";

    sLogger.finest(SOURCE_CLASS, method, "update action state!");

    // only update our action state if we are associated with data.  If we are not
    // associated with data, disable all actions.
    if (mModel.isAssociatedWithData()) {

      // always allow insertion if we are associated with data
      mAddAction.setEnabled(true);

      // if we have a valid row selection they allow deletion.
      if (mCurrentRowSelection >= 0 && mInitParameterPanel.isExpanded()) {
        // Delete needs a selected row and an expanded panel.
        mDeleteAction.setEnabled(true);
      } else {
        mDeleteAction.setEnabled(false);
      }
    } else {
      mAddAction.setEnabled(false);
      mDeleteAction.setEnabled(false);
    }
  }
}
