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
import oracle.webcenter.portlet.dt.editor.model.CustomMode;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Custom modes table displays all Portlet Mode elements for this Portlet.
 */
public class CustomModeTable extends GenericTable
{
    /*==========================================================================*
     *  Constants and statics
     *==========================================================================*/
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = CustomModeTable.class.getName();

    
    /*==========================================================================*
     *  Constructor
     *==========================================================================*/
    public CustomModeTable(CustomModePanel customModePanel, CustomModeTableModel model)
    {
        // The model must supply at least three columns in this order: portal-manage, mode and
        // description.
        super(model);

        mCustomModePanel = customModePanel;
        mModel = model;

        Context ideContext = mCustomModePanel.getController().getIdeContext();
        
        // portalManage column uses default cell rendering
        TableColumn portalManageCol = getColumnModel().getColumn(0);
        portalManageCol.setMinWidth(100);
        portalManageCol.setPreferredWidth(100);

        
        // mode column uses error or warning table cell renderer
        TableColumn modeCol = getColumnModel().getColumn(1);
        modeCol.setMinWidth(100);
        modeCol.setPreferredWidth(150);
        modeCol.setCellRenderer(new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));

        // description column uses default table cell renderer
        TableColumn descCol = getColumnModel().getColumn(2);
        descCol.setCellRenderer(new DefaultTableCellRenderer());
        descCol.setMinWidth(200);
        descCol.setPreferredWidth(350);

