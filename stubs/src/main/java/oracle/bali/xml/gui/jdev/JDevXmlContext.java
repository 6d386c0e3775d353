/*
 * Stand-in for the host IDE: the XML file of the node an IDE context points at.
 */
package oracle.bali.xml.gui.jdev;

import java.net.URL;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;

public class JDevXmlContext extends XmlContext {
  private final URL mURL;

  public JDevXmlContext(Context context) {
    mURL = context.getNode().getURL();
  }

  public URL getURL() {
    return mURL;
  }
}
