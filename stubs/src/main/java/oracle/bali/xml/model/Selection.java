/*
 * Stand-in for the host IDE: the selection of a model, shared by every view of it: the selected
 * node and the cursor position.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.dom.position.DomPosition;

import org.w3c.dom.Node;

public class Selection {
  private Node mNode;
  private DomPosition mCursor;

  public void set(Node node) {
    mNode = node;
  }

  public Node getFirstSelectedNode() {
    return mNode;
  }

  public void setCursorLocation(DomPosition position) {
    mCursor = position;
  }
}
