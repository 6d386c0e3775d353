package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of the "read-only" sub-element beneath javax.portlet.preferences/preference. 
 * Use PortletEditorXmlTableContext.getPreferenceReadOnlyLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PreferenceReadOnly
        extends XmlElementNode
{
    /**
     * Creates the model node for a preference's read-only element; only a Preference can be its
     * parent.
     */
    public PreferenceReadOnly
      ( PortletEditorXmlGui gui
      , Element element
      , Preference parent
      )
    {
        super(gui, element, parent);
    }
}
