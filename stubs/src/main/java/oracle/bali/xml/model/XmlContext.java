/*
 * Stand-in for the host IDE: an XML file open in the IDE, its URL and its model.
 */
package oracle.bali.xml.model;

import java.net.URL;

public abstract class XmlContext {
  public abstract URL getURL();

  public XmlModel getModel() {
    return XmlModel.getModel(getURL());
  }
}
