/*
 * Holds the shared values used by the portlet editor: resource paths for the schema and metadata,
 * the Portlet 2.0 namespace, a shared XmlUsage, the allowed cache scope and transport guarantee
 * strings, filter lifecycle phase names, class names for portlet filter types, QName delimiters,
 * Swing insets and help topic ids. All fields are public static final and are set once when the
 * class loads. The fully qualified names are taken from class literals, so loading this class
 * needs the javax.portlet API on the classpath.
 */
package oracle.webcenter.portlet.dt.editor.common;

import java.awt.Insets;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.EventRequest;
import javax.portlet.EventResponse;
import javax.portlet.PortletException;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.filter.ActionFilter;
import javax.portlet.filter.EventFilter;
import javax.portlet.filter.FilterChain;
import javax.portlet.filter.FilterConfig;
import javax.portlet.filter.RenderFilter;
import javax.portlet.filter.ResourceFilter;

import oracle.bali.xml.model.XmlUsage;

/**
 * A collection of constants used by the Portlet Visual Editor.
 *
 */
public final class PortletEditorConstants {
    /**
     * Plain extension with no leading dot.
     */
    public static final String EXTENSION = "xml";
    /**
     * Slash-separated resource path with no leading slash, pointing at the bundled Portlet 2.0
     * schema.
     */
    public static final String SCHEMA_LOCATION = "oracle/webcenter/portlet/dt/editor/portlet-app_2_0.xsd";
    /**
     * Same path form as SCHEMA_LOCATION, pointing at the editor's metadata definition.
     */
    public static final String METADATA_LOCATION = "oracle/webcenter/portlet/dt/editor/metadata/PortletDefinitionMetadata.xml";
    public static final String METADATA_PROVIDER_ID = "PORTLET_EDITOR_PROVIDER";
    /**
     * Namespace URI for Portlet 2.0 deployment descriptors.
     */
    public static final String PORTLET_20_XMLNS = "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd";
    /**
     * Built once at class load; every user gets this same XmlUsage instance, so identity
     * comparisons against it work.
     */
    public static final XmlUsage PORTLET_PANEL_USAGE = new XmlUsage("PortletVisualEditor");
    //The generic comma separator used in displaying string constructs consisting of multiple entities such as [http, https].
    public static final String COMMA = ",";
    /**
     * Single-character wildcard.
     */
    public static final String WILDCARD_ASTERISK = "*";
    /**
     * Bare file name, for matching a file on its own.
     */
    public static final String PORTLET_XML_FILENAME = "portlet.xml";
    /**
     * Path as an entry inside a WAR; archive entry names always use '/' whatever the host OS.
     */
    public static final String PORTLET_XML_RELATIVE_PATH_IN_WAR = "WEB-INF/portlet.xml";

    //Portlet 2.0 cache scope
    public static final String CACHE_SCOPE_PUBLIC = "public";
    /**
     * Lower case, unlike the transport guarantee values below.
     */
    public static final String CACHE_SCOPE_PRIVATE = "private";

    //Portlet security
    public static final String TRANSPORT_GUARANTEE_NONE = "NONE";
    /**
     * Together with NONE, these are the three user-data-constraint values from the servlet and
     * portlet standards, written in upper case.
     */
    public static final String TRANSPORT_GUARANTEE_INTEGRAL = "INTEGRAL";
    /**
     * Strictest of the three guarantees.
     */
    public static final String TRANSPORT_GUARANTEE_CONFIDENTIAL = "CONFIDENTIAL";

    //Portlet filters -- lifecycle
    public static final String PORTLET_FILTER_LIFECYCLE_ACTION_PHASE = "ACTION_PHASE";
    /**
     * Phase names, one for each filter lifecycle; the first three also exist in Portlet 1.0.
     */
    public static final String PORTLET_FILTER_LIFECYCLE_EVENT_PHASE = "EVENT_PHASE";
    public static final String PORTLET_FILTER_LIFECYCLE_RENDER_PHASE = "RENDER_PHASE";
    /**
     * Pairs with the ResourceFilter names below.
     */
    public static final String PORTLET_FILTER_LIFECYCLE_RESOURCE_PHASE = "RESOURCE_PHASE"; //portlet 2.0 only

