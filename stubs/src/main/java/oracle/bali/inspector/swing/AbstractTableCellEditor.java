/*
 * Stand-in for the host IDE: the base of a table cell editor. Subclasses supply the editor
 * component and its value; listener handling comes from AbstractCellEditor.
 */
package oracle.bali.inspector.swing;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

public abstract class AbstractTableCellEditor extends AbstractCellEditor
    implements TableCellEditor {
}
