/*
 * Stand-in for the host IDE: file system operations on URLs, here the path of a URL relative to a
 * directory URL.
 */
package oracle.ide.net;

import java.net.URI;
import java.net.URL;

public class URLFileSystem {
  private URLFileSystem() {
  }

  /**
   * The path of url below the directory base, with '/' separators (for example "a/b/C.java"), or
   * null when url is not under base or either is null.
   */
  public static String toRelativeSpec(URL url, URL base) {
    if (url == null || base == null) {
      return null;
    }
    try {
      URI dir = asDirectory(base).toURI().normalize();
      URI child = url.toURI().normalize();
      URI relative = dir.relativize(child);
      if (relative.isAbsolute() || relative.equals(child)) {
        return null;
      }
      return relative.getPath();
    } catch (Exception e) {
      return null;
    }
  }

  /** The URL with a trailing '/' on its path, so that it resolves as a directory. */
  static URL asDirectory(URL url) throws Exception {
    String path = url.toURI().getRawPath();
    if (path == null || path.endsWith("/")) {
      return url;
    }
    if (path.isEmpty()) {
      return new URL(url, "/");
    }
    // "./" keeps a last segment such as "C:" from being read as a scheme.
    return new URL(url, "./" + path.substring(path.lastIndexOf('/') + 1) + "/");
  }
}
