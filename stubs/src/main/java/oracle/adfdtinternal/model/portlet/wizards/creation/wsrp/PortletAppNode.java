/*
 * Stand-in for the host IDE: the node of a project's WEB-INF/portlet.xml.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;

public class PortletAppNode extends Node {
  public PortletAppNode(URL url) {
    super(url);
  }

  /** Loads the document's model. */
  public void ensureOpen() {
    XmlModel.getModel(getURL());
  }

  /** The XML file of the node the context points at. */
  public static JDevXmlContext getXmlContext(Context context) {
    return new JDevXmlContext(context);
  }
}
