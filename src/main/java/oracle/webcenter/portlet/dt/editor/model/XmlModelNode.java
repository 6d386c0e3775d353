/*
 * Base node of the editor's model tree; each instance wraps one DOM node with the editor GUI, its
 * parent node, the XmlView taken from that GUI, and the XmlKey the view assigns to the DOM node.
 * Subclasses reach these through protected getters. getQualifiedNameList walks up the parent links
 * to build the root-to-node name path that keys are made from. destroy ends a node's use by
 * invalidating it and dropping every reference.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;

import oracle.adf.rc.util.CatalogUtils;
import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Base class representing an xml document node.
*/
public class XmlModelNode {


    /**
     * gui and xmlNode are checked with CatalogUtils.checkNotNull; parent may be null, which marks
     * this node as the root.
     */
    public XmlModelNode(PortletEditorXmlGui gui, Node xmlNode, XmlModelNode parent)
    {
        final String method = "XmlModelNode - constructor";
        
        CatalogUtils.checkNotNull(SOURCE_CLASS, method, "gui", gui);
        CatalogUtils.checkNotNull(SOURCE_CLASS, method, "xmlNode", xmlNode);
      
        mNode = xmlNode;
        mGui = gui;
        mParent = parent;
        mView = mGui.getView();
        mXmlKey = mView.getNodeXmlKey(xmlNode);
                
        // The root key is inherited down the tree, so every node reports its root's key; a parent
        // must be fully constructed before its children.
        if (mParent == null) 
            mRootXmlKey = mXmlKey;
        else
            mRootXmlKey = mParent.getRootXmlKey();
    }
 
    /**
     * Do any cleanup required when the model node becomes invalid.
     * Default implementation only logs.
     */
    public void invalidate()
    {
        if(sLogger.isFinest())
            sLogger.finest("Invalidating..." + this.toString());
    }
    
    /**
     * Invalidate and release references to the xml document tree and this object's parent.
     */
    public void destroy()
    {
        // invalidate runs before the fields are cleared so overrides can still read them.
        // Afterwards the getters return null, and getDocument, getMetadataResolver or
        // getQualifiedNameList would throw NullPointerException.
        invalidate();
        mNode = null;
        mParent = null;
        mXmlKey = null;
        mRootXmlKey = null;
        mGui = null;
        mView = null;
    }    
    
    public XmlKey getXmlKey() {
        return mXmlKey;
    }

    public XmlModelNode getParent() {
        return mParent;
    }

    protected XmlKey getRootXmlKey()
    {
       return mRootXmlKey;    
    }
    
    protected Node getNode()
    {
       return mNode;    
    }

    protected XmlView getXmlView()
    {
        return mView;
    }

    protected PortletEditorXmlGui getXmlGui()
    {
        return mGui;    
    }

    protected XmlMetadataResolver getMetadataResolver()
    {
     return mView.getXmlMetadataResolver();   
    }
    
    protected Document getDocument() 
    {
        return mNode.getOwnerDocument();    
    }
    

    /**
     * No-op in this class, as is deleteChild below.
     */
    protected void appendChild(Node child)
    {
    }

    protected void deleteChild(Node child)
    {
    }
    
    /**
     * Constructs and returns a list of qualified names, from the root to
     * this node, that uniquely identify the element. 
     * This list may be used to construct XmlKey instances. 
     */
    protected ArrayList<QualifiedName> getQualifiedNameList()
    {
        ArrayList<QualifiedName> qnList = new ArrayList<>();
    
        // Recursion up the parent chain yields one name per level. For example, root R with child
        // C gives [R, C], and the list is built fresh on each call.
        if(mParent != null )
            qnList.addAll(mParent.getQualifiedNameList());
        
        qnList.add(mXmlKey.getElementQName());
        
        return qnList;
    }


    private Node mNode = null;

    private XmlModelNode mParent = null;
    
    private XmlKey mXmlKey = null;
    private XmlKey mRootXmlKey = null;
    
    private PortletEditorXmlGui mGui = null;

    private XmlView mView = null;
    
    private static final String SOURCE_CLASS = XmlModelNode.class.getName();
    private static ADFLogger sLogger =
        PortletDTLogger.getADFLogger();

}
