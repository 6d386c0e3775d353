/*
 * Stand-in for the host IDE: makes a small icon button (such as a browse "..." button) flat: no
 * border, no filled background, a small margin.
 */
package oracle.javatools.ui.plaf;

import java.awt.Insets;

import javax.swing.AbstractButton;

public final class IconicButtonUI {
  public static void install(AbstractButton button) {
    button.setBorderPainted(false);
    button.setContentAreaFilled(false);
    button.setFocusPainted(false);
    button.setRolloverEnabled(true);
    button.setMargin(new Insets(1, 1, 1, 1));
  }

  private IconicButtonUI() {}
}
