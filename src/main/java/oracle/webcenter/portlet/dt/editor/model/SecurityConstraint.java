/*
 * Answers two questions about a portlet-app security-constraint element: whether a given portlet
 * name appears in its portlet collection, and which transport guarantee its user data constraint
 * sets. Each answer looks up its child node through a private getter built on
 * getFirstMatchingChildElement. When that child is missing, the method falls back to a fixed
 * result.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

/**
 * Model of the "security-constraint" Portlet 1.0 top level
 *  portlet-app XML element.
 * Use PortletEditorXmlTableContext.getSecurityConstraintLabel() to get
 * the corresponding Panel Header message label string.
 */
public final class SecurityConstraint
        extends XmlElementNode
{
    public SecurityConstraint
      ( PortletEditorXmlGui gui
      , Element element
      , PortletApp parent
      )
    {
        super(gui, element, parent);
    }

    /**
     * Return boolean indicating whether any of the
     * portlet-collection.portlet-name values match
     * the name passed in.
     *
     * @param portletName the name to check against the existing values
     * in portlet-collection.portlet-name.
     */
    public boolean hasPortletName(String portletName)
    {
        // Returns false when there is no portlet-collection child or it lists no names. Otherwise
        // the match is exact through List.contains, so "MyPortlet" does not match "myportlet".
        String method = "hasPortletName";
        if (sLogger.isFinest())
          sLogger.finest(SOURCE_CLASS,method,"portletName = "+ portletName);
        
        PortletCollection portletCollection = getPortletCollectioneNode();
        if (sLogger.isFinest())
          sLogger.finest(SOURCE_CLASS,method,"in SecurityConstraint, portletCollection = "+portletCollection);
        if ( portletCollection == null )
            return false;
        List<String> portletNames = portletCollection.getListOfPortletNames();
        if ( sLogger.isFinest() )
          sLogger.finest(SOURCE_CLASS,method,"existing portletNames = "+portletNames);
        if ( portletNames == null || portletNames.size() == 0 )
            return false;           
        return portletNames.contains(portletName);
    }

    /**
     * Defaults to "NONE" when no user-data-constraint child exists. Otherwise the child's own
     * value is returned unchanged.
     */
    public String getTransportGuarantee()
    {
      UserDataConstraint userDataConstraintNode = getUserDataConstrainteNode();
      if ( userDataConstraintNode == null )
        return "NONE";
      return userDataConstraintNode.getTransportGuarantee();
    }

    /**
     * Only the first matching child is used, so any later portlet-collection element beneath this
     * constraint is not consulted by hasPortletName.
     */
    private PortletCollection getPortletCollectioneNode()
    {
        return (PortletCollection)
                getFirstMatchingChildElement(
                    PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_PORTLET_COLLECTION_XMLKEY);
    }

    /**
     * The user-data-constraint is looked up among this element's own children, and only the first
     * match counts for getTransportGuarantee.
     */
    private UserDataConstraint getUserDataConstrainteNode()
    {
        return (UserDataConstraint)
                getFirstMatchingChildElement(
                    PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_XMLKEY);
    }

  private static ADFLogger sLogger = PortletDTLogger.getADFLogger();
  private static final String SOURCE_CLASS = SecurityConstraint.class.getName();

}
