/*
 * Maps a DOM element under an existing editor model node to the model node class that represents
 * it. The factory joins the parent's path of qualified names with the child's local name and turns
 * that path into an immutable element key. It then compares the key in turn against the constants
 * in PortletEditorXmlKeys. The first equal constant selects the class, which is built from the
 * editor GUI, the element and the parent cast to the type that class expects. A child whose path
 * matches no constant becomes an InvalidNode, so unknown elements stay in the tree rather than
 * being rejected.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.webcenter.portlet.dt.editor.editor.PortletEditorXmlGui;
import oracle.webcenter.portlet.dt.editor.utils.PortletDTLogger;

import org.w3c.dom.Element;

/**
 * Holds only static members and keeps no state of its own beyond the logger.
 */
public class XmlElementNodeFactory {


    /**
     * Builds the model node for child under parent, and is reachable only from this package. Both
     * arguments must be non-null, since parent's name list and child's local name are read on
     * every call. The parent's runtime class must match the cast in the branch that matches. A
     * mismatch throws ClassCastException to the caller rather than yielding an InvalidNode. For
     * example, a key equal to PORTLET_NAME_XMLKEY with a parent that is not a Portlet fails at the
     * cast.
     */
    static XmlElementNode createXmlElementNode(PortletEditorXmlGui gui, Element child , XmlElementNode parent  ) {
        final String method = "createXmlElementNode";

        XmlElementNode retval = null;

        // The guard keeps the string concatenation and the parent element lookup off the normal
        // path when FINEST logging is off.
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "createXmlElementNode", "parent local name: " + 
                    parent.getElement().getLocalName()
                  );

      
        // The list holds the qualified names from the root down to parent. In XmlModelNode each
        // call builds a new list, so the append below does not change the parent's own path.
        ArrayList<QualifiedName> qnList = parent.getQualifiedNameList();

        // Appending the child's name gives the full path to the child: a parent path [A, B] and a
        // child named C yield [A, B, C]. Matching on the whole path, not the local name alone,
        // lets one local name under different parents select different classes.
        qnList.add(PortletEditorXmlKeys.qn(child.getLocalName()));
        
        if (sLogger.isFinest())
        {
            // Writes every name in the path as its own log record, which helps trace why a key did
            // or did not match.
            for (QualifiedName qn : qnList)
                sLogger.logp(Level.FINEST, SOURCE_CLASS, "createXmlElementNode", "qn = " + qn);
        }
        
        // The key is built from the whole path, so the equals checks below depend on every name in
        // it and on their order.
        XmlKey key = ImmutableXmlKey.createElementKey(qnList);
    
        // Logs the exact key value that the chain below compares.
        if (sLogger.isFinest())
            sLogger.logp(Level.FINEST, SOURCE_CLASS, "createXmlElementNode", "constructed key is: " + key);

