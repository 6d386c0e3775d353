/*
 * Wraps a portlet info DOM element and reads and adds its title, short-title and keywords
 * children. Each getter looks up the children for one key through the inherited
 * getChildElementsByKey and uses only the first, returning either its text or its wrapper node, or
 * null when there is none. Each insert method hands its key and text to
 * insertChildWithTextContent. The static key list, returned by getChildKeySequence, gives the base
 * class the three child keys in title, short title, keywords order.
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

/**
 * This class is a holder class for an xml portlet info element and manages access to that
 * element's child xml elements.
 *
 */
public final class PortletInfo extends XmlElementNode {
    /**
     * Shared logger, used here only for FINEST entry traces in the insert methods.
     */
    private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
    // a constant for the name of the class for the logger.
    private static final String SOURCE_CLASS = PortletInfo.class.getName();
    /**
     * One list shared by every instance, filled once by the static block below; the order of the
     * adds is the order returned by getChildKeySequence.
     */
    private static ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(3);
    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_TITLE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_SHORTTITLE_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_KEYWORDS_XMLKEY);
    }

    public PortletInfo(PortletEditorXmlGui gui,
                       Element element,
                       Portlet parent) {
        super(gui, element, parent);
    }

    public String getPortletTitle() {
        String portletTitle = null;

        // Only the first title child counts and any later ones are ignored; a null or empty list
        // leaves the result null rather than an empty string.
        List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_TITLE_XMLKEY);
        if (childList != null && childList.size() > 0) {
            // The cast assumes the node built for the title key is a PortletTitle; any other
            // wrapper type here would throw ClassCastException.
            PortletTitle child = (PortletTitle)childList.get(0);
            portletTitle = child.getElementText();
        }

        return portletTitle;
    }

    public PortletTitle getPortletTitleNode() {
        PortletTitle node = null;

        // Same lookup as getPortletTitle, but it returns the wrapper so a caller can edit the
        // element in place; null when no title child exists.
        List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_TITLE_XMLKEY);
        if (childList != null && childList.size() > 0) {
            node = (PortletTitle)childList.get(0);
        }

        return node;
    }

    public String getPortletShortTitle() {
        String portletShortTitle = null;

        // First short-title child only; null when absent.
        List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SHORTTITLE_XMLKEY);
        if (childList != null && childList.size() > 0) {
            PortletShortTitle child = (PortletShortTitle)childList.get(0);
            portletShortTitle = child.getElementText();
        }

        return portletShortTitle;
    }

    public PortletShortTitle getPortletShortTitleNode() {
        PortletShortTitle node = null;

        List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_SHORTTITLE_XMLKEY);
        if (childList != null && childList.size() > 0) {
            node = (PortletShortTitle)childList.get(0);
        }

        return node;
    }

    public String getPortletKeywords() {
        String portletKeywords = null;

        // First keywords child only; the text is returned as stored, with no splitting into
        // separate keywords.
        List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_KEYWORDS_XMLKEY);
        if (childList != null && childList.size() > 0) {
            PortletKeywords child = (PortletKeywords)childList.get(0);
            portletKeywords = child.getElementText();
        }

        return portletKeywords;
    }

    public PortletKeywords getPortletKeywordsNode() {
        PortletKeywords node = null;

        // Returns the keywords wrapper itself, or null when there is no keywords child.
        List<? extends XmlElementNode> childList = getChildElementsByKey(PortletEditorXmlKeys.PORTLET_KEYWORDS_XMLKEY);
        if (childList != null && childList.size() > 0) {
            node = (PortletKeywords)childList.get(0);
        }

        return node;
    }

    public void insertPortletTitle(String title) {
        String method = "insertPortletTitle";
        // The trace passes its own literal method name; the method variable is used only as the
        // operation label for insertChildWithTextContent.
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertPortletTitle", "**in PortletInfo.insertPortletTitle");

        // This calls insertChildWithTextContent directly, with no check for an existing title
        // child first; the null third argument is passed through unchanged.
        insertChildWithTextContent(method, PortletEditorXmlKeys.PORTLET_TITLE_XMLKEY, null, title);
    }

    public void insertPortletShortTitle(String shortTitle) {
        String method = "insertPortletShortTitle";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertPortletShortTitle", "**in PortletInfo.insertPortletShortTitle");

        insertChildWithTextContent(method, PortletEditorXmlKeys.PORTLET_SHORTTITLE_XMLKEY, null, shortTitle);
    }

    public void insertPortletKeywords(String keywords) {
        String method = "insertPortletKeywords";
        sLogger.logp(Level.FINEST, SOURCE_CLASS, "insertPortletKeywords", "**in PortletInfo.insertPortletKeywords");

        insertChildWithTextContent(method, PortletEditorXmlKeys.PORTLET_KEYWORDS_XMLKEY, null, keywords);
    }

    /**
     * Hands the shared static list to the base class, not a copy.
     */
    @Override
    protected ArrayList<XmlKey> getChildKeySequence() {
        return sChildKeySequence;
    }
}
