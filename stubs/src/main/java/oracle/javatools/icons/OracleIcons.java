/*
 * Stand-in for the host IDE: the IDE's icon set by file name. The art is not available, so every
 * name gives a blank (transparent) 16x16 placeholder that carries the name as its description.
 */
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
  private static final BufferedImage BLANK = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);

  public static Icon getIcon(String name) {
    return new ImageIcon(BLANK, name);
  }

  private OracleIcons() {}
}
