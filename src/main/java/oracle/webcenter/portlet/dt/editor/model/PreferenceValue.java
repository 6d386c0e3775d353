package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of the "value" sub element beneath javax.portlet.preferences/preference. 
 * Use PortletEditorXmlTableContext.getPreferenceValueLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PreferenceValue
        extends XmlElementNode
{
    /**
     * Creates the model node for one preference value; the parent must be the owning Preference.
     */
    public PreferenceValue
      ( PortletEditorXmlGui gui
      , Element element
      , Preference parent
      )
    {
        super(gui, element, parent);
    }
}
