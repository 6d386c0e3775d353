package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "publishing-event-qname" Portlet 2.0 sub-element beneath
 * "supported-publishing-event". 
 * Use PortletEditorXmlTableContext.getPublishingEventQNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class PublishingEventQName
        extends QNameNode
{
    /**
     * Creates the qname node of a supported publishing event; only a PublishingEvent can be its
     * parent.
     */
    public PublishingEventQName
      ( PortletEditorXmlGui gui
      , Element element
      , PublishingEvent parent
      )
    {
        super(gui, element, parent);
    }
}
