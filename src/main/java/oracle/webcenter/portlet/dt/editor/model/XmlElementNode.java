package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.ide.Context;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The abstract base class for all wrappers around elements in the XML document.
 * 
 * It provides support for:
 *   * Adding children & markup
 *   * Setting attributes directly on the element
 */
public abstract class XmlElementNode extends XmlModelNode
{
    public XmlElementNode(PortletEditorXmlGui xmlGui, Element element, XmlModelNode parent)
    {
        super (xmlGui, element, parent);
        
        // toString runs a read-only task against the model, so the guard keeps construction from
        // doing that work when finest logging is off.
        if (sLogger.isFinest())
        {
            sLogger.finest("Instantiating..." + toString());
        }
    }
    
    /**
     * Validates the given value of an attribute of this element.
     * Derived classes may override this; the default accepts every value.
     * 
     * @param ideContext
     * @param attrKey
     * @param value
     * 
     * @return the result of the validation; ValidationResult.SUCCESS by default.
     */
    public ValidationResult isAttributeValid (Context ideContext, XmlKey attrKey, String value)
    {
        return ValidationResult.SUCCESS;
        
    }
    
    
    /**
     * Drops both caches and recursively invalidates every cached child, so the next getter
     * rebuilds from the current DOM. The insert and delete tasks call this after changing the DOM
     * so later reads see the change.
     */
    public void invalidate()
    {
        super.invalidate();
        invalidateCollection (mChildElements);
        
        if (mAttributeMap != null)
        {
            mAttributeMap.clear();
            mAttributeMap = null;
        }
        
        mIsElementDataLoaded = false;
    }
    
    
    /**
     * Returns the cast Element instance wrapped by this instance.
     */
    public Element getElement()
    {
        // The cast holds because the constructor only accepts an Element.
        return (Element)getNode();
    }
    
    
    /**
     * Derived classes should override this to indicate whether or not they support child elements.  
     */
    public boolean canHaveChildElements()
    {
        return false;
    }

    
    /**
     * Returns the number of children elements under this node.
     */
    public int getNumChildren()
    {
        // Triggers the lazy load of children and attributes if it has not happened yet.
        return getChildElements().size();
    }
    
    
    /**
     * Returns the children of this node - a list of XmlElementNode instances.
     */
    public List<? extends XmlElementNode> getChildElements()
    {
        checkElementDataLoaded();
        return mChildElements;
    }
    
    
    /**
     * Returns the attributes of this node as XmlAttributeNode instances keyed by XmlKey.
     */
    public Map<XmlKey, XmlAttributeNode> getAttributeMap()
    {
        checkElementDataLoaded();
        return mAttributeMap;
    }
    
    
    /**
     * Null when the element has no such attribute. The map is keyed by each XmlAttributeNode's own
     * XmlKey.
     */
    public XmlAttributeNode getAttributeNode (XmlKey key)
    {
        checkElementDataLoaded();
        return mAttributeMap.get(key);
    }
    
    
    public String getAttributeValue (XmlKey key)
    {
        final String METHOD_NAME = "getAttributeValue";
        
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, METHOD_NAME, "key = " + key);
        }
        
        String retval = null;
        checkElementDataLoaded();
     
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, METHOD_NAME, "mAttributeMap = " + mAttributeMap);
        }
        
        // Null both when the attribute is absent and when the node holds no value.
        XmlAttributeNode node = mAttributeMap.get(key);
        
        if (node != null)
        {
            retval = node.getValue();
        }
        
        return retval;
    }
  
    
    /**
     * Does nothing when the value is unchanged, with null equal only to null, so no transaction
     * runs for a no-op edit. The attribute is set with no namespace, by local name only.
     */
    public void setAttributeValue (String txnName, final XmlKey key, final String value)
    {
        String prevValue = getAttributeValue(key);
        boolean noChange = (prevValue == null) ? value == null : prevValue.equals(value);
        
        if (noChange)
        {
            return;
        }
                
        try 
        {
            FixedNameTransactionTask task = new FixedNameTransactionTask(txnName)
            {
                @Override
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = getElement();
                    currentEl.setAttributeNS(null, key.getLocalName(), value);
                    // clear the cached attributes so the new value is seen on the next read
                    invalidate();
                }
            };
            
            task.run(getXmlView());
        } 
        
        catch (Exception e)
        {
            // Failures are logged and swallowed; the caller gets no exception or return value to
            // tell that the change did not happen.
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[] {txnName, e}), e);
        }
    }
    
    
    /**
     * Returns the text content of this element, i.e. the concatenated text of all
     * its descendant nodes in document order.
     * 
     */
    public String getElementText()
    {
        final XmlElementNode thisNode = this;
        ReadOnlyTask<String> task = new ReadOnlyTask<String>()
        {
            @Override
            protected String runImpl(AbstractModel model)
            {
                Element element = thisNode.getElement();
                // DOM getTextContent concatenates all descendant text, so text inside nested child
                // elements is included.
                String retval = element.getTextContent();
                return retval;
            }
        };
        
        return task.run(getXmlView());
    }
    

    /**
     * Same no-op rule as setAttributeValue. Setting text content replaces all existing children of
     * the element, including nested elements, with one text node.
     */
    public void setElementText (String txnName, final String value)
    {
        // Make sure the element has changed in the first place 
        String prevValue = getElement().getTextContent();
        boolean noChange = (prevValue == null) ? value == null : prevValue.equals(value);
        
        if (noChange)
        {
            return;
        }
        
        try
        {
            FixedNameTransactionTask task = new FixedNameTransactionTask(txnName)
            {
                @Override
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = getElement();
                    currentEl.setTextContent(value);
                }
            };

            task.run(getXmlView());
        } 
        
        catch (Exception e)
        {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[] {txnName, e}), e);
        }
    }

    
    /**
     * Returns all child elements whose local name matches that of the key
     * passed as a parameter.
     * 
     * Each call builds a new list, so avoid calling this method repeatedly
     * with the same parameter; keep and reuse the returned list instead.
     */
    public List<? extends XmlElementNode> getChildElementsByKey(XmlKey key)
    {
        // Matches on local name only, so children in any namespace with the same local name are
        // included. The result is a new list on every call.
        List<? extends XmlElementNode> children = getChildElements();
        List<XmlElementNode> matches = new ArrayList<XmlElementNode>(children.size());
        
        for (XmlElementNode child : children)
        {
            Element e = child.getElement();
            
            if (e.getLocalName().equals(key.getLocalName()))
            {
                matches.add(child);
            }
        }
        
        return matches;
    }
    
    
    /**
     * Returns the first child element whose local name matches the specified key.
     * This method will call getChildElementsByKey() and only return the first
     * element unless the list is empty.
     * 
     * If you want to modify multiple child elements, call getChildElementsByKey
     * and remember to action changes to the underlying DOM document where
     * appropriate.
     *  
     */
    public XmlElementNode getFirstMatchingChildElement(XmlKey key)
    {
        XmlElementNode node = null;            
        List<? extends XmlElementNode> childList = getChildElementsByKey(key);
                            
        // Null when no child matches.
        if (childList != null && childList.size() > 0)
        {
            node = childList.get(0);
        }
        
        return node;
    }
    
    
    /**
     * Searches the tree under this node for an XmlElementNode instance that maps 
     * to the specified DOM element, returning null if there is none.
     */
    public XmlElementNode findElement (final Element e)
    {
        // Runs as a read-only task so the whole recursive walk reads the DOM under the model's
        // read access.
        ReadOnlyTask<XmlElementNode> findTask = new ReadOnlyTask<XmlElementNode>()
        {
            @Override
            protected XmlElementNode runImpl(AbstractModel model)
            {
                return findElementInternal(e);
            }
        };
        
        return findTask.run(getXmlView());
    }

    
    public void insertChild (String txnName, final XmlKey elementKey, final Map<XmlKey, String> attributeMap)
    {
        
        try 
        {
            final XmlElementNode thisNode = this;
            
            FixedNameTransactionTask task = new FixedNameTransactionTask(txnName)
            {
                @Override
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = getElement();
                    
                    // The new child shares the same prefix as the parent
                    String prefix = currentEl.getPrefix ();
                    
                    Document doc = currentEl.getOwnerDocument();
                    // The child is created in the portlet namespace and takes the parent's prefix,
                    // so it serializes like its siblings. Example: parent prefix "p" and key local
                    // name "description" give "p:description"; a null prefix gives plain
                    // "description".
                    Element childEl = doc.createElementNS ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", 
                                                         (((prefix != null) ? (prefix + ':') : "") + elementKey.getLocalName()));
                    
                    // Since Portlet XML files have strict ordering of their child elements, first
                    // we need to find the correct insertion point.
                    Element insertBefore = findInsertionPoint (elementKey, childEl);
                    
                    // Next, insert the new DOM child element at the appropriate position
                    currentEl.insertBefore (childEl, insertBefore);
                    // we call invalidate here to clear the cached list of child elements 
                    // which are now obsolete as a result of the above insertion
                    invalidate();
                }
            };
            
            task.run(getXmlView());
        } 
        
        catch (Exception e)
        {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[] {txnName, e}), e);
        }
    }
    
    
    /**
     * Inserts a new child, setting the given text content on it.
     * If textContent is null, behaves exactly like insertChild().
     * 
     * @param txnName 
     * @param elementKey Key of the element being inserted.
     * @param attributeMap (Currently ignored)
     * @param textContent
     */
    public void insertChildWithTextContent(String txnName, final XmlKey elementKey, final Map<XmlKey, String> attributeMap, String textContent)
    {
        try 
        {
            final XmlElementNode thisNode = this;
            final String _textContent = textContent;
            
            FixedNameTransactionTask task = new FixedNameTransactionTask(txnName)
            {
                @Override
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = getElement();
                    
                    // The new child shares the same prefix as the parent
                    String prefix = currentEl.getPrefix ();
                    
                    Document doc = currentEl.getOwnerDocument();
                    Element childEl = doc.createElementNS ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", 
                                                         (((prefix != null) ? (prefix + ':') : "") + elementKey.getLocalName()));
                    
                    // Since Portlet XML files have strict ordering of their child elements, first
                    // we need to find the correct insertion point.
                    Element insertBefore = findInsertionPoint (elementKey, childEl);
                    
                    // Next, insert the new DOM child element at the appropriate position
                    Node newNode = currentEl.insertBefore (childEl, insertBefore);
                    
                    // The new element has no children yet, so this only adds a single text node. A
                    // null text leaves it empty, as insertChild does.
                    if (_textContent != null)
                    {
                        newNode.setTextContent(_textContent);
                    }
                    
                    // we call invalidate here to clear the cached list of child elements 
                    // which are now obsolete as a result of the above insertion
                    invalidate();
                }
            };
            
            task.run(getXmlView());
        } 
        
        catch (Exception e)
        {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[] {txnName, e}), e);
        }
    }

    
    /**
     * The child must be a direct child of this element; otherwise DOM removeChild throws
     * NOT_FOUND_ERR, which is caught and logged below.
     */
    public void deleteChild (String txnName, final XmlElementNode child)
    {
        try
        {
            FixedNameTransactionTask task = new FixedNameTransactionTask(txnName)
            {
                @Override
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = getElement();
                    Element childEl = child.getElement();
                    currentEl.removeChild(childEl);
                    invalidate();
                }
             };
             
             task.run(getXmlView());
        } 
        
        catch (Exception e)
        {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", new Object[] {txnName, e}), e);
        }
    }
    
    
    /**
     * Asks the schema metadata whether attributeKey is required on elements with this node's key;
     * it does not check whether the attribute is present.
     */
    public boolean isRequired (XmlKey attributeKey)
    {
        XmlMetadataResolver resolver = getXmlView().getXmlMetadataResolver();
        boolean isRequired = resolver.isRequired(attributeKey, getXmlKey());
        return isRequired;
    }

    
    /**
     * @return A human readable representation of this node instance.  Used entirely
     *         for debugging purposes by developers.
     */
    @Override
    public String toString()
    {
        // Make the gathering of information for display purposes thread safe & reliant
        // on up-to-date state in the underlying DOM
        ReadOnlyTask<String> toStringTask = new ReadOnlyTask<String>()
        {
            @Override
            protected String runImpl(AbstractModel model)
            {
                StringBuilder builder = new StringBuilder(100);
                builder.append("XmlElementNode Element=[");
                builder.append(getElement().getLocalName());
                builder.append("] ID=[");
                builder.append(System.identityHashCode(XmlElementNode.this));
                builder.append("]");
                
                // The cast assumes the parent, when present, is an XmlElementNode; any other
                // XmlModelNode parent would throw ClassCastException here.
                XmlElementNode parent = (XmlElementNode)getParent();
                
                if (parent != null)
                {
                    builder.append(" Parent=[");
                    builder.append(System.identityHashCode(parent));
                    builder.append("]");
                }
                
                return builder.toString();
            }
        };
        
        return toStringTask.run(getXmlView());
    }
    
    
    /**
     * Derived classes override this if they want the addition of children to 
     * this element to conform to an ordering (which must be complete).
     */
    protected ArrayList<XmlKey> getChildKeySequence()
    {
        // A null sequence makes findInsertionPoint append every new child at the end. A sequence
        // that leaves out a key still works for that key, because findNextSibling then starts
        // looking from the first key in the sequence.
        return null;
    }


    /**
     * Returns the element the new child must go before, or null to append it as the last child,
     * which is what DOM insertBefore does with a null reference. Example: with sequence [a, b, c]
     * and children a, a, c, inserting a lands after the second a (before c) and inserting b lands
     * before c.
     */
    protected Element findInsertionPoint (XmlKey xmlKey, Element newChild)
    {
        ArrayList<XmlKey> childKeySequence = getChildKeySequence();
        
        // No special processing is required, because this node
        // seems to be one of the leaf nodes.
        if (childKeySequence == null)
        {
            return null;
        }
        
        final String METHOD_NAME = "findInsertionPoint";
        
        if (sLogger.isFinest())
        {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD_NAME, "xmlKey = " + xmlKey);
        }
        
        List<? extends XmlElementNode> existingChildren = getChildElementsByKey(xmlKey);
        
        // With no existing children of this key, the new child goes before the first
        // existing child of a key that follows it in the sequence.
        if (existingChildren == null || existingChildren.size() == 0)
        {
            return findNextSibling(xmlKey, childKeySequence);
        }
        
        // Otherwise it goes right after the last existing child of the same key.
        XmlElementNode lastChild = existingChildren.get(existingChildren.size()-1);
        Element lastChildElem = lastChild.getElement();
        Node sibling = lastChildElem.getNextSibling();
        
        // Skip text, comment and other non-element nodes
        while (sibling != null && sibling.getNodeType() != Node.ELEMENT_NODE)
        {
            sibling = sibling.getNextSibling();
        }
        
        // Null here means the last child of the same key is also the last element child, so the
        // new child is appended.
        Element nextSibling = (Element)sibling;
        
        if (sLogger.isFinest())
        {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD_NAME, "lastChildElem = " + lastChildElem + ", nextSibling = " + nextSibling);
        }
            
        return nextSibling;
    }
    
    
    /**
     * Each item is invalidated before the list is emptied so its own cached subtree is dropped
     * too. A null collection means nothing was loaded yet.
     */
    protected void invalidateCollection (Collection<? extends XmlElementNode> collection)
    {
        if (collection != null)
        { 
            for (XmlElementNode item : collection)
            {
                item.invalidate();
            }
            
            collection.clear();
        }
    }

    
    private boolean isElementDataLoaded()
    {
        return mIsElementDataLoaded;
    }
    
    
    /**
     * Children and attributes are loaded together and only once per invalidation. Each reload
     * wraps the DOM afresh, so child wrappers fetched before an invalidate are not the ones
     * returned after it.
     */
    private void checkElementDataLoaded()
    {
        if (!isElementDataLoaded())
        {
            mChildElements = fetchChildElements();
            mAttributeMap = fetchAttributeMap();
            
            mIsElementDataLoaded = true;
        }
    }
     

    private List<? extends XmlElementNode> fetchChildElements()
    {
        final XmlElementNode thisNode = this;
        ReadOnlyTask<List<? extends XmlElementNode>> task = new ReadOnlyTask<List<? extends XmlElementNode>>()
        {
            @Override
            protected List<? extends XmlElementNode> runImpl(AbstractModel model)
            {
                List<XmlElementNode> retval = new ArrayList<XmlElementNode>(10);
                Element element = getElement();
                NodeList children = element.getChildNodes();
                
                for (int i=0; i < children.getLength(); ++i)
                {
                    Node child = children.item(i);
                    
                    // Only element children are wrapped; text, comments and processing
                    // instructions between them are left out of the list and its count.
                    if (child.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element childElem = (Element)child;
                        XmlElementNode wrappedChild = XmlElementNodeFactory.createXmlElementNode (getXmlGui() , childElem, thisNode);
                        retval.add(wrappedChild);
                    }
                }
                
                return retval;
            }
        };
        
        return task.run(getXmlView());
    }
  
    
    private Map<XmlKey, XmlAttributeNode> fetchAttributeMap()
    {
        
        final String METHOD_NAME = "getAttributeValue";
        
        if (sLogger.isFinest())
        {
            sLogger.finest(SOURCE_CLASS, METHOD_NAME, "in XmlElementNode.fetchAttributeMap");
        }
        
        final XmlElementNode thisNode = this;
        ReadOnlyTask<Map<XmlKey, XmlAttributeNode>> task = new ReadOnlyTask<Map<XmlKey, XmlAttributeNode>>()
        {
            @Override
            protected Map<XmlKey, XmlAttributeNode> runImpl(AbstractModel model)
            {
                Map<XmlKey, XmlAttributeNode> retval = new HashMap<XmlKey, XmlAttributeNode>(10);
                Element element = getElement();
                NamedNodeMap children = element.getAttributes();
                
                if (sLogger.isFinest())
                {
                    sLogger.finest(SOURCE_CLASS, METHOD_NAME, "Fetched " + children.getLength() + " children");
                }
                
                for (int i=0; i < children.getLength(); ++i)
                {
                    Attr attr = (Attr)children.item(i);
                    XmlAttributeNode attributeNode = new XmlAttributeNode (getXmlGui(), attr, thisNode);
                    
                    if (sLogger.isFinest())
                    {
                        sLogger.finest(SOURCE_CLASS, METHOD_NAME, "fetched one attribute: key = " + attributeNode.getXmlKey() + ", value: " + attributeNode.getValue());
                    }
                    
                    retval.put (attributeNode.getXmlKey(), attributeNode);
                }
                
                return retval;
            }
        };
        
        return task.run(getXmlView());
    }
    
    
    /**
     * Depth-first, pre-order search returning the first match, or this node when it wraps e. Every
     * visited node loads and caches its children.
     */
    private XmlElementNode findElementInternal(Element e)
    {
        XmlElementNode retval = null;
        
        if (!getElement().equals(e)) 
        {
            for (Iterator iterator = getChildElements().iterator(); iterator.hasNext();) {
                XmlElementNode elementNode = (XmlElementNode) iterator.next();
                retval = elementNode.findElementInternal(e);
                if (retval != null) {
                    return retval;
                }
            }
            
        }
        else
        {
            retval = this;
        }
        
        return retval;
    }
    
    
    /**
     * Walks forward through the sequence from the key after xmlKey and returns the first existing
     * child of the first later key that has any, or null to append. Example: with sequence [a, b,
     * c] and only a c child present, inserting a passes over b and returns that c. This ends only
     * if each key appears once in the sequence: the index then grows on every recursive call, so
     * the depth is at most the sequence length.
     */
    protected Element findNextSibling(XmlKey xmlKey, ArrayList<XmlKey> childKeySequence)
    {
        final String METHOD_NAME = "findNextSibling";
        
        if (xmlKey == null || (childKeySequence == null || childKeySequence.size() == 0))
        {
            return null;
        }
        
        XmlKey thisKey = null;

        // A key missing from the sequence yields -1 here, so the search
        // then starts at the first key of the sequence.
        int index = childKeySequence.indexOf(xmlKey);

        ++index;
        
        if (index >= childKeySequence.size())
        {
            return null;
        }
        
        thisKey = childKeySequence.get(index);
        
        if (sLogger.isFinest())
        {
            sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD_NAME, "xmlKey = " + xmlKey + "\nthisKey = " + thisKey);
        }
        
        if (thisKey == null)
        {
            return null;
        }
        
        List<? extends XmlElementNode> existingChildren = getChildElementsByKey(thisKey);
        
        if (existingChildren == null || existingChildren.size() == 0)
        {
            return findNextSibling (thisKey, childKeySequence);
        }
        else
        {
            XmlElementNode firstChild = existingChildren.get(0);
            
            if (sLogger.isFinest())
            {
                sLogger.logp(Level.FINEST, SOURCE_CLASS, METHOD_NAME, "found one sibling, element = " + firstChild.getElement());
            }
            
            return firstChild.getElement();
        }
    }
                
                
    // ************************** Member variables ****************************
    
    private boolean mIsElementDataLoaded = false;
    private List<? extends XmlElementNode> mChildElements = null;
    private Map<XmlKey, XmlAttributeNode> mAttributeMap = null;
    
    
    // ************************** Static variables ****************************
    
    private static final String SOURCE_CLASS = XmlElementNode.class.getName();
    
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    
    
    // ************************** Constants ***********************************
    
    public static final String NAME_TAG = "name";
    public static final String QNAME_TAG = "qname";
}
