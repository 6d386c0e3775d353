/*
 * Stand-in for the host IDE: makes the view of a model for a usage; by default one that shows the
 * model one to one.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.model.view.IdentityView;

public class XmlViewFactory {
  public XmlView createView(XmlModel model, XmlUsage usage) {
    return new IdentityView(false, false);
  }
}
