/*
 * Models an event definition under the portlet application, reading and writing its description,
 * qualified name, plain name, aliases and value type as child elements. Getters fetch the first
 * child for a key through getFirstMatchingChildElement, cast it to the matching node type and
 * unwrap its text, returning null when the child is absent. Inserts hand this event's own child
 * key to the base-class routines, and the static sequence lists the five keys in the order
 * description, qname, name, alias, value type.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.xml.namespace.QName;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

public final class Event extends PortletExchangeNode
{
    private static ADFLogger sLogger          = PortletDTLogger.getADFLogger();
    private static final String SOURCE_CLASS   = Event.class.getName();

    private static ArrayList<XmlKey> sChildKeySequence;

    static
    {
        sChildKeySequence = new ArrayList<XmlKey>(5);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_EVENT_DESCRIPTION_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_EVENT_QNAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_EVENT_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_EVENT_ALIAS_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_EVENT_VALUE_TYPE_XMLKEY);
    }

    public Event(PortletEditorXmlGui gui, Element element, PortletApp parent)
    {
        super(gui, element, parent);
    }


    /**
     * A qname child wins over a name child: the name is consulted only when no qname child exists.
     * If the qname child is present but getQName returns null, the result stays null instead of
     * falling back to the name.
     */
    public String getDisplayableName()
    {
        String displayableName = null;
        EventQName qnameNode = getQNameNode();
        if (qnameNode != null)
        {
            QName qname = qnameNode.getQName();
            if (qname != null)
            {
                // QName.toString gives "{namespace}localPart", for example "{urn:x}ev", or just
                // "ev" when the namespace is empty. An empty local part gives "", not "{urn:x}",
                // so the list marks the name as missing.
                displayableName = qname.getLocalPart().isEmpty() ? "" : qname.toString();
            }
        }
        else
        {
            EventName name = getNameNode();
            if (name != null)
            {
                displayableName = name.getName();
            }
        }

        return displayableName;
    }

    @Override
    public EventQName getQNameNode()
    {
        // Callers in this class treat a null result as meaning the event has no qname child.
        return (EventQName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_EVENT_QNAME_XMLKEY);
    }

    public EventName getNameNode()
    {
        return (EventName)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_EVENT_NAME_XMLKEY);
    }


    /**
     * Returns the value-type text, or null when the event has no value-type child.
     */
    public String getValueType()
    {
        String retval = null;
        EventValueType valueType = getValueTypeNode();
        if (valueType != null)
        {
            retval = valueType.getValueType();
        }
        return retval;
    }

    public EventValueType getValueTypeNode()
    {
        return (EventValueType)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_EVENT_VALUE_TYPE_XMLKEY);
    }

    /**
     * Inserts a new value-type child that already carries the given text; this method does not
     * look up an existing value-type child before inserting.
     */
    public void insertValueType(String valueType)
    {
        final String METHOD = "insertValueType";
        sLogger.logp(Level.FINEST ,SOURCE_CLASS, METHOD, "**in Event.insertValueType");
        insertChildWithTextContent("insertValueType",
                                   PortletEditorXmlKeys.PORTLET_APP_EVENT_VALUE_TYPE_XMLKEY, null,
                                   valueType);
    }

    public String getDescription()
    {
        String retval = null;
        EventDescription descriptionNode = getDescriptionNode();
        if (descriptionNode != null)
        {
            retval = descriptionNode.getDescription();
        }
        return retval;
    }

    public EventDescription getDescriptionNode()
    {
        return (EventDescription)getFirstMatchingChildElement(PortletEditorXmlKeys.PORTLET_APP_EVENT_DESCRIPTION_XMLKEY);
    }

    /**
     * Inserts a description child with its text in one call, without first checking for an
     * existing description child.
     */
    public void insertDescription(String description)
    {
        final String METHOD = "insertDescription";
        sLogger.logp(Level.FINEST ,SOURCE_CLASS, METHOD, "**in Event.insertDescription");
        insertChildWithTextContent("insertDescription",
                                   PortletEditorXmlKeys.PORTLET_APP_EVENT_DESCRIPTION_XMLKEY, null,
                                   description);
    }

    /**
     * Returns every alias child, not just the first. The cast is unchecked, so each element is
     * only checked as a QNameNode when a caller reads it.
     */
    @Override
    public List<? extends QNameNode> getAliases()
    {
        List<? extends QNameNode> childList =
            (List<? extends QNameNode>)getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_EVENT_ALIAS_XMLKEY);
        return childList;
    }

    /**
     * Supplies the alias key so that the three-argument base-class insertAlias creates the child
     * under this event.
     */
    @Override
    public void insertAlias(String namespace, String localpart)
    {
        super.insertAlias(namespace, localpart, PortletEditorXmlKeys.PORTLET_APP_EVENT_ALIAS_XMLKEY);
    }

    /**
     * The qname insert and the name insert below likewise pass this event's own child keys to the
     * shared base-class routines.
     */
    public void insertQName(QName qname)
    {
        super.insertQName(qname, PortletEditorXmlKeys.PORTLET_APP_EVENT_QNAME_XMLKEY);
    }

    public void insertName(String name)
    {
        super.insertName(name, PortletEditorXmlKeys.PORTLET_APP_EVENT_NAME_XMLKEY);
    }

    @Override
    protected ArrayList<XmlKey> getChildKeySequence()
    {
        return sChildKeySequence;
    }
}
