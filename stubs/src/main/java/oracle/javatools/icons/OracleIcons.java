/*
 * Stand-in for the host IDE: the IDE's icon set by file name. The art is not available, so every
 * name gives a blank 16x16 placeholder, a thin grey frame so that its button shows where it is, that
 * carries the name as its description.
 */
package oracle.javatools.icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
  private static final BufferedImage BLANK = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

  static {
    Graphics g = BLANK.getGraphics();
    g.setColor(Color.GRAY);
    g.drawRect(2, 2, 11, 11);
    g.dispose();
  }

  public static Icon getIcon(String name) {
    return new ImageIcon(BLANK, name);
  }

  private OracleIcons() {}
}
