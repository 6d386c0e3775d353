/*
 * Shows a portlet's supported locales in a single-column, single-selection table whose cells are
 * edited with a combo box of every available Java locale, showing display names but committing
 * locale keys. Selection flows both ways: user clicks reach valueChanged and are forwarded to the
 * editor controller, while setSelection applies selections made elsewhere under a flag so they are
 * not sent back. The Add and Delete actions change the LocaleTableModel and then rely on
 * updateActionState, which needs both actions to have been created first through getAddAction and
 * getDeleteAction.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.CellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.inspector.swing.AbstractTableCellEditor;
import oracle.ide.Context;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.table.GenericTable;
import oracle.webcenter.portlet.dt.editor.event.SelectionChangeEvent;
import oracle.webcenter.portlet.dt.editor.model.PortletLocale;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

/**
 * A table to display portlet locales in the "locales" section of a
 * portlet module.
 * 
 * Handles most UI events.  The table delegates to the LocalePanel for
 * handling business logic and model updates.
 * 
 * Table users are allowed to modify the locale string that gets persisted out
 * to the portlet module.
 */


public class LocaleTable extends GenericTable {


    public LocaleTable(LocalePanel localePanel, LocaleTableModel model) {
        super(model);

        mLocalePanel = localePanel;
        mModel = model;

        // The IDE context is needed only by the cell renderer built below.
        Context ideContext = mLocalePanel.getController().getIdeContext();


        // add renderers & editors to the columns
        TableColumn modeCol = getColumnModel().getColumn(0);
        modeCol.setMinWidth(100);
        modeCol.setPreferredWidth(150);
        // One combo box is built here and reused for every edit of column 0; its items follow the
        // sorted order of LocaleTableModel.sLocales.
        JComboBox localeComboBox = initJComboBox();
        modeCol.setCellEditor(new ComboTableCellEditor(localeComboBox));
        modeCol.setCellRenderer(new ErrorOrWarningTableCellRenderer(ideContext,
                                                                    new DefaultTableCellRenderer()));

        // Single selection keeps mCurrentRowSelection meaningful as one row index; the view is
        // sized to show five rows.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setVisibleRows(5);


    }
    /**
     * Listens for changes to the selected row
     * 
     * @param event
     */
    public void valueChanged(ListSelectionEvent event) {
        final String method = "valueChanged";

        // The superclass handling runs before the early returns below, so it happens for every
        // selection event.
        super.valueChanged(event);
        sLogger.finest(SOURCE_CLASS, method, "in LocaleTable, valueChanged");

        // Special handling
        if (mIsSettingSelection) return;

        // Events raised while setSelection moves the row have already returned above, so only user
        // changes get here; adjusting events, such as a drag in progress, are skipped until the
        // final one.
        ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();
        if (selectionModel.getValueIsAdjusting()) return;

        // With single selection the minimum index is the selected row; comparing it to
        // mCurrentRowSelection stops a reselect of the same row from notifying the controller
        // again.
        int selectedRow = selectionModel.getMinSelectionIndex();
        if (selectedRow < 0 || selectedRow == mCurrentRowSelection) return; // no selection or unchanged
        
        // The row is remembered and the actions refreshed only when the model yields a locale,
        // which is null when no list is attached.
        PortletLocale selection = mModel.getPortletLocaleForRow(selectedRow);
        if (selection != null) {
            sLogger.finest(SOURCE_CLASS, method, "selecting attribute [" + selection.toString() + "]");
            mCurrentRowSelection = selectedRow;
            mLocalePanel.getController().setSelection(selection);
            updateActionState();
        }
    }
    
