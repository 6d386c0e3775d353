/*
 * A two-column name/value table model over a list of XML element nodes that the owning panel
 * supplies. The panel type, read once at construction, decides two things: whether rows are cast
 * to PortletAppCRO or PortletCRO, and whether inserts and deletes go to the controller's
 * PortletApp or to the portlet given through setPortlet. Cell edits write straight into the row
 * objects. appendRow and deleteRow ask the owning model object to change and then fire a full data
 * change, so the table reads mTableData again. For portlet-level panels, setPortlet must be called
 * before rows can be added or removed; clearData resets both the portlet and the rows.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.component.PortletAppCROPanel.CROPanelType;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.PortletAppCRO;
import oracle.webcenter.portlet.dt.editor.model.PortletCRO;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

public class PortletAppCROTableModel extends AbstractPortletTableModel {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = PortletAppCROTableModel.class.getName();

    /**
     * Column 0 is the name and column 1 is the value, which matches the two header labels in
     * sColumnNames.
     */
    private static final int NUM_COLUMNS = 2;

    /**
     * Header labels are looked up from the message bundle once, when the class loads, and indexed
     * by column number.
     */
    private static final String[] sColumnNames       =
        new String[] {MessageHelper.get("NAME_HEADER"), MessageHelper.get("VALUE_HEADER")};

    private PortletAppCROPanel mPanel;
    private Portlet mPortlet;
    /**
     * A null list means nothing is loaded, and getRowCount then reports 0. Elements are
     * PortletAppCRO or PortletCRO according to mPanelType.
     */
    private List<? extends XmlElementNode> mTableData;

    private static final String DEFAULT_NAME = "name";
    private static final String DEFAULT_VALUE = "value";

    /**
     * Copied from the panel in the constructor and not changed afterwards, so each casting branch
     * below is fixed for the model's lifetime.
     */
    private CROPanelType mPanelType;

    public PortletAppCROTableModel(PortletAppCROPanel panel) {
        assert (panel != null);
        mPanel = panel;
        mPanelType = panel.getPanelType();
    }

    public int getRowCount() {
        // With no data loaded the table shows an empty grid instead of failing.
        if (mTableData == null) {
            return 0;
        }
        
        return mTableData.size();
    }

    public int getColumnCount() {
        return NUM_COLUMNS;
    }
    public String getColumnName(int columnIndex) {
        return sColumnNames[columnIndex];
    }

    /**
     * Every cell is editable; names are checked separately through validateValue.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    /**
     * Both branches read the same two properties, because the two row types share no common type
     * here. A column other than 0 or 1 throws IllegalStateException.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object retval = null;
        if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
            PortletAppCRO row = (PortletAppCRO)mTableData.get(rowIndex);
            switch (columnIndex) {
            case 0:
                retval = row.getName();
                break;
            case 1:
                retval = row.getValue();
                break;
            default:
                throw new IllegalStateException("Invalid coumnIndex for getValueAt: " +
                                                columnIndex);
            }
        } else {
            PortletCRO row = (PortletCRO)mTableData.get(rowIndex);
            switch (columnIndex) {
            case 0:
                retval = row.getName();
                break;
            case 1:
                retval = row.getValue();
                break;
            default:
                throw new IllegalStateException("Invalid coumnIndex for getValueAt: " +
                                                columnIndex);
            }
        }
        return retval;
    }
    

    /**
     * The value is cast to String, which agrees with getColumnClass. A panel type that matches
     * neither branch writes nothing but still fires the change event.
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        final String method = "setValueAt";
        if (sLogger.isFinest()) {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "setValueAt", "PortletAppCROTableModel.setValueAt Value=[" + value + "] rowIndex=[" + rowIndex + "] columnIndex=[" +
                         columnIndex + "]");
        }
        if (rowIndex >= getRowCount()) {
            // Is a dummy row added as a content to the table model?
            return;
        }
        
        if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
            PortletAppCRO selection = (PortletAppCRO)mTableData.get(rowIndex);
            switch (columnIndex) {
            case 0:
                (selection).setName((String)value);
                break;
            case 1:
                (selection).setValue((String)value);
                break;
            default:
                throw new IllegalStateException("Invalid coumnIndex for setValueAt: " + columnIndex);
            }
        } else if (mPanelType == CROPanelType.PORTLET_CRO) {
            PortletCRO selection = (PortletCRO)mTableData.get(rowIndex);
            switch (columnIndex) {
            case 0:
                (selection).setName((String)value);
                break;
            case 1:
                (selection).setValue((String)value);
                break;
            default:
                throw new IllegalStateException("Invalid coumnIndex for setValueAt: " + columnIndex);
            }
        }
        // A whole-table refresh, so any views that depend on the edited name or value redraw.
        fireTableDataChanged();
    }
    
    /**
     * Does nothing while no data is loaded. At portlet level it also does nothing until setPortlet
     * has supplied a portlet. The contents of the new row come from the model's insert method, not
     * from this class.
     */
    public void appendRow() {
        if (mTableData != null) {
            if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
                PortletApp portletApp = mPanel.getController().getPortletApp();
                portletApp.insertPortletAppCRO();
            } else {
                if (mPortlet != null) {
                    mPortlet.insertPortletCRO();
                }
            }
            fireTableDataChanged();
        }
    }
    public void appendRow(String prepopulatedValue) {
        if (mTableData != null) {
            if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
                PortletApp portletApp = mPanel.getController().getPortletApp();
                portletApp.insertPortletAppCRO();
            } else {
                if (mPortlet != null) {
                    mPortlet.insertPortletCRO();
                }
            }
            fireTableDataChanged();
        }
    }
    /**
     * An out-of-range index, including -1 for "no selection", is ignored. The node is taken from
     * the list before deletion and passed to the owner's deleteChild together with an operation
     * name.
     */
    public void deleteRow(int rowToDelete) {
        if (rowToDelete < 0 || rowToDelete >= getRowCount()) {
            return;
        }
        final String method = "deleteRow";
        sLogger.logp(Level.FINEST,SOURCE_CLASS,method,
                "deleting row at [" + rowToDelete + "]");
        XmlElementNode selectedChild = mTableData.get(rowToDelete);
        sLogger.logp(Level.FINEST,SOURCE_CLASS,method,
                "node to delete: " + selectedChild);
        if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
            PortletEditorController controller = mPanel.getController();
            PortletApp portletApp = controller.getPortletApp();
            portletApp.deleteChild("deletePortletAppCRO", selectedChild);
        } else {
            if (mPortlet != null) {
                mPortlet.deleteChild("deletePortletCRO", selectedChild);
            }
        }
        fireTableDataChanged();
    }
    
    public Class getColumnClass(int columnIndex) {
        return String.class;
    }

    /**
     * Returns null when the panel is portlet-level or no data is loaded. The row is not
     * range-checked, so an index past the end throws from List.get.
     */
    public PortletAppCRO getPortletAppCROForRow(int row) {
        if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
            PortletAppCRO retval = null;
            if (mTableData != null) {
                retval = (PortletAppCRO)mTableData.get(row);
            }
            return retval;
        }
        return null;
    }

    /**
     * Matching uses List.indexOf, which compares with equals. The method returns -1 for the wrong
     * panel type, for no data, or when there is no match.
     */
    public int getRowIndex(PortletAppCRO croObject) {
        if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
            if (mTableData != null) {
                return mTableData.indexOf(croObject);
            }
        }
        return -1;
    }

    public PortletCRO getPortletCROForRow(int row) {
        if (mPanelType == CROPanelType.PORTLET_CRO) {
            PortletCRO retval = null;
            if (mTableData != null) {
                retval = (PortletCRO)mTableData.get(row);
            }
            return retval;
        }
        return null;
    }

    public int getRowIndex(PortletCRO croObject) {
        if (mPanelType == CROPanelType.PORTLET_CRO) {
            if (mTableData != null) {
                return mTableData.indexOf(croObject);
            }
        }
        return -1;
    }

    /**
     * The comparison is exact and case-sensitive, unlike validateValue. Rows with a null name are
     * skipped, and the scan stops at the first match.
     */
    public boolean hasName(String name) {
        boolean foundIt = false;
        for (XmlElementNode child : mTableData) {
            String thisName = null;
            if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
                thisName = ((PortletAppCRO)child).getName();
            } else {
                thisName = ((PortletCRO)child).getName();
            }
            if (thisName != null) {
                if (thisName.equals(name)) {
                    foundIt = true;
                    break;
                }
            }
        }
        return foundIt;
    }
    
    /**
     * A null or blank value returns the required-value error. Any other value is compared,
     * ignoring case, with the names of every row except the one being edited. For example, with
     * rows "Foo" and "bar", editing row 1 to "FOO" gives the duplicate error, while editing row 0
     * to "foo" succeeds because row 0 itself is skipped.
     */
    public ValidationResult validateValue(Context ideContext, int row, int column,
                                          String value) {
        ValidationResult result = ValidationResult.SUCCESS;
        if (value != null && ! value.trim().equals("")) {
            int idx = 0;
            // The loop does not stop at a match; once result holds the error, later rows cannot
            // reset it to success.
            for (Iterator i = mTableData.iterator(); i.hasNext(); ) {
                XmlElementNode child = (XmlElementNode) i.next();
                if (idx != row) {
                    // Skip the row being edited; only other rows count as duplicates.
                    
                    String name = null;
                    if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
                        name = ((PortletAppCRO)child).getName();
                    } else {
                        name = ((PortletCRO)child).getName();
                    }
                    if (name != null) {
                        if (name.equalsIgnoreCase(value)) {
                            result = new ValidationResult(ValidationResult.Type.error,
                                                          "ERROR_DUPLICATE_VALUE",new Object[]{value});
                        }
                    }
                }
                // idx tracks the list position so that the comparison with row lines up with table
                // row numbers.
                idx++;
            }
        } else {
            result = new ValidationResult(ValidationResult.Type.error,
                                                          "ERROR_REQUIRED_VALUE_NULL",new Object[]{value});
        }
        return result;
    }

    /**
     * This portlet is the target of portlet-level inserts and deletes, and it also decides what
     * isAssociatedWithData returns.
     */
    public void setPortlet(Portlet portlet) {
        mPortlet = portlet;
    }
    
    public void setTableData(List<? extends XmlElementNode> model) {
        mTableData = model;
        fireTableDataChanged();
    }
    
    /**
     * Going through setTableData makes the emptied table repaint at once.
     */
    public void clearData() {
        mPortlet = null;
        setTableData(null);
    }

    /**
     * App-level panels always have a target for inserts. Portlet-level panels have one only after
     * setPortlet has been given a non-null portlet.
     */
    public boolean isAssociatedWithData() {
        if (mPanelType == CROPanelType.PORTLET_APP_CRO || (mPanelType == CROPanelType.PORTLET_CRO && mPortlet != null)) {
            return true;
        }
        return false;
    }

    /**
     * Both strings share one number. For example, if the highest existing name is "name4", the
     * method returns "name5" and "value5".
     */
    String[] getNextAutoPopulatedNameAndValue() {
        int ind = getNextAutoGeneratedIndex();
        String[] retval = new String[2];
        retval[0] = DEFAULT_NAME + ind;
        retval[1] = DEFAULT_VALUE + ind;
        return retval;
    }
    
    /**
     * Returns one more than the largest integer suffix that follows "name". For example, the names
     * name0, name4, nameX and foo give 5; with no such names the result is 0. A bare "name" or a
     * non-numeric suffix fails Integer.valueOf and is skipped.
     */
    private int getNextAutoGeneratedIndex() {
        int count = 0;
        for (XmlElementNode child : mTableData) {
            String name = null;
            if (mPanelType == CROPanelType.PORTLET_APP_CRO) {
                name = ((PortletAppCRO)child).getName();
            } else {
                name = ((PortletCRO)child).getName();
            }
            if (name != null) {
                if (name.startsWith(DEFAULT_NAME)) {
                    String rest = name.substring(DEFAULT_NAME.length());
                    try {
                        int nextCount = Integer.valueOf(rest) + 1;
                        if (nextCount > count) {
                            count = nextCount;
                        }
                    } catch (NumberFormatException e) {
                        // Ignored; the suffix is not a number
                    }
                }
            }
        }
        return count;
    }
}
