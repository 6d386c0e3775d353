/*
 * Stand-in for the host IDE: a <security-role> element of a web.xml file.
 */
package oracle.jdeveloper.javaee.xml;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class SecurityRoleType {
  private final Element mElement;

  SecurityRoleType(Element element) {
    mElement = element;
  }

  public String getRoleName() {
    List<Element> names = WebAppType.children(mElement, "role-name");
    return names.isEmpty() ? null : names.get(0).getTextContent().trim();
  }

  public List getDescriptionList() {
    List<DescriptionType> descriptions = new ArrayList<>();
    for (Element e : WebAppType.children(mElement, "description")) {
      descriptions.add(new DescriptionType(e));
    }
    return descriptions;
  }
}
