/*
 * Stand-in for the host IDE: a GUI that the host tells which IDE view owns it.
 */
package oracle.bali.xml.gui.jdev;

import oracle.ide.view.View;

public interface JDevViewHostedGui {
  void setOwningJDevView(View view);

  View getOwningJDevView();
}
