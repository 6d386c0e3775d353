package oracle.webcenter.portlet.dt.editor.component;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorController;
import oracle.webcenter.portlet.dt.editor.model.PortletApp;
import oracle.webcenter.portlet.dt.editor.model.UserAttribute;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * This class is the data model for the User Attribute Table.
 * It obtains data from the UserAttributePanel and implements the necessary logic
 * to modify the user attribute table data.
 */
public class UserAttributeTableModel extends AbstractPortletTableModel {

    /**
     * Creates a new table model instance
     * @param panel The panel instance this table will be owned by, which will have the model data.
     */
    public UserAttributeTableModel(final UserAttributePanel panel) {
        assert panel != null;
        mPanel = panel;
    }

    @Override
    public int getRowCount() {
        // mTableData stays null until the panel first calls setTableData.
        if (this.mTableData == null) {
            return 0;
        } else {
            return this.mTableData.size();
        }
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
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return true;
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        Object retval = null;

        // Every element in the list is a UserAttribute. The row index is not range-checked here.
        final UserAttribute row = (UserAttribute)this.mTableData.get(rowIndex);
        switch (columnIndex) {
        case 0:
            retval = row.getName();
            break;
        case 1:
            retval = row.getDescription();
            break;
        }
        return retval;
    }

    @Override
    public void setValueAt(final Object value, final int rowIndex, final int columnIndex) {
        final String method = "setValueAt";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method,
                                               "UserAttributeTableModel.setValueAt Value=[" + value + "] rowIndex=[" +
                     rowIndex + "] columnIndex=[" + columnIndex + "]");

        // A row index past the end of the list is ignored instead of failing.
        if (rowIndex >= getRowCount()) {
            return;
        }
        final UserAttribute selection = (UserAttribute)mTableData.get(rowIndex);

        switch (columnIndex) {
        case 0:
            // Both columns are edited with text fields, so the value arrives as a String.
            selection.setName((String)value);
            break;
        case 1:
            selection.setDescription((String)value);
            break;
        }

