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

/**
 * Model node for a filter element of the portlet application descriptor. Accessors read the first
 * child that matches a schema key. Inserts and deletes go through helpers or named transactions on
 * the XML view.
 */
public final class PortletFilter
        extends XmlElementNode {

    /*========================================================================*/
    /* Static Fields */
    /*========================================================================*/

    /**
     * The {@code ADFLogger} for writing log messages.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    /**
     * The name of the class used by the {@code ADFLogger} for writing log messages.
     */
    private static final String SOURCE_CLASS = PortletFilter.class.getName();

    /**
     * This static list identifies the sequence of child elements that comprise
     * a {@code PortletFilter}.  This sequence was derived from the JSR-286
     * schema: {@code portlet-app_2_0.xsd}:
     */
    private static ArrayList<XmlKey> sChildKeySequence =
            new ArrayList<XmlKey>(6);
    static {
            // Entries must stay in schema order: description, display-name, filter-name,
            // filter-class, lifecycle, init-param. getChildKeySequence hands this list out as the
            // valid child order. The list is static and shared by every PortletFilter, so it is
            // filled only here.
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_DESCRIPTION_XMLKEY);
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_DISPLAY_NAME_XMLKEY);
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_NAME_XMLKEY);

            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_CLASS_XMLKEY);
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY);
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_XMLKEY);
    }


    /*========================================================================*/
    /* Constructor */
    /*========================================================================*/

    /**
     * Creates a new {@code PortletFilter} parented by a given
     * {@link PortletEditorXmlGui} whose XML representation is maintained by
     * a given XML {@code Element}.
     *
     * @param pParentGUI The {@code PortletEditorXmlGui} that parents this
     *                   instance
     * @param pElement The XML {@code Element} representing this
     *                 {@code PortletFilter}
     * @param pParent The parent XML node of this instance
     */
    public PortletFilter(PortletEditorXmlGui pParentGUI, Element pElement,
                         PortletApp pParent) {
        // The parent type is PortletApp, so a filter node can only be built beneath an application
        // node.
        super(pParentGUI, pElement, pParent);
    }


    /*========================================================================*/
    /* Accessors */
    /*========================================================================*/

    /**
     * Returns the string content of the filter-name element carried by this
     * {@code PortletFilter}.  If this {@code PortletFilter} does not have a
     * filter-name element, this method will return null.
     *
     * @return The string content of the filter-name element carried by
     *         this {@code PortletFilter}; {@code null} if no such element
     *          exists
     */
    public String getFilterName() {
        // If the filter holds more than one filter-name element, only the first is read.
        PortletFilterName node = getFilterNameNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the string content of the display-name element carried by this
     * {@code PortletFilter}.  If this {@code PortletFilter} does not have a
     * display-name element, this method will return null.
     *
     * @return The string content of the display-name element carried by
     *         this {@code PortletFilter}; {@code null} if no such element
     *          exists
     */
    public String getDisplayName() {
        // Returns null when there is no display-name element, and reads only the first one when
        // there are several.
        PortletFilterDisplayName node = getFilterDisplayNameNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the string content of the description element carried by this
     * {@code PortletFilter}.  If this {@code PortletFilter} does not have a
     * description element, this method will return null.
     *
     * @return The string content of the description element carried by
     *         this {@code PortletFilter}; {@code null} if no such element
     *          exists
     */
    public String getDescription() {
        // Returns null when there is no description element, and reads only the first one when
        // there are several.
        PortletFilterDescription node = getFilterDescriptionNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the string content of the filter-class element carried by this
     * {@code PortletFilter}.  If this {@code PortletFilter} does not have a
     * filter-class element, this method will return null.
     *
     * @return The string content of the filter-class element carried by
     *         this {@code PortletFilter}; {@code null} if no such element
     *          exists
     */
    public String getFilterClass() {
        // Returns null when there is no filter-class element, and reads only the first one when
        // there are several.
        PortletFilterClass node = getFilterClassNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the <code>PortletFilterName</code> in this
     * {@code PortletFilter}.  If this {@code PortletFilter} does
     * not carry one, this method will return null.
     *
     * @return The child {@code PortletFilterName} carried by this
     * {@code PortletFilter}.  Returns {@code null} if none is found.
     */
    public PortletFilterName getFilterNameNode() {
        // The cast assumes the child wrapper built for this key is a PortletFilterName. Any other
        // wrapper type would throw ClassCastException here.
        return (PortletFilterName)
            getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_FILTER_NAME_XMLKEY);
    }

    /**
     * Returns the <code>PortletFilterDisplayName</code> in this
     * {@code PortletFilter}.  If this {@code PortletFilter} does
     * not carry one, this method will return null.
     *
     * @return The child {@code PortletFilterDisplayName} carried by this
     * {@code PortletFilter}.  Returns {@code null} if none is found.
     */
    public PortletFilterDisplayName getFilterDisplayNameNode() {
        return (PortletFilterDisplayName)
            getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_FILTER_DISPLAY_NAME_XMLKEY);
    }

    /**
     * Returns the <code>PortletFilterDescription</code> in this
     * {@code PortletFilter}.  If this {@code PortletFilter} does
     * not carry one, this method will return null.
     *
     * @return The child {@code PortletFilterDescription} carried by this
     * {@code PortletFilter}.  Returns {@code null} if none is found.
     */
    public PortletFilterDescription getFilterDescriptionNode() {
        return (PortletFilterDescription)
            getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_FILTER_DESCRIPTION_XMLKEY);
    }

    /**
     * Returns the <code>PortletFilterClass</code> in this
     * {@code PortletFilter}.  If this {@code PortletFilter} does
     * not carry one, this method will return null.
     *
     * @return The child {@code PortletFilterClass} carried by this
     * {@code PortletFilter}.  Returns {@code null} if none is found.
     */
    public PortletFilterClass getFilterClassNode() {
        return (PortletFilterClass)
            getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_FILTER_CLASS_XMLKEY);
    }

    /**
     * Returns the {@code PortletFilterLifecycle} elements carried by this
     * {@code PortletFilter}.
     *
     * @return The child {@code PortletFilterLifecycle}s carried by
     * this {@code PortletFilter}.
     */
    public List<PortletFilterLifecycle> getLifecycles() {
        // This is an unchecked cast: every child matching the lifecycle key is expected to be a
        // PortletFilterLifecycle.
        return (List<PortletFilterLifecycle>)
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY);
    }

    /**
     * Returns the {@code PortletFilterInitParam} elements carried by this
     * {@code PortletFilter}.
     *
     * @return The child {@code PortletFilterInitParam}s carried by
     * this {@code PortletFilter}.
     */
    public List<PortletFilterInitParam> getInitialParameters() {
        // This is an unchecked cast: every child matching the init-param key is expected to be a
        // PortletFilterInitParam.
        return (List<PortletFilterInitParam>)
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_XMLKEY);
    }


    /*========================================================================*/
    /* Insertion Helpers */
    /*========================================================================*/

    /**
     * Inserts a new filter-name child XML element beneath
     * this {@code PortletFilter}.  The new XML element will be inserted into the
     * XML document in accordance with the JSR-286 schema.
     *
     * @param pFilterName The filter name that will be used for the child element's
     * content.
     */
    public void insertFilterName(final String pFilterName) {
        final String method = "insertFilterName";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in PortletFilter.insertFilterName");

        // This method does not itself check for an existing filter-name element, so the caller
        // decides whether one is already present before calling it.
        insertChildWithTextContent(method,
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_NAME_XMLKEY,
                                       null,
                                       pFilterName);
    }

    /**
     * Inserts a new display-name child XML element beneath
     * this {@code PortletFilter}.  The new XML element will be inserted into the
     * XML document in accordance with the JSR-286 schema.
     *
     * @param pDisplayName The display name that will be used for the child element's
     * content.
     */
    public void insertDisplayName(final String pDisplayName) {
        final String method = "insertDisplayName";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in PortletFilter.insertDisplayName");
        insertChildWithTextContent(method,
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_DISPLAY_NAME_XMLKEY,
                                       null,
                                       pDisplayName);
    }

    /**
     * Inserts a new description child XML element beneath
     * this {@code PortletFilter}.  The new XML element will be inserted into the
     * XML document in accordance with the JSR-286 schema.
     *
     * @param pDescription The description that will be used for the child element's
     * content.
     */
    public void insertDescription(final String pDescription) {
        final String method = "insertDescription";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in PortletFilter.insertDescription");
        insertChildWithTextContent(method,
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_DESCRIPTION_XMLKEY,
                                       null,
                                       pDescription);
    }

    /**
     * Inserts a new filter-class child XML element beneath
     * this {@code PortletFilter}.  The new XML element will be inserted into the
     * XML document in accordance with the JSR-286 schema.
     *
     * @param pFilterClass The filter class that will be used for the child element's
     * content.
     */
    public void insertFilterClass(final String pFilterClass) {
        final String method = "insertFilterClass";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in PortletFilter.insertFilterClass");
        insertChildWithTextContent(method,
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_CLASS_XMLKEY,
                                       null,
                                       pFilterClass);
    }

    /**
     * Inserts a new lifecycle child XML element beneath
     * this {@code PortletFilter}.  The new XML element will be inserted into the
     * XML document in accordance with the JSR-286 schema.
     *
     * @param pLifecycle The lifecycle that will be used for the child element's
     * content.
     */
    public void insertLifecycle(final String pLifecycle) {
        final String method = "insertLifecycle";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "**in PortletFilter.insertLifecycle");
        // Nothing here compares the value against the existing lifecycle elements, so the same
        // lifecycle value can be inserted more than once.
        insertChildWithTextContent(method,
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_LIFECYCLE_XMLKEY,
                                       null,
                                       pLifecycle);
    }


    /*========================================================================*/
    /* Deletion Helpers */
    /*========================================================================*/

    /**
     * Deletes the existing lifecycle child XML element
     * (if one exists) beneath this {@code PortletFilter}.
     *
     * @param pLifecycle The lifecycle string that will be
     * compared to the existing lifecycles of this
     * {@code PortletFilter}, and used to delete the corresponding
     * lifecycle node.
     */
    public void deleteLifecycle(final String pLifecycle) {
        final String method = "deleteLifecycle";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "deleting "+pLifecycle);

        // Every lifecycle whose text equals pLifecycle is deleted, not only the first, and the
        // comparison is case-sensitive. A null pLifecycle matches nothing, and lifecycles with no
        // text are skipped. Each match is removed by its own deleteChild call.
        List<PortletFilterLifecycle> phases = getLifecycles();
        if (phases != null) {
            for (PortletFilterLifecycle phase : phases) {
                String text = phase.getElementText();
                if (text != null && text.equals(pLifecycle))
                    deleteChild(method, phase);
            }
        }
    }


    /*========================================================================*/
    /* Insertion */
    /*========================================================================*/

    /**
     * Inserts a new init-param child XML element beneath
     * this {@code PortletFilter}.  The new XML element will be inserted into the
     * XML document in accordance with the JSR-286 schema.
     *
     * @param pName The parameter name that will be used for the name
     * element's content.
     * @param pValue The parameter value that will be used for the value
     * element's content.
     */
    public void insertInitParameter(final String pName, final String pValue) {
        // Builds the whole init-param in one transaction: first the init-param element, then name,
        // then value. This keeps name before value. No description child is written.
        final String transactionName = "insertInitParameter";
        try {
            FixedNameTransactionTask task =
                new FixedNameTransactionTask(transactionName) {
                protected void performTask(AbstractModel pModel) {
                    Element currentEl = getElement();
                    // The filter element's prefix is reused for all three new elements, and the
                    // namespace is always the portlet 2.0 schema namespace. For example, a filter
                    // tagged p:filter yields children tagged "p:" plus the key's local name, while
                    // an unprefixed filter yields bare local names.
                    String prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();

                    // Create the init-param node
                    Element childEl =
                            doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", (prefix != null ? (prefix + ':') : "") +
                                   PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_XMLKEY.
                                   getLocalName());
                    // A null insertion point appends the init-param after the filter's existing
                    // children.
                    Element insertBefore =
                        findInsertionPoint(PortletEditorXmlKeys.
                                PORTLET_APP_FILTER_INIT_PARAM_XMLKEY,
                            childEl);
                    Node initParamNode =
                        currentEl.insertBefore(childEl, insertBefore);

                    // Create the name node
                    Element nameNode =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", (prefix != null ? (prefix + ':') : "") +
                                PortletEditorXmlKeys.
                                PORTLET_APP_FILTER_INIT_PARAM_NAME_XMLKEY.
                                getLocalName());
                    // A null reference node appends. The new init-param has no children yet, so
                    // name becomes its first child.
                    initParamNode.insertBefore(nameNode, null);
                    // A null pName leaves the name element empty, because setting null text
                    // content removes all children and adds no text.
                    nameNode.setTextContent(pName);

                    // Create the value node
                    Element valueNode =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", (prefix != null ? (prefix + ':') : "") +
                                PortletEditorXmlKeys.
                                PORTLET_APP_FILTER_INIT_PARAM_VALUE_XMLKEY.
                                getLocalName());
                    // Appended after name, which keeps the name-then-value order; a null pValue
                    // leaves the value element empty.
                    initParamNode.insertBefore(valueNode, null);
                    valueNode.setTextContent(pValue);

                    invalidate();
                }
            };
            // Failures are logged as severe and not rethrown. Unlike the single-child inserts,
            // this method writes no FINEST entry trace.
            task.run(getXmlView());
        } catch (Exception ex) {
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                           new Object[]{transactionName, ex}),
                ex);
        }
    }

    /**
     * Returns the list of valid child elements for a PortletFilter, listed in accordance
     * with the JSR-286 portlet deployment schema.
     *
     * @return The list of valid child elements for a PortletFilter, listed in accordance
     * with the JSR-286 portlet deployment schema.
     */
    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        // Returns the shared static list itself. Callers must not modify it, or every filter sees
        // the change.
        return sChildKeySequence;
    }

}
