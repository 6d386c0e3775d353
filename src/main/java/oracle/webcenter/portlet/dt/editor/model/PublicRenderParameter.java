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

/**
 * Model of a "public-render-parameter" Portlet 2.0 top level element child
 * of portlet-app. Use PortletEditorXmlTableContext.getPublicRenderParameterLabel() to get
 * the corresponding Panel Header message label string, but the getDisplayableName()
 * method returns the identifier name instead.
 */
public final class PublicRenderParameter
        extends PortletExchangeNode
{
    /**
     * The parent is always the portlet-app model, because public render parameters are declared at
     * that level.
     */
    public PublicRenderParameter
      ( PortletEditorXmlGui gui
      , Element element
      , PortletApp parent
      )
    {
        super(gui, element, parent);
    }


    /**
     * Order in which the children of this element are laid out. The insert methods position each
     * new child by this order, so reordering these entries changes where inserted elements land in
     * the document.
     */
    static private ArrayList<XmlKey> sChildKeySequence = new ArrayList<XmlKey>(5);
    static {
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_DESCRIPTION_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_IDENTIFIER_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_QNAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_NAME_XMLKEY);
        sChildKeySequence.add(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_ALIAS_XMLKEY);
    }


    /**
     * Returns the identifier value instead
     * of a generic label.
     */
    public String getDisplayableName()
    {
        // Null when the element has no identifier child, so callers that display this name must
        // handle a missing value.
        return getIdentifier();
    }


    /**
     * Returns the identifier value specified for this "public-render-parameter"
     * element:
     * <BR>&nbsp;&nbsp;&nbsp;<Code>"public-render-parameter/identifier"</Code>
     *
     */
    public String getIdentifier()
    {
        // A missing identifier child gives null, not an empty string.
        PublicRenderParameterIdentifier node = getIdentifierNode();
        if ( node == null )
            return null;
        String name = node.getElementText();
        return name;
    }

  
    /**
     * Returns the first child under the qname key, cast to its public-render-parameter model type.
     */
    public PublicRenderParameterQName getQNameNode()
    {
        return (PublicRenderParameterQName)
                getFirstMatchingChildElement(
                    PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_QNAME_XMLKEY);
    }


    /**
     * Returns the first child under the name key, cast to its public-render-parameter model type.
     */
    public PublicRenderParameterName getNameNode()
    {
        return (PublicRenderParameterName)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_NAME_XMLKEY);
    }


    /**
     * getIdentifier relies on this lookup and treats a null result as "no identifier".
     */
    public PublicRenderParameterIdentifier getIdentifierNode()
    {
        return (PublicRenderParameterIdentifier)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_IDENTIFIER_XMLKEY);
    }


    /**
     * Returns the description value specified for this "public-render-parameter"
     * element:
     * <BR>&nbsp;&nbsp;&nbsp;<Code>"public-render-parameter/description"</Code>
     *
     */
    public String getDescription()
    {
        // Stays null when there is no description child.
        String retval = null;
        PublicRenderParameterDescription descriptionNode = getDescriptionNode();
        if ( descriptionNode != null )
          retval = descriptionNode.getDescription();
        return retval;
    }


    public PublicRenderParameterDescription getDescriptionNode()
    {
        return (PublicRenderParameterDescription)
                getFirstMatchingChildElement(
                   PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_DESCRIPTION_XMLKEY);
    }


    /**
     * Add a new description child element to this public-render-parameter element. 
     * Note that the element is inserted according to the child key sequence.
     *
     * @param desc the description value.
     */
    public void insertDescription(String desc)
    {
        String method = "insertDescription";
        sLogger.logp(Level.FINEST,SOURCE_CLASS,method,"**in PublicRenderParameter.insertDescription");
        // No attributes are set on the new element; desc becomes its text content.
        insertChildWithTextContent(method, PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_DESCRIPTION_XMLKEY
                                  , null, // no attributes
                                  desc);
    }


    /**
     * Add a new identifier child element under this public-render-parameter.
     * Note that the element is inserted according to the child key sequence.
     * 
     * @param name the identifier.
     */
    public void insertIdentifier(String name)
    {
        String method = "insertIdentifier";
        sLogger.logp(Level.FINEST,SOURCE_CLASS,method,"**in PublicRenderParameter.insertIdentifier");
        // No attributes are set on the new element; name becomes its text content.
        insertChildWithTextContent(method, PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_IDENTIFIER_XMLKEY
                                  , null, // no attributes
                                  name);
    }


    /**
     * Returns a list of QName child nodes beneath this
     * element that correspond to the public-render-parameter/alias
     * element. Each QName is contained in a  
     * PublicRenderParameterAlias node.
     */
    public List<? extends QNameNode> getAliases()
    {
        // Unchecked cast: the list comes back as built, and callers read each alias through
        // QNameNode.getQName().
        List<? extends QNameNode> childList =
                (List<? extends QNameNode>)
                getChildElementsByKey(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_ALIAS_XMLKEY);
        return childList;
    }


    /**
     * Add new alias child element under this public-render-parameter.
     * Note that the element is inserted according to the child key sequence.
     * 
     * @param namespace the namespace URI.
     * @param localPart the localPart name.
     */
    public void insertAlias(String namespace, String localPart)
   {
        // Delegates to PortletExchangeNode with this element's alias key, so the shared code
        // inserts under public-render-parameter.
        super.insertAlias(namespace, localPart
                         ,PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_ALIAS_XMLKEY
                         );
    }


    /**
     * Add a new QName child element under this public-render-parameter.
     * Note that the element is inserted according to the child key sequence.
     * 
     * @param qname the QName.
     */
    public void insertQName(QName qname)
    {
        // Delegates to PortletExchangeNode with this element's qname key; null handling is left to
        // the shared code.
        super.insertQName(qname
                         ,PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_QNAME_XMLKEY
                         );
    }


    /**
     * Add a new name child element under this public-render-parameter.
     * Note that the element is inserted according to the child key sequence.
     * 
     * @param name the name.
     */
    public void insertName(String name)
    {
        // Delegates to PortletExchangeNode with this element's name key.
        super.insertName(name
                         ,PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_NAME_XMLKEY
                         );
    }


    /**
     * When inserting child elements of this Model element, 
     * use the keys specified here, to get the sequence of child keys
     * which control where child elements are inserted.
     */
    protected ArrayList<XmlKey> getChildKeySequence() { return sChildKeySequence; }


  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = PublicRenderParameter.class.getName();

}
