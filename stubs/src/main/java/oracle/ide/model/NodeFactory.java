/*
 * Stand-in for the host IDE: the one node of each file of a project. WEB-INF/portlet.xml is a
 * portlet application node and WEB-INF/web.xml a web application node.
 */
package oracle.ide.model;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

public class NodeFactory {
  private static final Map<URL, Node> sNodes = new HashMap<>();

  /** The node of the file at url, null when there is no such file. */
  public static synchronized Node find(URL url) throws Exception {
    Node node = sNodes.get(url);
    if (node == null && new File(url.toURI()).isFile()) {
      if (url.getPath().endsWith("WEB-INF/portlet.xml")) {
        node = new PortletAppNode(url);
      } else if (url.getPath().endsWith("WEB-INF/web.xml")) {
        node = new WebAppNode(url);
      } else {
        node = new Node(url);
      }
      sNodes.put(url, node);
    }
    return node;
  }
}
