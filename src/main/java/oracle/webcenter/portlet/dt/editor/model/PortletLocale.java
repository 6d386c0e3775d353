package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * This class is a holder class for an xml portlet supported-locale element.
 *
 */
public final class PortletLocale extends XmlElementNode {
    public PortletLocale(PortletEditorXmlGui gui,
                         Element element,
                         Portlet parent) {
        super(gui, element, parent);
    }

    /**
     * The locale is this element's own text. It is returned and replaced unchanged, with no format
     * check.
     */
    public String getLocale() {
        return getElementText();
    }

    public void setLocale(String value) {
        setElementText("setSupportedLocale", value);
    }
}
