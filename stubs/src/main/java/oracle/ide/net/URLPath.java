/*
 * Stand-in for the host IDE: an ordered list of URLs, such as a project's source roots.
 */
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class URLPath {
  private final List<URL> mEntries;

  public URLPath(URL... entries) {
    mEntries = new ArrayList<URL>(Arrays.asList(entries == null ? new URL[0] : entries));
  }

  /** The first URL, or null when the path is empty. */
  public URL getFirstEntry() {
    return mEntries.isEmpty() ? null : mEntries.get(0);
  }
}
