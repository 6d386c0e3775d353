/*
 * Stand-in for the host IDE: the key of an element (its path of names from the root) or of an
 * attribute. Keys are equal when they name the same thing.
 */
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public interface XmlKey {
  /** The attribute name for an attribute key, else the local name of the last element. */
  String getLocalName();

  /** The name of the key's last element, null when the key has no element path. */
  QualifiedName getElementQName();
}
