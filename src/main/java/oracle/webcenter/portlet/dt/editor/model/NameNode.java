/*
 * Abstract base for nodes whose whole content is a name, so the name is simply the element's text.
 */
package oracle.webcenter.portlet.dt.editor.model;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

public abstract class NameNode extends XmlElementNode
{
    private static ADFLogger sLogger        = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS = NameNode.class.getName();

    public NameNode(PortletEditorXmlGui gui, Element element, XmlElementNode parent)
    {
        super(gui, element, parent);
    }
    
    /**
     * Returns the element text unchanged; subclasses inherit this as their name accessor.
     */
    public String getName() {
        return getElementText();
    }
}
