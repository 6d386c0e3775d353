/*
 * Swing table of container runtime option rows, name in column 0 and value in column 1, backed by
 * PortletAppCROTableModel and owned by PortletAppCROPanel. Selection is synchronised both ways: a
 * user's row choice is pushed to the controller in valueChanged, and controller selection events
 * come back through setSelection, where mIsSettingSelection suppresses the echo. The panel asks
 * for a list of add actions (a blank "<Customize>" row plus option names chosen by panel type) and
 * a delete action, and updateActionState enables them from the remembered row, the header's
 * expansion and the names already in the model. mCurrentRowSelection is package-visible so the
 * panel can reset it after reloading data.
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
import oracle.webcenter.portlet.dt.editor.model.PortletAppCRO;
import oracle.webcenter.portlet.dt.editor.model.PortletCRO;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class PortletAppCROTable extends GenericTable {
    
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger(); 
  private static final String SOURCE_CLASS = PortletAppCROTable.class.getName();

    
  /**
   * Requires the panel's controller to be set, since the IDE context feeds the name column's error
   * and warning renderer. Both columns edit through plain text fields; selection is limited to one
   * row, with five rows visible.
   */
  public PortletAppCROTable(PortletAppCROPanel portletAppCROPanel, PortletAppCROTableModel model)
  {
    super(model);
    
    mPortletAppCROPanel = portletAppCROPanel;
    mModel = model;

    Context ideContext = mPortletAppCROPanel.getController().getIdeContext();
    
    TableColumn modeCol = getColumnModel().getColumn(0);
    modeCol.setMinWidth(100);
    modeCol.setPreferredWidth(150);
    modeCol.setCellRenderer(new ErrorOrWarningTableCellRenderer(ideContext, new DefaultTableCellRenderer()));
    modeCol.setCellEditor(new DefaultCellEditor(new JTextField()));
        
    TableColumn descCol = getColumnModel().getColumn(1);
    descCol.setCellRenderer(new DefaultTableCellRenderer());
    descCol.setCellEditor(new DefaultCellEditor(new JTextField()));
    descCol.setMinWidth(200);
    descCol.setPreferredWidth(350);
    
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    setVisibleRows(5);
    
    prepopulateActionNames();
  }

  /**
   * The two lists share most names; only the application list has
   * allowEventPayloadsWithoutJAXBBindings, allowWsrpExport and
   * useWsrpUserContextForUserAuthenticationInfo, and only the portlet list has
   * wsrpLegacyPortletHandle, wsrpPortletHandle and raiseUndeclaredContextualEvents. Popup menu
   * order follows the array.
   */
  private void prepopulateActionNames()
  {
    if (mPortletAppCROPanel.getPanelType() == PortletAppCROPanel.CROPanelType.PORTLET_APP_CRO)
    {
      mPrepopulatedNames = new String[] { "javax.portlet.actionScopedRequestAttributes",
                                             "javax.portlet.escapeXml",
                                             "javax.portlet.servletDefaultSessionScope",
                                             
                                             "com.oracle.portlet.allowEventPayloadsWithoutJAXBBindings",
                                             "com.oracle.portlet.allowWsrpExport",
                                             "com.oracle.portlet.compatibilityMode",
                                             "com.oracle.portlet.disallowResourceServing",
                                             
                                             "com.oracle.portlet.excludedActionScopeRequestAttributes",
                                             "com.oracle.portlet.externalScopeRequestAttributes", 
                                             
                                             "com.oracle.portlet.minimumWsrpVersion",
                                             "com.oracle.portlet.offerPortletOverWsrp",
                                             "com.oracle.portlet.redirectAfterAction",
                                             "com.oracle.portlet.renderHeaders",
                                             
                                             "com.oracle.portlet.requireIFrame",                                         
                                             "com.oracle.portlet.streamingOptimized",
                                             "com.oracle.portlet.suppressWsrpOptimisticRender",
                                             
                                             "com.oracle.portlet.useWsrpUserContextForUserAuthenticationInfo",
                                             "com.oracle.portlet.wsrpHeaderMode"  };
    }
    else if (mPortletAppCROPanel.getPanelType() == PortletAppCROPanel.CROPanelType.PORTLET_CRO)
    {
      mPrepopulatedNames = new String[] { "javax.portlet.actionScopedRequestAttributes",
                                             "javax.portlet.escapeXml",
                                             "javax.portlet.servletDefaultSessionScope",
                                             
                                             "com.oracle.portlet.compatibilityMode",
                                             "com.oracle.portlet.disallowResourceServing",
                                             
                                             "com.oracle.portlet.excludedActionScopeRequestAttributes",
                                             "com.oracle.portlet.externalScopeRequestAttributes", 
                                             
                                             "com.oracle.portlet.minimumWsrpVersion",
                                             "com.oracle.portlet.offerPortletOverWsrp",
                                             "com.oracle.portlet.redirectAfterAction",
                                             "com.oracle.portlet.renderHeaders",
                                             
                                             "com.oracle.portlet.requireIFrame",                                         
                                             "com.oracle.portlet.streamingOptimized",
                                             "com.oracle.portlet.suppressWsrpOptimisticRender",
                                             
                                             "com.oracle.portlet.wsrpHeaderMode",
                                             "com.oracle.portlet.wsrpLegacyPortletHandle",
                                             "com.oracle.portlet.wsrpPortletHandle",
                                             
                                             "oracle.portlet.bridge.adf.raiseUndeclaredContextualEvents" };
    }
    else
    {
      // Reached when the panel was built with a null type.
      throw new IllegalStateException("Invalid panel type for PortletAppCROTable: " + mPortletAppCROPanel.getPanelType());
    }
  }
  
  /**
   * super.valueChanged runs first so the table's own selection handling is not skipped by the
   * early returns below. Selecting the row already remembered returns early; choosing row 3 while
   * row 2 is remembered stores 3 and publishes that row's element. An empty selection (minimum
   * index -1) changes nothing, so the previous row stays remembered.
   */
  public void valueChanged(ListSelectionEvent event)
  {    
    String method = "valueChanged";

    super.valueChanged(event);
    
    sLogger.finest(SOURCE_CLASS, method, "in PortletAppCROTable, valueChanged");
    
    // Set by setSelection, so a selection that came from the controller is not sent back to it.
    if (mIsSettingSelection)
      return;
    
    ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();
      
    if (selectionModel.getValueIsAdjusting())
      return;
  
    int selectedRow = selectionModel.getMinSelectionIndex();

    if (selectedRow >= 0 && selectedRow == mCurrentRowSelection)
      return;
    
    if (selectedRow >= 0)
    {
      XmlElementNode selection = null;

      if (mPortletAppCROPanel.getPanelType() == PortletAppCROPanel.CROPanelType.PORTLET_APP_CRO)
        selection = mModel.getPortletAppCROForRow(selectedRow);
      else if (mPortletAppCROPanel.getPanelType() ==  PortletAppCROPanel.CROPanelType.PORTLET_CRO)
        selection = mModel.getPortletCROForRow(selectedRow);
      
      // When no element maps to the row, neither the remembered row nor the controller changes.
      if (selection != null)
      {
        sLogger.finest(SOURCE_CLASS, method, "selecting CRO [" + selection.toString() + 
                       "]");
        
        mCurrentRowSelection = selectedRow;
      
        // The controller's selection event returns through setSelection, which finds this row
        // already selected and stops.
        mPortletAppCROPanel.getController().setSelection(selection);
        updateActionState();
      }
    }
  }

  /**
   * Elements other than PortletAppCRO or PortletCRO are ignored, as are elements with no row
   * (index -1) and the row already selected, so a selection never loops between table and
   * controller.
   */
  public void setSelection(SelectionChangeEvent event)
  {
    XmlElementNode selectedElement = event.getSelectedElement();
    
    if (selectedElement instanceof PortletAppCRO || selectedElement instanceof PortletCRO)
    {
      int rowIndex = -1;
      
      if (selectedElement instanceof PortletAppCRO)
        rowIndex = mModel.getRowIndex((PortletAppCRO)selectedElement);
      else
        rowIndex = mModel.getRowIndex((PortletCRO)selectedElement);

      if (rowIndex >= 0 && rowIndex != getSelectedRow())
      {
        mIsSettingSelection = true;
  
        clearSelection();
        
        setRowSelectionInterval(rowIndex, rowIndex);
        mCurrentRowSelection = rowIndex;
        
        // The flag is cleared before updateActionState, so later user clicks are published again.
        mIsSettingSelection = false;
        updateActionState();
      }
    }
    
  }

  
  /**
   * Also forgets the remembered row so delete is disabled on the next updateActionState.
   */
  public void clearTable()
  {
    mModel.clearData();
    mCurrentRowSelection = -1;
  }
  
  /**
   * Builds a new array on every call: index 0 is the blank row, followed by one action per
   * prepopulated name, so its length is the name count plus one. All start disabled until
   * updateActionState. A second call replaces mPrepopulatedActions, so actions returned earlier
   * stop being updated.
   */
  public Action[] getAddActions()
  {
    mPrepopulatedActions = new PrepopulatedAddAction[mPrepopulatedNames.length + 1];
    
    int idx = 0;
    
    PrepopulatedAddAction blankAction = new PrepopulatedAddAction(BLANK_ROW);
    blankAction.setEnabled(false);
    mPrepopulatedActions[idx++] = blankAction;

    for (String name : mPrepopulatedNames)
    {
      PrepopulatedAddAction addAction = new PrepopulatedAddAction(name);
      addAction.setEnabled(false);
      mPrepopulatedActions[idx++] = addAction;
    }
    
    return mPrepopulatedActions;
  }
  
    
  /**
   * The action is created only once, but each call disables it again.
   */
  public Action getDeleteAction()
  {
    if (mDeleteAction == null)
    {
        mDeleteAction =
          new AbstractAction(null, OracleIcons.getIcon("delete.png"))
                {
                    public void actionPerformed(ActionEvent e) 
                    {                
                        final String method = "actionPerformed";

                        sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");
                      
                        // With no data attached to the model, delete does nothing.
                        if (!mModel.isAssociatedWithData())
                            return;
                        
                      int rowToDelete = getSelectedRow();
                
                      // The edit is cancelled rather than committed, so the editor does not write
                      // into a row that is being removed.
                      if (isEditing())
                      {
                        CellEditor editor = getCellEditor();
                        editor.cancelCellEditing();
                      }
                      
                      mModel.deleteRow(rowToDelete);     
                    
                        // Selection moves to the previous row, clamped to 0: deleting row 3 of 5
                        // selects row 2, deleting row 0 selects the new row 0, and deleting the
                        // only row clears the selection.
                        int maxRowIndex = mModel.getRowCount() - 1;
                        
                        if (maxRowIndex > -1)
                        {
                            int rowToSelect = (rowToDelete - 1);
                            if (rowToSelect < 0)
                                rowToSelect = 0;
    
                            // Cleared before changeSelection so valueChanged does not treat the
                            // new row as unchanged and does publish its element to the controller.
                            mCurrentRowSelection = -1;
                            changeSelection(rowToSelect, 0, false, false);
                        }
                        else
                        {
                            clearSelection();
                            mCurrentRowSelection = -1;
                        }
                        
                        updateActionState();
                    }
                };
    }
    
    mDeleteAction.setEnabled(false);
    return mDeleteAction;
  }
  
  /**
   * getAddActions and getDeleteAction must have run first, because this uses both action objects.
   * Delete needs a remembered row and an expanded header.
   */
  public void updateActionState()
  {
    final String method = "updateActionState";
    
    sLogger.finest(SOURCE_CLASS, method, "update action state!");
    
    if (mCurrentRowSelection >= 0 && mPortletAppCROPanel.isExpanded())
        mDeleteAction.setEnabled(true);
    else
        mDeleteAction.setEnabled(false);
    
    // For the portlet type with no data attached, every add action, blank row included, is
    // disabled.
    if (mPortletAppCROPanel.getPanelType() == PortletAppCROPanel.CROPanelType.PORTLET_CRO && 
        !mModel.isAssociatedWithData())
    {
      // We only allow Portlet-level additions if we have a portlet selected.
      for (int i = 0; i < mPrepopulatedActions.length; i++)
      {
        PrepopulatedAddAction addAction = mPrepopulatedActions[i];
        addAction.setEnabled(false);
      }
    }
    else
    {
      // The blank row stays enabled, and each named option is offered only while no row has that
      // name; with escapeXml already present, that menu entry is disabled.
      for (int i = 0; i < mPrepopulatedActions.length; i++)
      {
        PrepopulatedAddAction addAction = mPrepopulatedActions[i];
        String name = addAction.getName();
        
        if (name.equals(BLANK_ROW))
          addAction.setEnabled(true);
        else
        {
          if (mModel.hasName(name))
            addAction.setEnabled(false);
          else
            addAction.setEnabled(true);
        }
      }
    }
  }
    
  
  /**
   * The menu label and the appended row name are the same string.
   */
  private class PrepopulatedAddAction extends AbstractAction
  {
    private PrepopulatedAddAction(String name)
    {
        super(name, OracleIcons.getIcon("add.png"));
        mName = name;
    }
    
    /**
     * With no data attached the action does nothing; otherwise it expands the header, appends a
     * row and selects it, which publishes the new element through valueChanged.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (!mModel.isAssociatedWithData())
          return;
      
        mPortletAppCROPanel.ensureExpanded();
        mModel.appendRow(mName);
                      
        int insertionRow = mModel.getRowCount() - 1;
                      
        changeSelection(insertionRow, 0, false, false); 
        
        // The blank row takes its name and value from the model, and editing starts on the name; a
        // named row gets its name set, and editing starts on the value column.
        if (mName.equals(BLANK_ROW))
        {
          String[] prepopulatedNameValue = mModel.getNextAutoPopulatedNameAndValue();
          
          mModel.setValueAt(prepopulatedNameValue[0], insertionRow, 0);
          mModel.setValueAt(prepopulatedNameValue[1], insertionRow, 1);
                      
          editCellAt(insertionRow, 0);
        }
        else
        {
          mModel.setValueAt(mName, insertionRow, 0);

          editCellAt(insertionRow, 1);          
        }
    }
        
    public String getName()
    {
        return mName;
    }
        
    /**
     * Compared against BLANK_ROW and against model names in updateActionState.
     */
    String mName;
  }
  
  /**
   * -1 means no row; valueChanged, setSelection and the delete action keep it in step with the
   * table.
   */
  int mCurrentRowSelection              = -1;
  private boolean mIsSettingSelection           = false;
  private PortletAppCROPanel mPortletAppCROPanel     = null;
  private PortletAppCROTableModel mModel             = null;
  private Action mDeleteAction                  = null;
  private PrepopulatedAddAction[] mPrepopulatedActions = null;
  private String[] mPrepopulatedNames           = null;
  
  /**
   * Label of the first add entry and the name given to appendRow for a blank row;
   * updateActionState identifies the blank action by comparing with it.
   */
  public final String BLANK_ROW                 = "<Customize>";    
}
