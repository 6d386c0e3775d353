package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "supported-publishing-event" Portlet 2.0 sub-element of
 * the portlet element. Use PortletEditorXmlTableContext.getPublishingEventLabel() to get
 * the string defined for this Portlet 2.0 spec element.
 */
public final class PublishingEvent
        extends SupportedEvent
{
    /**
     * The parent is always the portlet element that declares this supported publishing event.
     */
    public PublishingEvent
      ( PortletEditorXmlGui gui
      , Element element
      , Portlet parent
      )
    {
        super(gui, element, parent);
    }

    public QNameNode getQNameNode()
    {
        // Looks up only by the publishing-event qname key, so processing-event children never
        // match here.
        return (QNameNode)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_QNAME_XMLKEY);
    }

    public NameNode getNameNode()
    {
        // Looks up only by the publishing-event name key and returns the first such child.
        return (NameNode)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_NAME_XMLKEY);
    }

}
