/*
 * Models the portlet-app root element of a portlet deployment descriptor for a design-time editor.
 * It reads its children through keyed lookups inherited from XmlElementNode and edits the
 * underlying DOM directly. Each multi-step edit is wrapped in a FixedNameTransactionTask run
 * against getXmlView(). Its performTask creates elements in the portlet 2.0 namespace with the
 * portlet-app element's own prefix, places them with findInsertionPoint, fills their text and
 * calls invalidate() after the change. Getters such as getListOfFilterMappings read children by
 * key, and the transport-guarantee pair reads and rewrites the security-constraint children that
 * link portlet names to guarantees. The transactional methods catch any Exception and log it at
 * severe level rather than passing it to the caller.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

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
 * representation of portlet-app element in the portlet.xml 
 */
public final class PortletApp extends XmlElementNode
{

    // our version of logger
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    // convenience constant for our classname 
    private static final String SOURCE_CLASS = PortletApp.class.getName();

    /**
     * Child element kinds of portlet-app, in the order this class reports through
     * getChildKeySequence. The capacity of 13 matches the 13 keys added in the static block. The
     * list is static and built once, so every PortletApp shares it.
     */
    private static ArrayList<XmlKey>    sChildKeySequence =  new ArrayList<XmlKey>(13);
    static {
      // Entries are appended in sequence, so the order of these add calls is the order of the
      // list; moving a line changes the sequence that getChildKeySequence hands back.
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_CUSTOM_PORTLET_MODE_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_CUSTOM_WINDOW_STATE_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_RESOURCE_BUNDLE_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_FILTER_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_DEFAULT_NAMESPACE_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_EVENT_DEFINITION_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_LISTENER_XMLKEY);
      sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_CONTAINER_RUNTIME_OPTION_XMLKEY);
    }

    /** Create an instance of node as per properties in the passed object 
     * @param gui the parent gui obj
     * @param xmlElement obj used to get properties from for this node
     */
    public PortletApp(PortletEditorXmlGui gui, Element xmlElement) {
        super(gui, xmlElement, null);
    }
    
    /**
     * Takes the keyed child list and returns its first element cast to PortletAppResourceBundle.
     * It returns null when the lookup yields null or an empty list, and it ignores any further
     * resource-bundle children.
     */
    public PortletAppResourceBundle getResourceBundleNode() {
      PortletAppResourceBundle node = null;
      List<? extends XmlElementNode> childList =
        getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_RESOURCE_BUNDLE_XMLKEY);
      if(childList!=null && childList.size()>0)
        node = (PortletAppResourceBundle)childList.get(0);
      return node;
    }

    /**
     * getter for resource-bundle element - only one exists
     * @return String resource bundle element's value
     */
    public String getResourceBundle() {
      // Null means no resource-bundle child was found; otherwise the first child's element text is
      // returned as that node reports it.
      PortletAppResourceBundle node = getResourceBundleNode();
      if(node!=null)
        return node.getElementText();
      return null;
    }
    
    /**
     * Casts whatever getFirstMatchingChildElement returns for the default-namespace key, so a node
     * of another class under that key would raise ClassCastException here.
     */
    public DefaultNameSpace getDefaultNameSpaceNode() {
      return (DefaultNameSpace)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_DEFAULT_NAMESPACE_XMLKEY);
    }

    /**
     * getter for default-namespace element - only one exists
     * @return String default namespace element's value
     */
    public String getDefaultNameSpace() {
      // Same pattern as getResourceBundle: null when there is no default-namespace child, else the
      // first one's element text.
      DefaultNameSpace node = getDefaultNameSpaceNode();
      if(node!=null)
        return node.getElementText();
      return null;
    }
    
    /**
     * getter for portlets
     * @return List of portlets
     */
    @SuppressWarnings("unchecked")
    public List<Portlet> getListOfPortlets() {
      // The cast is unchecked, so the list is not verified to hold Portlet objects; a wrong type
      // would only fail where an element is read as Portlet. The list comes straight from
      // getChildElementsByKey, and getPortletNodeForName checks it for null before use.
      List<Portlet>    childList = (List<Portlet>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_XMLKEY);
      return childList;
    }
    
    /**
     * getter for event definitions
     * @return List of events
     */
    @SuppressWarnings("unchecked")
    public List<Event> getListOfEvents() {
      // Event definitions are stored under the event-definition key; the unchecked cast trusts
      // that key to map to Event nodes.
      List<Event>    childList = (List<Event>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_EVENT_DEFINITION_XMLKEY);
      return childList;
    }
    
    /**
     * getter for portlets filters
     * @return List of PorletFilter
     */
    @SuppressWarnings("unchecked")
    public List<PortletFilter> getListOfFilters() {
      // Unchecked cast of the filter-keyed children; elements are typed PortletFilter only by
      // assumption.
      List<PortletFilter>    childList = (List<PortletFilter>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_FILTER_XMLKEY);
      return childList;
    }
    
    /**
     * getter for portlet application public render params
     * @return List of public render params
     */
    @SuppressWarnings("unchecked")
    public List<PublicRenderParameter> getListOfPublicRenderParams() {
      // Public render parameters come from their own key; insertPublicRenderParameter adds to this
      // list.
      List<PublicRenderParameter>    childList = (List<PublicRenderParameter>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_XMLKEY);
      return childList;
    }
    
    /**
     * getter for portlets filter mappings
     * @return List of FilterMapping
     */
    @SuppressWarnings("unchecked")
    public List<FilterMapping> getListOfFilterMappings() {
      // moveFilterMapping uses this list's indexes as the from and to positions of a move, so its
      // order is document order as returned by the base class.
      List<FilterMapping>    childList = (List<FilterMapping>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY);
      return childList;
    }
    

    /**
     * getter for portlet application security constraints
     * @return List of SecurityConstraint
     */
    @SuppressWarnings("unchecked")
    public List<SecurityConstraint> getListOfSecurityConstraints() {
        // getTransportGuaranteeForPortletName uses this list and treats a null or empty result as
        // having no constraints.
        List<SecurityConstraint> childList =
            (List<SecurityConstraint>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY);
        return childList;
    }

    /**
     * getter for portlet application transport-guarantee
     * @param portletName name of the portlet to get transport-guarantee for
     * @return String with value of NONE, INTEGRAL or CONFIDENTIAL
     */
    public String getTransportGuaranteeForPortletName(String portletName) {
        // Label passed to every log call in this method.
        final String method = "getTransportGuaranteeForPortletName";

        // Null, empty or all-whitespace names map to NONE without reading the document. For
        // example, a name of two spaces trims to empty and yields NONE.
        if (portletName == null || portletName.trim().isEmpty()) {
            return "NONE";
        }

        List<SecurityConstraint> secConstraints = getListOfSecurityConstraints();
        // Both a null list and an empty list count as no security-constraint at all.
        if (secConstraints == null || secConstraints.size() == 0) {
            sLogger.finest(SOURCE_CLASS, method,
                           "There are no security-constraint nodes, returning NONE");
            return "NONE";
        }

        // Constraints are checked in list order, and the first one listing the portlet decides the
        // result. If an earlier constraint names portlet A with INTEGRAL and a later one names A
        // with CONFIDENTIAL, INTEGRAL is returned.
        for (SecurityConstraint secConstraint: secConstraints) {
            if (secConstraint.hasPortletName(portletName)) {
                return secConstraint.getTransportGuarantee();
            }
        }

        // Guarded by isFinest so the message is only concatenated when finest logging is enabled;
        // the earlier finest call uses a constant string and needs no guard.
        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method,
                           "There are no security-constraint nodes for portlet-name " +
                           portletName + "  returning NONE");
        }

        // Reached when constraints exist but none lists this portlet, so an unlisted portlet reads
        // as NONE.
        return "NONE";
    }

    /**
     * set transport-guarantee for a portlet name.
     * Algorithm:
     * 1. determine which case
     *     A. No existing security-constraint   - insert new sec constraint with the required transport guarantee and portlet-name
     *     B. Existing security-constraint(s)
     *          -add portlet-name to every one whose transport guarantee matches
     *          -remove portlet-name from those whose transport guarantee does not match,
     *           removing a sec constraint whose portlet-collection held only that portlet-name
     *          -if no matching sec constraint got the portlet-name, insert a new
     *           sec-constraint with portlet-name and transport guarantee element
     *
     *
     * @param portletName the portlet name to set transport-guarantee for
     * @param transportGuarantee string value of either NONE, INTEGRAL or CONFIDENTIAL
     */
    public void setTransportGuaranteeForPortletName(final String portletName, final String transportGuarantee) {

        // A null or blank name returns before any transaction is started or anything is logged.
        if (portletName == null || portletName.trim().isEmpty())
            return;

        final String method = "setTransportGuaranteeForPortletName";
        // The fixed name given to the transaction task below.
        String       transactionLabel = "setTransportGuaranteeForPortletName";

        if (sLogger.isFinest()) {
            sLogger.finest(SOURCE_CLASS, method,
                           "portletName = " + portletName + ", transportGuarantee = " +
                           transportGuarantee);
        }

        try {
            // The anonymous task captures the final parameters portletName and transportGuarantee
            // and the method label; all DOM edits happen inside its performTask.
            FixedNameTransactionTask task =
                new FixedNameTransactionTask(transactionLabel) {
                    protected void performTask(AbstractModel model) {

                        // getElement() is the portlet-app element. Its prefix is reused for every
                        // new element so new children share the document's qualified names, and a
                        // null prefix gives unprefixed names.
                        Element  currentEl = getElement();
                        String   prefix = currentEl.getPrefix();
                        Document doc = currentEl.getOwnerDocument();

                        // With "*" as the namespace, any namespace matches the local name, and all
                        // descendants are searched, not only direct children. The NodeList is
                        // live, so removals below shift its indexes and length.
                        NodeList secConstraints =
                            currentEl.getElementsByTagNameNS("*", PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY.getLocalName());

                        // Case 1: there is nothing to match or clean up, so the portlet gets a
                        // brand-new constraint.
                        if (secConstraints == null ||
                            secConstraints.getLength() == 0) {
                            sLogger.finest(SOURCE_CLASS, method,
                                           "case 1, no existing security-constraint.");
                            insertNewSecurityConstraint(doc, currentEl);
                        } else {

                            sLogger.finest(SOURCE_CLASS, method,
                                           "case 2, there are existing security-constraint nodes.");

                            // addedPortletName records whether any matching constraint received
                            // the name. needToRemoveThisSecConstraint is reset for each
                            // constraint. length holds a collection's name count taken before
                            // removals.
                            boolean addedPortletName = false;
                            boolean needToRemoveThisSecConstraint;
                            int     length;

                            for (int i = 0; i < secConstraints.getLength();
                                 i++) {

                                needToRemoveThisSecConstraint = false;

                                Node    secConstraint = secConstraints.item(i);

                                boolean transportGuaranteeMatches = false;

                                // Only the first user-data-constraint of this constraint and the
                                // first transport-guarantee inside it are compared. A constraint
                                // lacking either counts as not matching and goes to the cleanup
                                // branch.
                                NodeList userDataNodes =
                                    ((Element)secConstraint).getElementsByTagNameNS("*", PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_XMLKEY.getLocalName());

                                if (userDataNodes != null &&
                                    userDataNodes.getLength() > 0) {
                                    Node userDataNode =
                                        userDataNodes.item(0);
                                    NodeList transportNodes =
                                        ((Element)userDataNode).getElementsByTagNameNS("*", PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_TRANSPORT_GUARANTEE_XMLKEY.getLocalName());

                                    if (transportNodes != null &&
                                        transportNodes.getLength() > 0) {
                                        Node transportNode =
                                            transportNodes.item(0);
                                        String guarantee =
                                            ((Element)transportNode).getTextContent();
                                        // Exact, case-sensitive comparison, so CONFIDENTIAL does
                                        // not match confidential. A null transportGuarantee never
                                        // matches, since equals(null) is false.
                                        if (guarantee.equals(transportGuarantee)) {
                                            sLogger.finest(SOURCE_CLASS,
                                                           method,
                                                           "there is a transport-guarantee that matches the one passed in");
                                            transportGuaranteeMatches = true;
                                        }
                                    }
                                }

                                if (transportGuaranteeMatches) {

                                    sLogger.finest(SOURCE_CLASS, method,
                                                   "transport-guarantee matches, will add portlet-name");


                                    // The name is added to the first portlet-collection only. If
                                    // the matching constraint has no collection, nothing is added
                                    // and addedPortletName stays false, so a new constraint is
                                    // created after the loop.
                                    NodeList portletCollectionNodes =
                                        ((Element)secConstraint).getElementsByTagNameNS("*", PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_PORTLET_COLLECTION_XMLKEY.getLocalName());

                                    if (portletCollectionNodes != null &&
                                        portletCollectionNodes.getLength() >
                                        0) {
                                        Node portletCollectionNode =
                                            portletCollectionNodes.item(0);

                                        // Built with the portlet 2.0 namespace URI and the
                                        // portlet-app prefix, then appended as the last child of
                                        // the collection.
                                        Element portletNameEl =
                                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                                (prefix !=
                                                                 null ?
                                                                 prefix +
                                                                 ':' :
                                                                 "") +
                                                                PortletEditorXmlKeys.PORTLET_APP_PORTLET_COLLECTION_PORTLET_NAME_XMLKEY.getLocalName());

                                        portletNameEl.setTextContent(portletName);

                                        Node portletNameNode =
                                            portletCollectionNode.appendChild(portletNameEl);
                                        if (portletNameNode != null)
                                            sLogger.finest(SOURCE_CLASS,
                                                           method,
                                                           "inserted portlet-name for an existing security-constraint");

                                        // Every matching constraint that has a collection receives
                                        // the name, so several matching constraints each gain an
                                        // entry.
                                        addedPortletName = true;

                                    }
                                } else { // transport-guarantee does not match. need to clean up if this portlet-name
                                    // is used elsewhere
                                    sLogger.finest(SOURCE_CLASS, method,
                                                   "transport-guarantee does not match, try to clean up ... ");

                                    // Cleanup for a constraint with a different guarantee: take
                                    // this portlet's name out of its first portlet-collection so
                                    // the portlet is not left under the old guarantee.
                                    NodeList portletCollectionNodes =
                                        ((Element)secConstraint).getElementsByTagNameNS("*", PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_PORTLET_COLLECTION_XMLKEY.getLocalName());

                                    if (portletCollectionNodes != null &&
                                        portletCollectionNodes.getLength() >
                                        0) {
                                        Node portletCollectionNode =
                                            portletCollectionNodes.item(0);
                                        NodeList portletNameNodes =
                                            ((Element)portletCollectionNode).getElementsByTagNameNS("*", PortletEditorXmlKeys.PORTLET_APP_PORTLET_COLLECTION_PORTLET_NAME_XMLKEY.getLocalName());

                                        if (portletNameNodes != null &&
                                            portletNameNodes.getLength() >
                                            0) {

                                            // Counted before any removal, so it records whether
                                            // the collection originally held exactly one name.
                                            length =
                                                    portletNameNodes.getLength();

                                            // The bound is re-read on each pass because the live
                                            // list shrinks as names are removed.
                                            for (int j = 0;
                                                 j < portletNameNodes.getLength();
                                                 j++) {
                                                Node portletNameNode =
                                                    portletNameNodes.item(j);
                                                String name =
                                                    portletNameNode.getTextContent();
                                                // Names are compared exactly, and every occurrence
                                                // in this collection is removed, not just the first.
                                                if (name.equals(portletName)) {
                                                    portletCollectionNode.removeChild(portletNameNode);
                                                    // The list is live: the next name now sits at j.
                                                    j--;

                                                    if (sLogger.isFinest()) {
                                                        sLogger.finest(SOURCE_CLASS,
                                                                       method,
                                                                       "removed " +
                                                                       portletName +
                                                                       " from security-constraint containing transport-guarantee " +
                                                                       transportGuarantee);
                                                    }

                                                    // Example: a collection holding only A loses its one
                                                    // name when A is removed, so the whole constraint is
                                                    // marked for removal. A collection holding A and B
                                                    // has length 2 and keeps the constraint with B.
                                                    if (length == 1) {
                                                        needToRemoveThisSecConstraint =
                                                                true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // removeChild on portlet-app only accepts a direct child, so this
                                // step relies on security-constraint elements sitting directly
                                // under portlet-app.
                                if (needToRemoveThisSecConstraint) {
                                    currentEl.removeChild(secConstraint);
                                    // The list is live: the next constraint now sits at i.
                                    i--;
                                    // The cached children still hold the removed constraint;
                                    // a new one is placed after it, at the end, unless reloaded.
                                    invalidate();
                                    if (sLogger.isFinest()) {
                                        sLogger.finest(SOURCE_CLASS,
                                                       method,
                                                       "security-constraint containing transport-guarantee " +
                                                       transportGuarantee +
                                                       " has become empty, it has been removed.");
                                    }
                                }
                            }

                            // Also reached when matching constraints exist but none had a
                            // portlet-collection. When no constraint matched, the cleanup has
                            // already taken the name out of the mismatching ones, so the portlet
                            // moves into a new constraint of its own.
                            if (!addedPortletName) {
                                insertNewSecurityConstraint(doc, currentEl);
                            }
                        }
                        // Invalidate after a change.
                        invalidate();
                    }

                    // Builds security-constraint holding portlet-collection with one portlet-name,
                    // followed by user-data-constraint holding transport-guarantee, and inserts it
                    // into portlet-app.
                    private void insertNewSecurityConstraint(Document doc,
                                                             Element currentEl) {

                        if (sLogger.isFinest()) {
                            sLogger.finest(SOURCE_CLASS, method,
                                           "inserting a new security-constraint for " +
                                           portletName +
                                           " with transport-guarantee " +
                                           transportGuarantee);
                        }

                        // Read again from currentEl rather than taken from performTask, giving the
                        // same prefix for every element built here.
                        String prefix = currentEl.getPrefix();

                        Element secConstraintEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null ? prefix + ':' :
                                                                  "") +
                                                PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY.getLocalName());
                        // findInsertionPoint picks the reference node for the security-constraint
                        // key. Per the DOM, insertBefore with a null reference appends at the end.
                        Element insertBefore =
                            findInsertionPoint(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY,
                                               secConstraintEl);
                        // The node returned by insertBefore becomes the parent for the children
                        // that follow.
                        Node secConstraintNode =
                            currentEl.insertBefore(secConstraintEl, insertBefore);

                        Element portletCollectionEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null ? prefix + ':' :
                                                                  "") +
                                                PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_PORTLET_COLLECTION_XMLKEY.getLocalName());
                        Node portletCollectionNode =
                            secConstraintNode.appendChild(portletCollectionEl);

                        Element portletNameEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null ? prefix + ':' :
                                                                  "") +
                                                PortletEditorXmlKeys.PORTLET_APP_PORTLET_COLLECTION_PORTLET_NAME_XMLKEY.getLocalName());
                        portletNameEl.setTextContent(portletName);
                        portletCollectionNode.appendChild(portletNameEl);

                        // Appended after portlet-collection, so the new constraint's children are
                        // ordered portlet-collection, then user-data-constraint.
                        Element userDataEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null ? prefix + ':' :
                                                                  "") +
                                                PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_XMLKEY.getLocalName());
                        Node userDataNode =
                            secConstraintNode.appendChild(userDataEl);

                        Element transportEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null ? prefix + ':' :
                                                                  "") +
                                                PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_TRANSPORT_GUARANTEE_XMLKEY.getLocalName());


                        // Per the DOM, setTextContent with null leaves the element with no text,
                        // so a null guarantee yields an empty transport-guarantee element.
                        transportEl.setTextContent(transportGuarantee);
                        userDataNode.appendChild(transportEl);
                    }
                };

            // Runs the task against the editor's XML view; performTask executes inside that
            // transaction under the fixed label.
            task.run(getXmlView());
        } catch (Exception e) {
            // Any exception from building or running the task is logged with the method label and
            // the exception, and not rethrown, so the caller gets no failure signal.
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                             new Object[] { method, e }),
                           e);

        }
    }

    /**
     * returns first portlet node matching the given portlet name
     * @param portletName to match
     * @return found portlet node else null    
     */
    public Portlet getPortletNodeForName(String portletName) {
      // A null name matches nothing and skips the lookup.
      if(portletName==null)
        return null;
      Portlet match = null;
      List<? extends XmlElementNode>    childList =
        getChildElementsByKey(PortletEditorXmlKeys.PORTLET_XMLKEY);
      if(childList!=null && childList.size()>0) {
        for(XmlElementNode node : childList) {
          Portlet    portlet = (Portlet)node;
          // Calls equals on each portlet's name, case-sensitively. The first match in list order
          // is returned, and later portlets with the same name are never reached.
          if(portlet.getPortletName().equals(portletName)) {
            match=portlet;
            break;
          }
        }
      }
      return match;
    }
    
    /**
     * inserts resource bundle text
     * to internal element and xml
     * @param resourceBundle name
     */
    public void insertResourceBundle(String resourceBundle) {
       // Label handed to the base helper. The logp call below passes its own string literal
       // instead.
       final String method="insertResourceBundle";

       sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertResourceBundle",
                    "**in PortletApp.insertResourceBundle");

      // Delegates to the inherited helper with the resource-bundle key and the given text. Nothing
      // here checks for an existing resource-bundle, and getResourceBundle reads only the first
      // one.
      insertChildWithTextContent(method,
                                 PortletEditorXmlKeys.PORTLET_APP_RESOURCE_BUNDLE_XMLKEY,
                                 null,
                                 resourceBundle);
   }
    
    /**
     * inserts default namespace text
     * to internal element and xml
     * @param namespace
     */
    public void insertDefaultNameSpace(String namespace) {
        // Label handed to insertChildWithTextContent for this insertion.
        final String method = "insertDefaultNameSpace";

        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertDefaultNameSpace",
                     "**in PortletApp.insertDefaultNameSpace");

       // Same delegation as insertResourceBundle, under the default-namespace key.
       // getDefaultNameSpace reads the first such child.
       insertChildWithTextContent(method,
                                  PortletEditorXmlKeys.PORTLET_APP_DEFAULT_NAMESPACE_XMLKEY,
                                  null,
                                  namespace);
    }

    /**
     * inserts custom mode
     * to internal element and xml
     */
    public void insertCustomMode() {
        final String method = "insertCustomMode";

        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertCustomMode",
                     "**in PortletApp.insertCustomMode");

        // Adds an empty custom-portlet-mode child through the inherited insertChild; no text or
        // nested content is set here.
        insertChild(method,
                    PortletEditorXmlKeys.PORTLET_APP_CUSTOM_PORTLET_MODE_XMLKEY,
                    null);
    }

    /**
     * inserts user attribute
     * to internal element and xml
     */
    public void insertUserAttribute() {
        final String method = "insertUserAttribute";

        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertUserAttribute",
                     "**in PortletApp.insertUserAttribute");

        // Adds a user-attribute child under its key, with no content filled in by this method.
        insertChild(method,
                    PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_XMLKEY,
                    null);
    }

    /**
     * inserts portlet application container runtime option
     * to internal element and xml
     */
    public void insertPortletAppCRO() {
        // The label passed on to insertChild for this insertion.
        final String method = "insertPortletCRO";

        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertPortletCRO",
                     "**in PortletApp.insertPortletCRO");

        // Adds a container-runtime-option child by key, with no content filled in by this method.
        insertChild(method,
                    PortletEditorXmlKeys.PORTLET_APP_CONTAINER_RUNTIME_OPTION_XMLKEY,
                    null);
    }

    
    /**
     * a method for inserting an event with the given name
     * @param eventName to insert
     * @param namespace to use
     */
    public void insertEvent(final String eventName, final String namespace) {

      final String method = "insertEvent";
      sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertEvent",
                   "**in PortletApp.insertEvent");

      // Transaction name; the catch block also logs this value rather than the method label.
      String       transactionLabel = "insertEventDefinition";

      try {
        FixedNameTransactionTask    task =
              new FixedNameTransactionTask(transactionLabel) {
              protected void performTask(AbstractModel model) {

                Element currentEl = getElement();
                String  prefix = currentEl.getPrefix();
                Document doc = currentEl.getOwnerDocument();
                // The new event-definition element shares portlet-app's prefix and the portlet 2.0
                // namespace.
                Element childEl =
                  doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                      (prefix != null ? prefix + ':' : "") +
                                        PortletEditorXmlKeys.PORTLET_APP_EVENT_DEFINITION_XMLKEY.getLocalName());
                // The position comes from findInsertionPoint for the event-definition key,
                // qualified with PortletApp.this from inside the anonymous task.
                Element insertBefore =
                  PortletApp.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_APP_EVENT_DEFINITION_XMLKEY,
                                    childEl);
                Node insertedNode = currentEl.insertBefore(childEl, insertBefore);
                // The name or qname child is only built when the insert returned a node.
                if (null != insertedNode) 
                {
                    // A null namespace gives a plain name element. Any other namespace gives a
                    // qname element that declares xmlns:x as that namespace on itself.
                    Element eventNameElem = null;
                    // create event name child
                    if(namespace == null)
                    {
                        // Name branch: no namespace declaration is added, so the text set below is
                        // eventName unchanged.
                        eventNameElem = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                               (prefix != null ? prefix + ':' : "") +
                                                 PortletEditorXmlKeys.PORTLET_APP_EVENT_NAME_XMLKEY.getLocalName());

                    }
                    else
                    {
                        // create event qname child
                        eventNameElem =
                              doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                  (prefix != null ? prefix +
                                                                    ':' : "") +
                                                    PortletEditorXmlKeys.PORTLET_APP_EVENT_QNAME_XMLKEY.getLocalName());
                        
                        // set the namespace
                        eventNameElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:x", namespace);
                    }
                    
                    // The qname text takes the prefix bound to namespace (x:eventName); the
                    // name text is eventName exactly as passed in.
                    Node eventNameNode = insertedNode.appendChild(eventNameElem);
                    // lookupPrefix runs after the xmlns:x attribute is set, so it finds that
                    // declaration on the element itself. With a null namespace it returns null.
                    String namePrefix = eventNameElem.lookupPrefix(namespace);
                    if (null != eventNameNode)
                        eventNameNode.setTextContent(namePrefix != null ? namePrefix + ':' + eventName : eventName);
                }
                
                // Invalidate after a change.
                invalidate();
              }
        };
        
        // Runs the event insertion as one transaction on the XML view.
        task.run(getXmlView());
      } catch (Exception e) {
        // Logs the transaction label and the exception; the caller is not told of failure.
        sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                         new Object[] { transactionLabel, e }),
                       e);
      }
    }
    
    /**
     * a method for inserting a public render parameter with the given id and name
     * @param paramName PublicRenderParameter identifier and name
     * @param namespace of the param name
     */
    public void insertPublicRenderParameter(String paramName, final String namespace) {

        final String method = "insertPublicRenderParameter";
        // Final copy of paramName so the anonymous task can capture it.
        final String paramName2 = paramName;
        String       transactionLabel = "insertPublicRenderParameter";

        sLogger.logp(Level.FINEST, SOURCE_CLASS,
                      "insertPublicRenderParameter",
                      "**in PortletApp.insertPublicRenderParameter");

        try {
            FixedNameTransactionTask task =
                new FixedNameTransactionTask(transactionLabel) {
                protected void performTask(AbstractModel model) {
                    Element currentEl = getElement();
                    String  prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();
                    // A public-render-parameter element in portlet-app's prefix and the portlet
                    // 2.0 namespace.
                    Element childEl =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                            (prefix != null ? prefix + ':' : "") +
                                            PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_XMLKEY.getLocalName());
                    // Placed according to findInsertionPoint for the public-render-parameter key.
                    Element insertBefore =
                        PortletApp.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_XMLKEY,
                                                            childEl);
                    // The identifier and the name or qname are appended to this returned node,
                    // with the identifier first.
                    Node insertedNode =
                        currentEl.insertBefore(childEl, insertBefore);

                    // create RPID child
                    Element identifierElem =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                            (prefix != null ? prefix + ':' : "") +
                                            PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_IDENTIFIER_XMLKEY.getLocalName());
                    // The identifier gets paramName, and so does the name or qname child below
                    // (the qname with its prefix), so both carry the same local name.
                    Node identifierNode =
                        insertedNode.appendChild(identifierElem);
                    // The identifier text is set only when the append returned a node.
                    if (null != identifierNode)
                        identifierNode.setTextContent(paramName2);
                    
                    // create param name/qname child
                    if (insertedNode != null) {
                        Element paramNameElem = null;
                        // Same rule as insertEvent: a null namespace gives a name child, any other
                        // gives a qname child declaring xmlns:x as the namespace.
                        if (namespace == null) {
                            paramNameElem =
                                    doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                        (prefix != null ?
                                                         prefix + ':' : "") +
                                                        PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_NAME_XMLKEY.getLocalName());

                        } else
                        {
                            // create param qname child
                            paramNameElem =
                                    doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                        (prefix != null ?
                                                         prefix + ':' : "") +
                                                        PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_QNAME_XMLKEY.getLocalName());
    
                            // set the namespace
                            paramNameElem.setAttributeNS("http://www.w3.org/2000/xmlns/",
                                                       "xmlns:x", namespace);
                        }

                        Node paramNameNode =
                            insertedNode.appendChild(paramNameElem);
                        // With namespace urn:p and paramName color, this finds x, and the qname
                        // text becomes x:color while the identifier stays color.
                        String namePrefix = paramNameElem.lookupPrefix(namespace);
                        if (null != paramNameNode)
                            paramNameNode.setTextContent(namePrefix != null ? namePrefix + ':' + paramName2 : paramName2);
                    }
                    
                    // Invalidate after a change.
                    invalidate();
                }
            };

            // The whole render-parameter insertion runs as one transaction on the XML view.
            task.run(getXmlView());
        } catch (Exception e) {
            // Failures are logged with the transaction label and the exception, and are not
            // rethrown.
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                             new Object[] { transactionLabel,
                                                            e }), e);
        }

    }
    
    /**
     * inserts PorletFilter mapping on the internal cached and xml
     * @param filterName name
     * @param portletName name
     */
    public void insertFilterMapping(String filterName, String portletName) {
      String    transactionLabel = "insertFilterMapping";
      // Final copies so the anonymous task can capture both names.
      final String    filterName2 = filterName;
      final String    portletName2 = portletName;
      try {
        FixedNameTransactionTask    task =
              new FixedNameTransactionTask(transactionLabel) {
              protected void performTask(AbstractModel model) {

                Element currentEl = getElement();
                String  prefix = currentEl.getPrefix();
                Document doc = currentEl.getOwnerDocument();
                // A new filter-mapping element using portlet-app's prefix.
                Element childEl =
                  doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                      (prefix != null ? prefix + ':' : "") +
                                        PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY.getLocalName());
                Element insertBefore =
                  PortletApp.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY,
                                    childEl);
                // The position comes from findInsertionPoint for the filter-mapping key.
                // filter-name and portlet-name are then appended in that order.
                Node insertedNode = currentEl.insertBefore(childEl, insertBefore);
                
                // create filter name child
                Element filterNameElem = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                       (prefix != null ? prefix + ':' : "") +
                                                         PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_FILTER_NAME_XMLKEY.getLocalName());
                // Filter-name text is set only when the append returned a node.
                Node filterNameNode = insertedNode.appendChild(filterNameElem);
                if (null != filterNameNode)
                  filterNameNode.setTextContent(filterName2);
                
                // create portlet name child
                Element portletNameElem = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                       (prefix != null ? prefix + ':' : "") +
                                                         PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_PORTLET_NAME_XMLKEY.getLocalName());
                // Portlet-name follows filter-name inside the new mapping.
                Node portletNameNode = insertedNode.appendChild(portletNameElem);
                if (null != portletNameNode)
                  portletNameNode.setTextContent(portletName2);
                
                // Invalidate after a change.
                invalidate();
              }
        };
        
        // Runs the filter-mapping insertion as one transaction on the XML view.
        task.run(getXmlView());
      } catch (Exception e) {
        // Logs the label and exception without rethrowing.
        sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                         new Object[] { transactionLabel, e }),
                       e);
      }
    }
    
    /**
     * moves the filter mapping in the xml from from index to to index
     * @param mapping filter mapping to move and delete
     * @param from index the mapping is moved from
     * @param to index is used to re-insert the filter mapping
     */
    public void moveFilterMapping(final FilterMapping mapping,
                                  final int           from,
                                  final int           to) {
      
      // A null mapping returns before any transaction is created.
      if(mapping==null)
        return;
      // Both names are read before the task runs. The move builds a fresh filter-mapping from
      // these two values instead of moving the old DOM node, so only filter-name and portlet-name
      // appear in the new element.
      final String    filterName = mapping.getFilterName();
      final String    portletName = mapping.getPortletName();
      String    transactionLabel = "moveFilterMapping";
      try {
        FixedNameTransactionTask    task =
              new FixedNameTransactionTask(transactionLabel) {
              protected void performTask(AbstractModel model) {

                Element currentEl = getElement();
                String  prefix = currentEl.getPrefix();
                Document doc = currentEl.getOwnerDocument();
                // The replacement element is created first; the old one is deleted only after this
                // is inserted.
                Element childEl =
                  doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                      (prefix != null ? prefix + ':' : "") +
                                        PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY.getLocalName());

                // A null reference here would make insertBefore append at the end of portlet-app.
                Element insertBefore=null;
                // The list still contains the mapping being moved, because the old element is
                // deleted last. from and to are indexes into this list.
                List<FilterMapping>    mappings = getListOfFilterMappings();
                // to is the index of the element to insert AFTER it
                if(to>=mappings.size()-1) // if to is the last element or last+1, then we just insert it at the end
                  insertBefore =
                    PortletApp.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY,
                                      childEl);
                else
                {
                    // insert before: if we were traversing forward, then we should insert at
                    // (to + 1)
                    // else (we were moving back) the insert before is to    
                  if(from<to)
                    insertBefore = mappings.get(to+1).getElement();
                  else
                    insertBefore = mappings.get(to).getElement();
                }
                    
                // Example with M0..M3: moving from 0 to 2 inserts before M3, and deleting M0
                // leaves M1, M2, copy, M3. Moving from 3 to 1 inserts before M1. from equal to to
                // inserts just before the mapping itself, so its place is kept. to of 3 or more
                // uses findInsertionPoint.
                Node insertedNode = currentEl.insertBefore(childEl, insertBefore);
                
                // create filter name child
                Element filterNameElem = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                       (prefix != null ? prefix + ':' : "") +
                                                         PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_FILTER_NAME_XMLKEY.getLocalName());
                // The new mapping's filter-name carries the old mapping's filter name.
                Node filterNameNode = insertedNode.appendChild(filterNameElem);
                if (null != filterNameNode)
                  filterNameNode.setTextContent(filterName);
                
                // create portlet name child
                Element portletNameElem = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                       (prefix != null ? prefix + ':' : "") +
                                                         PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_PORTLET_NAME_XMLKEY.getLocalName());
                // After this child is filled, deleteChild removes the old mapping inside this same
                // task, so the insert and the delete belong to one transaction.
                Node portletNameNode = insertedNode.appendChild(portletNameElem);
                if (null != portletNameNode)
                  portletNameNode.setTextContent(portletName);

                // delete old filter mapping element               
                deleteChild("deleteFilterMapping", mapping);
                
                // Invalidate after a change.
                invalidate();
              }
        };
        
        // The move runs as one transaction on the XML view.
        task.run(getXmlView());
      } catch (Exception e) {
        // Logs the label and exception; a failed move is not reported to the caller.
        sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                         new Object[] { transactionLabel, e }),
                       e);
      }
    }
    
    /**
     * Returns the shared static list itself, not a copy, so a caller that modified it would change
     * the sequence for every PortletApp.
     */
    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }
}
