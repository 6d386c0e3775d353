/*
 * Stand-in for the host IDE: a workspace holding the one project the IDE opened.
 */
package oracle.ide.model;

public class Workspace {
  private final Project mProject;

  public Workspace(Project project) {
    mProject = project;
  }

  public Project getActiveProject() {
    return mProject;
  }
}
