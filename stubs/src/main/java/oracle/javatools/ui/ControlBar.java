/*
 * Stand-in for the host IDE: a small fixed tool bar whose buttons line up left, centered or
 * right.
 */
package oracle.javatools.ui;

import java.awt.FlowLayout;

import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class ControlBar extends JToolBar {
  public ControlBar() {
    setFloatable(false);
    setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
  }

  /** Takes SwingConstants.LEFT, CENTER, RIGHT, LEADING or TRAILING. */
  public void setAlignment(int alignment) {
    int flow;
    switch (alignment) {
      case SwingConstants.CENTER: flow = FlowLayout.CENTER; break;
      case SwingConstants.RIGHT: flow = FlowLayout.RIGHT; break;
      case SwingConstants.LEADING: flow = FlowLayout.LEADING; break;
      case SwingConstants.TRAILING: flow = FlowLayout.TRAILING; break;
      default: flow = FlowLayout.LEFT; break;
    }
    setLayout(new FlowLayout(flow, 0, 0));
    revalidate();
  }
}
