/*
 * Models one portlet element of a portlet deployment descriptor so the editor GUI can read and
 * change its children. Reads look up child nodes by XmlKey through the inherited lookups and
 * return null when the element is absent. Single-element edits go to the inherited insertChild,
 * insertChildWithTextContent and deleteChild helpers. Multi-element edits build DOM elements
 * directly inside a FixedNameTransactionTask run against getXmlView(), place new children with
 * findInsertionPoint, and call invalidate so later lookups see the changed DOM. Exceptions from
 * those tasks are logged as severe and not rethrown. Wrapper elements (portlet-info,
 * portlet-preferences) are created on demand before children are added to them.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.webcenter.portlet.dt.editor.common.SecurityRoleVO;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.ModelUtils;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One instance wraps one DOM element and is created with the PortletApp node that owns it; the
 * class is final, so the child order and edit methods here cannot be overridden.
 */
public final class Portlet extends XmlElementNode {

    /**
     * Shared by all instances; every log call below passes SOURCE_CLASS so entries carry this
     * class's fully qualified name.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = Portlet.class.getName();
    
    /**
     * Static and shared by every Portlet; the capacity of 17 matches the seventeen keys added
     * below, and getChildKeySequence hands out this same list, so a change made through it would
     * affect all instances.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(17);

    // Order in which child elements of <portlet> must appear
    static {
        // Description precedes name in this sequence, so a description inserted after the name
        // already exists still belongs in front of it.
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_DESCRIPTION_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_DISPLAY_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_CLASS_XMLKEY);
        // init-param sits between portlet-class and expiration-cache in this order, which is the
        // slot insertInitParameter asks findInsertionPoint for.
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_INIT_PARAM_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_EXPIRATION_CACHE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_CACHE_SCOPE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SUPPORTS_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SUPPORTED_LOCALE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_RESOURCE_BUNDLE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_INFO_XMLKEY);
        // portlet-preferences comes after portlet-info and before security-role-ref; the supported
        // event and public render parameter keys follow near the end, ahead of
        // container-runtime-option.
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_PREFERENCES_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_REF_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_XMLKEY);
    }

    /**
     * Wraps an existing portlet element; no child elements are created or checked here.
     */
    public Portlet(PortletEditorXmlGui gui, Element  element, PortletApp parent) {
        super(gui, element, parent);
    }
      
    /**
     * @see PortletDisplayName
     */
    public PortletDisplayName getPortletDisplayNameNode() {
        // Only the first display-name child is returned; callers such as getPortletDisplayName
        // treat null as the element being absent.
        return (PortletDisplayName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_DISPLAY_NAME_XMLKEY); 
    }

