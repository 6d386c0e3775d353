/*
 * Stand-in for the host IDE: shows a table (or the content that already holds it) under a bar of
 * buttons that move the selected row; the moves go through ReorderableTableModel.moveRow and the
 * moved row stays selected.
 */
package oracle.javatools.ui.table;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

public class ReorderableTableWithTitleBar extends JPanel {
  private final JTable mTable;
  private final JButton mTop = new JButton("Move to Top");
  private final JButton mUp = new JButton("Move Up");
  private final JButton mDown = new JButton("Move Down");
  private final JButton mBottom = new JButton("Move to Bottom");

  /**
   * content is the component that shows the table (it already holds the table, in a scroll pane);
   * null shows the table in a scroll pane of its own. upDown adds Move Up / Move Down, topBottom
   * adds Move to Top / Move to Bottom. The table's model must be a ReorderableTableModel.
   */
  public ReorderableTableWithTitleBar(JTable table, JComponent content, boolean upDown,
                                      boolean topBottom) {
    super(new BorderLayout());
    setOpaque(false);
    mTable = table;

    JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 2));
    bar.setOpaque(false);
    if (topBottom) {
      bar.add(mTop);
    }
    if (upDown) {
      bar.add(mUp);
      bar.add(mDown);
    }
    if (topBottom) {
      bar.add(mBottom);
    }
    mTop.addActionListener(e -> move(-1, true));
    mUp.addActionListener(e -> move(-1, false));
    mDown.addActionListener(e -> move(1, false));
    mBottom.addActionListener(e -> move(1, true));

    add(bar, BorderLayout.NORTH);
    add(content != null ? content : new JScrollPane(table), BorderLayout.CENTER);

    table.getSelectionModel().addListSelectionListener(e -> updateButtons());
    table.getModel().addTableModelListener(e -> SwingUtilities.invokeLater(this::updateButtons));
    updateButtons();
  }

  /** Moves the selected row one step (or to the end) up (direction -1) or down (direction 1). */
  private void move(int direction, boolean toEnd) {
    int view = mTable.getSelectedRow();
    if (view < 0) {
      return;
    }
    int last = mTable.getModel().getRowCount() - 1;
    int from = mTable.convertRowIndexToModel(view);
    int to = toEnd ? (direction < 0 ? 0 : last) : from + direction;
    if (to < 0 || to > last || to == from) {
      return;
    }
    ((ReorderableTableModel) mTable.getModel()).moveRow(from, from, to);
    // The model may rebuild its rows now or in a later event, so the row is selected both times.
    select(to);
    SwingUtilities.invokeLater(() -> select(to));
  }

  private void select(int modelRow) {
    if (modelRow >= mTable.getModel().getRowCount()) {
      return;
    }
    int view = mTable.convertRowIndexToView(modelRow);
    if (view >= 0) {
      mTable.setRowSelectionInterval(view, view);
      mTable.scrollRectToVisible(mTable.getCellRect(view, 0, true));
    }
  }

  private void updateButtons() {
    ListSelectionModel selection = mTable.getSelectionModel();
    int view = mTable.getSelectedRow();
    boolean one = view >= 0 && selection.getMinSelectionIndex() == selection.getMaxSelectionIndex();
    int row = one ? mTable.convertRowIndexToModel(view) : -1;
    int last = mTable.getModel().getRowCount() - 1;
    mTop.setEnabled(one && row > 0);
    mUp.setEnabled(one && row > 0);
    mDown.setEnabled(one && row < last);
    mBottom.setEnabled(one && row < last);
  }
}