        // single selection supported
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // lock at 5 visible rows
        setVisibleRows(5);
    }


    /*==========================================================================*
     *  Public methods
     *==========================================================================*/

    /*------------------------------------------------------------------*/
    /**
     * Detect a change in a selection made by the user.
     * 
     * @param event the list selection event
     */
    @Override
    public void valueChanged(ListSelectionEvent event)
    {
        final String method = "valueChanged";

        // The superclass handling runs before the early returns below, so it happens for every
        // event.
        super.valueChanged(event);
        sLogger.finest(SOURCE_CLASS, method, "in CustomModeTable, valueChanged");

        // Selection made by setSelection is not echoed back to the controller.
        if (mIsSettingSelection)
        {
          return;
        }

        ListSelectionModel selectionModel = (ListSelectionModel) event.getSource();
        // Intermediate events while the selection is still adjusting are ignored.
        if (selectionModel.getValueIsAdjusting())
        {
          return;
        }
        
        // This is -1 when nothing is selected, which is ignored below. Reselecting the current row
        // does not notify the controller again.
        int selectedRow = selectionModel.getMinSelectionIndex();

        // check if the selection changed
        if (selectedRow >= 0 && selectedRow != mCurrentRowSelection)
        {
          CustomMode selection = mModel.getCustomModeForRow(selectedRow);
          if (selection != null)
          {
            sLogger.finest(SOURCE_CLASS, method, "selecting attribute [" + selection.toString() + "]");

            mCurrentRowSelection = selectedRow;
            mCustomModePanel.getController().setSelection(selection);
            updateActionState();
          }
        }
    }

    /*------------------------------------------------------------------*/
    /**
     * Handle external request for the selection to change.
     * 
     * @param event the selection change event
     */
    public void setSelection(SelectionChangeEvent event)
    {
      XmlElementNode selectedElement = event.getSelectedElement();
      if (selectedElement instanceof CustomMode)
      {
        int rowIndex = mModel.getRowIndex((CustomMode)selectedElement);
        
        if (rowIndex >= 0 && rowIndex != getSelectedRow())
        {
          // The flag makes valueChanged ignore the events raised by these calls, so an external
          // selection is not sent back to the controller.
          mIsSettingSelection = true;
          clearSelection();
          setRowSelectionInterval(rowIndex, rowIndex);
          mCurrentRowSelection = rowIndex;
          mIsSettingSelection = false;
          updateActionState();
        }
      }
    }


    /*------------------------------------------------------------------*/
    public Action getAddAction()
    {
      if (mAddAction == null)
      {
        mAddAction = new AbstractAction(null, OracleIcons.getIcon("add.png"))
        {
          @Override
          public void actionPerformed(ActionEvent e)
          {
            final String method = "actionPerformed";
            sLogger.finest(SOURCE_CLASS, method, "ADD action performed!");
            
            // Expand first so the new row is visible and updateActionState can enable Delete once
            // the new row is selected.
            mCustomModePanel.ensureExpanded();
            
            mModel.appendRow();
            // Assumes appendRow adds its row at the end.
            int insertionRow = mModel.getRowCount() - 1;

            // TODO: Might be nice to fill something useful into this text...
            String prepopulatedValue = mModel.getNextAutoPopulatedName();
            // The mode column (1) is prefilled with a generated name; the row is then selected and
            // that cell opened for editing.
            mModel.setValueAt(prepopulatedValue, insertionRow, 1); // mode col
            // Selecting the row runs valueChanged, which passes the new mode to the controller and
            // updates the actions.
            changeSelection(insertionRow, 0, false, false);
            editCellAt(insertionRow, 1); // mode col
          }
        };
      }
      // Enabled again on every call.
      mAddAction.setEnabled(true);
      return mAddAction;
    }


    /*------------------------------------------------------------------*/
    /**
     * The delete action.
     */
    public Action getDeleteAction()
    {
      if (mDeleteAction == null)
      {
        mDeleteAction = new AbstractAction(null, OracleIcons.getIcon("delete.png"))
        {
          @Override
          public void actionPerformed(ActionEvent e)
          {
            final String method = "actionPerformed";
            sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");
            int rowToDelete = getSelectedRow();

            // stop the editor if needed.
            if (isEditing())
            {
              CellEditor editor = getCellEditor();
              // Cancel editing before the row goes away so the editor does not write its value
              // into a removed or shifted row.
              editor.cancelCellEditing();
            }

            // remove the row to delete.
            mModel.deleteRow(rowToDelete);
            
            //show a suitable row selection
            int maxRowIndex = mModel.getRowCount() - 1;            
            if ( maxRowIndex > -1 )
            {
              // Select the row above the deleted one, or row 0 if the first row was deleted.
              // Deleting row 3 of 5 selects row 2; deleting row 0 selects the new row 0.
              int rowToSelect = rowToDelete - 1;
              //preserve selection at 0th row if its was selected before the deletion
              if ( rowToSelect < 0 )
              {
                rowToSelect = 0;
              }
              
              mCurrentRowSelection = -1;
              changeSelection(rowToSelect, 0, false, false);
            }
            else
            {
              // The table is empty, so clear both the selection and the remembered index; this
              // leaves Delete disabled.
              clearSelection();
              mCurrentRowSelection = -1;
            }            
           
            updateActionState();
          }
        };
      }
      // Reset to disabled on every call; only updateActionState enables it again.
      mDeleteAction.setEnabled(false);
      return mDeleteAction;
    }

    
    /*------------------------------------------------------------------*/
    /**
     * Enabled or disable the actions (currently only delete). 
     */
    protected void updateActionState()
    {
      final String method = "updateActionState";
      sLogger.finest(SOURCE_CLASS, method, "update action state!");
      
      // Delete needs a selected row and an expanded panel. Requires getDeleteAction to have been
      // called so that mDeleteAction exists.
      if (mCurrentRowSelection >= 0 && mCustomModePanel.isExpanded())
      {
        mDeleteAction.setEnabled(true);
      }
      else
      {
        mDeleteAction.setEnabled(false);
      }
    }


    /*==========================================================================*
     *  Data
    /*==========================================================================*/
    // Current selection as an index.
    private int mCurrentRowSelection = -1;

    // Set to true when handling changes caused by setting the selection.
    private boolean mIsSettingSelection = false;

    // panel that hosts this component.
    private CustomModePanel mCustomModePanel = null;

    // table model
    private CustomModeTableModel mModel = null;

    // Action instances
    private Action mAddAction = null;
    private Action mDeleteAction = null;
}
