/*
 * Stand-in for the host IDE: builds URLs, here a relative path resolved against a directory URL.
 */
package oracle.ide.net;

import java.net.URI;
import java.net.URL;

public class URLFactory {
  private URLFactory() {
  }

  /**
   * The URL of relativePath (with '/' separators) inside the directory base; the base counts as a
   * directory whether or not it ends with '/'. Null when either argument is null or the result is
   * not a valid URL.
   */
  public static URL newURL(URL base, String relativePath) {
    if (base == null || relativePath == null) {
      return null;
    }
    try {
      URI dir = URLFileSystem.asDirectory(base).toURI();
      // The multi-argument URI constructor quotes characters such as spaces in the path.
      return dir.resolve(new URI(null, null, relativePath, null)).toURL();
    } catch (Exception e) {
      return null;
    }
  }
}
