package oracle.webcenter.portlet.dt.editor.model;

import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;

import org.w3c.dom.Element;

/**
 * Model of a "processing-event-qname" Portlet 2.0 sub-element beneath
 * "supported-processing-event". 
 * Use PortletEditorXmlTableContext.getProcessingEventQNameLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class ProcessingEventQName
        extends QNameNode
{
    /**
     * Creates the qname node of a supported processing event; only a ProcessingEvent can be its
     * parent.
     */
    public ProcessingEventQName
      ( PortletEditorXmlGui gui
      , Element element
      , ProcessingEvent parent
      )
    {
        super(gui, element, parent);
    }
}