    public PortletDescription getPortletDescriptionNode() {
        return (PortletDescription)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_DESCRIPTION_XMLKEY);
    }

    public PortletResourceBundle getPortletResourceBundleNode() {
        return (PortletResourceBundle)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_RESOURCE_BUNDLE_XMLKEY);
    }

    /**
     * The title is nested under portlet-info rather than directly under portlet, so a missing
     * portlet-info means no title and null is returned without asking PortletInfo.
     */
    public PortletTitle getPortletTitleNode() {
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            return null;
        }
        return portletInfo.getPortletTitleNode();
    }

    /**
     * Removes the untranslated title, if present.
     */
    public void deletePortletTitle() {
        // Does nothing when either portlet-info or its title is absent; portlet-info itself is
        // kept even if the title was its last child.
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            return;
        }
        PortletTitle titleNode = portletInfo.getPortletTitleNode();
        if (titleNode != null)
        {
            // The first argument names the edit, matching the method name as the other edits in
            // this class do.
            portletInfo.deleteChild("deletePortletTitle", titleNode);
        }
    }

    /**
     * @see PortletShortTitle
     */
    public PortletShortTitle getPortletShortTitleNode() {
        // Same two-step path as the title: portlet-info first, then its short-title child, with
        // null at either missing step.
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            return null;
        }
        return portletInfo.getPortletShortTitleNode();
    }

    /**
     * Removes the untranslated short title, if present.
     */
    public void deletePortletShortTitle() {
        // No-op when portlet-info or the short title is missing; only the short-title child is
        // removed, never portlet-info.
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            return;
        }
        PortletShortTitle shortTitleNode = portletInfo.getPortletShortTitleNode();
        if (shortTitleNode != null)
        {
            portletInfo.deleteChild("deletePortletShortTitle", shortTitleNode);
        }
    }

    /**
     * @see PortletKeywords
     */
    public PortletKeywords getPortletKeywordsNode() {
        // Keywords are also nested under portlet-info and are reached the same way as the title.
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            return null;
        }
        return portletInfo.getPortletKeywordsNode();
    }

    /**
     * Removes the untranslated keywords, if present.
     */
    public void deletePortletKeywords() {
        // Removes only the keywords child and leaves portlet-info and its other children in place.
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            return;
        }
        PortletKeywords keywordsNode = portletInfo.getPortletKeywordsNode();
        if (keywordsNode != null)
        {
            portletInfo.deleteChild("deletePortletKeywords", keywordsNode);
        }
    }

    /**
     * Private because portlet-info is exposed only through the title, short-title and keywords
     * methods; only the first matching child is used.
     */
    private PortletInfo getPortletInfoNode() {
        return (PortletInfo)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_INFO_XMLKEY);
    }

    /**
     * Returns null when the portlet has no portlet-preferences child; insertPreference and
     * insertPreferenceValidator create it in that case.
     */
    public PortletPreferences getPortletPreferencesNode() {
        return (PortletPreferences)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_PREFERENCES_XMLKEY);
    }

    public List<ProcessingEvent> getProcessingEvents() {
        // The unchecked cast assumes every child stored under this key is a ProcessingEvent node;
        // an empty or null result means none are declared.
        List<ProcessingEvent> childList = (List<ProcessingEvent>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_XMLKEY);
        return childList;
    }

    /**
     * Same lookup as getProcessingEvents, keyed on supported-publishing-event.
     */
    public List<PublishingEvent> getPublishingEvents() {
        List<PublishingEvent> childList = (List<PublishingEvent>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_XMLKEY);
        return childList;
    }
        
    /**
     * These are the nodes whose element text removeSupportedPublicRenderParameters compares
     * against identifiers.
     */
    public List<SupportedPublicRenderParameter> getSupportedPublicRenderParameters() {
        List<SupportedPublicRenderParameter> childList = (List<SupportedPublicRenderParameter>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY);
        return childList;
    }
    
    /**
     * Creates an empty portlet-preferences element; insertChild returns nothing, so callers look
     * the node up again right after calling this.
     */
    private void insertPortletPreferencesNode() {
        this.insertChild("insertPortletPreferences", PortletEditorXmlKeys.PORTLET_PREFERENCES_XMLKEY,
                                          null);
    }

    /**
     * Returns null, not an empty list, when there is no portlet-preferences element, so callers
     * must check for null before iterating.
     */
    public List<? extends XmlElementNode> getPreferences() {
        PortletPreferences preferencesNode = getPortletPreferencesNode();
        if (preferencesNode == null)
        {
            return null;
        }
        return preferencesNode.getPreferences();
    }

    /**
     * Adds a preference, creating the portlet-preferences element first if needed.
     * 
     * @param name
     * @param value
     */
    public void insertPreference(String name, String value) {
        // Lookup, create if missing, then look up again; the second lookup relies on insertChild
        // having made the new element visible to getFirstMatchingChildElement.
        PortletPreferences preferencesNode = getPortletPreferencesNode();
        if (preferencesNode == null)
        {
            this.insertPortletPreferencesNode();
            preferencesNode = getPortletPreferencesNode();
        }

        // The preference child itself is created by PortletPreferences, not here.
        preferencesNode.insertPreference(name, value);
    }

    /**
     * The validator lives under portlet-preferences, so this returns null when there is no
     * preferences element and otherwise the first validator child.
     */
    public PreferenceValidator getPreferenceValidatorNode() {
        PortletPreferences preferencesNode = this.getPortletPreferencesNode();
        if (preferencesNode == null)
        {
            return null;
        }
        return (PreferenceValidator)preferencesNode.getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALIDATOR_XMLKEY);        
    }

    /**
     * Returns the role reference nodes whose elements removeSecurityRoleReferences detaches; a
     * caller can pass a subset of this list back there.
     */
    public List<PortletSecurityRoleRef> getListOfSecurityRoleRefs() {
        List<PortletSecurityRoleRef> childList = (List<PortletSecurityRoleRef>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_REF_XMLKEY);
        return childList;
    }


    /**
     * Logs at FINEST, then delegates to insertChildWithTextContent, which adds a portlet-name
     * child holding the given text; the string argument names the edit.
     */
    public void insertPortletName(String portletName) {
        String method = "insertPortletName";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletName");
        insertChildWithTextContent("insertPortletName", PortletEditorXmlKeys.PORTLET_NAME_XMLKEY,
                                  null, portletName);
    }

    /**
     * Same pattern as insertPortletName for portlet-class; the class name is stored as given
     * without checking that it resolves.
     */
    public void insertPortletClass(String portletClass) {
        String method = "insertPortletClass";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletClass");
        insertChildWithTextContent("insertPortletClass", PortletEditorXmlKeys.PORTLET_CLASS_XMLKEY,
                                  null, portletClass);
    }

    /**
     * Adds a display-name child containing displayName through the same helper.
     */
    public void insertDisplayName(String displayName) {
        String method = "insertDisplayName";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertDisplayName");
        insertChildWithTextContent("insertDisplayName", PortletEditorXmlKeys.PORTLET_DISPLAY_NAME_XMLKEY,
                                  null, displayName);
    }

    /**
     * Description is first in the child sequence, so the new element is expected ahead of the
     * portlet name.
     */
    public void insertDescription(String description) {
        String method = "insertDescription";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertDescription");
        insertChildWithTextContent("insertDescription", PortletEditorXmlKeys.PORTLET_DESCRIPTION_XMLKEY,
                                  null, description);
    }

    /**
     * Each call adds one supported-locale element; callers needing several locales call it once
     * per locale.
     */
    public void insertSupportedLocale(String locale) {
        String method = "insertSupportedLocale";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertSupportedLocale");
        insertChildWithTextContent("insertSupportedLocale", PortletEditorXmlKeys.PORTLET_SUPPORTED_LOCALE_XMLKEY,
                                  null, locale);
    }

    /**
     * Stores the bundle name as text; getPortletResourceBundle reads it back from the first
     * resource-bundle child.
     */
    public void insertPortletResourceBundle(String resourceBundle) {
        String method = "insertPortletResourceBundle";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletResourceBundle");
        insertChildWithTextContent("insertPortletResourceBundle",
                                  PortletEditorXmlKeys.PORTLET_RESOURCE_BUNDLE_XMLKEY,
                                  null, resourceBundle);
    }

    /**
     * Creates an empty portlet-info; the title, short-title and keywords inserts call it when
     * portlet-info is missing.
     */
    public void insertPortletInfo() {
        String method = "insertPortletInfo";

        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletInfo");
        insertChild("insertPortletInfo", PortletEditorXmlKeys.PORTLET_INFO_XMLKEY, null);
    }

    /**
     * Sets the title, creating portlet-info first if needed.
     * 
     * @param title
     */
    public void insertPortletTitle(String title) {
        String method = "insertPortletTitle";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletTitle");
        // Get, create if missing, then get again, so the title always goes under a portlet-info
        // element.
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            this.insertPortletInfo();
            portletInfo = getPortletInfoNode();
        }
        // PortletInfo adds the title element itself; this method only guarantees its parent
        // exists.
        portletInfo.insertPortletTitle(title);
    }

    /**
     * Same create-on-demand path as insertPortletTitle, ending in
     * PortletInfo.insertPortletShortTitle.
     */
    public void insertPortletShortTitle(String shortTitle) {
        String method = "insertPortletShortTitle";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletShortTitle");
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            this.insertPortletInfo();
            portletInfo = this.getPortletInfoNode();
        }
        portletInfo.insertPortletShortTitle(shortTitle);
    }

    /**
     * Same create-on-demand path, ending in PortletInfo.insertPortletKeywords; keywords are stored
     * as one text value.
     */
    public void insertPortletKeywords(String keywords) {
        String method = "insertPortletKeywords";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletKeywords");
        PortletInfo portletInfo = this.getPortletInfoNode();
        if (portletInfo == null)
        {
            this.insertPortletInfo();
            portletInfo = this.getPortletInfoNode();
        }
        portletInfo.insertPortletKeywords(keywords);
    }

    /**
     * Adds an empty container-runtime-option element, last in the child sequence; its name and
     * value children are not created here.
     */
    public void insertPortletCRO() {
        String method = "insertPortletCRO";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPortletCRO");
        insertChild("insertPortletCRO",
                    PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_XMLKEY,
                    null);
    }

    /**
     * Creates portlet-preferences first when missing, as insertPreference does, then lets that
     * node add the validator.
     */
    public void insertPreferenceValidator(String validatorClass) {
        String method = "insertPreferenceValidator";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertPreferenceValidator");
        PortletPreferences preferencesNode = this.getPortletPreferencesNode();
        if (preferencesNode == null)
        {
            this.insertPortletPreferencesNode();
            preferencesNode = getPortletPreferencesNode();
        }

        preferencesNode.insertPreferenceValidator(validatorClass);
    }

    /**
     * The cache scope text is stored unchanged; no value is checked here.
     */
    public void insertCacheScope(String cacheScope) {
        String method = "insertCacheScope";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.insertCacheScope");
        insertChildWithTextContent("insertCacheScope",
                                  PortletEditorXmlKeys.PORTLET_CACHE_SCOPE_XMLKEY, null,
                                  cacheScope);
    }

    /**
     * The expiration text is stored as given; nothing here checks that it is numeric.
     */
    public void insertExpirationCache(String expiration) {
        String method = "inserteExpirationCache";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in Portlet.inserteExpirationCache");
        insertChildWithTextContent("inserteExpirationCache",
                                   PortletEditorXmlKeys.PORTLET_EXPIRATION_CACHE_XMLKEY, null,
                                  expiration);
    }

    /**
     * Adds one init-param with name and value children in a single transaction; it does not look
     * for an existing parameter with the same name, so calling it twice with one name yields two
     * init-param elements.
     */
    public void insertInitParameter(final String name, final String value)
    {
        final String transactionName = "insertInitParameter";
        try
        {
            // The DOM work runs inside performTask so it executes as the named transaction when
            // the task is run against the XML view below.
            FixedNameTransactionTask task = new FixedNameTransactionTask("insertInitParameter") {
                    protected void performTask(AbstractModel model) {
                        Element currentEl = Portlet.this.getElement();
                        // The new elements reuse the portlet element's prefix: if it is written
                        // p:portlet the child becomes p:init-param, and with no prefix it is plain
                        // init-param.
                        String prefix = currentEl.getPrefix();
                        Document doc = currentEl.getOwnerDocument();
                        // The namespace URI is the portlet 2.0 literal used for every element this
                        // class creates.
                        Element childEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                             (prefix != null? (prefix + ':') : "") +
                                                             PortletEditorXmlKeys.PORTLET_INIT_PARAM_XMLKEY.getLocalName());
                        // The insertion point is found before children are appended; when it is
                        // null, DOM insertBefore appends the new element as the last child.
                        Element insertBefore = Portlet.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_INIT_PARAM_XMLKEY, 
                                                                               childEl);
                        Node initParamNode = currentEl.insertBefore(childEl, insertBefore);                     

                        Element nameNode =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null? (prefix + ':') : "") +
                                                PortletEditorXmlKeys.PORTLET_INIT_PARAM_NAME_XMLKEY.getLocalName());

                        // insertBefore with a null reference appends, so calling it for name first
                        // and value second yields name followed by value inside init-param.
                        initParamNode.insertBefore(nameNode, null);
                        nameNode.setTextContent(name);

                        Element valueNode =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null? (prefix + ':') : "") +
                                                PortletEditorXmlKeys.PORTLET_INIT_PARAM_VALUE_XMLKEY.getLocalName());

                        initParamNode.insertBefore(valueNode, null);
                        valueNode.setTextContent(value);
                        // Invalidated once at the end because only one init-param is added per
                        // call.
                        Portlet.this.invalidate();
                    }
                };

            // Exceptions thrown while running the task are caught below, logged at SEVERE with the
            // exception, and not rethrown, so the caller cannot tell the edit failed.
            task.run(getXmlView());
          }
          catch (Exception e) {
              sLogger.severe(
                  MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                      new Object[] {"insertInitParameter", e}), e);
          }
    }
    
    public void insertSupportedPublicRenderParameters(final String[] identifiers)
    {
        final String transactionName = "insertSupportedPublicRenderParameters";
        final String method = "insertSupportedPublicRenderParameters";
        sLogger.entering(SOURCE_CLASS, method);
        // Null or empty input returns before any transaction starts, so nothing is written or
        // invalidated.
        if (identifiers == null || identifiers.length == 0)
        {
            return;
        }
        try
        {
            FixedNameTransactionTask task = new FixedNameTransactionTask("insertSupportedPublicRenderParameters") {
                    protected void performTask(AbstractModel model) {
                        Element currentEl = Portlet.this.getElement();
                        String prefix = currentEl.getPrefix();
                        Document doc = currentEl.getOwnerDocument();
                        
                        // Each identifier becomes its own element; duplicates in the array, or
                        // identifiers already present in the document, produce duplicate elements.
                        for (String identifier : identifiers)
                        {    
                            Element childEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                             (prefix != null? (prefix + ':') : "") +
                                                             PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY.getLocalName());
                            // Recomputed for each identifier; the invalidate after the insert
                            // lets the cached children hold the previous one, so it lands after it.
                            Element insertBefore = Portlet.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY, 
                                                                                   childEl);
                            // The element is attached empty and its text is set a few lines later
                            // through the same reference.
                            currentEl.insertBefore(childEl, insertBefore);
                            Portlet.this.invalidate();
                            if (sLogger.isFinest())
                            {
                                sLogger.finest(SOURCE_CLASS, method, "inserted one supported render param");
                            }
                            // Text is set after insertion and invalidation; the element reference
                            // stays valid, so the value still lands in the document.
                            childEl.setTextContent(identifier);
                        }
                        // A final invalidate after the loop, even though each iteration also
                        // invalidates.
                        Portlet.this.invalidate();
                    }
                };

            task.run(getXmlView());
          }
          catch (Exception e) {
              sLogger.severe(
                  MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                      new Object[] {transactionName, e}), e);
          }
          finally
          {
              sLogger.exiting(SOURCE_CLASS, method);
          }
    }
    
    /**
     * Removes every supported public render parameter whose element text equals one of the
     * identifiers; identifiers that match nothing are ignored.
     */
    public void removeSupportedPublicRenderParameters(final String[] identifiers)
    {
        final String transactionName = "removeSupportedPublicRenderParameters";
        final String method = "removeSupportedPublicRenderParameters";
        sLogger.entering(SOURCE_CLASS, method);
        try
        {
            FixedNameTransactionTask task = new FixedNameTransactionTask("removeSupportedPublicRenderParameters") {
                    protected void performTask(AbstractModel model) {
                        Element currentEl = Portlet.this.getElement();
                        List<SupportedPublicRenderParameter> children = 
                            (List<SupportedPublicRenderParameter>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY);
                        // With no existing parameters the loop is skipped, but invalidate below
                        // still runs.
                        if (children != null && (children.size() > 0))
                        {
                            if (sLogger.isFinest())
                            {
                                sLogger.finest(SOURCE_CLASS, method, "there are " + children.size() + " existing supported public render params");
                            }
                            for (SupportedPublicRenderParameter prp : children)
                            {
                                Element prpEl = prp.getElement();
                                // Matching is exact and case-sensitive against the element text;
                                // children with null text are never removed.
                                String displayNameInDoc = prp.getElementText();
                                if (displayNameInDoc != null)
                                {                                        
                                    for (String identifier : identifiers)
                                    {
                                        // The break stops after the first matching identifier,
                                        // since the element is already detached; a second
                                        // removeChild of the same node would fail with a DOM
                                        // NOT_FOUND_ERR when identifiers holds duplicates.
                                        if (displayNameInDoc.equals(identifier))
                                        {                                        
                                            currentEl.removeChild(prpEl);
                                            if (sLogger.isFinest())
                                            {
                                                sLogger.finest(SOURCE_CLASS, method, "removed one supported public render param: " + displayNameInDoc);
                                            }
                                            break;
                                        }
                                    }                                    
                                }
                            }
                        }
                        // Always invalidated, even when nothing matched, so cached child lists are
                        // rebuilt after every run.
                        Portlet.this.invalidate();
                    }
                };

            task.run(getXmlView());
          }
          catch (Exception e) {
              sLogger.severe(
                  MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                      new Object[] {method, e}), e);
          }
          finally
          {
              sLogger.exiting(SOURCE_CLASS, method);
          }
    }
    
    /**
     * Processing and publishing events share one helper and differ only in the three keys passed:
     * the event element, its name child and its qname child.
     */
    public void insertProcessingEventsByDisplayName(final String[] displayNames)
    {
        insertSupportedEventsByDisplayName(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_XMLKEY, 
                                           PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_NAME_XMLKEY,
                                           PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_QNAME_XMLKEY,
                                           displayNames);
    }
    
    /**
     * Same helper as insertProcessingEventsByDisplayName, keyed on the publishing event elements.
     */
    public void insertPublishingEventsByDisplayName(final String[] displayNames)
    {
        insertSupportedEventsByDisplayName(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_XMLKEY, 
                                           PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_NAME_XMLKEY,
                                           PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_QNAME_XMLKEY,
                                           displayNames);
    }
    
    /**
     * Adds one event element per display name, each holding either a name or a qname child
     * depending on whether the display name resolves to a QName.
     */
    private void insertSupportedEventsByDisplayName(final XmlKey xmlKey, final XmlKey nameXmlKey, final XmlKey qnameXmlKey,
                                               final String[] displayNames)
    {
        final String transactionName = "insertSupportedEvents";
        final String method = "insertSupportedEventsByDisplayName";
        sLogger.entering(SOURCE_CLASS, method, xmlKey);
        // Null or empty displayNames returns after the entering log and before any transaction.
        if (displayNames == null || displayNames.length == 0)
        {
            return;
        }
        try
        {
            // thisNode is the same object as Portlet.this, typed as XmlElementNode for the
            // findInsertionPoint call inside the task.
            final XmlElementNode thisNode = this;

            FixedNameTransactionTask task = new FixedNameTransactionTask("insertSupportedEvents") {
                    protected void performTask(AbstractModel model)
                    {
                        Element currentEl = Portlet.this.getElement();
                        String prefix = currentEl.getPrefix();
                        Document doc = currentEl.getOwnerDocument();

                        for (String displayName : displayNames)
                        {
                            // The event element name comes from xmlKey, so the same code builds
                            // supported-processing-event or supported-publishing-event elements.
                            Element childEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                                 (prefix != null? (prefix + ':') : "") +
                                                                 xmlKey.getLocalName());
                            // Recomputed for every display name; the invalidate after the insert
                            // lets the cached children hold the previous one, so it lands after it.
                            Element insertBefore = thisNode.findInsertionPoint(xmlKey, 
                                                                               childEl);
                            currentEl.insertBefore(childEl, insertBefore);
                            Portlet.this.invalidate();
                            if (sLogger.isFinest())
                            {
                                sLogger.finest(SOURCE_CLASS, method, "inserted one event");
                            }
                            // Display names that resolve to a QName are written as <qname>, others as <name>
                            QName qname = ModelUtils.getQNameFromDisplayName(displayName);
                            if (qname == null)
                            {
                                // Unresolved display names are written unchanged as the text of a
                                // name element.
                                Element nameEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                                     (prefix != null? (prefix + ':') : "") +
                                                                     nameXmlKey.getLocalName());
                                nameEl.setTextContent(displayName);
                                // The name or qname child is appended to the event element after
                                // that element is already in the document.
                                childEl.insertBefore(nameEl, null);
                                if (sLogger.isFinest())
                                {
                                    sLogger.finest(SOURCE_CLASS, method, "inserted one Name for event:" + displayName);
                                }                            
                            } else
                            {
                                Element qnameEl = doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                                     (prefix != null? (prefix + ':') : "") +
                                                                     qnameXmlKey.getLocalName());
                                // Binds prefix x on the qname element itself to the QName's
                                // namespace; each event carries its own declaration, so reusing x
                                // across sibling events does not clash.
                                qnameEl.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:x", qname.getNamespaceURI());
                                String localpart = qname.getLocalPart();
                                // With namespace N and local part OrderPlaced this writes xmlns:x
                                // set to N and text x:OrderPlaced, which resolves through that
                                // declaration.
                                String textValue = "x:" + localpart;
                                qnameEl.setTextContent(textValue);
                                childEl.insertBefore(qnameEl, null);
                                if (sLogger.isFinest())
                                {
                                    sLogger.finest(SOURCE_CLASS, method, "inserted one QName for event:" + displayName);
                                }
                            }
                        }
                        // Invalidated again after the loop so every inserted event is visible to
                        // later lookups.
                        Portlet.this.invalidate();
                    }
                };

            task.run(getXmlView());
          }
          catch (Exception e) {
              sLogger.severe(
                  MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                      new Object[] {transactionName, e}), e);
          }
          finally
          {
              sLogger.exiting(SOURCE_CLASS, method);
          }
    }
    
    /**
     * Removal matches on display name, the same form the insert helpers take as input.
     */
    public void removeProcessingEventsByDisplayName(final String[] displayNames)
    {
        removeSupportedEventsByDisplayName(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_XMLKEY, displayNames);
    }
    
    /**
     * Same helper as removeProcessingEventsByDisplayName, keyed on publishing events.
     */
    public void removePublishingEventsByDisplayName(final String[] displayNames)
    {
        removeSupportedEventsByDisplayName(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_XMLKEY, displayNames);
    }
    
    /**
     * Removes each existing event of the given kind whose displayable name equals one of
     * displayNames; unlike the insert helper, there is no early return for empty input.
     */
    private void removeSupportedEventsByDisplayName(final XmlKey xmlKey,
                                               final String[] displayNames)
    {
        final String method = "removeSupportedEventsByDisplayName";
        final String transactionName = "removeSupportedEvents";

        sLogger.entering(SOURCE_CLASS, method, xmlKey);
        try
        {
            FixedNameTransactionTask task = new FixedNameTransactionTask("removeSupportedEvents"){
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = Portlet.this.getElement();
                    // Only children under xmlKey are examined, so removing a publishing event
                    // never touches a processing event of the same name.
                    List<SupportedEvent> children = (List<SupportedEvent>)getChildElementsByKey(xmlKey);
                    if (children != null && (children.size() > 0))
                    {
                        if (sLogger.isFinest())
                        {
                            sLogger.finest(SOURCE_CLASS, method, "there are " + children.size() + " existing events");
                        }
                        for (SupportedEvent event : children)
                        {
                            Element eventEl = event.getElement();
                            // Compares the name from SupportedEvent.getDisplayableName, not the
                            // raw element text; events with a null displayable name are never
                            // removed.
                            String displayNameInDoc = event.getDisplayableName();
                            if (displayNameInDoc != null)
                            {                                        
                                for (String displayName : displayNames)
                                {
                                    if (displayNameInDoc.equals(displayName))
                                    {                                        
                                        currentEl.removeChild(eventEl);
                                        if (sLogger.isFinest())
                                        {
                                            sLogger.finest(SOURCE_CLASS, method, "removed one event: " + displayNameInDoc);
                                        }
                                        // One removal per event; the break keeps duplicate display
                                        // names from detaching the same element twice.
                                        break;
                                    }
                                }                                    
                            }
                        }
                    }
                    // Invalidated whether or not any event was removed.
                    Portlet.this.invalidate();
                }
            };
            task.run(getXmlView());
        }
        catch (Exception e) {
            sLogger.severe(
                MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                    new Object[] {transactionName, e}), e);
        }
        finally
        {
            sLogger.exiting(SOURCE_CLASS, method);
        }
    }

    /**
     * Null or empty input returns at once; otherwise each SecurityRoleVO becomes one
     * security-role-ref element, all within one transaction.
     */
    public void insertSecurityRoleReferences(final ArrayList<SecurityRoleVO> roleRefs)
    {
        if (roleRefs == null || roleRefs.size() == 0)
        {
            return;
        }
        final String transactionName = "insertSecurityRoleReference"; 

        try
        {
            
            FixedNameTransactionTask task = new FixedNameTransactionTask("insertSecurityRoleReference")
            {
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = Portlet.this.getElement();
                    String prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();
                    // No check is made against existing references, so passing a role already
                    // referenced adds a second element for it.
                    for (SecurityRoleVO roleRef : roleRefs)
                    {
                        Element childEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null? (prefix + ':') : "") +
                                                PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_REF_XMLKEY.getLocalName());
                        // Insertion point is recomputed for each reference, relying on the
                        // invalidate below to account for the one just added.
                        Element insertBefore = Portlet.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_REF_XMLKEY, 
                                                                               childEl);
                        Node secRoleRefNode = currentEl.insertBefore(childEl, insertBefore);                     
                        // Reloads the cached children, so the next reference lands after this one.
                        Portlet.this.invalidate();

                        Element descriptionNode =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null? (prefix + ':') : "") +
                                                            PortletEditorXmlKeys.PORTLET_SECURITY_DESCRIPTION_XMLKEY.getLocalName());

                        // Children are appended in the order description, role-name, role-link,
                        // because each insertBefore with null appends.
                        secRoleRefNode.insertBefore(descriptionNode, null);
                        descriptionNode.setTextContent(roleRef.getDescription());

                        Element roleNameNode =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null? (prefix + ':') : "") +
                                                            PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_NAME_XMLKEY.getLocalName());

                        // The role name text comes from getRoleName on the value object.
                        secRoleRefNode.insertBefore(roleNameNode, null);
                        roleNameNode.setTextContent(roleRef.getRoleName());

                        Element roleLinkNode =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                (prefix != null? (prefix + ':') : "") +
                                                            PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_LINK_XMLKEY.getLocalName());

                        secRoleRefNode.insertBefore(roleLinkNode, null);
                        // role-link also receives getRoleName, so each reference links a role name
                        // to a role of the same name.
                        roleLinkNode.setTextContent(roleRef.getRoleName());
                    }
                    // Final invalidate after every reference has been added.
                    Portlet.this.invalidate();
                }
            };          


            task.run(getXmlView());
          }
          catch (Exception e) {
              sLogger.severe(
                  MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                      new Object[] {transactionName, e}), e);
          }          
    }

    /**
     * Detaches the elements of the given role reference nodes from this portlet's element; null or
     * empty input returns without a transaction.
     */
    public void removeSecurityRoleReferences(final ArrayList<PortletSecurityRoleRef> roleRefs)
    {
        if (roleRefs == null || roleRefs.size() == 0)
        {
            return;
        }
        final String transactionName = "removeSecurityRoleReference"; 

        try
        {
            
            FixedNameTransactionTask task = new FixedNameTransactionTask("removeSecurityRoleReference")
            {
                protected void performTask(AbstractModel model)
                {
                    Element currentEl = Portlet.this.getElement();
                    currentEl.getOwnerDocument();
                    
                    // Each element must still be a child of this portlet's element; otherwise
                    // removeChild throws a DOM NOT_FOUND_ERR, which ends the loop and is logged by
                    // the catch below.
                    for (PortletSecurityRoleRef roleRef : roleRefs)
                    {
                        Element roleRefElem = roleRef.getElement();
                        currentEl.removeChild(roleRefElem);
                    }
                    // Invalidated so getListOfSecurityRoleRefs no longer returns the removed
                    // nodes.
                    Portlet.this.invalidate();
                }
            };          


            task.run(getXmlView());
          }
          catch (Exception e) {
              sLogger.severe(
                  MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", 
                      new Object[] {transactionName, e}), e);
          }          
    }

    /**
     * Supplies the shared schema order defined in the static block to the XmlElementNode
     * machinery.
     */
    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }

    /**
     * First portlet-name child, or null when none exists.
     */
    public PortletName getPortletNameNode() {
            return (PortletName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_NAME_XMLKEY);
        }

    /**
     * Returns the element text of portlet-name, or null when the element is missing.
     */
    public String getPortletName() {
            PortletName node = this.getPortletNameNode();
            if (node == null) return null;
            return node.getElementText();
    }

    /**
     * Null when there is no display-name element; otherwise its text.
     */
    public String getPortletDisplayName() {
        PortletDisplayName node = this.getPortletDisplayNameNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * Only the first portlet-class child is returned.
     */
    public PortletClass getPortletClassNode() {
        return (PortletClass)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_CLASS_XMLKEY);
    }

    /**
     * Null when portlet-class is missing; otherwise its text, unvalidated.
     */
    public String getPortletClass() {
        PortletClass node = this.getPortletClassNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * Null when there is no resource-bundle element.
     */
    public String getPortletResourceBundle() {
        PortletResourceBundle node = this.getPortletResourceBundleNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * Reads the first description child's text, or null when absent.
     */
    public String getPortletDescription() {
        PortletDescription node = this.getPortletDescriptionNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * First expiration-cache child, or null; the text is not parsed here.
     */
    public ExpirationCache getExpirationCacheNode() {
        return (ExpirationCache)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_EXPIRATION_CACHE_XMLKEY);
    }

    /**
     * First cache-scope child, or null when the portlet declares none.
     */
    public CacheScope getCacheScopeNode() {
        return (CacheScope)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_CACHE_SCOPE_XMLKEY);
    }

    /**
     * Goes through portlet-info, so null when either portlet-info or its title element is missing.
     */
    public String getPortletTitle() {
        PortletTitle node = this.getPortletTitleNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * Null when portlet-info or short-title is missing; otherwise the short title text.
     */
    public String getPortletShortTitle() {
        PortletShortTitle node = this.getPortletShortTitleNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * The whole keywords text is returned as one string, with no splitting into separate keywords.
     */
    public String getPortletKeywords() {
        PortletKeywords node = this.getPortletKeywordsNode();
        if (node == null) return null;
        return node.getElementText();
    }

    /**
     * Uses the same unchecked-cast pattern as the other list getters; each PortletInitParam wraps
     * one init-param element.
     */
    public List<PortletInitParam> getInitialParameters() {
        List<PortletInitParam> childList = (List<PortletInitParam>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_INIT_PARAM_XMLKEY);
        return childList;
    }

    /**
     * Null when portlet-preferences or its validator is missing; otherwise the validator's element
     * text.
     */
    public String getPreferenceValidator() {
        PreferenceValidator node = this.getPreferenceValidatorNode();
        if (node == null) return null;
        return node.getElementText();
    }
}
