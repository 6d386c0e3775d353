/*
 * Stand-in for the host IDE: the node of a project's WEB-INF/web.xml.
 */
package oracle.jdeveloper.xml.j2ee.war;

import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.J2eeSettings;

public class WebAppNode extends Node {
  public WebAppNode(URL url) {
    super(url);
  }

  /** The project's web.xml node, null when the project has none. */
  public static WebAppNode findInElement(Project project) {
    try {
      URL webRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
      Node node = webRoot == null ? null : NodeFactory.find(new URL(webRoot, "WEB-INF/web.xml"));
      return node instanceof WebAppNode ? (WebAppNode) node : null;
    } catch (Exception e) {
      return null;
    }
  }

  /** The XML file of the node the context points at. */
  public static JDevXmlContext getXmlContext(Context context) {
    return new JDevXmlContext(context);
  }
}
