package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "preferences-validator" top level element child of javax.portlet.preferences. 
 * Use PortletEditorXmlTableContext.getPreferenceValidatorLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PreferenceValidator
        extends XmlElementNode
{
    /**
     * Unlike the other preference sub-elements, the parent here is the whole PortletPreferences
     * node, not a single Preference.
     */
    public PreferenceValidator
      ( PortletEditorXmlGui gui
      , Element element
      , PortletPreferences parent
      )
    {
        super(gui, element, parent);
    }
}
