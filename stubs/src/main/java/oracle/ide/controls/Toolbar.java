/*
 * Stand-in for the host IDE: the tool bar an editor shows above its content (not floatable).
 */
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar {
  public Toolbar() {
    setFloatable(false);
  }
}
