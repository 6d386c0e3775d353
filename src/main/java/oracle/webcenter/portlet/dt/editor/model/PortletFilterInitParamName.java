package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Wrapper for the name child of a filter init-param. The constructor accepts only a
 * PortletFilterInitParam parent. Its text is read by PortletFilterInitParam.getName.
 */
public final class PortletFilterInitParamName
        extends XmlElementNode {

    /*========================================================================*/
    /* Constructor */
    /*========================================================================*/

    /**
     * Creates a new {@code PortletFilterInitParamName} parented by a given
     * {@link PortletEditorXmlGui} whose XML representation is maintained by
     * a given XML {@code Element}.
     *
     * @param pParentGUI The {@code PortletEditorXmlGui} that parents this
     *                   instance
     * @param pElement The XML {@code Element} representing this
     *                 {@code PortletFilterInitParamName}
     * @param pParent The parent XML node of this instance
     */
    public PortletFilterInitParamName(PortletEditorXmlGui pParentGUI, Element pElement,
                         PortletFilterInitParam pParent) {
        super(pParentGUI, pElement, pParent);
    }

}
