/*
 * Stand-in for the host IDE: a document of the project, known by its URL.
 */
package oracle.ide.model;

import java.net.URL;

public class Node {
  private final URL mURL;

  public Node(URL url) {
    mURL = url;
  }

  public URL getURL() {
    return mURL;
  }

  public String toString() {
    return getClass().getSimpleName() + "[" + mURL + "]";
  }
}
