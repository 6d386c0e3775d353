/*
 * Stand-in for the host IDE: marks a component with a red (error) or yellow (warning) line drawn
 * over its own border, and takes the mark off again.
 */
package oracle.javatools.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.Border;

public final class Borders {
  private static final String KEY = "oracle.javatools.ui.Borders.mark";
  private static final Color ERROR = Color.RED;
  private static final Color WARNING = new Color(230, 190, 0);

  /**
   * Puts back the border the component had before the mark. A border set by someone else since
   * the mark (a reused renderer sets its own each time) is left alone.
   */
  public static void restoreBorder(JComponent component) {
    Object mark = component.getClientProperty(KEY);
    if (mark instanceof Mark) {
      component.putClientProperty(KEY, null);
      if (component.getBorder() == mark) {
        component.setBorder(((Mark) mark).mOriginal);
      }
    }
  }

  public static void attachErrorBorder(JComponent component) {
    attach(component, ERROR);
  }

  public static void attachWarningBorder(JComponent component) {
    attach(component, WARNING);
  }

  private static void attach(JComponent component, Color color) {
    restoreBorder(component);
    Mark mark = new Mark(component.getBorder(), color);
    component.setBorder(mark);
    component.putClientProperty(KEY, mark);
  }

  /** The original border with a one-pixel colored line over its outer edge; the size is kept. */
  private static class Mark implements Border {
    private final Border mOriginal;
    private final Color mColor;

    Mark(Border original, Color color) {
      mOriginal = original;
      mColor = color;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      if (mOriginal != null) {
        mOriginal.paintBorder(c, g, x, y, width, height);
      }
      g.setColor(mColor);
      g.drawRect(x, y, width - 1, height - 1);
    }

    @Override
    public Insets getBorderInsets(Component c) {
      return mOriginal != null ? mOriginal.getBorderInsets(c) : new Insets(1, 1, 1, 1);
    }

    @Override
    public boolean isBorderOpaque() {
      return false;
    }
  }

  private Borders() {}
}
