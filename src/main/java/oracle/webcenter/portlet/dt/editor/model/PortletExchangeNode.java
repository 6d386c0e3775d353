package oracle.webcenter.portlet.dt.editor.model;

import java.util.List;
import java.util.logging.Level;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base class for elements that are identified either by a name child element or
 * by a qname child element, and that may carry alias elements.
 */
public abstract class PortletExchangeNode
        extends XmlElementNode {

    /*========================================================================*/
    /* Static Fields */
    /*========================================================================*/

    // Tag of the name child element
    public static final String NAME_TAG = "name";
    // Tag of the qname child element
    public static final String QNAME_TAG = "qname";

    /**
     * The {@code ADFLogger} for writing log messages.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    /**
     * The name of the class used by the {@code ADFLogger} for writing log messages.
     *
     */
    private static final String SOURCE_CLASS = PortletExchangeNode.class.getName();

    /*========================================================================*/
    /* Constructor */
    /*========================================================================*/

    /**
     * Creates a new {@code PortletExchangeNode} parented by a given {@link PortletEditorXmlGui} whose XML representation is maintained by
     * a given XML {@code Element}.
     *
     * @param pParentGUI The parent {@code PortletEditorXmlGui}
     * @param pElement The XML element parenting this instance
     * @param pParent The parent of this {@code PortletExchangeNode}
     */
    public PortletExchangeNode(PortletEditorXmlGui pParentGUI, Element pElement, XmlElementNode pParent) {
        super(pParentGUI, pElement, pParent);
    }

    /*========================================================================*/
    /* Insertion Helpers */
    /*========================================================================*/

    /**
     * Inserts a new QNAME child XML element beneath this {@code PortletExchangeNode}
     * and removes an existing name element.
     * The new XML element will be inserted into the XML document in accordance with the schema's specified order.
     *
     * @param pQName The QName that will be used for the child element's content.
     * @param pQNameKey The key that identifies the qname in the schema.
     */
    public void insertQName(final QName pQName, final XmlKey pQNameKey) {
        final String method = "insertQNameNode";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertQNameNode", "**entering");

        // A null key leaves the document untouched. Any existing name element is kept, and nothing
        // beyond the entry trace is logged.
        if (pQNameKey == null) {
            // No key, nothing to insert
            return;
        }

        final String transactionName = "insertQNameNode";
        // Any exception from building or running the task is logged as severe and swallowed. The
        // caller gets no signal that the swap from name to qname did not happen.
        try {
            final String _namespace = pQName.getNamespaceURI();
            final String _localpart = pQName.getLocalPart();
            final XmlKey _qnameKey = pQNameKey;

            // Every DOM edit is made inside performTask, so inserting the qname element and
            // removing the old name element run as one named transaction on the XML view.
            FixedNameTransactionTask task = new FixedNameTransactionTask(transactionName) {
                protected void performTask(AbstractModel pModel) {
                    Element currentEl = getElement();
                    String prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();

                    // Create a new child node using the prefix (if the schema specifies one)
                    Element childEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", (prefix != null ? (prefix+':') : "")+_qnameKey.getLocalName());
                    // Binds the prefix x to the QName's namespace on the new element itself, so
                    // the declaration is in scope for that element only. For example, namespace
                    // "urn:ev" puts xmlns:x="urn:ev" on the new qname element.
                    if (_namespace != null)
                        childEl.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:x", _namespace);

                    // The schema key picks the sibling to insert before. A null result makes
                    // insertBefore append the element as the last child.
                    Element insertBefore = findInsertionPoint(_qnameKey, childEl);
                    Node insertedNode = currentEl.insertBefore(childEl, insertBefore);

                    // Now set the text value of the new node
                    if (insertedNode != null) {
                        if (_localpart != null) {
                            // As in insertAlias, the text takes the prefix resolved for the
                            // namespace, so {urn:ev}done becomes "x:done"; the bare local part
                            // only where no prefix is bound.
                            String _prefix = childEl.lookupPrefix(_namespace);
                            insertedNode.setTextContent(_prefix != null ? _prefix + ':' + _localpart : _localpart);
                        }
                    }

                    // The existing name element should be removed from the document
                    Element thisElement = getElement();
                    // This runs after the insert, so both elements exist together inside the
                    // transaction. getElementsByTagNameNS matches descendants (any prefix) at any depth in
                    // document order, and only the first match is removed.
                    NodeList children = thisElement.getElementsByTagNameNS("*", NAME_TAG);
                    if (children != null && children.getLength() > 0) {
                        thisElement.removeChild(children.item(0));
                    }
                    invalidate();
                }
            };
            // performTask runs only here, when the task is run against this node's XML view.
            task.run(getXmlView());
        } catch (Exception ex) {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[]{method, ex}),
                    ex);
        }
    }

    /**
     * Inserts a new name child XML element beneath this {@code PortletExchangeNode}
     * and removes an existing qname element.
     * The new XML element will be inserted into the XML document in accordance with the schema's specified order.
     *
     * @param pName The name that will be used for the child element's content.
     * @param pNameKey The key that identifies the name in the schema.
     */
    public void insertName(final String pName, final XmlKey pNameKey) {
        final String method = "insertName";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertName", "**entering");
        // A null key returns before any transaction is built, so the existing qname element is
        // kept.
        if (pNameKey == null) {
            // No key, nothing to insert
            return;
        }

        final String transactionName = "insertNameNode";
        try {
            FixedNameTransactionTask task = new FixedNameTransactionTask(transactionName) {
                protected void performTask(AbstractModel pModel) {
                    Element currentEl = getElement();
                    String prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();

                    // Create a new child node using the prefix (if the schema specifies one)
                    Element childEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", (prefix != null ? (prefix+':') : "")+pNameKey.getLocalName());
                    // The same placement rule as insertQName applies: the schema key decides the
                    // position, and a null result appends.
                    Element insertBefore = findInsertionPoint(pNameKey, childEl);
                    Node insertedNode = currentEl.insertBefore(childEl, insertBefore);

                    // Now set the text value of the new node
                    if (insertedNode != null) {
                        // A null pName still inserts the element, but leaves it without text.
                        if (pName != null) {
                            insertedNode.setTextContent(pName);
                        }
                    }

                    // The existing qname element should be removed from the document
                    Element thisElement = getElement();
                    // This is the reverse swap. The first qname element found anywhere below this
                    // one is removed once the name element is in place.
                    NodeList children = thisElement.getElementsByTagNameNS("*", QNAME_TAG);
                    if (children != null && children.getLength() > 0) {
                        thisElement.removeChild(children.item(0));
                    }
                    invalidate();
                }
            };
            task.run(getXmlView());
        } catch (Exception ex) {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[]{transactionName, ex}),
                    ex);
        }
    }

    /**
     * Returns the single QNAME element carried by this {@code PortletExchangeNode}
     * @return The single QNAME element carried by this {@code PortletExchangeNode}.
     */
    public abstract QNameNode getQNameNode();

    /**
     * This is the public entry point. The protected overload below takes the schema key
     * explicitly.
     */
    public abstract void insertAlias(String namespace, String localname);

    /**
     * Unlike insertQName and insertName, adding an alias removes nothing, so each successful call
     * adds another alias element.
     */
    protected void insertAlias(final String namespace, final String localname, final XmlKey key) {
        if (key == null) {
            return;
        }

        final String transactionName = "insertAlias";
        try {
            FixedNameTransactionTask task = new FixedNameTransactionTask(transactionName) {
                protected void performTask(AbstractModel pModel) {
                    Element currentEl = getElement();
                    String currentPrefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();

                    // Create a new child node using the prefix (if the schema specifies one)
                    Element childEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", (currentPrefix != null ? (currentPrefix+':') : "")+key.getLocalName());
                    if (namespace != null)
                        childEl.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:x", namespace);
                    Element insertBefore = findInsertionPoint(key, childEl);
                    Node newNode = currentEl.insertBefore(childEl, insertBefore);

                    // Now set the text value of the new node
                    if (localname != null) {
                        // lookupPrefix returns a prefix bound to namespace in scope here, such as
                        // the x declared just above. If none is found, the bare local name is
                        // written. For example, namespace "urn:ev" with localname "done" gives the
                        // text "x:done".
                        String prefix = childEl.lookupPrefix(namespace);
                        String textValue = localname;
                        if (prefix != null)
                            textValue = prefix+":"+localname;
                        // newNode is childEl itself, because insertBefore returns the node it
                        // inserted.
                        newNode.setTextContent(textValue);
                    }

                    invalidate();
                }
            };
            task.run(getXmlView());
        } catch (Exception ex) {
            // The failure is logged under the label insertAlias and not rethrown.
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[]{"insertAlias", ex}),
                    ex);
        }
    }

    /*========================================================================*/
    /* Accessors */
    /*========================================================================*/

    /**
     * Returns the alias elements carried by this {@code PortletExchangeNode}.
     * @return The alias elements carried by this {@code PortletExchangeNode}.
     */
    public abstract List<? extends QNameNode> getAliases();
}
