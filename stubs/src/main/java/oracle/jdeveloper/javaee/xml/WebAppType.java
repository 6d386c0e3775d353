/*
 * Stand-in for the host IDE: the <web-app> element of a web.xml file.
 */
package oracle.jdeveloper.javaee.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WebAppType {
  private final Element mElement;

  WebAppType(Element element) {
    mElement = element;
  }

  public List<SecurityRoleType> getSecurityRoleList() {
    List<SecurityRoleType> roles = new ArrayList<>();
    for (Element e : children(mElement, "security-role")) {
      roles.add(new SecurityRoleType(e));
    }
    return roles;
  }

  /** The child elements of parent with the local name. */
  static List<Element> children(Element parent, String localName) {
    List<Element> children = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && localName.equals(n.getLocalName())) {
        children.add((Element) n);
      }
    }
    return children;
  }
}
