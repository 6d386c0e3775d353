package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;

/**
 * Table renderer that lets a delegate render each cell, validates each string cell through the
 * table's model and sets the cell border from the result, so that it can render error or warning
 * borders.
 */
public class ErrorOrWarningTableCellRenderer implements TableCellRenderer {
  private Context mIdeContext;
  private TableCellRenderer mDelegate;

  public ErrorOrWarningTableCellRenderer(Context ideContext, TableCellRenderer delegate) {
    mIdeContext = ideContext;
    mDelegate = delegate;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected, boolean hasFocus,
                                                 int row, int column) {
    Component comp = mDelegate.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                                                             row, column);
    ValidationResult result = ValidationResult.SUCCESS;

    if (value instanceof String) {
      // The table's model must be an AbstractPortletTableModel, or this cast throws. The model
      // works in model indexes, so the view's row and column are converted first.
      AbstractPortletTableModel model = (AbstractPortletTableModel)table.getModel();
      result = model.validateValue(mIdeContext, table.convertRowIndexToModel(row),
                                   table.convertColumnIndexToModel(column), (String)value);
      // The model's contract lets null mean a valid value.
      if (result == null) {
        result = ValidationResult.SUCCESS;
      }
    }

    if (comp instanceof JComponent) {
      // The border is applied even on success, because the renderer component is reused and must
      // not keep an earlier cell's error border.
      BorderUtils.applyComponentBorder((JComponent)comp, result);
    }
    return comp;
  }
}
