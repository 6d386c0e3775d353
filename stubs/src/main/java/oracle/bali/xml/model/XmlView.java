/*
 * Stand-in for the host IDE: a view of an XML model. The view's DOM and selection are its model's;
 * every node has a key, the path of element names from the root.
 */
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class XmlView extends AbstractModel {
  XmlModel mModel;
  private final XmlMetadataResolver mResolver = new XmlMetadataResolver();

  public Document getDocument() {
    return mModel.getDocument();
  }

  public Selection getSelection() {
    return mModel.getSelection();
  }

  public XmlModel getXmlModel() {
    return mModel;
  }

  public XmlMetadataResolver getXmlMetadataResolver() {
    return mResolver;
  }

  /** The key of an element or attribute; namespace declarations are keyed without a path. */
  public XmlKey getNodeXmlKey(Node node) {
    if (node instanceof Attr) {
      Attr attr = (Attr) node;
      if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI())) {
        return ImmutableXmlKey.createAttributeKey(attr.getNamespaceURI(), attr.getLocalName());
      }
      return ImmutableXmlKey.createAttributeKey(elementPath(attr.getOwnerElement()), attr.getLocalName());
    }
    if (node instanceof Element) {
      return ImmutableXmlKey.createElementKey(elementPath((Element) node));
    }
    return null;
  }

  private List<QualifiedName> elementPath(Element element) {
    List<QualifiedName> path = new ArrayList<>();
    for (Node n = element; n instanceof Element; n = n.getParentNode()) {
      path.add(0, QualifiedName.getQualifiedName(n.getNamespaceURI(), n.getLocalName()));
    }
    return path;
  }
}