        // Branches are tried in order and the first equal constant wins. Each branch casts parent
        // to the node type that owns that element, and that cast is the only check of the parent's
        // type. Supporting a further element therefore needs its key constant, its node class and
        // a branch here with the matching parent cast. The branch must sit before the fallback so
        // the key is tested.
        if(key.equals(PortletEditorXmlKeys.PORTLET_APP_DEFAULT_NAMESPACE_XMLKEY))
          retval =  new DefaultNameSpace(gui, child, (PortletApp)parent);        
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_RESOURCE_BUNDLE_XMLKEY))
          retval =  new PortletAppResourceBundle(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_CUSTOM_PORTLET_MODE_XMLKEY))
          retval =  new CustomMode(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_MODE_DESCRIPTION_XMLKEY))
          retval =  new CustomModeDescription(gui, child, (CustomMode)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_MODE_MODE_XMLKEY))
          retval =  new CustomModeMode(gui, child, (CustomMode)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_MODE_PORTAL_MANAGED_XMLKEY))
          retval =  new CustomModePortalManaged(gui, child, (CustomMode)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_XMLKEY))
          retval =  new UserAttribute(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY))
          retval =  new UserAttributeName(gui, child, (UserAttribute)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY))
          retval =  new UserAttributeDescription(gui, child, (UserAttribute)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_CONTAINER_RUNTIME_OPTION_XMLKEY))
          retval =  new PortletAppCRO(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY))
          retval =  new PortletAppCROName(gui, child, (PortletAppCRO)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY))
          retval =  new PortletAppCROValue(gui, child, (PortletAppCRO)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_XMLKEY))
          retval =  new PortletFilter(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_DESCRIPTION_XMLKEY))
          retval =  new PortletFilterDescription(gui, child, (PortletFilter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_DISPLAY_NAME_XMLKEY))
          retval =  new PortletFilterDisplayName(gui, child, (PortletFilter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_NAME_XMLKEY))
          retval =  new PortletFilterName(gui, child, (PortletFilter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_CLASS_XMLKEY))
          retval =  new PortletFilterClass(gui, child, (PortletFilter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_LIFECYCLE_XMLKEY))
          retval =  new PortletFilterLifecycle(gui, child, (PortletFilter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_XMLKEY))
          retval =  new PortletFilterInitParam(gui, child, (PortletFilter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_DESCRIPTION_XMLKEY))
          retval =  new PortletFilterInitParamDescription(gui, child, (PortletFilterInitParam)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_NAME_XMLKEY))
          retval =  new PortletFilterInitParamName(gui, child, (PortletFilterInitParam)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_INIT_PARAM_VALUE_XMLKEY))
          retval =  new PortletFilterInitParamValue(gui, child, (PortletFilterInitParam)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_XMLKEY))
          retval =  new Portlet(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_NAME_XMLKEY))
          retval =  new PortletName(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_DISPLAY_NAME_XMLKEY))
          retval =  new PortletDisplayName(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_CLASS_XMLKEY))
          retval =  new PortletClass(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_DESCRIPTION_XMLKEY))
          retval =  new PortletDescription(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_INIT_PARAM_XMLKEY))
          retval =  new PortletInitParam(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_INIT_PARAM_NAME_XMLKEY))
          retval =  new PortletInitParamName(gui, child, (PortletInitParam)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_INIT_PARAM_VALUE_XMLKEY))
          retval =  new PortletInitParamValue(gui, child, (PortletInitParam)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_INIT_PARAM_DESCRIPTION_XMLKEY))
          retval =  new PortletInitParamDescription(gui, child, (PortletInitParam)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTS_XMLKEY))
          retval =  new PortletSupports(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_MIME_TYPE_XMLKEY))
          retval =  new MimeType(gui, child, (PortletSupports)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_MODE_XMLKEY))
          retval =  new PortletMode(gui, child, (PortletSupports)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_EXPIRATION_CACHE_XMLKEY))
          retval =  new ExpirationCache(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_CACHE_SCOPE_XMLKEY))
          retval =  new CacheScope(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_INFO_XMLKEY))
          retval =  new PortletInfo(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_LOCALE_XMLKEY))
          retval =  new PortletLocale(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_TITLE_XMLKEY))
          retval =  new PortletTitle(gui, child, (PortletInfo)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SHORTTITLE_XMLKEY))
          retval =  new PortletShortTitle(gui, child, (PortletInfo)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_KEYWORDS_XMLKEY))
          retval =  new PortletKeywords(gui, child, (PortletInfo)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_PREFERENCES_XMLKEY))
          retval =  new PortletPreferences(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_PREFERENCE_XMLKEY))
          retval =  new Preference(gui, child, (PortletPreferences)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_PREFERENCE_NAME_XMLKEY))
          retval =  new PreferenceName(gui, child, (Preference)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALUE_XMLKEY))
          retval =  new PreferenceValue(gui, child, (Preference)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_PREFERENCE_READONLY_XMLKEY))
          retval =  new PreferenceReadOnly(gui, child, (Preference)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_PREFERENCE_VALIDATOR_XMLKEY))
          retval =  new PreferenceValidator(gui, child, (PortletPreferences)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_XMLKEY))
          retval =  new PortletCRO(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY))
          retval =  new PortletCROName(gui, child, (PortletCRO)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY))
          retval =  new PortletCROValue(gui, child, (PortletCRO)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_REF_XMLKEY))
          retval =  new PortletSecurityRoleRef(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SECURITY_DESCRIPTION_XMLKEY))
          retval =  new SecurityDescription(gui, child, (PortletSecurityRoleRef)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_NAME_XMLKEY))
          retval =  new RoleName(gui, child, (PortletSecurityRoleRef)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SECURITY_ROLE_LINK_XMLKEY))
          retval =  new RoleLink(gui, child, (PortletSecurityRoleRef)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_RESOURCE_BUNDLE_XMLKEY))
          retval =  new PortletResourceBundle(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_EVENT_DEFINITION_XMLKEY))
          retval =  new Event(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_EVENT_QNAME_XMLKEY))
          retval =  new EventQName(gui, child, (Event)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_EVENT_NAME_XMLKEY))
          retval =  new EventName(gui, child, (Event)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_EVENT_ALIAS_XMLKEY))
          retval =  new EventAlias(gui, child, (Event)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_EVENT_VALUE_TYPE_XMLKEY))
          retval =  new EventValueType(gui, child, (Event)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_EVENT_DESCRIPTION_XMLKEY))
          retval =  new EventDescription(gui, child, (Event)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_XMLKEY))
          retval =  new PublicRenderParameter(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_DESCRIPTION_XMLKEY))
          retval =  new PublicRenderParameterDescription(gui, child, (PublicRenderParameter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_IDENTIFIER_XMLKEY))
          retval =  new PublicRenderParameterIdentifier(gui, child, (PublicRenderParameter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_QNAME_XMLKEY))
          retval =  new PublicRenderParameterQName(gui, child, (PublicRenderParameter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_NAME_XMLKEY))
          retval =  new PublicRenderParameterName(gui, child, (PublicRenderParameter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PUBLIC_RENDER_PARAMETER_ALIAS_XMLKEY))
          retval =  new PublicRenderParameterAlias(gui, child, (PublicRenderParameter)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_XMLKEY))
          retval =  new ProcessingEvent(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_NAME_XMLKEY))
          retval =  new ProcessingEventName(gui, child, (ProcessingEvent)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PROCESSING_EVENT_QNAME_XMLKEY))
          retval =  new ProcessingEventQName(gui, child, (ProcessingEvent)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_XMLKEY))
          retval =  new PublishingEvent(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_NAME_XMLKEY))
          retval =  new PublishingEventName(gui, child, (PublishingEvent)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLISHING_EVENT_QNAME_XMLKEY))
          retval =  new PublishingEventQName(gui, child, (PublishingEvent)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY))
          retval =  new SupportedPublicRenderParameter(gui, child, (Portlet)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_XMLKEY))
          retval =  new FilterMapping(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_FILTER_NAME_XMLKEY))
          retval =  new FilterMappingFilterName(gui, child, (FilterMapping)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_FILTER_MAPPING_PORTLET_NAME_XMLKEY))
          retval =  new FilterMappingPortletName(gui, child, (FilterMapping)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY))
          retval =  new SecurityConstraint(gui, child, (PortletApp)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_DISPLAY_NAME_XMLKEY))
          retval =  new SecurityConstraintDisplayName(gui, child, (SecurityConstraint)parent);  
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_SECURITY_CONSTRAINT_PORTLET_COLLECTION_XMLKEY))
          retval =  new PortletCollection(gui, child, (SecurityConstraint)parent);          
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_PORTLET_COLLECTION_PORTLET_NAME_XMLKEY))
          retval =  new PortletCollectionPortletName(gui, child, (PortletCollection)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_XMLKEY))
          retval =  new UserDataConstraint(gui, child, (SecurityConstraint)parent);
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_DESCRIPTION_XMLKEY))
          retval =  new UserDataConstraintDescription(gui, child, (UserDataConstraint)parent);          
        else if(key.equals(PortletEditorXmlKeys.PORTLET_APP_USER_DATA_CONSTRAINT_TRANSPORT_GUARANTEE_XMLKEY))
          retval =  new TransportGuarantee(gui, child, (UserDataConstraint)parent);          
        else
        {
            // Fallback for any path that equals none of the constants. Parent is passed uncast, so
            // this branch accepts a parent of any type and cannot throw ClassCastException.
            retval = new InvalidNode(gui, child, parent);
        }
        
        // Never null, because every branch, including the fallback, assigns a newly constructed
        // node.
        return retval;

    }


    /**
     * Class name passed as the source class in each logp call above.
     */
    private static final String SOURCE_CLASS = XmlElementNodeFactory.class.getName();

    /**
     * Logger obtained from PortletDTLogger; this class writes only FINEST records to it, and each
     * call is guarded by isFinest.
     */
    private static ADFLogger sLogger =
        PortletDTLogger.getADFLogger();
    
    /**
     * Private so the class cannot be instantiated; callers use the static factory method only.
     */
    private XmlElementNodeFactory() {
    }
}
