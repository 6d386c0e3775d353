/*
 * Stand-in for the host IDE: loads an image that sits beside a class on the class path.
 */
package oracle.javatools.ui;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public final class GraphicsUtils {
  /** The image resource name relative to anchor, or null when it is absent or unreadable. */
  public static Image loadFromResource(String name, Class<?> anchor) {
    URL url = anchor.getResource(name);
    if (url == null) {
      return null;
    }
    try {
      return ImageIO.read(url);
    } catch (IOException e) {
      return null;
    }
  }

  private GraphicsUtils() {}
}
