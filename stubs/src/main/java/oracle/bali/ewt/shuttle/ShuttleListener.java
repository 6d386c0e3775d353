/*
 * Stand-in for the host IDE: receives the moves a shuttle makes between its "from" and "to" lists.
 */
package oracle.bali.ewt.shuttle;

import java.util.EventListener;

public interface ShuttleListener extends EventListener {
  /** Items were moved from the "from" list to the "to" list. */
  void shuttleItemsMoved(ShuttleEvent event);

  /** Items were moved back from the "to" list to the "from" list. */
  void shuttleItemsRemoved(ShuttleEvent event);

  /** Items of the "to" list changed order. */
  void shuttleItemsReordered(ShuttleEvent event);
}
