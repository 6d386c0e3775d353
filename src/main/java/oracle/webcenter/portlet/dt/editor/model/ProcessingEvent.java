package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "supported-processing-event" Portlet 2.0 sub-element of javax.portlet.portlet. 
 * Use PortletEditorXmlTableContext.getProcessingEventLabel() to get
 * the string defined for this Portlet 2.0 spec element.
 */
public final class ProcessingEvent
        extends SupportedEvent
{
    /**
     * The parent is always the portlet element that declares this supported processing event.
     */
    public ProcessingEvent
      ( PortletEditorXmlGui gui
      , Element element
      , Portlet parent
      )
    {
        super(gui, element, parent);
    }

    public QNameNode getQNameNode()
    {
        // Looks up only by the processing-event qname key, so publishing-event children never
        // match here.
        return (QNameNode)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_QNAME_XMLKEY);
    }

    public NameNode getNameNode()
    {
        // Looks up only by the processing-event name key and returns the first such child.
        return (NameNode)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_NAME_XMLKEY);
    }

}
