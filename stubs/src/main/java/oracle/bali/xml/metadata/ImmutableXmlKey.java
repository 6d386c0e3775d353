/*
 * Stand-in for the host IDE: the XmlKey values, built from an element path and, for attributes, an
 * attribute name (with its namespace for namespace declarations).
 */
package oracle.bali.xml.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import oracle.bali.xml.grammar.QualifiedName;

public final class ImmutableXmlKey implements XmlKey {
  private final List<QualifiedName> mPath;
  private final String mAttrNamespace;
  private final String mAttrName;

  private ImmutableXmlKey(List<QualifiedName> path, String attrNamespace, String attrName) {
    mPath = Collections.unmodifiableList(path);
    mAttrNamespace = attrNamespace;
    mAttrName = attrName;
  }

  public static XmlKey createElementKey(QualifiedName... path) {
    return createElementKey(Arrays.asList(path));
  }

  public static XmlKey createElementKey(List<QualifiedName> path) {
    return new ImmutableXmlKey(List.copyOf(path), null, null);
  }

  public static XmlKey createAttributeKey(String namespaceUri, String localName) {
    return new ImmutableXmlKey(List.of(), namespaceUri, localName);
  }

  public static XmlKey createAttributeKey(List<QualifiedName> elementPath, String attrName) {
    return new ImmutableXmlKey(List.copyOf(elementPath), null, attrName);
  }

  public String getLocalName() {
    if (mAttrName != null) {
      return mAttrName;
    }
    return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1).getName();
  }

  public QualifiedName getElementQName() {
    return mPath.isEmpty() ? null : mPath.get(mPath.size() - 1);
  }

  public boolean equals(Object o) {
    if (!(o instanceof ImmutableXmlKey)) {
      return false;
    }
    ImmutableXmlKey k = (ImmutableXmlKey) o;
    return mPath.equals(k.mPath) && Objects.equals(mAttrNamespace, k.mAttrNamespace)
        && Objects.equals(mAttrName, k.mAttrName);
  }

  public int hashCode() {
    return Objects.hash(mPath, mAttrNamespace, mAttrName);
  }

  public String toString() {
    return mPath + (mAttrName == null ? "" : "@" + (mAttrNamespace == null ? "" : "{" + mAttrNamespace + "}") + mAttrName);
  }
}
