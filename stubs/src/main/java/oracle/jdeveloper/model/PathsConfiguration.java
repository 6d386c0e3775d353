/*
 * Stand-in for the host IDE: the paths of a project. The Java source path is the one folder
 * <project>/src/.
 */
package oracle.jdeveloper.model;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration {
  private final Project mProject;

  private PathsConfiguration(Project project) {
    mProject = project;
  }

  public static PathsConfiguration getInstance(Project project) {
    return new PathsConfiguration(project);
  }

  /** The source path: <project>/src/ (empty when there is no project). */
  public URLPath getProjectSourcePath() {
    if (mProject == null || mProject.getURL() == null) {
      return new URLPath();
    }
    try {
      return new URLPath(new URL(mProject.getURL(), "src/"));
    } catch (MalformedURLException e) {
      return new URLPath();
    }
  }
}
