/*
 * Model node for a user-attribute element under a PortletApp, exposing its name and description
 * child elements as plain strings. The getters read the text of the first child found by XML key
 * and return null when there is none. The setters update that first child in place. When the child
 * is absent, they insert one through insertChild, look it up again by key and set its text. The
 * static key sequence reports the expected child order to the XmlElementNode base.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

public final class UserAttribute extends XmlElementNode {
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    /**
     * Class name passed as the source-class argument of logp in both setters.
     */
    private static final String SOURCE_CLASS = UserAttribute.class.getName();

    /**
      * Constructor.
      *
      * @param  gui
      * @param  element
      * @param  parent
      *
      */
    public UserAttribute(PortletEditorXmlGui gui, Element element, PortletApp parent) {
        super(gui, element, parent);
    }

    /**
     * Returns the text of the first child matched by the name key, or null when the lookup yields
     * null or an empty list.
     */
    public String getName() {
        String nameStr = null;

        List<? extends XmlElementNode> childList =
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY);
        if (childList != null && childList.size() > 0) {
            UserAttributeName child = (UserAttributeName) childList.get(0);
            nameStr = child.getElementText();
        }
        return nameStr;
    }

    /**
     * Same lookup as getName but keyed on the description child, returning null when none exists.
     */
    public String getDescription() {
        String descriptionStr = null;

        List<? extends XmlElementNode> childList =
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY);
        if (childList != null && childList.size() > 0) {
            UserAttributeDescription child = (UserAttributeDescription) childList.get(0);
            descriptionStr = child.getElementText();
        }
        return descriptionStr;
    }

    /**
     * Only the first name child is written; any later name children keep their text.
     */
    public void setName(String name) {
        String method = "setName";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "will set name to: " + name);

        List<? extends XmlElementNode> childList =
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY);
        if (childList != null && childList.size() > 0) {
            UserAttributeName child = (UserAttributeName) childList.get(0);
            child.setElementText("setUserAttributeName", name);
        } else {
            // The new child is created with a null third argument, and its text is set afterwards
            // in a separate call.
            insertChild("insertUserAttributeName", PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY, null);

            // The inserted node is found again by key rather than taken from insertChild, so the
            // same first-match rule applies.
            List<? extends XmlElementNode> childList2 =
                getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY);
            // If the re-query still finds nothing, the name is not stored anywhere and no error is
            // raised.
            if (childList2 != null && childList2.size() > 0) {
                UserAttributeName child = (UserAttributeName) childList2.get(0);
                child.setElementText("setUserAttributeName", name);
            }
        }
    }

    /**
     * Mirrors setName for the description child, with the same insert-then-requery fallback when
     * the child is missing.
     */
    public void setDescription(String description) {
        String method = "setDescription";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, method, "will set description to: " + description);

        List<? extends XmlElementNode> childList =
            getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY);
        if (childList != null && childList.size() > 0) {
            UserAttributeDescription child = (UserAttributeDescription) childList.get(0);
            child.setElementText("setUserAttributeDescription", description);
        } else {
            insertChild("insertUserAttributeDescription",
                        PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY, null);

            List<? extends XmlElementNode> childList2 =
                getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY);
            if (childList2 != null && childList2.size() > 0) {
                UserAttributeDescription child = (UserAttributeDescription) childList2.get(0);
                child.setElementText("setUserAttributeDescription", description);
            }
        }
    }


    /**
     * Child order with description before name, shared by every instance and filled once in the
     * static block.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(2);

    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY);
    }

    /**
     * Return the the list of XML keys describing the order of the child elements.
     * @return the list of XML keys describing the order of the child elements.
     */
    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        // The shared list itself is returned, so any change a caller makes to it alters the order
        // for every UserAttribute.
        return sChildKeySequence;
    }
}
