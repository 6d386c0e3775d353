/*
 * Stand-in for the host IDE: a JPanel that paints no background, so the panel under it shows
 * through.
 */
package oracle.javatools.ui;

import javax.swing.JPanel;

public class TransparentPanel extends JPanel {
  public TransparentPanel() {
    setOpaque(false);
  }
}
