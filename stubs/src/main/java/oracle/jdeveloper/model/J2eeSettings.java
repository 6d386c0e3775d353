/*
 * Stand-in for the host IDE: the web settings of a project. The web root is the folder
 * <project>/public_html/ (it holds WEB-INF/portlet.xml).
 */
package oracle.jdeveloper.model;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Project;

public class J2eeSettings {
  private final Project mProject;

  private J2eeSettings(Project project) {
    mProject = project;
  }

  public static J2eeSettings getInstance(Project project) {
    return new J2eeSettings(project);
  }

  /** The URL of <project>/public_html/ (ending in "/"), or null when there is no such folder. */
  public URL getHtmlRootDirectory() {
    if (mProject == null || mProject.getURL() == null) {
      return null;
    }
    try {
      File root = new File(new File(mProject.getURL().toURI()), "public_html");
      return root.isDirectory() ? root.toURI().toURL() : null;
    } catch (Exception e) {
      return null;
    }
  }
}
