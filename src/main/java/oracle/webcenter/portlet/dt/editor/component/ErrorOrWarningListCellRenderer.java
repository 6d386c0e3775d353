/*
 * Renders list cells with the default look, then, for JComponent cells, asks the list's model,
 * which must be an AbstractPortletListModel, to validate the cell text at that index and passes
 * the result to BorderUtils to pick the border.
 */
package oracle.webcenter.portlet.dt.editor.component;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.model.ValidationResult;
import oracle.webcenter.portlet.dt.editor.utils.BorderUtils;

/**
 * List renderer that validates each string or null cell through the list's model and sets the cell
 * border from the result.
 */
public class ErrorOrWarningListCellRenderer extends DefaultListCellRenderer {
  /**
   * IDE context passed along to every validateValue call made while rendering.
   */
  private Context mIdeContext;
  
  public ErrorOrWarningListCellRenderer(Context ideContext) {
    super();
    mIdeContext = ideContext;
  }
  
  @Override
  public Component getListCellRendererComponent(JList  list,
                                                Object value, int index,
                                                boolean isSelected,
                                                boolean cellHasFocus) {
    Component comp = super.getListCellRendererComponent(list, value, index, isSelected,
                                                        cellHasFocus);
    // Values that are neither null nor a String skip validation and keep SUCCESS, so they still
    // get the border for a successful result.
    ValidationResult result = ValidationResult.SUCCESS;

    if (comp instanceof JComponent) {
      // Any other model type makes this cast throw ClassCastException.
      AbstractPortletListModel model = (AbstractPortletListModel)list.getModel();
      if (value == null || value instanceof String) {
        result = model.validateValue(mIdeContext, index, (String)value);
      }

      BorderUtils.applyComponentBorder((JComponent)comp, result);
    }
    return comp;
  }
}
