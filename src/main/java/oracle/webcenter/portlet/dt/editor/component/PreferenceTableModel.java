package oracle.webcenter.portlet.dt.editor.component;

import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletPreferences;
import oracle.webcenter.portlet.dt.editor.model.Preference;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * Table model backing the table representing the Preferences for a Portlet.
 * @see oracle.webcenter.portlet.dt.editor.model.Preference
 * @see PreferenceTable
 */
public class PreferenceTableModel extends AbstractPortletTableModel
{
    /**
     * Constructor
     * @param panel The panel that this model's table will be displayed in.
     */
    public PreferenceTableModel(PreferencePanel panel)
    {
        // Only checked when assertions are enabled.
        assert (panel != null);
        mPanel = panel;
    }


    /**
     * Get the number of rows in the model.
     * @return The number of rows in the model.
     */
    public int getRowCount() 
    {
        // Null data, as after clearData, shows as an empty table.
        if (mTableData == null)
        {
            return 0;
        }
        else
        {
            return mTableData.size();
        }
    }


    /**
     * Get the number of columns in the model.
     * @return The number of columns in the model.
     */
    public int getColumnCount() 
    {
        return NUM_COLUMNS;
    }


    /**
     * Get the name of the column headers of the model.
     * @param columnIndex Column index of header requested.
     * @return The header name of the requested column.
     */
    public String getColumnName(int columnIndex)
    {
        // columnIndex must be 0 to 2; sColumnNames has one entry per column.
        return sColumnNames[columnIndex];
    }


    /**
     * Check to see if the specified cell is editable.
     * @param rowIndex Row index of the cell to check.
     * @param columnIndex Column index of the cell to check.
     * @return true.
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Every cell is editable, including the name.
        return true;
    }


    /**
     * Get a value of the specified cell.
     * @param rowIndex Row index of the requested cell.
     * @param columnIndex Column index of the requested cell.
     * @return The value of the specified cell.
     */
    public Object getValueAt(int rowIndex, int columnIndex) 
    {
        Object retval = null;
        // Every node in the data is expected to be a Preference; only called for rows below
        // getRowCount, so the data is non-null here.
        Preference row = (Preference)mTableData.get(rowIndex);

        switch (columnIndex)
        {
            case MODEL_COL_NAME.NAME:
                retval = row.getName();
                break;
            case MODEL_COL_NAME.VALUE:
                retval = row.getValue();
                break;
            case MODEL_COL_NAME.READONLY:
                // this could return null, need to change it to false
                retval = row.getReadOnly();
                if (retval == null)
                {
                    retval = Boolean.FALSE;
                }
                break;
        }

        return retval;
    }

    /**
     * Set a value of the specified cell.
     * @param value value to set in the specified cell.
     * @param rowIndex Row index of the specified cell.
     * @param columnIndex Column index of the specified cell.
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        final String method = "setValueAt";
        if (sLogger.isFinest())
        {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "PreferenceTableModel.setValueAt Value=[" + value + "] rowIndex=[" + rowIndex + "] columnIndex=[" + columnIndex + "]");
        }
        // An edit that arrives after its row was deleted, or after the data was cleared, is
        // dropped.
        if (rowIndex >= getRowCount()) 
        {
            return;
        }

        Preference selection = (Preference)mTableData.get(rowIndex);

        switch(columnIndex)
        {
            case MODEL_COL_NAME.NAME:
                // The casts match getColumnClass: String for name and value, Boolean for
                // read-only.
                selection.setName((String)value);
                break;
            case MODEL_COL_NAME.VALUE:
                selection.setValue((String)value);
                break;
            case MODEL_COL_NAME.READONLY:
                selection.setReadOnly((Boolean)value);
                break;
        }
        // This full data-changed event makes JTable clear its selection.
        fireTableDataChanged();
    }

    /**
     * Add a new preference to the Portlet in the model, then update the model.
     */
    public void appendRow()
    {
        // Does nothing when no portlet is associated.
        if (mPortlet != null)
        {
            final String nameBase = DEFAULT_NAME;
            final String valueBase = DEFAULT_VALUE;

            // calculate the next name and value 
            // for this new attribute
            String name = null;
            String value = null;
            
            // E.g. existing names "name0" and "name3" give 4, so the new preference is "name4"
            // with value "value4".
            int nextIndex = getNextAutoGeneratedIndex();
            name = nameBase+nextIndex;
            value = valueBase+nextIndex;
                        
            mPortlet.insertPreference(name, value);
            
            // notify listeners
            fireTableDataChanged();
        }
    }

    /**
     * Delete the row at the specified index, then update the model.
     * @param rowToDelete Index of the row to delete.
     */
    public void deleteRow(int rowToDelete)
    {
        // Out-of-range indices, including -1, are ignored.
        if ((rowToDelete >= 0) && (rowToDelete < getRowCount()))
        {
            final String method = "deleteRow";
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "deleting row at [" +  rowToDelete + "]");

            XmlElementNode selectedChild = mTableData.get(rowToDelete);
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "node to delete: " + selectedChild);
            
            // A portlet must be associated here; it is not checked.
            PortletPreferences preferencesNode = mPortlet.getPortletPreferencesNode();
            preferencesNode.deleteChild("deletePortletPreference", selectedChild);

