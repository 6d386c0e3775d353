package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Wrapper for one lifecycle child of a filter element. A filter may carry several.
 * PortletFilter.deleteLifecycle matches these by their exact text.
 */
public final class PortletFilterLifecycle
        extends XmlElementNode {

    /*========================================================================*/
    /* Constructor */
    /*========================================================================*/

    /**
     * Creates a new {@code PortletFilterLifecycle} parented by a given
     * {@link PortletEditorXmlGui} whose XML representation is maintained by
     * a given XML {@code Element}.
     *
     * @param pParentGUI The {@code PortletEditorXmlGui} that parents this
     *                   instance
     * @param pElement The XML {@code Element} representing this
     *                 {@code PortletFilterLifecycle}
     * @param pParent The parent XML node of this instance
     */
    public PortletFilterLifecycle(PortletEditorXmlGui pParentGUI, Element pElement,
                         PortletFilter pParent) {
        super(pParentGUI, pElement, pParent);
    }

}
