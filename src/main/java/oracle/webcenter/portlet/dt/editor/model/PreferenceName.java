package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "name" sub-element beneath javax.portlet.preferences/preference. 
 * Use PortletEditorXmlTableContext.getPreferenceNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PreferenceName
        extends XmlElementNode
{
    /**
     * Creates the model node for a preference's name element; the parent must be the owning
     * Preference.
     */
    public PreferenceName
      ( PortletEditorXmlGui gui
      , Element element
      , Preference parent
      )
    {
        super(gui, element, parent);
    }
}
