/*
 * Builds, once at class load, a fixed set of immutable XML keys that name elements and attributes
 * of a portlet descriptor by their path from the portlet-app root element. Each element key passes
 * ImmutableXmlKey.createElementKey an array of qualified names ordered root first, leaf last, and
 * every one of those names comes from qn, so all share the one namespace that qn applies.
 * Attribute keys go through createAttributeKey, which copies its element path into a list before
 * handing it over with the attribute name. The class holds no mutable state and cannot be
 * instantiated, so other code reads the constants directly.
 */
package oracle.webcenter.portlet.dt.editor.model;

import java.util.ArrayList;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * Portlet Editor specific XmlKeys
 */
public final class PortletEditorXmlKeys {

    /**
     * Root key: unlike the rest it passes a single qualified name instead of an array, giving a
     * path of length one that every other element key below extends, always with portlet-app as
     * its first entry.
     */
    public static final XmlKey PORTLET_APP_XMLKEY = ImmutableXmlKey.createElementKey(qn("portlet-app"));
    
    /**
     * Its own children are keyed further down as the PORTLET_MODE_DESCRIPTION, PORTLET_MODE_MODE
     * and PORTLET_MODE_PORTAL_MANAGED constants, whose names drop the PORTLET_APP prefix although
     * their paths still start at portlet-app.
     */
    public static final XmlKey PORTLET_APP_CUSTOM_PORTLET_MODE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("custom-portlet-mode")});
    
    /**
     * Only the element itself is keyed; no key for any child of custom-window-state is declared
     * here.
     */
    public static final XmlKey PORTLET_APP_CUSTOM_WINDOW_STATE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("custom-window-state")});
    
    /**
     * The two constants after this one extend the same two-step path with name and description.
     */
    public static final XmlKey PORTLET_APP_USER_ATTRIBUTE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("user-attribute")});
    /**
     * A key is scoped by its full path, so this three-step name key differs from the name keys
     * under filter init-param, event-definition or container-runtime-option although the leaf
     * local name is the same.
     */
    public static final XmlKey PORTLET_APP_USER_ATTRIBUTE_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("user-attribute"),
                                                             qn("name")});
    public static final XmlKey PORTLET_APP_USER_ATTRIBUTE_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("user-attribute"),
                                                             qn("description")});

    /**
     * The keys from here through the transport-guarantee key all run through portlet-app then
     * security-constraint.
     */
    public static final XmlKey PORTLET_APP_SECURITY_CONSTRAINT_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint")});
    public static final XmlKey PORTLET_APP_SECURITY_CONSTRAINT_DISPLAY_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint"),
                                                             qn("display-name")});
    public static final XmlKey PORTLET_APP_SECURITY_CONSTRAINT_PORTLET_COLLECTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint"),
                                                             qn("portlet-collection")});
    /**
     * The constant name omits SECURITY_CONSTRAINT, but the path is four steps: portlet-app,
     * security-constraint, portlet-collection, portlet-name. Code needing a portlet-name key under
     * another parent must not reuse this one.
     */
    public static final XmlKey PORTLET_APP_PORTLET_COLLECTION_PORTLET_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint"),
                                                             qn("portlet-collection"), qn("portlet-name")});
    /**
     * Despite the PORTLET_APP_USER_DATA_CONSTRAINT prefix, this element sits under
     * security-constraint, not directly under the root; the two keys after it extend this
     * three-step path with description and transport-guarantee.
     */
    public static final XmlKey PORTLET_APP_USER_DATA_CONSTRAINT_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint"),
                                                             qn("user-data-constraint")});
    public static final XmlKey PORTLET_APP_USER_DATA_CONSTRAINT_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint"),
                                                             qn("user-data-constraint"), qn("description")});
    public static final XmlKey PORTLET_APP_USER_DATA_CONSTRAINT_TRANSPORT_GUARANTEE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("security-constraint"),
                                                             qn("user-data-constraint"),
                                                             qn("transport-guarantee")});

    /**
     * Root-level resource-bundle; PORTLET_RESOURCE_BUNDLE_XMLKEY further down has the same leaf
     * under portlet, so the two are separate keys.
     */
    public static final XmlKey PORTLET_APP_RESOURCE_BUNDLE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("resource-bundle")});

    /**
     * Filter has six child keys declared below, and init-param is the only one of them with
     * children of its own, keyed one step deeper at four steps.
     */
    public static final XmlKey PORTLET_APP_FILTER_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter")});
    public static final XmlKey PORTLET_APP_FILTER_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("description")});
    public static final XmlKey PORTLET_APP_FILTER_DISPLAY_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"),
                                                             qn("display-name")});
    public static final XmlKey PORTLET_APP_FILTER_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("filter-name")});
    public static final XmlKey PORTLET_APP_FILTER_CLASS_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"),
                                                             qn("filter-class")});
    public static final XmlKey PORTLET_APP_FILTER_LIFECYCLE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("lifecycle")});
    public static final XmlKey PORTLET_APP_FILTER_INIT_PARAM_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("init-param")});
    /**
     * These filter init-param keys and the PORTLET_INIT_PARAM keys below end in the same three
     * leaf names; only the second step, filter versus portlet, tells them apart.
     */
    public static final XmlKey PORTLET_APP_FILTER_INIT_PARAM_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("init-param"),
                                                             qn("description")});
    public static final XmlKey PORTLET_APP_FILTER_INIT_PARAM_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("init-param"),
                                                             qn("name")});
    public static final XmlKey PORTLET_APP_FILTER_INIT_PARAM_VALUE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter"), qn("init-param"),
                                                             qn("value")});
    /**
     * filter-mapping is a sibling of filter under the root, not nested in it, so its filter-name
     * key below is a different path from PORTLET_APP_FILTER_NAME_XMLKEY even though both end in
     * filter-name.
     */
    public static final XmlKey PORTLET_APP_FILTER_MAPPING_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter-mapping")});
    public static final XmlKey PORTLET_APP_FILTER_MAPPING_FILTER_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter-mapping"),
                                                             qn("filter-name")});
    public static final XmlKey PORTLET_APP_FILTER_MAPPING_PORTLET_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("filter-mapping"),
                                                             qn("portlet-name")});

    public static final XmlKey PORTLET_APP_DEFAULT_NAMESPACE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("default-namespace")});

    /**
     * The constants after this one key its description, qname, name, alias and value-type
     * children, each a three-step path.
     */
    public static final XmlKey PORTLET_APP_EVENT_DEFINITION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("event-definition")});
    public static final XmlKey PORTLET_APP_EVENT_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("event-definition"),
                                                             qn("description")});
    public static final XmlKey PORTLET_APP_EVENT_QNAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("event-definition"),
                                                             qn("qname")});
    public static final XmlKey PORTLET_APP_EVENT_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("event-definition"),
                                                             qn("name")});
    public static final XmlKey PORTLET_APP_EVENT_ALIAS_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("event-definition"),
                                                             qn("alias")});
    public static final XmlKey PORTLET_APP_EVENT_VALUE_TYPE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("event-definition"),
                                                             qn("value-type")});
    
    /**
     * Five child keys follow, description, identifier, qname, name and alias, each a three-step
     * path under public-render-parameter.
     */
    public static final XmlKey PORTLET_APP_PUBLIC_RENDER_PARAMETER_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("public-render-parameter")});
    public static final XmlKey PORTLET_APP_PUBLIC_RENDER_PARAMETER_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("public-render-parameter"),
                                                             qn("description")});
    public static final XmlKey PORTLET_APP_PUBLIC_RENDER_PARAMETER_IDENTIFIER_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("public-render-parameter"),
                                                             qn("identifier")});
    public static final XmlKey PORTLET_APP_PUBLIC_RENDER_PARAMETER_QNAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("public-render-parameter"),
                                                             qn("qname")});
    public static final XmlKey PORTLET_APP_PUBLIC_RENDER_PARAMETER_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("public-render-parameter"),
                                                             qn("name")});   
    public static final XmlKey PORTLET_APP_PUBLIC_RENDER_PARAMETER_ALIAS_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("public-render-parameter"),
                                                             qn("alias")});   

    /**
     * Listener is keyed only as an element; none of its children are keyed here.
     */
    public static final XmlKey PORTLET_APP_LISTENER_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("listener") });

    /**
     * Root-level container-runtime-option; the portlet-level keys near the end of the element
     * section have the same name and value children but one more step in each path.
     */
    public static final XmlKey PORTLET_APP_CONTAINER_RUNTIME_OPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("container-runtime-option") });
    public static final XmlKey PORTLET_APP_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("container-runtime-option"),
                                                             qn("name") });
    public static final XmlKey PORTLET_APP_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("container-runtime-option"),
                                                             qn("value") });



    /**
     * These three custom-portlet-mode children are declared apart from their parent key; since
     * each array is built on its own, where a constant sits in the file has no effect on the key
     * it yields.
     */
    public static final XmlKey PORTLET_MODE_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("custom-portlet-mode"), qn("description")});
    /**
     * Not the same as PORTLET_MODE_XMLKEY: this portlet-mode leaf sits under custom-portlet-mode,
     * while that one sits under portlet then supports.
     */
    public static final XmlKey PORTLET_MODE_MODE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("custom-portlet-mode"), qn("portlet-mode")});
    public static final XmlKey PORTLET_MODE_PORTAL_MANAGED_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("custom-portlet-mode"), qn("portal-managed")});

    /**
     * Every element key from here to the attribute section starts with portlet-app then portlet.
     */
    public static final XmlKey PORTLET_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet")});
    public static final XmlKey PORTLET_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("description")});
    public static final XmlKey PORTLET_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("portlet-name")});
    public static final XmlKey PORTLET_DISPLAY_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("display-name")});
    public static final XmlKey PORTLET_CLASS_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-class")});
    /**
     * The name, value and description keys after this one extend the three-step init-param path to
     * four steps.
     */
    public static final XmlKey PORTLET_INIT_PARAM_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("init-param")});
    public static final XmlKey PORTLET_INIT_PARAM_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("init-param"),
                                                             qn("name")});
    public static final XmlKey PORTLET_INIT_PARAM_VALUE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("init-param"),
                                                             qn("value")});
    public static final XmlKey PORTLET_INIT_PARAM_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("init-param"),
                                                             qn("description")});
    public static final XmlKey PORTLET_EXPIRATION_CACHE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("expiration-cache")});
    public static final XmlKey PORTLET_CACHE_SCOPE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("cache-scope")});

    // <supports>
    public static final XmlKey PORTLET_SUPPORTS_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supports")});
    /**
     * mime-type and portlet-mode are both four-step paths through supports, matching the supports
     * key above them.
     */
    public static final XmlKey PORTLET_MIME_TYPE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supports"),
                                                             qn("mime-type")});
    public static final XmlKey PORTLET_MODE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supports"),
                                                             qn("portlet-mode")});
    /**
     * supported-locale, resource-bundle and portlet-info are direct children of portlet at three
     * steps, not children of supports.
     */
    public static final XmlKey PORTLET_SUPPORTED_LOCALE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("supported-locale")});
    public static final XmlKey PORTLET_RESOURCE_BUNDLE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("resource-bundle")});
    public static final XmlKey PORTLET_INFO_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-info")});
    /**
     * Title, short-title and keywords are four-step paths through portlet-info.
     */
    public static final XmlKey PORTLET_TITLE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-info"), qn("title")});
    public static final XmlKey PORTLET_SHORTTITLE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-info"), qn("short-title")});
    public static final XmlKey PORTLET_KEYWORDS_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-info"), qn("keywords")});
    /**
     * preference is nested one step under portlet-preferences, and its name, value and read-only
     * keys go one step further, to five.
     */
    public static final XmlKey PORTLET_PREFERENCES_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-preferences")});
    public static final XmlKey PORTLET_PREFERENCE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-preferences"), qn("preference")});
    public static final XmlKey PORTLET_PREFERENCE_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-preferences"), qn("preference"),
                                                             qn("name")});
    public static final XmlKey PORTLET_PREFERENCE_VALUE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-preferences"), qn("preference"),
                                                             qn("value")});
    public static final XmlKey PORTLET_PREFERENCE_READONLY_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-preferences"), qn("preference"),
                                                             qn("read-only")});
    /**
     * preferences-validator is a sibling of preference, so its path stops at four steps, one short
     * of the preference child keys above.
     */
    public static final XmlKey PORTLET_PREFERENCE_VALIDATOR_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"),
                                                             qn("portlet-preferences"),
                                                             qn("preferences-validator")});


    /**
     * The next three keys add role-name, role-link and description under security-role-ref.
     */
    public static final XmlKey PORTLET_SECURITY_ROLE_REF_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("security-role-ref")});    
    public static final XmlKey PORTLET_SECURITY_ROLE_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("security-role-ref"),
                                                             qn("role-name")});
    public static final XmlKey PORTLET_SECURITY_ROLE_LINK_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("security-role-ref"),
                                                             qn("role-link")});
    /**
     * This is the description under security-role-ref; the description directly under portlet is
     * PORTLET_DESCRIPTION_XMLKEY.
     */
    public static final XmlKey PORTLET_SECURITY_DESCRIPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("security-role-ref"),
                                                             qn("description")});

    /**
     * The processing and publishing event groups have the same shape, an element key then qname
     * and name child keys, and differ only in their third step.
     */
    public static final XmlKey PORTLET_SUPPORTED_PROCESSING_EVENT_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-processing-event")});
    public static final XmlKey PORTLET_SUPPORTED_PROCESSING_EVENT_QNAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-processing-event"),
                                                             qn("qname")});
    public static final XmlKey PORTLET_SUPPORTED_PROCESSING_EVENT_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-processing-event"),
                                                             qn("name")});

    public static final XmlKey PORTLET_SUPPORTED_PUBLISHING_EVENT_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-publishing-event")});
    public static final XmlKey PORTLET_SUPPORTED_PUBLISHING_EVENT_QNAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-publishing-event"),
                                                             qn("qname")});
    public static final XmlKey PORTLET_SUPPORTED_PUBLISHING_EVENT_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-publishing-event"),
                                                             qn("name")});

    /**
     * supported-public-render-parameter is keyed only as an element, with no child keys declared.
     */
    public static final XmlKey PORTLET_SUPPORTED_PUBLIC_RENDER_PARAM_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("supported-public-render-parameter")});


    /**
     * Portlet-level container-runtime-option; its name and value keys below are four-step paths.
     */
    public static final XmlKey PORTLET_CONTAINER_RUNTIME_OPTION_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("container-runtime-option") });
    public static final XmlKey PORTLET_CONTAINER_RUNTIME_OPTION_NAME_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("container-runtime-option"),
                                                             qn("name") });
    public static final XmlKey PORTLET_CONTAINER_RUNTIME_OPTION_VALUE_XMLKEY =
        ImmutableXmlKey.createElementKey(new QualifiedName[]{qn("portlet-app"), qn("portlet"), qn("container-runtime-option"),
                                                             qn("value") });


    // Attributes
    public static final XmlKey PORTLET_APP_ATTR_VERSION = createAttributeKey("version", qn("portlet-app"));
    /**
     * Both attribute keys pass the one-element path [portlet-app] with an attribute name; for
     * example this one calls ImmutableXmlKey.createAttributeKey with the list [qn("portlet-app")]
     * and "id". The static methods used read no static fields, so the order of these initializers
     * cannot expose an unset value.
     */
    public static final XmlKey PORTLET_APP_ATTR_ID = createAttributeKey("id", qn("portlet-app"));   
    /**
     * Built from two strings directly, without an element path or qn, so it is outside the
     * descriptor namespace. The first string is the namespace that the XML Namespaces standard
     * reserves for xmlns declarations.
     */
    public static final XmlKey EVENT_QNAME_ATTR_NAMESPACE =
        ImmutableXmlKey.createAttributeKey("http://www.w3.org/2000/xmlns/", "x");


    /**
     * Every element name in this class, and the element path of both attribute keys made with
     * createAttributeKey, comes through here. Changing the namespace string therefore changes
     * every one of those keys at once. It reads no fields, which is why the field initializers
     * above can call it in any order.
     */
    public static final QualifiedName qn(String localName) {
        // For example, qn("portlet") yields the qualified name pairing this namespace with local
        // name portlet, obtained from the library's static factory rather than a constructor.
        return QualifiedName.getQualifiedName("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", localName);
    }

    /**
     * @param attrName Attribute name
     * @param idPath The path to the attribute including the tag name
     * @return the attribute key
     */
    public static final XmlKey createAttributeKey(String attrName, QualifiedName... idPath) {
        // The path is copied into a list because the library call below takes a list, not the
        // varargs array.
        ArrayList<QualifiedName> qualifiedElementNameList = new ArrayList<QualifiedName>();

        // A null array leaves the list empty, and a call with no path arguments gives a
        // zero-length array that also leaves it empty. Either way the result is an attribute key
        // with no element path, not a NullPointerException from the loop.
        if (idPath != null) {
            // Names are added in the order given, root first, so ("version", qn("portlet-app"))
            // gives the list [portlet-app]. A null entry inside the array is added as it is.
            for (QualifiedName id : idPath) {
                qualifiedElementNameList.add(id);
            }
        }
        // The element path comes first and the attribute name second, the reverse of this method's
        // own parameter order.
        XmlKey xmlKey = ImmutableXmlKey.createAttributeKey(qualifiedElementNameList, attrName);
        return xmlKey;
    }

    /**
     * The class holds only static constants and helpers, and this private constructor keeps any
     * instance from being made.
     */
    private PortletEditorXmlKeys() {
    }
}
