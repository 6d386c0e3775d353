/*
 * Stand-in for the host IDE: the view that shows an editor; it knows the context it was opened in.
 */
package oracle.ide.view;

import oracle.ide.Context;

public class View {
  private final Context mContext;

  public View(Context context) {
    mContext = context;
  }

  public Context getContext() {
    return mContext;
  }
}
