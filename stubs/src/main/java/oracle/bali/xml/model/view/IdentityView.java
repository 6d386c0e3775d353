/*
 * Stand-in for the host IDE: a view that shows its model one to one.
 */
package oracle.bali.xml.model.view;

import oracle.bali.xml.model.XmlView;

public class IdentityView extends XmlView {
  public IdentityView(boolean option1, boolean option2) {
    // The stand-in has no view options: both flags change nothing.
  }
}