    /**
     * Applies a selection made elsewhere in the editor; elements other than PortletLocale are
     * ignored and leave the table selection as it is.
     */
    public void setSelection(SelectionChangeEvent event) {
        XmlElementNode selectedElement = event.getSelectedElement();
        if (selectedElement instanceof PortletLocale) {
            
            // Lookup is by identity, so the element must be the same object held in the model's
            // current list.
            int rowIndex = mModel.getRowIndex((PortletLocale)selectedElement);
            if (rowIndex < 0 || rowIndex == getSelectedRow()) return; // not in the table or already set

            // select the row of the locale
            mIsSettingSelection = true;
            // The flag is set before clearSelection and reset after setRowSelectionInterval, so
            // the selection events these calls raise return early in valueChanged instead of being
            // sent back to the controller.
            clearSelection();
            setRowSelectionInterval(rowIndex, rowIndex);
            // Set here because valueChanged skipped its own update while the flag was on.
            mCurrentRowSelection = rowIndex;
            mIsSettingSelection = false;
            updateActionState();
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////////////
    // methods for defining the set of action controls for the table
    
    
    public Action getAddAction() {
        
        // Created once and reused; every call, the first included, leaves the action disabled
        // until updateActionState enables it.
        if (mAddAction == null) {
            mAddAction = 
                new AbstractAction(null, OracleIcons.getIcon("add.png")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        final String method = "actionPerformed";
                        sLogger.finest(SOURCE_CLASS, method, "ADD action performed!");
                        // Expanding first means the Delete state set by the selection change below
                        // is not held back by a collapsed panel.
                        mLocalePanel.ensureExpanded();
                        // append new entry to xml source model
                        mModel.appendRow();
                        // change selection to the new last row in table
                        int insertionRow = mModel.getRowCount() - 1;
                        // appendRow re-reads the locale list, so the new entry is taken to be the
                        // last row, e.g. index 3 after three rows; selecting it goes through
                        // valueChanged to the controller, and editCellAt then opens the combo box
                        // on it.
                        changeSelection(insertionRow, 0, false, false);
                        editCellAt(insertionRow, 0);
                    }
                };
        }
        mAddAction.setEnabled(false);
        return mAddAction;
    }
    
    public Action getDeleteAction() {
        
        if (mDeleteAction == null) {
            mDeleteAction = 
                new AbstractAction(null, OracleIcons.getIcon("delete.png")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        final String method = "actionPerformed";

                        sLogger.finest(SOURCE_CLASS, method, "DELETE action performed!");
                        
                        // The row is read before the model changes; with no selection it is -1,
                        // which deleteRow ignores.
                        int rowToDelete = getSelectedRow();

                        // Cancelling drops the pending combo value instead of letting it be
                        // written to the row being removed.
                        if (isEditing()) {
                            CellEditor editor = getCellEditor();
                            editor.cancelCellEditing();
                        }

                        // Delete the row
                        mModel.deleteRow(rowToDelete);

                        int maxRowIndex = mModel.getRowCount() - 1;
                        if (maxRowIndex > -1) {
                            // The previous row is selected, or row 0 when the first row went:
                            // deleting row 2 of 4 selects row 1, and deleting row 0 selects the
                            // former row 1, now at index 0.
                            int rowToSelect = rowToDelete - 1;
                            if (rowToSelect < 0) rowToSelect = 0;
                            // Clearing the remembered row first makes valueChanged treat the new
                            // selection as a change even when its index equals the old one, as in
                            // the row 0 case, so the controller hears of the new locale.
                            mCurrentRowSelection = -1;
                            changeSelection(rowToSelect, 0, false, false);
                        } else {
                            // The list is now empty, so nothing is selected and Delete will be
                            // disabled.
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

    protected void updateActionState() {
        final String method = "updateActionState";
        sLogger.finest(SOURCE_CLASS, method, "update action state!");
        // Add is enabled whenever a portlet is attached; Delete also needs a remembered row and an
        // expanded panel, and both are disabled without a portlet.
        if (mModel.isAssociatedWithData()) {
            mAddAction.setEnabled(true);
            if (mCurrentRowSelection < 0 || !mLocalePanel.isExpanded()) mDeleteAction.setEnabled(false);
            else  mDeleteAction.setEnabled(true);
        } else {
            mAddAction.setEnabled(false);
            mDeleteAction.setEnabled(false);
        }
    }

    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Combo box related classes
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private final class ComboBoxItem {
        /**
         * Pairs a locale key, the Locale.toString form such as fr_FR, with its display name;
         * toString returns the display name, which is what the combo box shows.
         */
        public ComboBoxItem(String key, String display) {
            mKey = key;
            mDisplay = display;
        }
        
        public String toString() {
            return mDisplay;
        }
        
        public String getKey() {
            return mKey;
        }
        
        private String mKey = null;
        private String mDisplay = null;
    }

    private class ComboTableCellEditor extends AbstractTableCellEditor {

        public ComboTableCellEditor(JComboBox component) {
            mComponent = component;
        }

        public Component getTableCellEditorComponent(JTable table,
                                                     Object value,
                                                     boolean isSelected,
                                                     int row,
                                                     int column) {
            // The cell value is the display name from LocaleTableModel.getValueAt, so it is
            // matched against item display names; a raw locale string with no matching item leaves
            // the combo on whatever it last showed.
            if (value != null && value instanceof String) {
                String displayedValue = (String)value;
 
                int numItems = mComponent.getItemCount();
                for (int i = 0; i < numItems; i++) {
                    ComboBoxItem item = (ComboBoxItem)mComponent.getItemAt(i);
                    if (displayedValue.equals(item.toString())) {
                        mComponent.setSelectedIndex(i);
                        break;
                    }
                }
            }
            return mComponent;
        }

        /**
         * Returns the key rather than the display name, so setValueAt stores the locale string
         * while the table keeps showing the display name.
         */
        public Object getCellEditorValue() {
            ComboBoxItem selectedItem = (ComboBoxItem)mComponent.getSelectedItem();
            return selectedItem.getKey();
        }


        /**
         * Any event, a single click included, starts editing.
         */
        @Override
        public boolean isCellEditable(EventObject eventObject) {
            return true;
        }

        private JComboBox mComponent = null;
    }

    /**
     * Items are added in sLocales order, which the model's static block sorts by display name.
     */
    private JComboBox initJComboBox() {
        JComboBox comboBox = new JComboBox();
        for (Locale locale : LocaleTableModel.sLocales) {
            ComboBoxItem item = new ComboBoxItem(locale.toString(), locale.getDisplayName());
            comboBox.addItem(item);
        }
        return comboBox;
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // instance vars
    
    private Action mAddAction = null;
    private Action mDeleteAction = null;
    /**
     * Row last selected through valueChanged or setSelection, -1 when none; package-visible so
     * LocalePanel can reset it after reloading rows.
     */
    int mCurrentRowSelection = -1;
    /**
     * True only while setSelection is changing the selection itself.
     */
    private boolean mIsSettingSelection = false;
    private LocalePanel mLocalePanel = null;
    private LocaleTableModel mModel = null;

    private static final String SOURCE_CLASS = LocaleTable.class.getName();
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    
}