    //Portlet filters -- interfaces -- fully qualified class names
    public static final String PORTLET_FILTER_ACTION_FILTER_INTERFACE_NAME = ActionFilter.class.getName();
    public static final String PORTLET_FILTER_EVENT_FILTER_INTERFACE_NAME = EventFilter.class.getName();
    public static final String PORTLET_FILTER_RENDER_FILTER_INTERFACE_NAME = RenderFilter.class.getName();
    public static final String PORTLET_FILTER_RESOURCE_FILTER_INTERFACE_NAME = ResourceFilter.class.getName(); //portlet 2.0 only
    /**
     * Chain and config types are shared by all four filter kinds.
     */
    public static final String PORTLET_FILTER_FILTER_CHAIN_INTERFACE_NAME = FilterChain.class.getName();
    public static final String PORTLET_FILTER_FILTER_CONFIG_INTERFACE_NAME = FilterConfig.class.getName();
    /**
     * Request and response names come in pairs, one pair for each lifecycle phase.
     */
    public static final String PORTLET_FILTER_ACTION_REQUEST_INTERFACE_NAME = ActionRequest.class.getName();
    public static final String PORTLET_FILTER_ACTION_RESPONSE_INTERFACE_NAME = ActionResponse.class.getName();
    public static final String PORTLET_FILTER_EVENT_REQUEST_INTERFACE_NAME = EventRequest.class.getName();
    public static final String PORTLET_FILTER_EVENT_RESPONSE_INTERFACE_NAME = EventResponse.class.getName();
    public static final String PORTLET_FILTER_RENDER_REQUEST_INTERFACE_NAME = RenderRequest.class.getName();
    public static final String PORTLET_FILTER_RENDER_RESPONSE_INTERFACE_NAME = RenderResponse.class.getName();
    public static final String PORTLET_FILTER_RESOURCE_REQUEST_INTERFACE_NAME = ResourceRequest.class.getName(); //portlet 2.0 only
    public static final String PORTLET_FILTER_RESOURCE_RESPONSE_INTERFACE_NAME = ResourceResponse.class.getName(); //portlet 2.0 only
    /**
     * PortletException is a class, not an interface, which is why this name ends in CLASS_NAME.
     */
    public static final String PORTLET_FILTER_PORTLET_EXCEPTION_CLASS_NAME = PortletException.class.getName();

    //Portlet filters -- interfaces -- name only (no package)
    public static final String PORTLET_FILTER_ACTION_FILTER_NAME_ONLY = "ActionFilter";
    public static final String PORTLET_FILTER_EVENT_FILTER_NAME_ONLY = "EventFilter";
    public static final String PORTLET_FILTER_RENDER_FILTER_NAME_ONLY = "RenderFilter";
    public static final String PORTLET_FILTER_RESOURCE_FILTER_NAME_ONLY = "ResourceFilter"; //portlet 2.0 only

    /**
     * Request and response simple names, in the same pairing as the fully qualified ones.
     */
    public static final String PORTLET_FILTER_ACTION_REQUEST_NAME_ONLY = "ActionRequest";
    public static final String PORTLET_FILTER_ACTION_RESPONSE_NAME_ONLY = "ActionResponse";
    public static final String PORTLET_FILTER_EVENT_REQUEST_NAME_ONLY = "EventRequest";
    public static final String PORTLET_FILTER_EVENT_RESPONSE_NAME_ONLY = "EventResponse";
    public static final String PORTLET_FILTER_RENDER_REQUEST_NAME_ONLY = "RenderRequest";
    public static final String PORTLET_FILTER_RENDER_RESPONSE_NAME_ONLY = "RenderResponse";
    public static final String PORTLET_FILTER_RESOURCE_REQUEST_NAME_ONLY = "ResourceRequest"; //portlet 2.0 only
    public static final String PORTLET_FILTER_RESOURCE_RESPONSE_NAME_ONLY = "ResourceResponse"; //portlet 2.0 only
    public static final String PORTLET_FILTER_FILTER_CHAIN_NAME_ONLY = "FilterChain";
    /**
     * java.io.IOException has no fully qualified constant here, only this simple name.
     */
    public static final String PORTLET_FILTER_IO_EXCEPTION_NAME_ONLY = "IOException";
    /**
     * Simple-name partner of PORTLET_FILTER_PORTLET_EXCEPTION_CLASS_NAME.
     */
    public static final String PORTLET_FILTER_PORTLET_EXCEPTION_NAME_ONLY = "PortletException";

