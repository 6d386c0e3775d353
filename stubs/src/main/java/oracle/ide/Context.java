/*
 * Stand-in for the host IDE: the IDE context (workspace, view, project and node) an action or
 * editor works in.
 */
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Context {
  private final Workspace mWorkspace;
  private final View mView;
  private final Project mProject;
  private Node mNode;

  public Context(Workspace workspace, View view, Project project, Node node) {
    mWorkspace = workspace;
    mView = view;
    mProject = project;
    mNode = node;
  }

  public Context(Context other) {
    this(other.mWorkspace, other.mView, other.mProject, other.mNode);
  }

  /** The context of the view, or an empty one when there is no view. */
  public static Context newIdeContext(View view) {
    if (view == null || view.getContext() == null) {
      return new Context(null, view, null, null);
    }
    return new Context(view.getContext());
  }

  public Workspace getWorkspace() {
    return mWorkspace;
  }

  public Project getProject() {
    return mProject;
  }

  public Node getNode() {
    return mNode;
  }

  public void setNode(Node node) {
    mNode = node;
  }
}
