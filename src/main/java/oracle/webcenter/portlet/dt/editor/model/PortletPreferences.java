/*
 * Wraps a portlet-preferences DOM element and adds preference and validator children to it.
 * getPreferences lists the preference children by key, and the public insert methods delegate to
 * the base class helpers. The package-private insertPreference(name, value) instead builds a
 * preference element with name and value children directly in the DOM, inside a named transaction
 * run against the XML view, and then invalidates this node. The static key sequence puts
 * preferences before the validator.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.MessageHelper;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet preferences element and manages access to that
 * element's child xml elements.
 *
 */
public final class PortletPreferences extends XmlElementNode {
    /**
     * Used only to report a failed insertPreference transaction.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();

    // a constant for the name of the class for the logger.
    private static final String SOURCE_CLASS = QNameNode.class.getName();

    /**
     * The order of the portlet-preferences children in the descriptor: preferences, then the
     * validator.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(2);
    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_PREFERENCE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALIDATOR_XMLKEY);
    }

    public PortletPreferences(PortletEditorXmlGui gui,
                              Element element,
                              Portlet parent) {
        super(gui, element, parent);
    }

    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }

    public void insertPreference() {
        // Adds a preference element with no name or value text; the null third argument is passed
        // through unchanged.
        super.insertChild("insertPreference", PortletEditorXmlKeys.PORTLET_PREFERENCE_XMLKEY, null);
    }

    public List<? extends XmlElementNode> getPreferences() {
        // Returns the base class list for the preference key unchanged; callers cast the entries
        // themselves.
        List<? extends XmlElementNode> childList =
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_PREFERENCE_XMLKEY);

        return childList;
    }

    public void insertPreferenceValidator(String validatorClass) {
        // validatorClass becomes the text content of a new validator child.
        insertChildWithTextContent("insertPreferenceValidator",
                                   PortletEditorXmlKeys.PORTLET_PREFERENCE_VALIDATOR_XMLKEY,
                                   null,
                                   validatorClass);
    }

    /**
     * Package-private; all DOM edits below run as a single transaction named insertPreferences on
     * the view from getXmlView.
     */
    void insertPreference(String name, String value) {
        String transactionName = "insertPreferences";
        try {
            FixedNameTransactionTask task = new FixedNameTransactionTask(transactionName) {
                @Override
                protected void performTask(AbstractModel model) {
                    Element currentEl = PortletPreferences.this.getElement();
                    // The new elements reuse this element's prefix, so with prefix "p" each
                    // qualified name is "p:" followed by the key's local name; with no prefix the
                    // local name is used alone.
                    String prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();

                    Element preferenceEl =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                            (prefix != null ? prefix + ':' : "") +
                                            PortletEditorXmlKeys.PORTLET_PREFERENCE_XMLKEY.getLocalName());
                    // The base class chooses the position from the key; a null result makes the
                    // DOM insertBefore append the element at the end.
                    Element insertBefore = PortletPreferences.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_PREFERENCE_XMLKEY,
                                                                                      preferenceEl);

                    // The preference element is attached before its children are built; the name
                    // and value elements are added to it afterwards.
                    currentEl.insertBefore(preferenceEl, insertBefore);

                    Element nameEl =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                            (prefix != null ? prefix + ':' : "") +
                                            PortletEditorXmlKeys.PORTLET_PREFERENCE_NAME_XMLKEY.getLocalName());
                    // A null name still adds an empty name element, and a null value likewise adds
                    // an empty value element.
                    if (name != null && nameEl != null) {
                        nameEl.setTextContent(name);
                    }

                    Element valueEl =
                        doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                            (prefix != null ? prefix + ':' : "") +
                                            PortletEditorXmlKeys.PORTLET_PREFERENCE_VALUE_XMLKEY.getLocalName());
                    if (value != null && valueEl != null) {
                        valueEl.setTextContent(value);
                    }

                    // insertBefore with a null reference appends, so name ends up before value.
                    preferenceEl.insertBefore(nameEl, null);
                    preferenceEl.insertBefore(valueEl, null);

                    // Marks this node stale after the raw DOM edits, which bypass the base class
                    // insert helpers.
                    PortletPreferences.this.invalidate();
                }
            };
            task.run(getXmlView());
        } catch (Exception e) {
            // Any exception is logged at SEVERE and swallowed, so the caller gets no exception or
            // other failure signal.
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                             new Object[] { transactionName, e }),
                                             e);
        }
    }
}