    //XMLQName parsing and generation
    public static final String XMLQNAME_XMLNS_PREFIX_DELIMITER = ":";
    /**
     * Prefix used when no other prefix is given for a namespace.
     */
    public static final String XMLQNAME_DEFAULT_NAMESPACE_PREFIX = "x";
    /**
     * Braces wrap the namespace URI in the {namespace}local form that
     * javax.xml.namespace.QName.toString() produces, e.g. {urn:a}b.
     */
    public static final String XMLQNAME_NAMESPACE_ENCLOSING_SYMBOL_LEFT = "{";
    public static final String XMLQNAME_NAMESPACE_ENCLOSING_SYMBOL_RIGHT = "}";

    /**
     * Insets order is top, left, bottom, right: here 10, 6, 15, 10. Insets has public mutable
     * fields, so treat these shared instances as read-only and clone before changing them.
     */
    public static final Insets PANEL_INSETS = new Insets(10, 6, 15, 10);
    /**
     * All four sides zero, for components that need no spacing.
     */
    public static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);
    /**
     * Only left (6) and bottom (8) spacing; top and right stay at 0.
     */
    public static final Insets DEFAULT_INSETS = new Insets(0, 6, 8, 0);

    //Help topics for the Portlet Editor pages
    public static final String HELP_TOPIC_APPLICATION = "f1_jsroeapplication";
    public static final String HELP_TOPIC_PORTLET_GENERAL = "f1_jsroeportletsgeneral";
    public static final String HELP_TOPIC_PORTLET_EVENTS = "f1_jsroeportletsevents";
    public static final String HELP_TOPIC_PORTLET_PARAMETERS = "f1_jsroeportletsparam";
    public static final String HELP_TOPIC_PORTLET_MIMETYPE = "f1_jsroeportletsmime";
    public static final String HELP_TOPIC_PORTLET_SECURITY = "f1_jsroeportletssecurity";
    public static final String HELP_TOPIC_PORTLET_ADVANCED = "f1_jsroeportletsadvanced";
    public static final String HELP_TOPIC_EVENTS = "f1_jsroeevents";
    public static final String HELP_TOPIC_PARAMETERS = "f1_jsroeparameters";
    public static final String HELP_TOPIC_FILTERS = "f1_jsroefilters";
    public static final String HELP_TOPIC_FILTER_MAPPINGS = "f1_jsroefiltermap";
    public static final String HELP_TOPIC_FILTER_URL_LISTENERS = "f1_jsroelisteners";
    /**
     * One id that is split over two lines only for length.
     */
    public static final String HELP_TOPIC_FAILED_TO_UPDATE_PORTLET_XML_WITH_FILTER =
        "f1_jsroefailedtoupdateportletxmlwithfilter";

    //Help topics for the warning dialogs
    public static final String HELP_TOPIC_REMOVE_PORTLET = "f1_jsroeportletsrm";
    public static final String HELP_TOPIC_REMOVE_EVENT = "f1_jsroeeventsrm";
    public static final String HELP_TOPIC_REMOVE_PUBLIC_RENDER_PARAM = "f1_jsroeparametersrm";
    public static final String HELP_TOPIC_REMOVE_FILTER = "f1_jsroefiltersrm";
    public static final String HELP_TOPIC_REMOVE_SUPPORTED_EVENT = "f1_jsroeportletseventsrm";
    public static final String HELP_TOPIC_REMOVE_SUPPORTED_PUBLIC_RENDER_PARAM = "f1_jsroeportletsparamrm";
    public static final String HELP_TOPIC_REMOVE_SECURITY_ROLE_REF = "f1_jsroeportletssecurityrm";

    //Help topic for portlet filter creation
    public static final String HELP_TOPIC_CREATE_FILTER = "f1_jsroefilterscreate";
}
