/*
 * Swing table model that shows a list of CustomMode nodes in three editable columns: the
 * portal-managed flag, the portlet mode name and the description. The list comes from setTableData
 * and is read directly, while appendRow and deleteRow leave it alone and ask the PortletApp
 * reached through the panel's controller to insert or delete a node, then fire a data-changed
 * event. validateValue rejects blank mode names and names that match another row's mode when case
 * is ignored. getNextAutoPopulatedName proposes "mode" followed by one more than the highest
 * numeric suffix already in use.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.CustomMode;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class CustomModeTableModel extends AbstractPortletTableModel {
  /** The system wide logger. */
  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  /** The source class name - used for log messages */
  private static final String SOURCE_CLASS = CustomModeTableModel.class.getName();
  /**
   * Must equal the length of sColumnNames, because getColumnName indexes that array directly.
   */
  private static final int NUM_COLUMNS = 3;

  /**
   * Labels are looked up once, when the class loads, and their order matches column indexes 0 to 2
   * in getValueAt and setValueAt.
   */
  private static final String[] sColumnNames = new String[] { 
    MessageHelper.get("PORTAL_MANAGED_HEADER"), 
    MessageHelper.get("PORTLET_MODE_HEADER"), 
    MessageHelper.get("DESCRIPTION_HEADER") 
  };
  
  /**
   * Gives appendRow and deleteRow the controller whose PortletApp owns the custom-mode nodes.
   */
  CustomModePanel mPanel;
  /**
   * Null until setTableData is called; getRowCount treats null as empty, but getValueAt,
   * validateValue and getNextAutoPopulatedName need it set first.
   */
  private List<? extends XmlElementNode> mTableData;
  private static final String DEFAULT_MODE = "mode";

  public CustomModeTableModel(CustomModePanel panel) {
    super();
    assert(panel != null);
    mPanel = panel;
  }

  @Override
  public int getRowCount() {
    if (mTableData == null)
    {
      return 0;
    }
    return mTableData.size();
  }

  @Override
  public int getColumnCount() {
    return NUM_COLUMNS;
  }

  @Override
  public String getColumnName(int columnIndex) {
    return sColumnNames[columnIndex];
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Every cell can be edited, including the portal-managed checkbox column.
    return true;
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    Object retval = null;
    // Each element is cast to CustomMode, so the list may hold only CustomMode nodes.
    CustomMode row = (CustomMode)mTableData.get(rowIndex);
    switch (columnIndex) {
      case 0: // portal-managed
      retval = row.getPortalManaged();
      // An unset portal-managed value is shown as TRUE; only the display is defaulted, and the
      // node itself is not written.
      if (retval == null) {
        retval = Boolean.TRUE;
      }
      break;
    case 1: // portlet mode
      retval = row.getPortletMode();
      break;
    case 2: // description
      retval = row.getDescription();
      break;
    }
    return retval;
  }

  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex) {
    final String method = "setValueAt";
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "CustomModeTableModel.setValueAt Value=[" + value + 
                 "] rowIndex=[" + rowIndex + "] columnIndex=[" + columnIndex + "]");
    // A rowIndex at or past the row count is ignored, and when no data is set every row is past
    // it.
    if (rowIndex >= getRowCount()) {
      return;
    }

    CustomMode selection = (CustomMode)mTableData.get(rowIndex);
    switch (columnIndex) {
    case 0: // portal-managed
      // Column 0 edits arrive as Boolean because getColumnClass reports Boolean.class for it.
      selection.setPortalManaged((Boolean)value);
      break;
    case 1: // portlet mode
      selection.setPortletMode((String)value);
      break;
    case 2: // description
      selection.setDescription((String)value);
      break;
    }
    // Fires a full data-changed event, not a single-cell update, so the table re-reads every row.
    fireTableDataChanged();
  }

  public void appendRow() {
    // With no data set, nothing is inserted, but listeners are still notified.
    if (mTableData != null)
    {
      PortletEditorController controller = mPanel.getController();
      controller.getPortletApp().insertCustomMode();
    }
    fireTableDataChanged();
  }
  
  public void deleteRow(int rowToDelete) {
    // Out-of-range indexes, such as -1 when nothing is selected, return without logging or firing.
    if (rowToDelete < 0 || rowToDelete >= getRowCount())
    {
      return;
    }
    
    final String method = "deleteRow";
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "deleting row at [" + rowToDelete + "]");
    XmlElementNode selectedChild = mTableData.get(rowToDelete);
    sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "node to delete: " + selectedChild);
    PortletEditorController controller = mPanel.getController();
    PortletApp portletApp = controller.getPortletApp();
    // Only the PortletApp is asked to delete the node; this method removes nothing from mTableData
    // itself.
    portletApp.deleteChild("deleteCustomMode", selectedChild);
    fireTableDataChanged();
  }

  @Override
  public Class getColumnClass(int columnIndex) {
    if (columnIndex == 0) // portal-managed column
    {
      return Boolean.class;
    }

    return String.class;
  }
  
  public CustomMode getCustomModeForRow(int row) {
    CustomMode retval = null;
    if (mTableData != null) {
      // The row must be in range, or List.get throws IndexOutOfBoundsException.
      retval = (CustomMode)mTableData.get(row);
    }
    return retval;
  }
  
  /**
   * Matches by identity (==), not equals. For example, with the list [a, b, c] and mode b, idx
   * goes 0, 1 and the method returns 1; if the instance is absent or there is no data, it returns
   * -1.
   */
  public int getRowIndex(CustomMode mode) {
    if (mTableData != null) {
      boolean found = false;
      int idx = -1;
      for (XmlElementNode child : mTableData) {
        idx++;
        if (child == mode) {
          found = true;
          break;
        }        
      }
      
      if (found) {
        return idx;
      }
      else {
        return -1;
      }
    }
    else {
      return -1;
    }
  }
  
  @Override
  public ValidationResult validateValue(Context ideContext, int row, int column, String value) {
    ValidationResult result = ValidationResult.SUCCESS;
    
    // Make sure that the value isn't a duplicate.
    if (value != null && !value.trim().equals("")) {
      int idx = 0;
      for (XmlElementNode child : mTableData) {
        if (idx != row) {
          // Only compare to a row if the index is different than the index being compared. 
          String mode = ((CustomMode)child).getPortletMode();
          // If new value matches an existing element display an error message.
          if (mode != null && mode.equalsIgnoreCase(value)) {
            result = new ValidationResult(ValidationResult.Type.error, "ERROR_DUPLICATE_VALUE", 
                                          new Object[] {value});
          }
        }
        // Keeps the row position in step with the for-each loop, so the idx != row check can skip
        // the edited row.
        idx++;        
      }

    }
    else {
      result = new ValidationResult(ValidationResult.Type.error, "ERROR_REQUIRED_VALUE_NULL", 
                                    new Object[] {value});
    }
    
    return result;
  }

  public void setTableData(List<? extends XmlElementNode> model) {
    mTableData = model;
  }

  String getNextAutoPopulatedName() {
    // For example, existing modes "mode1", "mode4" and "view" give "mode5", and a list with no
    // "mode<number>" entries gives "mode0".
    return DEFAULT_MODE + getNextAutoGeneratedIndex();
  }

  private int getNextAutoGeneratedIndex() {
    // Loop over current elements, find those starting with "mode"
    // and parse out the number that follows.
    int count = 0;
    for (XmlElementNode child : mTableData) {
      String mode = ((CustomMode)child).getPortletMode();
      // Only names that start with "mode" count. A bare "mode" leaves an empty rest, and "modeX"
      // leaves "X"; both throw NumberFormatException and are skipped.
      if (mode != null && mode.startsWith(DEFAULT_MODE)) {
        // Extract anything after the DEFAULT_MODE substring.
        String rest = mode.substring(DEFAULT_MODE.length());
        try {
          // Integer.valueOf accepts a sign, so "mode-1" gives 0, which never raises count, and
          // "mode2147483647" overflows to Integer.MIN_VALUE and is also ignored.
          int nextCount = Integer.valueOf(rest).intValue() + 1;
          if (nextCount > count) {
            count = nextCount;
          }
        } catch (NumberFormatException e) {
          //ignore
        }
      }
    }
    return count;
  }
}