        // the data model's response to property modification
        fireTableDataChanged();
    }


    /**
     * Appends a new Row to this table model.
     * Appending the a new Row to the table requires inserting
     * a new child element into the document model, which in this case
     * is an attribute.
     */
    public void appendRow() {

        // While no data has been set, nothing is inserted, but the change event still fires.
        if (this.mTableData != null) {
            // The element is inserted into the document model. The add action reads getRowCount
            // right after this, so the count must already include the new element.
            this.mPanel.getController().getPortletApp().insertUserAttribute();
        }

        fireTableDataChanged();
    }


    /**
     * Removes a Row from the table model, given the row index.
     * @param rowToDelete
     */
    public void deleteRow(final int rowToDelete) {
        if (rowToDelete >= 0 && rowToDelete < getRowCount()) {
            final String method = "deleteRow";
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "deleting row at [" + rowToDelete + "]");

            final XmlElementNode selectedChild = (XmlElementNode)this.mTableData.get(rowToDelete);

            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "node to delete: " + selectedChild);


            final PortletEditorController controller = this.mPanel.getController();
            final PortletApp portletApp = controller.getPortletApp();
            // The node is removed from the document model, not from the list directly.
            portletApp.deleteChild("deleteUserAttribute", selectedChild);

            fireTableDataChanged();
        }
    }


    @Override
    public Class getColumnClass(final int columnIndex) {
        //mostly used for rendering - assume everything a cell editor
        return String.class;
    }

    /**
     * Takes in the table row and returns the UserAttribute at that row.
     * @param row the index of the row in the table to get corresponding user attribute
     * @return the user attribute node
     */
    public UserAttribute getUserAttributeForRow(final int row) {
        UserAttribute retval = null;
        if (this.mTableData != null) {
            // The index is not range-checked. Callers pass indices taken from the selection model.
            final UserAttribute userAttr = (UserAttribute)this.mTableData.get(row);
            retval = userAttr;
        }
        return retval;
    }


    /**
     * Retrieves the row index of the param user attribute.
     *
     * @param mode - the user attribute used to determine the row index
     * @return the row index
     */
    public int getRowIndex(final UserAttribute mode) {
        if (this.mTableData != null) {
            final Iterator<? extends XmlElementNode> itr = this.mTableData.iterator();
            int idx = -1;
            boolean found = false;

            while (itr.hasNext()) {
                idx++;
                XmlElementNode child = itr.next();
                // Matching uses object identity, not equals, so only the same node instance is
                // found. The method returns -1 when the node is not found or no data is set.
                if (child == mode) {
                    found = true;
                    break;
                }
            }
            if (found) {
                return idx;
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }


    @Override
    public ValidationResult validateValue(Context ideContext, int row, int column, String value) {

        ValidationResult result = ValidationResult.SUCCESS;

        // Null, empty and whitespace-only values are all rejected as a missing required value.
        if (value != null && !value.trim().equals("")) {

            final Iterator<? extends XmlElementNode> itr = this.mTableData.iterator();
            int idx = 0;

            while (itr.hasNext()) {
                final XmlElementNode child = itr.next();
                // The edited row's own current name is skipped, so keeping the same value is not
                // reported as a duplicate.
                if (idx != row) {
                    final String name = ((UserAttribute)child).getName();

                    // The match ignores case, so "Email" clashes with an existing "email".
                    // Surrounding spaces in the value are not trimmed before comparing.
                    if (name != null && name.equalsIgnoreCase(value)) {
                        result =
                                new ValidationResult(ValidationResult.Type.error, "ERROR_DUPLICATE_VALUE", new Object[] {
                                                     value });
                    }
                }

                idx++;

            }

        } else {
            result =
                    new ValidationResult(ValidationResult.Type.error, "ERROR_REQUIRED_VALUE_NULL", new Object[] {
                                         value });

        }

        return result;
    }

    /**
     * Sets the List of UserAttribute as the table data model
     * @param model the list of user attributes retrieved from the xml model
     */
    public void setTableData(final List<? extends XmlElementNode> model) {
        this.mTableData = model;
    }


    /**
     * Generate a default name value for newly added UserAttrbutes.
     * The default name is followed by a number one greater than the
     * highest number already used after the default name.
     * @return a user attribute name
     */
    String getNextAutoPopulatedName() {
        // On an empty table this gives "name0". If "name2" already exists it gives "name3".
        return DEFAULT_NAME + getNextAutoGeneratedIndex();
    }


    /**
     * Finds the next free number to append to the default name.
     * @return one more than the highest numeric suffix in use, or 0 if there is none
     */
    private int getNextAutoGeneratedIndex() {
        final Iterator<? extends XmlElementNode> itr = this.mTableData.iterator();
        int count = 0;
        while (itr.hasNext()) {
            final XmlElementNode child = itr.next();

            final String name = ((UserAttribute)child).getName();

            // The prefix check is case-sensitive. For names "name", "name2", "name10" and "nameX",
            // the result is 11. Bare "name" and "nameX" throw NumberFormatException and are
            // skipped.
            if (name != null && name.startsWith(DEFAULT_NAME)) {
                final String rest = name.substring(DEFAULT_NAME.length());

                int nextCount;
                try {
                    // A suffix too large for an int is skipped. "name2147483647" wraps to
                    // Integer.MIN_VALUE, which is never greater than count, so it is ignored.
                    nextCount = Integer.valueOf(rest).intValue() + 1;
                    if (nextCount > count) {
                        count = nextCount;
                    }
                } catch (NumberFormatException e) {
                    // the suffix is not a number; skip this name
                }
            }
        }

        return count;
    }
        
    /**
     * This must equal the length of sColumnNames and the cases handled in getValueAt and
     * setValueAt.
     */
    private static final int NUM_COLUMNS = 2;
    /**
     * The header labels are looked up once, when the class loads.
     */
    private static final String[] sColumnNames =
        { MessageHelper.get("NAME_HEADER"), MessageHelper.get("DESCRIPTION_HEADER") };
    private List<? extends XmlElementNode> mTableData;
    UserAttributePanel mPanel;

    private static final String DEFAULT_NAME = "name";


    private static final String SOURCE_CLASS = UserAttributeTableModel.class.getName();
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

}
