package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Wrapper for the description child of a filter element. The constructor accepts only a
 * PortletFilter parent. Its text is read through getElementText by PortletFilter.getDescription.
 */
public final class PortletFilterDescription
        extends XmlElementNode {

    /*========================================================================*/
    /* Constructor */
    /*========================================================================*/

    /**
     * Creates a new {@code PortletFilterDescription} parented by a given
     * {@link PortletEditorXmlGui} whose XML representation is maintained by
     * a given XML {@code Element}.
     *
     * @param pParentGUI The {@code PortletEditorXmlGui} that parents this
     *                   instance
     * @param pElement The XML {@code Element} representing this
     *                 {@code PortletFilterDescription}
     * @param pParent The parent XML node of this instance
     */
    public PortletFilterDescription(PortletEditorXmlGui pParentGUI, Element pElement,
                         PortletFilter pParent) {
        super(pParentGUI, pElement, pParent);
    }

}
