/*
 * Helpers for the portlet editor's XML model: they look up an editor node inside a read-only model
 * task, walk a DOM node up to its element, parse "{namespace}local" strings into QNames, and add a
 * filter entry to a project's WEB-INF/portlet.xml. createPortletFilterNode finds the portlet.xml
 * node under the project's HTML root and opens the project and node. It then runs a named
 * transaction on that node's XML model, which builds the filter element and asks
 * findInsertionPointForFilter where to place it among the root's children. The static logger and
 * class name used in log calls are the only state the methods share.
 */
package oracle.webcenter.portlet.dt.editor.utils;

import java.net.URL;

import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.model.task.ReadOnlyTask;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.webcenter.portlet.dt.editor.model.PortletEditorXmlKeys;
import oracle.webcenter.portlet.dt.editor.model.XmlElementNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ModelUtils {
	/**
	 * Shared logger; the finest-level calls below are wrapped in isFinest checks so the message
	 * strings are only built when that level is on.
	 */
	private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = ModelUtils.class.getName();

	/**
	 * Find an XmlElementNode for the given Element by searching the subtree
	 * starting at fromNode.
	 * 
	 * @param fromNode
	 * @param element
	 * @return XmlElementNode or null
	 */
	public static XmlElementNode findXmlElementNode(AbstractModel model,
	                                               final XmlElementNode fromNode,
	                                               final Element element) {
		// The lookup runs as a ReadOnlyTask so that it happens under the model's read access; the
		// runImpl parameter shadows the outer model argument, and fromNode and element are
		// captured from the enclosing call.
		ReadOnlyTask<XmlElementNode> task = new ReadOnlyTask<XmlElementNode>() {
			@Override
			protected XmlElementNode runImpl(AbstractModel model) {
				return fromNode.findElement(element);
			}
		};
		// The task's run result is cast back to XmlElementNode, and a null from findElement is
		// passed straight through to the caller.
		return (XmlElementNode)task.run(model);
	}
	
	/**
	 * Recursively find the parent Element for a given node.
	 * 
	 * @param node
	 * @return parent Element
	 */
	public static Element findElementForNode(Node node) {
		// An Element is returned unchanged; any other node type, such as a text or attribute node,
		// recurses into its parent until an element is reached.
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			return (Element) node;
		}
		return findElementForNode(node.getParentNode());
	}
	
	/**
	 * Convert String formatted like this: {http://foo.bar.com}Zoo into a QName
	 * object.
	 * 
	 * If String is not formatted correctly, then null is returned. If String is
	 * null, then null is returned.
	 * 
	 * @param displayName
	 * @return the corresponding qName object
	 */
	public static QName getQNameFromDisplayName(final String displayName) {
	    final String method = "getQNameFromDisplayName";
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method, "displayName = " + displayName);
        }
        // Null, empty and whitespace-only input all give null before any parsing is tried.
        if(displayName == null || displayName.trim().isEmpty()) {
            return null;
        }
        // Only the first "{" and the first "}" are used, so "}a{b}" gives index1 = 2 and index2 =
        // 0 and returns null.
        int index1 = displayName.indexOf("{");
        int index2 = displayName.indexOf("}");
        // For "{urn:x}Zoo" the indexes are 0 and 6, which give namespace "urn:x" and local part
        // "Zoo"; any text before "{" is dropped, so "p{ns}a" also yields namespace "ns".
        if(index1 != -1 && index2 != -1 && index1 < index2) {
            String namespaceURI = displayName.substring(index1 + 1, index2);
            // Everything after the first "}" becomes the local part, so "{ns}" produces a QName
            // with an empty local part rather than null.
            String localpart = displayName.substring(index2 + 1);

            if (sLogger.isFinest()) {
                sLogger.finest(SOURCE_CLASS, method, "namespaceURI=" +
                        namespaceURI + ", localpart = " + localpart);
            }
            QName qname = new QName(namespaceURI, localpart);
            return qname;
        }
        return null;
	}
	
	/**
	 * Create a new filter node with name and filter-class taken from the given class and define the set
	 * of life cycles for which this particular filter needs to be activated
	 *
	 * @param ideContext The context
     * @param packageName the name of package, can be null for default package
	 * @param className the name of filter
	 * @param isAction the filter will be active for ACTION_PHASE
	 * @param isEvent the filter will be active for EVENT_PHASE
	 * @param isRender the filter will be active for RENDER_PHASE
	 * @param isResource the filter will be active for RESOURCE_PHASE
	 * @return true if portlet.xml was updated
	 */
	public static boolean createPortletFilterNode(
        Context ideContext,
        final String packageName,
        final String className,
        final boolean isAction,
        final boolean isEvent,
        final boolean isRender,
        final boolean isResource) {

        // Without a context there is no project to resolve, and without a class name the filter
        // would have no name, so both cases return false before anything is touched.
        if (ideContext == null || className == null) {
            return false;
        }

        final String method = "createPortletFilterNode";
        try {
            Project project = ideContext.getProject();
            J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
            URL webRoot = j2eeSettings.getHtmlRootDirectory();
     
            if (sLogger.isFinest()) {
                sLogger.finest(SOURCE_CLASS, method, "webRoot = " + webRoot);
            }
            if (webRoot != null) {
                final String portletXmlFilePath = "WEB-INF/portlet.xml";
                // The portlet descriptor is always taken as WEB-INF/portlet.xml relative to the
                // project's HTML root directory.
                URL portletXmlUrl = URLFactory.newURL(webRoot, portletXmlFilePath);
                // The cast assumes the node registered for that URL is a PortletAppNode; any other
                // kind of failure in this block is caught below and ends in false.
                PortletAppNode portletAppNode = (PortletAppNode) NodeFactory.find(portletXmlUrl);                

                if (sLogger.isFinest()) {
                    sLogger.finest(SOURCE_CLASS, method, "portletAppNode = " + portletAppNode);
                }
                if (portletAppNode != null) {
                    // Both the project and the descriptor node are opened before the XML context
                    // is requested, so the model read below reflects the file's content.
                    project.ensureOpen();
                    portletAppNode.ensureOpen();
                    // A copy of the caller's context with its node set to portlet.xml is what
                    // getXmlContext uses to pick which document's model to return.
                    Context newNodeContext = new Context(ideContext);
                    newNodeContext.setNode(portletAppNode);
                    JDevXmlContext xmlContext = PortletAppNode.getXmlContext(newNodeContext);
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, "xmlContext = " + xmlContext);
                        if (xmlContext != null) {
                            sLogger.finest(SOURCE_CLASS, "XML Context URL is: " +
                                    xmlContext.getURL());
                        }
                    }
                    XmlModel xmlModel = xmlContext.getModel();
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, "xmlModel = " + xmlModel);
                    }
                    // All DOM changes happen inside this named transaction, which is applied to
                    // the model through runThrowingXCE below.
                    final FixedNameTransactionTask task = new FixedNameTransactionTask("createFilter") {
                        @Override
                        protected void performTask(AbstractModel model) {
                            Document xmlDocument = model.getDocument();

                            if (sLogger.isFinest()) {
                                sLogger.finest(SOURCE_CLASS, method,
                                               "inside performTask, xmlDocument = " + xmlDocument);
                            }
                            // Add <filter> node
                            Element rootElem = xmlDocument.getDocumentElement();
                            if (sLogger.isFinest()) {
                                sLogger.finest(SOURCE_CLASS, method,
                                               "rootElem = " + rootElem);
                                if (rootElem != null) {
                                sLogger.finest(SOURCE_CLASS, method, 
                                "rootElem tag name is: " + rootElem.getTagName());
                                }
                            }
                            // New elements reuse the root's prefix so they match the document's
                            // style: with a root "p:portlet-app" the filter element is created as
                            // "p:filter", and with no prefix it is plain "filter".
                            String prefix = rootElem.getPrefix();
                            Element filterEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                     (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_XMLKEY.getLocalName());

                            // The filter is placed before the node found here; a null result makes
                            // insertBefore append it as the last child of the root.
                            Node insertionPoint = findInsertionPointForFilter(rootElem);
                            rootElem.insertBefore(filterEl, insertionPoint);
                            
                            Element filterNameEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                     (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_NAME_XMLKEY.getLocalName());
                            // filter-name holds the bare class name, while filter-class below
                            // holds the qualified name.
                            filterNameEl.setTextContent(className);                            
                            filterEl.insertBefore(filterNameEl, null);

                            Element filterClassEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                     (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_CLASS_XMLKEY.getLocalName());

                            // A null package means the default package, so filter-class is the
                            // bare name; otherwise "com.acme" and "MyFilter" give "com.acme" +
                            // separator + "MyFilter".
                            if(packageName == null) {
                                filterClassEl.setTextContent(className);
                            } else {
                                filterClassEl.setTextContent(packageName +
                                PortletDTGuiUtils.PACKAGE_SEPARATOR + className);                            
                            }
                            filterEl.insertBefore(filterClassEl, null);

                            // Each lifecycle flag appends one lifecycle element, always in the
                            // order action, event, render, resource; with all flags false the
                            // filter has only its name and class.
                            if(isAction) {
                                Element lifecycleEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                         (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY.getLocalName());
                                lifecycleEl.setTextContent("ACTION_PHASE");
                                filterEl.insertBefore(lifecycleEl, null);
                            }

                            if(isEvent) {
                                Element lifecycleEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                         (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY.getLocalName());
                                lifecycleEl.setTextContent("EVENT_PHASE");
                                filterEl.insertBefore(lifecycleEl, null);
                            }

                            if(isRender) {
                                Element lifecycleEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                         (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY.getLocalName());
                                lifecycleEl.setTextContent("RENDER_PHASE");
                                filterEl.insertBefore(lifecycleEl, null);
                            }
                            
                            if(isResource) {
                                Element lifecycleEl = xmlDocument.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                         (prefix != null ? prefix + ':' : "") + PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY.getLocalName());
                                lifecycleEl.setTextContent("RESOURCE_PHASE");
                                filterEl.insertBefore(lifecycleEl, null);
                            }
                        }
                    };
                    // The method's result is the transaction's success flag, so true means
                    // portlet.xml was changed.
                    boolean succeeded = task.runThrowingXCE(xmlModel);
                    return succeeded;
                } else {
                    sLogger.finest(SOURCE_CLASS, method, "No Portlet App Node, do nothing");
                }
            } else {
                sLogger.finest(SOURCE_CLASS, method, "Cannot find HTML root directory, do nothing");
            }
        } catch (Throwable e) { // NOPMD
            // Catching Throwable turns any failure, including a failed cast or a missing XML
            // context, into a severe log entry with the class name and cause, followed by a return
            // of false.
            sLogger.severe(SOURCE_CLASS, method, "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER",
                           new Object[] { className, e });
        }
        // Reached when the HTML root, the portlet app node, or the model update is unavailable or
        // fails.
        return false;
    }
  
    /**
     * Finds the appropriate place to insert a new <filter> element, the elements defined in the 
     * portlet.xsd are in strict sequence. And has to look for appropriate location to insert.
     * @param rootEl - The document node for portlet.xml
     * @return the insertion point for filter
     */
    private static Node findInsertionPointForFilter(Element rootEl) {
        // A null root gives null, which the caller's insertBefore treats as "append".
        if (rootEl == null) {
            return null;
        }
        
        final String method = "findInsertionPointForFilter";
        // Tracks the element seen just before the current one in the reverse scan, which is the
        // next element after it in document order.
        Node insertionPoint = null;
        
        NodeList children = rootEl.getChildNodes();
        if (children != null && children.getLength() > 0) {
            // Children are scanned from last to first so that the last element of any listed kind
            // is found first.
            for (int i = children.getLength() - 1; i >= 0; i--) {
                Node child = children.item(i);
                if (child instanceof Element) {
                    Element elem = (Element) child; 
                    String localName = elem.getLocalName();
                    if (sLogger.isFinest()) {
                        sLogger.finest(SOURCE_CLASS, method, 
                        "child node [" + i + "] tag name: " + localName);
                    }
                    // These are element kinds that must come before a filter in the portlet.xml
                    // sequence; the first of them met from the end marks the spot after which the
                    // new filter belongs.
                    if (localName.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_XMLKEY.getLocalName()) ||
                        localName.equals(PortletEditorXmlKeys.PORTLET_APP_RESOURCE_BUNDLE_XMLKEY.getLocalName()) ||
                        localName.equals(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY.getLocalName()) ||
                        localName.equals(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_XMLKEY.getLocalName()) ||
                        localName.equals(PortletEditorXmlKeys.PORTLET_APP_CUSTOM_WINDOW_STATE_XMLKEY.getLocalName()) ||
                        localName.equals(PortletEditorXmlKeys.PORTLET_APP_CUSTOM_PORTLET_MODE_XMLKEY.getLocalName()) ||
                        localName.equals(PortletEditorXmlKeys.PORTLET_XMLKEY.getLocalName())) {
                            // Returns the element following the match; for children portlet,
                            // filter, public-render-parameter, the scan matches filter and returns
                            // public-render-parameter, so the new filter lands after the existing
                            // filter. If the match is the last element, null is returned and the
                            // filter is appended.
                            return insertionPoint;
                    }
                    // Only Element children update the candidate, so whitespace text and comments
                    // are skipped and the filter is always placed directly before an element.
                    insertionPoint = child;
                }
            }
        }
        // With no listed element present, this is the first element child, so the filter goes
        // before it; with no element children at all it is null and the filter is appended.
        return insertionPoint;
    }
	
	// Suppress default constructor for noninstantiability
	private ModelUtils() {
	}
}
