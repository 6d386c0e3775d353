package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;

import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model node for an init-param inside a filter. Each getter reads the first matching child. Each
 * setter edits an existing child in place, or inserts one when it is missing.
 */
public final class PortletFilterInitParam
        extends InitParam {

    /*========================================================================*/
    /* Static Fields */
    /*========================================================================*/

    /**
     * This static list identifies the sequence of child elements that comprise
     * a {@code PortletFilterInitParam}.  This sequence was derived from the JSR-286
     * schema: {@code portlet-app_2_0.xsd}:
     */
    private static ArrayList<XmlKey> sChildKeySequence =
            new ArrayList<XmlKey>(3);
    static {
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_DESCRIPTION_XMLKEY);
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_NAME_XMLKEY);
            sChildKeySequence.add(
                PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_VALUE_XMLKEY);
    }


    /*========================================================================*/
    /* Constructor */
    /*========================================================================*/

    /**
     * Creates a new {@code PortletFilterInitParam} parented by a given
     * {@link PortletEditorXmlGui} whose XML representation is maintained by
     * a given XML {@code Element}.
     *
     * @param pParentGUI The {@code PortletEditorXmlGui} that parents this
     *                   instance
     * @param pElement The XML {@code Element} representing this
     *                 {@code PortletFilterInitParam}
     * @param pParent The parent XML node of this instance
     */
    public PortletFilterInitParam(PortletEditorXmlGui pParentGUI, Element pElement,
                         PortletFilter pParent) {
        // The parent must be a PortletFilter, which is the node that creates these in
        // insertInitParameter.
        super(pParentGUI, pElement, pParent);
    }


    /*========================================================================*/
    /* Accessors */
    /*========================================================================*/

    /**
     * Returns the string content of the description element carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam} does not
     * have a description element, this will return {@code null}.
     *
     * @return The string data carried by the description element of this
     * {@code PortletFilterInitParam}; {@code null} if no such element is present
     */
    @Override
    public String getDescription() {
        // Returns null when there is no description child, and reads only the first one when there
        // are several.
        PortletFilterInitParamDescription node = getDescriptionNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the {@code PortletFilterInitParamDescription} carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam}
     * does not carry a description, this method will return {@code null}.
     *
     * @return The {@code PortletFilterInitParamDescription} carried by this
     * {@code PortletFilterInitParam}; {@code null} if none is present
     */
    public PortletFilterInitParamDescription getDescriptionNode() {
        // The cast assumes the child wrapper built for this key is a
        // PortletFilterInitParamDescription; any other type throws ClassCastException.
        return (PortletFilterInitParamDescription)
            getFirstMatchingChildElement(PortletEditorXmlKeys.
                    PORTLET_APP_FILTER_INIT_PARAM_DESCRIPTION_XMLKEY);
    }

    /**
     * Returns the string content of the name element carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam} does not
     * have a name element, this will return {@code null}.
     *
     * @return The string data carried by the name element of this
     * {@code PortletFilterInitParam}; {@code null} if no such element is present
     */
    @Override
    public String getName() {
        // Returns null when there is no name child, and reads only the first one when there are
        // several.
        PortletFilterInitParamName node = getNameNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the {@code PortletFilterInitParamName} carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam}
     * does not carry a name, this method will return {@code null}.
     *
     * @return The {@code PortletFilterInitParamName} carried by this
     * {@code PortletFilterInitParam}; {@code null} if none is present
     */
    public PortletFilterInitParamName getNameNode() {
        return (PortletFilterInitParamName)
            getFirstMatchingChildElement(PortletEditorXmlKeys.
                PORTLET_APP_FILTER_INIT_PARAM_NAME_XMLKEY);
    }

    /**
     * Returns the string content of the value element carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam} does
     * not have a value element, this will return {@code null}.
     *
     * @return The string data carried by the value element of this
     * {@code PortletFilterInitParam}; {@code null} if no such element is present
     */
    @Override
    public String getValue() {
        // Returns null when there is no value child, and reads only the first one when there are
        // several.
        PortletFilterInitParamValue node = getValueNode();
        if (node == null)
            return null;
        return node.getElementText();
    }

    /**
     * Returns the {@code PortletFilterInitParamValue} carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam}
     * does not carry a value, this method will return {@code null}.
     *
     * @return The {@code PortletFilterInitParamValue} carried by this
     * {@code PortletFilterInitParam}; {@code null} if none is present
     */
    public PortletFilterInitParamValue getValueNode() {
        return (PortletFilterInitParamValue)
            getFirstMatchingChildElement(PortletEditorXmlKeys.
                PORTLET_APP_FILTER_INIT_PARAM_VALUE_XMLKEY);
    }

    /**
     * Sets the string content of the description element carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam}
     * does not contain a description element, one will be created.
     *
     * @param pDescription A {@code String} that will be used for the description
     * element's content.
     */
    @Override
    public void setDescription(String pDescription) {
        // The first string argument to either call is an operation label, not content;
        // pDescription is the text. Only the first description element is ever updated.
        PortletFilterInitParamDescription node = getDescriptionNode();
        if (node == null) {
            // A missing description is created and positioned by its schema key.
            insertChildWithTextContent("insertInitParamDescription",
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_INIT_PARAM_DESCRIPTION_XMLKEY,
                                       null,
                                       pDescription);
        } else {
            node.setElementText("setInitParamDescription", pDescription);
        }
    }

    /**
     * Sets the string content of the name element carried by this
     * {@code PortletFilterInitParam}.  If no such element exists, one will be created.
     *
     * @param pName A {@code String} that will be used for the name
     * element's content.
     */
    @Override
    public void setName(String pName) {
        // Same create-or-update rule as setDescription. pName is passed on unchanged, including
        // null.
        PortletFilterInitParamName node = getNameNode();
        if (node == null) {
            insertChildWithTextContent("insertInitParamName",
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_INIT_PARAM_NAME_XMLKEY,
                                       null,
                                       pName);
        } else {
            node.setElementText("setInitParamName", pName);
        }
    }

    /**
     * Sets the string content of the value element carried by this
     * {@code PortletFilterInitParam}.  If this {@code PortletFilterInitParam} does
     * not contain a value element, one will be created.
     *
     * @param pValue A {@code String} that will be used for the value
     * element's content.
     */
    @Override
    public void setValue(String pValue) {
        // Same create-or-update rule as setDescription. pValue is passed on unchanged, including
        // null.
        PortletFilterInitParamValue node = getValueNode();
        if (node == null) {
            insertChildWithTextContent("insertInitParamValue",
                                       PortletEditorXmlKeys.
                                               PORTLET_APP_FILTER_INIT_PARAM_VALUE_XMLKEY,
                                       null,
                                       pValue);
        } else {
            node.setElementText("setInitParamValue", pValue);
        }
    }

    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }


}
