package oracle.webcenter.portlet.dt.editor.component;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.Portlet;
import oracle.webcenter.portlet.dt.editor.model.PortletEditorXmlKeys;
import oracle.webcenter.portlet.dt.editor.model.PortletLocale;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

/**
 * Backs the locale table with the supported-locale child elements of one Portlet, held as a list
 * that refreshFromModel re-reads from the portlet, including after every add or delete. The single
 * column shows each locale's display name from a map of all available locales and falls back to
 * the stored string, while edits write the committed locale key straight into the PortletLocale.
 * Adding and deleting go through the Portlet so the rows mirror its current children, and a null
 * portlet detaches the model so isAssociatedWithData reports false.
 */
public class LocaleTableModel extends AbstractPortletTableModel {

    /**
     * Standard constructor
     * 
     * @param panel the panel that manages the table.
     */
    public LocaleTableModel(LocalePanel panel) {
        assert panel != null;
        mPanel = panel;
        
        // Maps each Locale.toString form to its display name; lookups in
        // getDisplayNameForLocaleString expect this underscore form, as in en_US.
        mLocaleLookupMap = new HashMap<String, String>(sLocales.length);
        for (Locale locale : sLocales) {
            mLocaleLookupMap.put(locale.toString(), locale.getDisplayName());
        }
    }

    public int getRowCount() {
        // No attached list and an empty list both count as zero rows.
        if (mTableData == null || mTableData.size() == 0) return 0;
        return mTableData.size();
    }

    public int getColumnCount() {
        return NUM_COLUMNS;
    }

    public String getColumnName(int columnIndex) {
        return sColumnNames[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        final String method = "getValueAt";
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, method, 
                         "rowIndex=[" + rowIndex + "] columnIndex=[" + columnIndex + "]");

        // Without data, cell (0,0) still answers an empty string and every other cell null.
        if (mTableData == null || mTableData.size() == 0) {
            if (rowIndex == 0 && columnIndex == 0) {
                return "";
            }
            return null;
        }

        Object retval = null;


        PortletLocale row = (PortletLocale)mTableData.get(rowIndex);
        switch (columnIndex) {
        case 0:
            String localeStr = row.getLocale();
            sLogger.finest(SOURCE_CLASS, method, "localeStr=[" + localeStr + "]");
            
            // A stored string the map does not know is shown as written, so unrecognised entries
            // stay visible.
            String displayName = getDisplayNameForLocaleString(localeStr);
            sLogger.finest(SOURCE_CLASS, method, "displayName=" + displayName);
            if (displayName != null) {
                retval = displayName;
            } else {
                retval = localeStr;
            }
            break;
        }
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, 
                         SOURCE_CLASS, method,
                         "LocaleTableModel.getValueAt retval=[" + retval + 
                         "] rowIndex=[" + rowIndex + "] columnIndex=[" + columnIndex + "]");

        return retval;
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        final String method = "setValueAt";
        sLogger.logp(Level.FINEST, 
                     SOURCE_CLASS, method,
                     "LocaleTableModel.setValueAt Value=[" + value + "] rowIndex=[" + rowIndex + 
                     "] columnIndex=[" + columnIndex + "]" +
                     ", is of class: " + value.getClass());


        // Rows past the end are ignored; value is the locale key from the combo editor, not the
        // displayed name.
        if (rowIndex >= this.getRowCount()) return;

