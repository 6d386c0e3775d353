/*
 * Stand-in for the host IDE: tells shuttle listeners which items were moved, one Transferable per
 * item.
 */
package oracle.bali.ewt.shuttle;

import java.awt.datatransfer.Transferable;
import java.util.EventObject;

public class ShuttleEvent extends EventObject {
  private final Transferable[] mItems;

  public ShuttleEvent(Object source, Transferable[] items) {
    super(source);
    mItems = items == null ? new Transferable[0] : items.clone();
  }

  public Transferable[] getItems() {
    return mItems.clone();
  }
}
