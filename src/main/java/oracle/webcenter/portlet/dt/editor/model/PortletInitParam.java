/*
 * Wraps a portlet init-param DOM element and gives string access to its description, name and
 * value children. Each getter finds the first child with the matching key through
 * getFirstMatchingChildElement and returns its text, or null when the child is missing. Each
 * setter changes that child's text in place when it exists and otherwise inserts a new child
 * carrying the text, so a setter does not add a second child of a kind that is already present.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;

import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet init-param element and manages access to that
 * element's child xml elements.
 *
 */
public final class PortletInitParam extends InitParam {
    /**
     * Child keys in description, name, value order, shared by all instances and returned by
     * getChildKeySequence.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(3);
    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_INIT_PARAM_DESCRIPTION_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_INIT_PARAM_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_INIT_PARAM_VALUE_XMLKEY);
    }

    public PortletInitParam(PortletEditorXmlGui gui,
                            Element element,
                            Portlet parent) {
        super(gui, element, parent);
    }

    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }

    @Override
    public String getDescription() {
        // A missing description child yields null, not an empty string; getName and getValue
        // follow the same rule.
        PortletInitParamDescription node = getDescriptionNode();
        if (node == null) {
            return null;
        }

        return node.getElementText();
    }

    @Override
    public String getName() {
        PortletInitParamName node = getNameNode();
        if (node == null) {
            return null;
        }

        return node.getElementText();
    }

    @Override
    public String getValue() {
        PortletInitParamValue node = getValueNode();
        if (node == null) {
            return null;
        }

        return node.getElementText();
    }

    public PortletInitParamDescription getDescriptionNode() {
        // The cast assumes the node built for this key is a PortletInitParamDescription; any other
        // wrapper type would throw ClassCastException.
        return (PortletInitParamDescription)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_INIT_PARAM_DESCRIPTION_XMLKEY);
    }

    public PortletInitParamName getNameNode() {
        // First name child only; a second name element, if present, is ignored by both getName and
        // setName.
        return (PortletInitParamName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_INIT_PARAM_NAME_XMLKEY);
    }

    public PortletInitParamValue getValueNode() {
        return (PortletInitParamValue)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_INIT_PARAM_VALUE_XMLKEY);
    }

    @Override
    public void setDescription(String description) {
        // The lookup decides the branch: with no description child a new one is inserted,
        // otherwise the existing element's text is replaced.
        PortletInitParamDescription node = getDescriptionNode();
        if (node == null) {
            // The insert branch and the update branch pass different operation labels, "insert…"
            // and "set…", to the base class helpers.
            insertChildWithTextContent("insertInitParamDescription", PortletEditorXmlKeys.PORTLET_INIT_PARAM_DESCRIPTION_XMLKEY, null, description);
        } else {
            node.setElementText("setInitParamDescription", description);
        }
    }

    @Override
    public void setName(String name) {
        PortletInitParamName node = getNameNode();
        if (node == null) {
            insertChildWithTextContent("insertInitParamName", PortletEditorXmlKeys.PORTLET_INIT_PARAM_NAME_XMLKEY, null, name);
        } else {
            node.setElementText("setInitParamName", name);
        }
    }

    @Override
    public void setValue(String value) {
        // Example: with no value child, setValue("x") inserts a value element holding x, and a
        // later setValue("y") rewrites that same element to y.
        PortletInitParamValue node = getValueNode();
        if (node == null) {
            insertChildWithTextContent("insertInitParamValue", PortletEditorXmlKeys.PORTLET_INIT_PARAM_VALUE_XMLKEY, null, value);
        } else {
            node.setElementText("setInitParamValue", value);
        }
    }
}
