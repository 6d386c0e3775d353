/*
 * Wraps a single preference DOM element and exposes its name, its value list and its read-only
 * flag. The values are stored as several value children but pass in and out as one comma-separated
 * string. getValue joins the child texts with commas. setValue splits the string and edits the DOM
 * directly inside a named transaction, so the number of value children ends up equal to the number
 * of tokens. Name and read-only use the base class helpers for the first matching child, and the
 * node is invalidated after the raw DOM edits.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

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
 * This class is a holder class for an xml portlet preference element and manages access to that
 * element's child xml elements.
 *
 */
public final class Preference extends XmlElementNode {
    /**
     * Used only to report a failed setValue transaction.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    /**
     * The order of the preference children in the descriptor: name, value, read-only.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(3);
    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_PREFERENCE_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALUE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_PREFERENCE_READONLY_XMLKEY);
    }

    public Preference(PortletEditorXmlGui gui,
                      Element element,
                      PortletPreferences parent) {
        super(gui, element, parent);
    }

    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }

    public void setName(String name) {
        // When there is no name child, setName does nothing; it never creates a name element.
        PreferenceName nameNode = getNameNode();
        if (nameNode != null) {
            nameNode.setElementText("setPreferenceName", name);
        }
    }

    public void setValue(String value) {
        // Null leaves the values untouched, whereas an empty string has zero tokens and so removes
        // every value child.
        if (value == null) {
            return;
        }

        String transactionName = "insertPreferenceValues";
        final String _value = value;
        try {
            final XmlElementNode thisNode = this;
            FixedNameTransactionTask task = new FixedNameTransactionTask(transactionName) {
                protected void performTask(AbstractModel model) {
                    // the comma separated tokens are mapped one to one onto the value elements
                    StringTokenizer tokenizer = new StringTokenizer(_value, ",");
                    // StringTokenizer drops empty tokens, so "a,,b" counts 2 tokens, not 3.
                    int numValue = tokenizer.countTokens();
                    Element currentEl = Preference.this.getElement();
                    String prefix = currentEl.getPrefix();
                    Document doc = currentEl.getOwnerDocument();
                    // Matches value elements in any namespace at any depth below this preference,
                    // not only direct children; the NodeList is live, so it reflects the
                    // insertions and removals made below.
                    NodeList nodeList = currentEl.getElementsByTagNameNS("*", "value");
                    int numChildren = nodeList.getLength();

                    int index = 0;
                    // Example: with value "a, b ,c" and two existing value children, the first two
                    // get "a" and "b" after trimming, and the loop stops with index 2.
                    for (index = 0; index < numValue && index < numChildren; index++) {
                        Node child = nodeList.item(index);
                        String text = tokenizer.nextToken();
                        if (text != null) {
                            child.setTextContent(text.trim());
                        }
                    }

                    // Continuing the example, 3 tokens exceed 2 children, so this loop creates one
                    // new value element holding "c".
                    if (numValue > numChildren) {
                        for (; index < numValue; index++) {
                            Element childEl =
                                doc.createElementNS("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
                                                    (prefix != null ? prefix + ':' : "") +
                                                    PortletEditorXmlKeys.PORTLET_PREFERENCE_VALUE_XMLKEY.getLocalName());
                            Element insertBefore =
                                Preference.this.findInsertionPoint(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALUE_XMLKEY, childEl);
                            String text = tokenizer.nextToken();
                            if (text != null) {
                                childEl.setTextContent(text.trim());
                            }

                            currentEl.insertBefore(childEl, insertBefore);
                            // Reloads the cached children, so the next insertion point follows
                            // this element.
                            Preference.this.invalidate();
                        }
                    } else if (numChildren > numValue) {
                        // remove the surplus values from the end so the indices stay valid
                        for (int i = numChildren - 1; i >= index; i--) {
                            // Example: four value children and the value "x" keep child 0 with the
                            // text x and remove children 3, 2 and 1 in that order.
                            currentEl.removeChild(nodeList.item(i));
                        }
                    }

                    // This runs on every path, including when the counts already matched and only
                    // text changed.
                    Preference.this.invalidate();
                }
            };
            task.run(getXmlView());

        } catch (Exception e) {
            // Any exception is logged at SEVERE and swallowed; the caller gets no exception.
            sLogger.severe(MessageHelper.get("LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
                                             new Object[] { transactionName, e }),
                                             e);
        }

    }

    public void setReadOnly(Boolean readOnly) {
        // Null means leave the flag as it is; no read-only element is created or changed.
        if (readOnly == null) {
            return;
        }

        PreferenceReadOnly readOnlyNode = getReadOnlyNode();
        if (readOnlyNode == null) {
            // With no read-only child a new one is inserted; otherwise its text is overwritten.
            // Either way the text is "true" or "false".
            insertChildWithTextContent("insertPreferenceReadOnly",
                                       PortletEditorXmlKeys.PORTLET_PREFERENCE_READONLY_XMLKEY,
                                       null,
                                       readOnly.toString());
        } else {
            readOnlyNode.setElementText("setPreferenceReadOnly",
                                        readOnly.toString());
        }
    }

    public String getName() {
        PreferenceName nameNode = getNameNode();
        if (nameNode == null) {
            return null;
        }

        return nameNode.getElementText();
    }

    public PreferenceName getNameNode() {
        return (PreferenceName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_PREFERENCE_NAME_XMLKEY);
    }

    public String getValue() {
        StringBuffer value = new StringBuffer();

        List<? extends XmlElementNode> childList =
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALUE_XMLKEY);

        // Example: value children "a" and "b" give "a,b"; with no value children the result is an
        // empty string, not null.
        int count = childList.size();
        for (int i = 0; i < count; i++) {
            PreferenceValue child = (PreferenceValue)childList.get(i);
            value.append(child.getElementText());
            // A comma goes only between entries, never after the last one.
            if (i < count - 1) {
                value.append(",");
            }
        }

        return value.toString();
    }

    public Boolean getReadOnly() {
        PreferenceReadOnly node = getReadOnlyNode();
        if (node == null) {
            return null;
        }

        String text = node.getElementText();

        // Boolean.valueOf gives true only for "true", ignoring case; text such as "yes", "1", an
        // empty string or null gives false. null is returned only when the read-only element is
        // absent.
        return Boolean.valueOf(text);
    }

    public PreferenceReadOnly getReadOnlyNode() {
        // The cast assumes the node built for the read-only key is a PreferenceReadOnly; any other
        // wrapper type would throw ClassCastException.
        return (PreferenceReadOnly)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_PREFERENCE_READONLY_XMLKEY);
    }
}
