/*
 * Stand-in for the host IDE: a table model whose rows the user can reorder.
 */
package oracle.javatools.ui.table;

import javax.swing.table.TableModel;

public interface ReorderableTableModel extends TableModel {
  /** Moves the rows start..end (model indexes) so that the first of them ends up at index to. */
  void moveRow(int start, int end, int to);
}
