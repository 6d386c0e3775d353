/*
 * Wraps an expiration-cache element under a Portlet and exposes its text as the expiration
 * seconds.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

public final class ExpirationCache extends XmlElementNode
{
    private static ADFLogger sLogger        = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = ExpirationCache.class.getName();

    public ExpirationCache(PortletEditorXmlGui gui, Element element,
                           Portlet parent)
    {
        super(gui, element, parent);
    }
    
    /**
     * Returns the element text without parsing, so a caller gets a string such as "300" and must
     * convert it itself; no numeric check is made here.
     */
    public String getExpirationSeconds() {
        return getElementText();
    }
}
