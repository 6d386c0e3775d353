/*
 * Stand-in for the host IDE: a <description> element of a web.xml file.
 */
package oracle.jdeveloper.javaee.xml;

import org.w3c.dom.Element;

public class DescriptionType {
  private final Element mElement;

  DescriptionType(Element element) {
    mElement = element;
  }

  public String getValue() {
    return mElement.getTextContent().trim();
  }
}
