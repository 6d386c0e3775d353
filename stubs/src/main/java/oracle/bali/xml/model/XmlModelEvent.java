/*
 * Stand-in for the host IDE: sent to the GUIs of a model once a transaction on it ends.
 */
package oracle.bali.xml.model;

import org.w3c.dom.Node;

public class XmlModelEvent {
  private final boolean mDomTreeChanged;
  private final boolean mSelectionChanged;
  private final Node mChangeRoot;

  XmlModelEvent(boolean domTreeChanged, boolean selectionChanged, Node changeRoot) {
    mDomTreeChanged = domTreeChanged;
    mSelectionChanged = selectionChanged;
    mChangeRoot = changeRoot;
  }

  public boolean isDomTreeChanged() {
    return mDomTreeChanged;
  }

  public boolean isSelectionChanged() {
    return mSelectionChanged;
  }

  /** The deepest node that encloses every DOM change of the transaction. */
  public Node getChangeRoot() {
    return mChangeRoot;
  }
}
