/*
 * Stand-in for the host IDE: an XML name, namespace URI plus local name, with value equality.
 */
package oracle.bali.xml.grammar;

import java.util.Objects;

public final class QualifiedName {
  private final String mNamespace;
  private final String mLocalName;

  private QualifiedName(String namespace, String localName) {
    mNamespace = namespace;
    mLocalName = localName;
  }

  public static QualifiedName getQualifiedName(String namespaceUri, String localName) {
    return new QualifiedName(namespaceUri, localName);
  }

  public String getName() {
    return mLocalName;
  }

  public boolean equals(Object o) {
    return o instanceof QualifiedName && Objects.equals(mNamespace, ((QualifiedName) o).mNamespace)
        && Objects.equals(mLocalName, ((QualifiedName) o).mLocalName);
  }

  public int hashCode() {
    return Objects.hash(mNamespace, mLocalName);
  }

  public String toString() {
    return (mNamespace == null ? "" : "{" + mNamespace + "}") + mLocalName;
  }
}
