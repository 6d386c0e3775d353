/*
 * Stand-in for the host IDE: makes cursor positions in the DOM.
 */
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPositionFactory {
  public static DomPosition createDomPosition(Node node, int offset) {
    return new DomPosition(node, offset);
  }
}
