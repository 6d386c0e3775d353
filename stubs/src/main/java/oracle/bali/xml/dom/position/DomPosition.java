/*
 * Stand-in for the host IDE: a cursor position in the DOM, a node and an offset in it.
 */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition {
  private final Node mNode;
  private final int mOffset;

  DomPosition(Node node, int offset) {
    mNode = node;
    mOffset = offset;
  }
}
