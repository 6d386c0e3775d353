/*
 * Stand-in for the host IDE: answers questions about the grammar of a document. The stand-in
 * loads no grammar, so it knows of no required attribute.
 */
package oracle.bali.xml.model;

import oracle.bali.xml.metadata.XmlKey;

public class XmlMetadataResolver {
  public boolean isRequired(XmlKey key, XmlKey parentKey) {
    return false;
  }
}
