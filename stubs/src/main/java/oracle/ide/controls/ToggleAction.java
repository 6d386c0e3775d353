/*
 * Stand-in for the host IDE: the base of an action with a name and an icon; subclasses say what
 * it does in actionPerformed.
 */
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class ToggleAction extends AbstractAction {
  public ToggleAction(String name, Icon icon) {
    super(name, icon);
  }
}
