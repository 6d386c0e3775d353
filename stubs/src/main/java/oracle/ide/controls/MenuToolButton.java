/*
 * Stand-in for the host IDE: a tool button that drops down a menu. It takes its icon, text and
 * enabled state from the action; pressing it shows getPopupMenu() below it, and the chosen menu
 * item runs its own action.
 */
package oracle.ide.controls;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class MenuToolButton extends JButton {
  private final JPopupMenu mPopupMenu = new JPopupMenu();

  public MenuToolButton(Action action) {
    super(action);
  }

  public JPopupMenu getPopupMenu() {
    return mPopupMenu;
  }

  /** A press opens the menu instead of running the button's action. */
  @Override
  protected void fireActionPerformed(ActionEvent event) {
    if (mPopupMenu.getComponentCount() > 0) {
      mPopupMenu.show(this, 0, getHeight());
    }
  }
}
