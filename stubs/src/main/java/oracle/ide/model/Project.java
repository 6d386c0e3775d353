/*
 * Stand-in for the host IDE: a project, whose URL is its folder (ending in /). The folder holds
 * src/ (the Java source path) and public_html/ (the web root).
 */
package oracle.ide.model;

import java.net.URL;

public class Project extends Node {
  public Project(URL folder) {
    super(folder);
  }

  /** The folder is read from disk on demand, so there is nothing to load. */
  public void ensureOpen() {
  }
}