            // notify the world as table contents have changed
            fireTableDataChanged();
        }
    }


    /**
     * Get the class of a given column.
     * Columns are expected to be of type String except for the readonly column, which is of type Boolean
     * @param columnIndex Index of the column to check.
     * @return The class of the column.
     */
    @Override
    public Class getColumnClass(int columnIndex)
    {
        if (columnIndex == MODEL_COL_NAME.READONLY)
        {
            // return the Boolean class so the JTable renders it properly (as a CheckBox)
            return Boolean.class;
        }
        else
        {
            return String.class;
        }
    }


    /**
     * Get the preference at a row.
     * @param row The row index of the preference.
     * @return The preference at a row.
     */
    public Preference getPreferenceForRow(int row)
    {
        Preference retval = null;
        
        if (mTableData != null)
        {
            // row must be within range, or List.get throws.
            retval = (Preference)mTableData.get(row);
        }
        
        return retval;
    }

    /**
     * Get the row index of a preference.
     * @param pref The preference to find.
     * @return The row index of the specified preference, or -1 if not found.
     */
    public int getRowIndex(Preference pref)
    {
        if (mTableData != null)
        {
            // indexOf matches by equals.
            return mTableData.indexOf(pref);
        }
        else
        {
            return -1;
        }
    }

    /**
     * Validates the supplied value for the specified cell.
     * @param ideContext The IDE context that the validation is being performed within.
     * @param row Row index of the cell whose value is being validated.
     * @param column Column index of the cell whose value is being validated.
     * @param value Value to be validated.
     * @return An instance of a ValidationResult for the supplied value.
     */
    public ValidationResult validateValue(Context ideContext, int row, int column, String value)
    {
        ValidationResult result  = ValidationResult.SUCCESS;
        // Null, empty and whitespace-only values are rejected.
        if ((value == null) || (value.trim().equals("")))
        {
            result = new ValidationResult(ValidationResult.Type.error,
                                                "ERROR_REQUIRED_VALUE_NULL",
                                                new Object[] { value });

        }
        else
        {
            int idx = 0;
            for(XmlElementNode child: mTableData)
            {
                // The edited row is skipped so keeping its own name is not a duplicate.
                if (idx != row)
                {
                    String name = ((Preference)child).getName();
                    // Comparison ignores case: "Foo" clashes with an existing "foo". The value is
                    // checked against names only.
                    if ((name != null) && name.equalsIgnoreCase(value))
                    {
                        result = new ValidationResult(ValidationResult.Type.error,
                                                            "ERROR_DUPLICATE_VALUE",
                                                            new Object[] { value });;
                    }
                }
                idx++;
            }
        }
        return result;
    }
    
    /**
     * Sets the portlet as the source of the data for the model.
     * @param portlet The portlet providing the data.
     */
    public void setPortlet(Portlet portlet)
    {
        mPortlet = portlet;
    }
    
    /**
     * Sets the list of Preferences as the data for the model.
     * @param model The list of Preferences providing the data.
     */
    public void setTableData(List<? extends XmlElementNode> model)
    {
        // The given list itself is kept; later changes to it are seen on the next read but fire no
        // event.
        mTableData = model;
        fireTableDataChanged();
    }
    
    /**
     * Clears any data referenced by the model and updates the table.
     */
    public void clearData()
    {
        // unset any association with portlet and clear out data
        mPortlet = null;
        // The portlet is cleared before the event fires, so listeners already see
        // isAssociatedWithData return false.
        setTableData(null);
    }

    /** Indicates whether this model is associated with
     * actual data from a portlet element.
     * @returns if this model is associated with a portlet element
     */        
    public boolean isAssociatedWithData()
    {
        return !(mPortlet == null);
    }

    /**
     * Returns one more than the largest number following DEFAULT_NAME in any name, or 0 when there
     * is none.
     */
    private int getNextAutoGeneratedIndex()
    {
        if (mTableData == null)
        {
            return 0;
        }
        int count = 0;
        
        for(XmlElementNode child: mTableData)
        {
            String name = ((Preference)child).getName();
            // A bare "name" leaves an empty suffix, which fails to parse and is skipped.
            if ((name != null) && name.startsWith(DEFAULT_NAME))
            {
                String rest = name.substring(DEFAULT_NAME.length());
                try
                {
                    // A suffix beyond int range throws and is skipped; "name2147483647" overflows
                    // to a negative value and is never chosen.
                    int nextCount = (Integer.valueOf(rest).intValue()) + 1;
                    if (nextCount > count)
                    {
                        count = nextCount;
                    }
                }
                catch (NumberFormatException nfe)
                {
                    // not autogenerated type of name - ignore
                }
            }
        }
        return count;
    }
    
    
    /**
     * Column names of the table.
     */
    private final static String[] sColumnNames = 
    {
        MessageHelper.get("NAME_HEADER"),
        MessageHelper.get("VALUE_HEADER"),
        MessageHelper.get("READONLY_HEADER")
    };

    /**
     * Fields and interfaces for convenience and internal representation.
     */
    
    // Mapping from column order to column name
    protected interface MODEL_COL_NAME
    {
        static final int NAME           = 0;
        static final int VALUE          = 1;
        static final int READONLY       = 2;
    }


    /**
     * Must equal the length of sColumnNames.
     */
    private static final int NUM_COLUMNS = 3;
    private PreferencePanel mPanel;
    private List<? extends XmlElementNode> mTableData;

    Portlet mPortlet;

    private static final String DEFAULT_NAME = "name";
    private static final String DEFAULT_VALUE = "value";

    private static final String SOURCE_CLASS = PreferenceTableModel.class.getName();
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();;
}
