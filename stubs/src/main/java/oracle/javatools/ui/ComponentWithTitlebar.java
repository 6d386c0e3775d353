/*
 * Stand-in for the host IDE: a component (usually a scroll pane) under a title bar that holds a
 * label at the left and a ControlBar at the right.
 */
package oracle.javatools.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ComponentWithTitlebar extends JPanel {
  private final JPanel mTitlebar = new JPanel(new BorderLayout());
  private JLabel mLabel;
  private ControlBar mControlBar;
  private Component mComponent;

  public ComponentWithTitlebar() {
    super(new BorderLayout());
    setBorder(BorderFactory.createLineBorder(Color.GRAY));
    mTitlebar.setBorder(BorderFactory.createCompoundBorder(
        BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
        BorderFactory.createEmptyBorder(0, 4, 0, 0)));
    add(mTitlebar, BorderLayout.NORTH);
  }

  public void setLabel(JLabel label) {
    mLabel = replace(mTitlebar, mLabel, label, BorderLayout.CENTER);
  }

  public void setControlBar(ControlBar controlBar) {
    mControlBar = replace(mTitlebar, mControlBar, controlBar, BorderLayout.EAST);
  }

  public void setComponent(Component component) {
    mComponent = replace(this, mComponent, component, BorderLayout.CENTER);
  }

  private static <T extends Component> T replace(JPanel parent, T old, T now, String where) {
    if (old != null) {
      parent.remove(old);
    }
    if (now != null) {
      parent.add(now, where);
    }
    parent.revalidate();
    parent.repaint();
    return now;
  }
}