        PortletLocale selection = (PortletLocale)mTableData.get(rowIndex);
        switch (columnIndex) {
        case 0:
            // locale
            selection.setLocale(value.toString());
            break;
        }
        // A full data-changed event is fired, so the table redraws every row after a single-cell
        // edit.
        fireTableDataChanged();
    }
    
    /**
     * Add a new locale to the data source
     */
    public void appendRow() {
        // Entries are only added when a list is attached, which refreshFromModel sets whenever a
        // portlet is given; the new locale is the default locale's key, e.g. en_US, and the list
        // is then re-read from the portlet.
        if (mTableData != null) {
            String localeString = Locale.getDefault().toString();
            mPortlet.insertSupportedLocale(localeString);
            refreshFromModel(mPortlet);
        }
        fireTableDataChanged();
    }
    
    /**
     * Deletes the locale at the specified index in the model
     * @param rowToDelete
     */
    public void deleteRow(int rowToDelete) {
        // Nothing happens without a portlet or for an index outside the current rows, such as -1
        // from an empty selection.
        if (mPortlet == null) return;
        if (rowToDelete < 0 || rowToDelete >= this.getRowCount()) return;
        final String method = "deleteRow";
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, 
                         SOURCE_CLASS, method,
                         "deleting row at [" + rowToDelete + "]");

        XmlElementNode selectedChild = mTableData.get(rowToDelete);
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, 
                         SOURCE_CLASS, method,
                         "node to delete: " + selectedChild);
        // The element is removed through the Portlet and the list re-read, so rows after it shift
        // down by one.
        mPortlet.deleteChild("deletePortletLocale", selectedChild);
        refreshFromModel(mPortlet);
        fireTableDataChanged();
    }

    /**
     * Only column 0 exists; it is typed String, matching what getValueAt returns.
     */
    public Class getColumnClass(int columnIndex) {
        if (columnIndex == 0) {
            return String.class;
        } else {
            return null;
        }
    }

    
    /**
     * Returns null when no list is attached; otherwise the row must be within range.
     */
    public PortletLocale getPortletLocaleForRow(int row) {
        PortletLocale retval = null;
        if (mTableData != null) {
            retval = (PortletLocale)mTableData.get(row);
        }
        return retval;
    }
    
    /**
     * Compares by reference, not equals, so only the very element object in the current list is
     * found; -1 when it is absent or no list is attached.
     */
    public int getRowIndex(PortletLocale mode) {
        if (mTableData != null) {
            int idx = -1;
            boolean found = false;
            for (XmlElementNode child : mTableData) {
                idx++;
                if (child == mode) {
                    found = true;
                    break;
                }
            }
            if (found) return idx;
        }
        return -1;
    }
    
    public ValidationResult validateValue(Context ideContext, int row, int column, String value) {
        ValidationResult result = ValidationResult.SUCCESS;
        // Blank or null values fail as required. Otherwise the value is compared, ignoring case,
        // with every other row's display name, or its raw text when unknown; the edited row is
        // skipped so keeping its own value is no duplicate. With rows en_US and fr, entering fr's
        // display name on row 0 fails as a duplicate, on row 1 it succeeds.
        if (value == null || value.trim().equals("")) {
            result = new ValidationResult(ValidationResult.Type.error, "ERROR_REQUIRED_VALUE_NULL", new Object[] { value });
        } else {
            if (mTableData != null) {
                // idx tracks the position of child so the edited row can be told apart from the
                // rest.
                int idx = 0;
                for (XmlElementNode child : mTableData) {
                    if (idx != row) {
                        Element e = child.getElement();
                        String displayName = getDisplayNameForLocaleString(e.getTextContent());
                        if (displayName == null) displayName = e.getTextContent();
                        if (displayName.equalsIgnoreCase(value)) {
                            result = new ValidationResult(ValidationResult.Type.error, "ERROR_DUPLICATE_VALUE", new Object[]{value});
                        }
                    }
                    idx++;
                }
            }
        }
        return result;
    }

    /**
     * Called during init and on refresh from model.
     * 
     * @param portlet
     * 
     */
    public void refreshFromModel(Portlet portlet) {
        final String method = "refreshFromModel";
        // The portlet is stored first so isAssociatedWithData and appendRow reflect it; a null
        // portlet leaves no list, and getRowCount then reports zero.
        mPortlet = portlet;
        if (portlet == null) {
            setTableData(null);
        } else {
            // get the tag from the model, and "drill" down to the target data
            List<? extends XmlElementNode> localeList = 
                portlet.getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SUPPORTED_LOCALE_XMLKEY);
            if (sLogger.isFinest())
                sLogger.finest(SOURCE_CLASS, method, "supported locale list length is " + localeList.size());

            setTableData(localeList);
        }
        fireTableDataChanged();
    }
    
    public boolean isAssociatedWithData() {
        return (mPortlet != null);
    }

    private String getDisplayNameForLocaleString(String localeString) {
        // Hyphenated tags such as en-US are turned into the map's underscore form en_US; strings
        // without a hyphen are looked up as they are, and unknown ones give null.
        if (localeString.contains(HYPHEN)) {
            String processedString = localeString.replace(HYPHEN, UNDERSCORE);
            return mLocaleLookupMap.get(processedString);
        }

        return mLocaleLookupMap.get(localeString);
    }

    private void setTableData(List<? extends XmlElementNode> model) {
        mTableData = model;
    }
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    // Constants
    private static final int NUM_COLUMNS = 1;
    private static final String[] sColumnNames = { MessageHelper.get("LOCALE_HEADER") };

    // Java.util.Locale Constants
    public static final String HYPHEN = "-";
    public static final String UNDERSCORE = "_";
    /**
     * The combo box lists locales in this array's order, set by the sort below before any instance
     * exists.
     */
    public static final Locale[] sLocales = Locale.getAvailableLocales();
    static {
        // Sort the available locales by display name
        Arrays.sort(sLocales, new LocaleComparator());
    }


    /////////////////////////////////////////////////////////////////////////////////////////////
    // Instance vars
    
    LocalePanel mPanel;
    private Portlet mPortlet;
    /**
     * Null until a portlet is attached; replaced, not modified, on each refresh.
     */
    private List<? extends XmlElementNode> mTableData;    
    private HashMap<String, String> mLocaleLookupMap;
    
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = LocaleTableModel.class.getName();
    
    /**
     * Orders locales by display name, breaking ties by the toString key so locales sharing a name
     * keep a fixed order; non-Locale arguments compare as equal.
     */
    private static class LocaleComparator implements Comparator, Serializable {
        public int compare(Object obj1, Object obj2) {
            if (obj1 instanceof Locale && obj2 instanceof Locale) {
                Locale locale1 = (Locale) obj1;
                Locale locale2 = (Locale) obj2;
                int compName = locale1.getDisplayName().compareTo(locale2.getDisplayName());
                if (compName == 0) {
                    return locale1.toString().compareTo(locale2.toString());                    
                }
                return compName;
            }
            return 0;
        }
    }
}
