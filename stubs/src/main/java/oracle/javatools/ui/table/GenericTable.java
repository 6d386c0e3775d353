/*
 * Stand-in for the host IDE: a JTable whose scroll pane shows a chosen number of rows.
 */
package oracle.javatools.ui.table;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class GenericTable extends JTable {
  public GenericTable(TableModel model) {
    super(model);
  }

  /** Sets the preferred viewport height to rows rows; the width is kept. */
  public void setVisibleRows(int rows) {
    Dimension size = getPreferredScrollableViewportSize();
    setPreferredScrollableViewportSize(new Dimension(size.width, rows * getRowHeight()));
  }
}
