/*
 * Supplies the English text for the portlet editor's labels, panel and tab titles, dialog
 * captions, validation errors and log messages as a java.util.ListResourceBundle. The static
 * contents table pairs each key with its text. getContents hands that table to the
 * ListResourceBundle machinery, which builds its key lookup from it. The public String constants
 * give callers compile-checked names for the same keys, so a lookup such as
 * getString(PORTLET_NAME_LABEL) resolves through the base class to the matching row. Adding a
 * message takes two matching edits: a row in contents, and a constant whose value is the identical
 * key string.
 */
package oracle.webcenter.portlet.dt.editor.resource;

import java.util.ListResourceBundle;

/**
 * The message resources bundle for the Portlet Editor extension.
 */
public class PortletEditorBundle extends ListResourceBundle {

    /**
     * ListResourceBundle requires this one method and builds its lookup from the returned pairs,
     * so getString and getObject on this bundle resolve their keys against this array. Keys not
     * found here fall through to any parent bundle that ResourceBundle loading has set.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle reads from one table.
        return contents;
    }

    /**
     * Each row is a two-element pair of a String key and its text. ListResourceBundle rejects a
     * null key or value when it builds its lookup, so every row needs both. A value written as
     * several literals joined with + is folded by the compiler into one string. Values may contain
     * an ampersand or {n} placeholders, and the bundle returns both unchanged. The rows follow the
     * same grouping and order as the constants below, which makes it easy to check the two lists
     * against each other when adding or removing a key.
     */
    static Object[][] contents =
    {
      { "EXTENSION_NAME", "WebCenter Portal - Portlet Editor" },
      { "EXTENSION_OWNER", "Oracle Corporation" },

      { "EXTENSION_EDITOR_TAB_TITLE", "Design" },

      { "CREATE_FILTER_DIALOG_SHORT_LABEL", "Create Portlet Filter" },
      { "CREATE_FILTER_DIALOG_LONG_LABEL", "Create Portlet Filter" },

      { "APPLICATION_PANEL_TITLE", "Application" },
      { "PORTLET_PANEL_TITLE", "Portlets" },
      { "EVENT_PANEL_TITLE", "Events" },
      { "PARAMETER_PANEL_TITLE", "Parameters" },
      { "FILTER_PANEL_TITLE", "Filters" },
      { "FILTER_MAPPING_PANEL_TITLE", "Filter Mappings" },

      { "PORTLETS_GENERAL_TAB_TITLE", "General" },
      { "PORTLETS_EVENT_TAB_TITLE", "Events" },
      { "PORTLETS_PARAMETER_TAB_TITLE", "Parameters" },
      { "PORTLETS_SECURITY_TAB_TITLE", "Security" },
      { "PORTLETS_ADVANCED_TAB_TITLE", "Advanced" },

      { "PORTLET_EDITOR_TITLE", "Portlet Application Deployment Descriptor" },
      { "PORTLET_EDITOR_INSTRUCTIONS",
        "Specify general information for the portlet application deployment file." },

      { "PORTLET_PANEL_INSTRUCTIONS",
        "Select a portlet and edit the details as required. You can identify " +
        "the events and public render parameters that the portlet supports, apply " +
        "security roles and create preferences and container runtime options." },

      { "EVENT_PANEL_INSTRUCTIONS",
        "Select an event and edit the details as required. " +
        "You can also create new events and delete events." },

      { "PARAMETER_PANEL_INSTRUCTIONS",
        "Select a public render parameter and edit the details as required. " +
        "You can also create new parameters and delete parameters." },

      { "FILTER_PANEL_INSTRUCTIONS",
        "Select a filter and edit the details as required. " +
        "You can also create new filters and delete filters." },

      { "FILTER_MAPPING_PANEL_INSTRUCTIONS",
        "Specify the portlets to which to the filters are to be applied." },

      { "SEPARATE_VALUES_WITH_COMMA",
        "Separate multiple values with commas." },
      { "TOOLTIP_HELP", "Help" },
      { "ADD_BUTTON_NAME", "Add" },
      { "REMOVE_BUTTON_NAME", "Remove" },
      { "QUALIFIED_NAME", "Qualified Name" },
      { "UNQUALIFIED_NAME", "Unqualified Name" },
      { "TRANSPORT_GUARANTEE_UNSPECIFIED", "Unspecified" },
      { "TRANSPORT_GUARANTEE_INTEGRAL", "Integral" },
      { "TRANSPORT_GUARANTEE_CONFIDENTIAL", "Confidential" },

      { "LIST_TITLEBAR_NAME_LABEL", "Name:" },
      { "VERSION_LABEL", "Version:" },
      { "DEFAULT_NAMESPACE_LABEL", "&Default Namespace:" },
      { "APPLICATION_RESOURCE_BUNDLE_LABEL", "&Resource Bundle:" },
      { "CUSTOM_MODES_LABEL", "Custom Modes" },
      { "USER_ATTRIBUTES_LABEL", "User Attributes" },
      { "CONTAINER_RUNTIME_OPTIONS_LABEL", "Container Runtime Options" },

      { "PORTLET_NAME_LABEL", "&Name:" },
      { "PORTLET_CLASS_LABEL", "&Class:" },
      { "PORTLET_DISPLAY_NAME_LABEL", "Display Na&me:" },
      { "PORTLET_TITLE_LABEL", "T&itle:" },
      { "PORTLET_SHORT_TITLE_LABEL", "&Short Title:" },
      { "PORTLET_KEYWORDS_LABEL", "&Keywords:" },
      { "PORTLET_RESOURCE_BUNDLE_LABEL", "&Resource Bundle:" },
      { "PORTLET_DESCRIPTION_LABEL", "&Description:" },
      { "SUPPORTED_LOCALES_LABEL", "Supported Locales" },
      { "PROCESSING_EVENTS_LABEL", "Processing Events" },
      { "PUBLISHING_EVENTS_LABEL", "Publishing Events" },
      { "INITIAL_PARAMETERS_LABEL", "Initialization Parameters" },
      { "PUBLIC_RENDER_PARAMETERS_LABEL", "Public Render Parameters" },
      { "TRANSPORT_GUARANTEE_LABEL", "&Transport Guarantee:" },
      { "AVAILABLE_SECURITY_ROLES_LABEL", "A&vailable Security Roles:" },
      { "SELECTED_SECURITY_ROLES_LABEL", "&Selected Security Roles:" },
      { "PORTLET_SECURITY_AVAILABLE_NAME_LABEL", "Name:" },
      { "PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL", "Description:" },
      { "PORTLET_SECURITY_SELECTED_NAME_LABEL", "Na&me:" },
      { "PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL", "Role Lin&k:" },
      { "PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL", "D&escription:" },
      { "PREFERENCE_VALIDATOR_LABEL", "&Preference Validator:" },

      { "PREFERENCE_LABEL", "Preferences" },

      { "CACHE_MANAGEMENT_LABEL", "Cache Management" },
      { "CACHE_PORTLET_LABEL", "Cache Portlet" },
      { "CACHE_SCOPE_LABEL", "Cache Scope:" },
      { "CACHE_SCOPE_PUBLIC_LABEL", "Public" },
      { "CACHE_SCOPE_PRIVATE_LABEL", "Private" },
      { "CACHE_EXPIRATION_OPTIONS_LABEL", "Expiration Options:" },
      { "CACHE_NEVER_EXPIRES_LABEL", "Cache Content Never Expires" },
      { "CACHE_EXPIRES_AFTER_LABEL", "Cache Content Expires After:" },
      { "CACHE_EXPIRATION_SECONDS_LABEL", "&seconds" },

      { "EVENT_NAMESPACE_LABEL", "&Namespace:" },
      { "EVENT_NAME_LABEL", "Na&me:" },
      { "EVENT_PAYLOAD_TYPE_LABEL", "&Payload Type:" },
      { "EVENT_DESCRIPTION_LABEL", "&Description:" },

      { "PARAM_NAMESPACE_LABEL", "&Namespace:" },
      { "PARAM_NAME_LABEL", "Na&me:" },
      { "PARAM_IDENTIFIER_LABEL", "&Identifier:" },
      { "PARAM_DESCRIPTION_LABEL", "&Description:" },

      { "FILTER_NAME_LABEL", "&Name:" },
      { "FILTER_DISPLAY_NAME_LABEL", "Display Na&me:" },
      { "FILTER_CLASS_LABEL", "&Class:" },
      { "FILTER_DESCRIPTION_LABEL", "&Description:" },

      { "FILTER_LIFECYCLE_LABEL", "Lifecycle Phases:" },
      { "FILTER_LIFECYCLE_HINT_TEXT", "Lifecycles to which the filter should be applied." },
      { "FILTER_ACTION_LABEL", "Action" },
      { "FILTER_EVENT_LABEL", "Event" },
      { "FILTER_RENDER_LABEL", "Render" },
      { "FILTER_RESOURCE_LABEL", "Resource" },

      { "PORTAL_MANAGED_HEADER", "Portal Managed" },
      { "PORTLET_MODE_HEADER", "Portlet Mode" },
      { "DESCRIPTION_HEADER", "Description" },
      { "NAME_HEADER", "Name" },
      { "VALUE_HEADER", "Value" },
      { "READONLY_HEADER", "Read-only" },
      { "LOCALE_HEADER", "Locale" },
      { "ALIAS_HEADER", "Aliases" },
      { "NAMESPACE_HEADER", "Namespace" },
      { "FILTER_NAME_HEADER", "Filter Name" },
      { "PORTLET_NAME_HEADER", "Portlet Name" },

      { "PORTLET_DELETE_TITLE", "Delete Portlet" },
      { "EVENT_DELETE_TITLE", "Delete Event" },
      { "PUBLIC_RENDER_PARAM_DELETE_TITLE", "Delete Public Render Parameter" },
      { "FILTER_DELETE_TITLE", "Delete Filter" },

      { "PORTLET_BROWSER_TITLE", "Browse for Portlets" },
      { "RESOURCE_BUNDLE_BROWSER_TITLE", "Browse for Resource Bundle" },
      { "PREFERENCE_VALIDATOR_BROWSER_TITLE", "Browse for Portlet Preferences Validator" },
      { "PORTLET_FILTER_BROWSER_TITLE", "Browse for Portlet Filter" },

      { "FILTER_CREATION_DIALOG_TITLE", "Create Portlet Filter" },
      { "FILTER_CREATION_DIALOG_INSTRUCTION_TEXT",
        "Create a new portlet filter to transform the content of portlet requests or responses." },
      { "FILTER_CREATION_DIALOG_NEW_FILTER_LABEL", "New Portlet Filter:" },
      { "FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL", "Choose from Existing Class:" },
      { "FILTER_CREATION_DIALOG_NAME_LABEL", "&Name:" },
      { "FILTER_CREATION_DIALOG_PACKAGE_LABEL", "&Package:" },
      { "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL", "Lifecycle Phase:" },
      { "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT", "Lifecycles to which the filter should be applied." },
      { "FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL", "Action" },
      { "FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL", "Event" },
      { "FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL", "Render" },
      { "FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL", "Resource" },

      { "INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE", "Invalid Security Roles Removed" },
      { "INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE", "Invalid Public Render Parameters Removed" },
      { "INVALID_EVENTS_DIALOG_TITLE", "Invalid Events Removed" },
      
      { "FAILED_TO_UPDATE_PORTLET_XML", "Failed to update portlet.xml" },
      { "CONFIRM_PORTLET_DELETION", "Are you sure you want to delete the selected portlet?" },
      { "CONFIRM_EVENT_DELETION", "Are you sure you want to delete the selected event?" },
      { "CONFIRM_PUBLIC_RENDER_PARAM_DELETION", "Are you sure you want to delete the selected public render parameter?" },
      { "CONFIRM_PORTLET_FILTER_DELETION", "Are you sure you want to delete the selected portlet filter?" },

      { "ERROR_REQUIRED_VALUE_NULL", "Required value. The value cannot be null." },
      { "ERROR_DUPLICATE_VALUE", "The value must be unique." },
      { "ERROR_PORTLET_NAME_CANNOT_BE_NULL", "The portlet name cannot be null or empty." },
      { "ERROR_PORTLET_NAME_MUST_BE_UNIQUE", "The portlet name must be unique." },
      { "ERROR_EVENT_NAME_CANNOT_BE_NULL", "The event name or qname cannot be null or empty." },
      { "ERROR_EVENT_NAME_MUST_BE_UNIQUE", "The event name or qname must be unique." },
      { "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL",
       "The public render parameter identifier cannot be null or empty." },
      { "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE",
        "The public render parameter identifier must be unique." },
      { "ERROR_FILTER_NAME_CANNOT_BE_NULL", "The filter name cannot be null or empty." },
      { "ERROR_FILTER_NAME_MUST_BE_UNIQUE", "The filter name must be unique." },
      { "ERROR_FILTER_NOT_DEFINED", "The specified filter is not defined for the portlet application." },
      { "ERROR_NONNUMERIC_VALUE", "Invalid value. The value must be numeric." },
      { "ERROR_INVALID_CLASS_NAME", "Invalid class name." },
      { "CLASS_ALREADY_EXISTS", "This class name is already in use" },
      { "ERROR_INVALID_CHARACTER_IN_NAME",
        "There are invalid characters in the name, it must start with a letter and followed by letters, " +
        "digits and any of the characters: period (.), hyphen (-), underscore (_), colon (:)." },
      { "ERROR_SECURITY_ROLE_NOT_DEFINED",
        "The specified security role is not defined in the web.xml file." },
      { "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED",
        "The supported public render parameter is not defined for the portlet application." },
      { "ERROR_EVENT_NOT_DEFINED", "The supported event is not defined for the portlet application." },

      { "INFO_INVALID_SECURITY_ROLES_REMOVED",
        "Some of the security role references being removed are not defined in web.xml. " +
        "They will not appear in the Available Security Roles list after removal." },
      { "INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED",
        "Some of the supported public render parameters being removed are not defined for the application. " +
        "They will not appear in the Available list after removal." },
      { "INFO_INVALID_EVENT_REMOVED",
        "Some of the supported events being removed are not defined for the application. " +
        "They will not appear on the Available list after removal." },

      { "ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER",
        "Failed to update portlet.xml with portlet filter." },
      { "EMPTY_PORTLET_NAME_TITLE", "Empty Portlet Name" },

      { "LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE",
        "The value for Expiration Cache uses an invalid format." },
      { "LOG_WARNING_FAILED_TO_PROCESS_EVENT",
        "Failed to process event due to exception [{0}]." },
      { "LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER",
        "Failed to process public render parameter due to exception [{0}]." },
      { "LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL",
        "Invalid data type in shuttle control [{0}]." },
      { "LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST",
        "An object of invalid type [{0}] is being added to the list [{1}]." },
      { "LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE",
        "Failed to process security role due to exception [{0}]." },
      
      { "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE",
        "Failed to process XML file in transaction [{0}] due to exception [{1}]." },
      { "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG",
        "Failed to create portlet filter." },
      { "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER",
        "Failed to create portlet filter due to exception [{0}]." },
      { "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER",
        "Failed to update portlet.xml with portlet filter [{0}] due to exception [{1}]." },
    };

    /**
     * Each constant's value is exactly its own name, which is also the key of one row in contents.
     * Passing the constant to getString returns that row's text. If a constant and its row do not
     * match, getString throws MissingResourceException for that key, unless a parent bundle
     * supplies it.
     */
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    /**
     * The name and owner values are plain display strings, with no ampersand, colon or
     * placeholder.
     */
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";

    /**
     * Resolves to the single word Design. Unlike most labels, it has no ampersand or trailing
     * colon.
     */
    public static final String EXTENSION_EDITOR_TAB_TITLE = "EXTENSION_EDITOR_TAB_TITLE";

    /**
     * The short and long labels resolve to the same text, and so does
     * FILTER_CREATION_DIALOG_TITLE. Editing one of these three rows changes only that key, so they
     * diverge unless all three are edited together.
     */
    public static final String CREATE_FILTER_DIALOG_SHORT_LABEL = "CREATE_FILTER_DIALOG_SHORT_LABEL";
    public static final String CREATE_FILTER_DIALOG_LONG_LABEL = "CREATE_FILTER_DIALOG_LONG_LABEL";

    /**
     * Of the six panel title keys, five have a *_PANEL_INSTRUCTIONS key with the same prefix
     * further down. APPLICATION has none.
     */
    public static final String APPLICATION_PANEL_TITLE = "APPLICATION_PANEL_TITLE";
    public static final String PORTLET_PANEL_TITLE = "PORTLET_PANEL_TITLE";
    /**
     * EVENT_PANEL_TITLE and PORTLETS_EVENT_TAB_TITLE both resolve to Events, and
     * PARAMETER_PANEL_TITLE and PORTLETS_PARAMETER_TAB_TITLE both resolve to Parameters. Because
     * they are separate keys, rewording a panel title leaves the matching tab title as it was.
     */
    public static final String EVENT_PANEL_TITLE = "EVENT_PANEL_TITLE";
    public static final String PARAMETER_PANEL_TITLE = "PARAMETER_PANEL_TITLE";
    public static final String FILTER_PANEL_TITLE = "FILTER_PANEL_TITLE";
    public static final String FILTER_MAPPING_PANEL_TITLE = "FILTER_MAPPING_PANEL_TITLE";

    public static final String PORTLETS_GENERAL_TAB_TITLE = "PORTLETS_GENERAL_TAB_TITLE";
    public static final String PORTLETS_EVENT_TAB_TITLE = "PORTLETS_EVENT_TAB_TITLE";
    public static final String PORTLETS_PARAMETER_TAB_TITLE = "PORTLETS_PARAMETER_TAB_TITLE";
    public static final String PORTLETS_SECURITY_TAB_TITLE = "PORTLETS_SECURITY_TAB_TITLE";
    public static final String PORTLETS_ADVANCED_TAB_TITLE = "PORTLETS_ADVANCED_TAB_TITLE";

    public static final String PORTLET_EDITOR_TITLE = "PORTLET_EDITOR_TITLE";
    public static final String PORTLET_EDITOR_INSTRUCTIONS = "PORTLET_EDITOR_INSTRUCTIONS";
    /**
     * The instruction values are built from several literals. Every piece except the last ends
     * with a space so the joined text reads correctly, for example "You can identify " + "the
     * events" becomes "You can identify the events". A new piece that drops the trailing space
     * runs two words together.
     */
    public static final String PORTLET_PANEL_INSTRUCTIONS = "PORTLET_PANEL_INSTRUCTIONS";
    public static final String EVENT_PANEL_INSTRUCTIONS = "EVENT_PANEL_INSTRUCTIONS";
    public static final String PARAMETER_PANEL_INSTRUCTIONS = "PARAMETER_PANEL_INSTRUCTIONS";
    public static final String FILTER_PANEL_INSTRUCTIONS = "FILTER_PANEL_INSTRUCTIONS";
    public static final String FILTER_MAPPING_PANEL_INSTRUCTIONS= "FILTER_MAPPING_PANEL_INSTRUCTIONS";

    /**
     * The bundle itself does no splitting of input. This value is only the hint text describing
     * how multiple values are to be entered.
     */
    public static final String SEPARATE_VALUES_WITH_COMMA = "SEPARATE_VALUES_WITH_COMMA";
    public static final String TOOLTIP_HELP = "TOOLTIP_HELP";
    public static final String ADD_BUTTON_NAME = "ADD_BUTTON_NAME";
    public static final String REMOVE_BUTTON_NAME = "REMOVE_BUTTON_NAME";
    public static final String QUALIFIED_NAME = "QUALIFIED_NAME";
    public static final String UNQUALIFIED_NAME = "UNQUALIFIED_NAME";
    /**
     * The three transport guarantee keys hold display words only: Unspecified, Integral and
     * Confidential. Nothing in this bundle maps them to the values written to a descriptor.
     */
    public static final String TRANSPORT_GUARANTEE_UNSPECIFIED = "TRANSPORT_GUARANTEE_UNSPECIFIED";
    public static final String TRANSPORT_GUARANTEE_INTEGRAL = "TRANSPORT_GUARANTEE_INTEGRAL";
    public static final String TRANSPORT_GUARANTEE_CONFIDENTIAL = "TRANSPORT_GUARANTEE_CONFIDENTIAL";

    /**
     * Resolves to "Name:" with no ampersand. So do PORTLET_SECURITY_AVAILABLE_NAME_LABEL and its
     * description partner, while the other name labels carry one.
     */
    public static final String LIST_TITLEBAR_NAME_LABEL = "LIST_TITLEBAR_NAME_LABEL";
    public static final String VERSION_LABEL = "VERSION_LABEL";
    /**
     * An ampersand inside a value is kept as a literal character. "&Default Namespace:" comes back
     * from getString with the & still in it, so any code that shows these strings must handle or
     * strip it.
     */
    public static final String DEFAULT_NAMESPACE_LABEL = "DEFAULT_NAMESPACE_LABEL";
    /**
     * Holds the same text, "&Resource Bundle:", as PORTLET_RESOURCE_BUNDLE_LABEL, but it is a
     * separate row that can be reworded on its own.
     */
    public static final String APPLICATION_RESOURCE_BUNDLE_LABEL= "APPLICATION_RESOURCE_BUNDLE_LABEL";
    public static final String CUSTOM_MODES_LABEL = "CUSTOM_MODES_LABEL";
    public static final String USER_ATTRIBUTES_LABEL = "USER_ATTRIBUTES_LABEL";
    public static final String CONTAINER_RUNTIME_OPTIONS_LABEL = "CONTAINER_RUNTIME_OPTIONS_LABEL";

    /**
     * In the general labels from PORTLET_NAME_LABEL to PORTLET_DESCRIPTION_LABEL, the letter after
     * & is different in each one: N, C, m, i, S, K, R, D. A new label in this group that reused
     * one of those letters would be the first duplicate.
     */
    public static final String PORTLET_NAME_LABEL = "PORTLET_NAME_LABEL";
    public static final String PORTLET_CLASS_LABEL = "PORTLET_CLASS_LABEL";
    public static final String PORTLET_DISPLAY_NAME_LABEL = "PORTLET_DISPLAY_NAME_LABEL";
    public static final String PORTLET_TITLE_LABEL = "PORTLET_TITLE_LABEL";
    public static final String PORTLET_SHORT_TITLE_LABEL = "PORTLET_SHORT_TITLE_LABEL";
    public static final String PORTLET_KEYWORDS_LABEL = "PORTLET_KEYWORDS_LABEL";
    public static final String PORTLET_RESOURCE_BUNDLE_LABEL = "PORTLET_RESOURCE_BUNDLE_LABEL";
    public static final String PORTLET_DESCRIPTION_LABEL = "PORTLET_DESCRIPTION_LABEL";
    /**
     * The five list labels from SUPPORTED_LOCALES_LABEL to PUBLIC_RENDER_PARAMETERS_LABEL have
     * neither a colon nor an ampersand, unlike the single-field labels above them.
     */
    public static final String SUPPORTED_LOCALES_LABEL = "SUPPORTED_LOCALES_LABEL";
    public static final String PROCESSING_EVENTS_LABEL = "PROCESSING_EVENTS_LABEL";
    public static final String PUBLISHING_EVENTS_LABEL = "PUBLISHING_EVENTS_LABEL";
    /**
     * The key is INITIAL_PARAMETERS_LABEL but the text reads Initialization Parameters, so a
     * search for the visible text will not find the key name.
     */
    public static final String INITIAL_PARAMETERS_LABEL = "INITIAL_PARAMETERS_LABEL";
    public static final String PUBLIC_RENDER_PARAMETERS_LABEL = "PUBLIC_RENDER_PARAMETERS_LABEL";
    /**
     * The letters after & for transport guarantee and the two role lists are T, v and S. The v
     * falls inside "Available" rather than on its first letter.
     */
    public static final String TRANSPORT_GUARANTEE_LABEL = "TRANSPORT_GUARANTEE_LABEL";
    public static final String AVAILABLE_SECURITY_ROLES_LABEL = "AVAILABLE_SECURITY_ROLES_LABEL";
    public static final String SELECTED_SECURITY_ROLES_LABEL = "SELECTED_SECURITY_ROLES_LABEL";
    /**
     * The two available-role detail labels have no ampersand. The three selected-role labels put
     * theirs on m, k and e, inside "Name", "Link" and "Description".
     */
    public static final String PORTLET_SECURITY_AVAILABLE_NAME_LABEL = "PORTLET_SECURITY_AVAILABLE_NAME_LABEL";
    public static final String PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL = "PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL";
    public static final String PORTLET_SECURITY_SELECTED_NAME_LABEL = "PORTLET_SECURITY_SELECTED_NAME_LABEL";
    public static final String PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL = "PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL";
    public static final String PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL = "PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL";
    /**
     * Ends in a colon and carries a P marker, while PREFERENCE_LABEL below is a plain heading with
     * neither.
     */
    public static final String PREFERENCE_VALIDATOR_LABEL = "PREFERENCE_VALIDATOR_LABEL";

    public static final String PREFERENCE_LABEL = "PREFERENCE_LABEL";

    /**
     * In the cache group, only CACHE_EXPIRATION_SECONDS_LABEL has an ampersand, placed on the
     * lowercase s of "&seconds". Three of the labels end in a colon and the rest do not.
     */
    public static final String CACHE_MANAGEMENT_LABEL = "CACHE_MANAGEMENT_LABEL";
    public static final String CACHE_PORTLET_LABEL = "CACHE_PORTLET_LABEL";
    public static final String CACHE_SCOPE_LABEL = "CACHE_SCOPE_LABEL";
    public static final String CACHE_SCOPE_PUBLIC_LABEL = "CACHE_SCOPE_PUBLIC_LABEL";
    public static final String CACHE_SCOPE_PRIVATE_LABEL = "CACHE_SCOPE_PRIVATE_LABEL";
    public static final String CACHE_EXPIRATION_OPTIONS_LABEL = "CACHE_EXPIRATION_OPTIONS_LABEL";
    public static final String CACHE_NEVER_EXPIRES_LABEL = "CACHE_NEVER_EXPIRES_LABEL";
    public static final String CACHE_EXPIRES_AFTER_LABEL = "CACHE_EXPIRES_AFTER_LABEL";
    public static final String CACHE_EXPIRATION_SECONDS_LABEL = "CACHE_EXPIRATION_SECONDS_LABEL";

    /**
     * The event and parameter label groups both use N, m and D after the ampersand. They differ
     * only in their third field: &Payload Type uses P and &Identifier uses I.
     */
    public static final String EVENT_NAMESPACE_LABEL = "EVENT_NAMESPACE_LABEL";
    public static final String EVENT_NAME_LABEL = "EVENT_NAME_LABEL";
    public static final String EVENT_PAYLOAD_TYPE_LABEL = "EVENT_PAYLOAD_TYPE_LABEL";
    public static final String EVENT_DESCRIPTION_LABEL = "EVENT_DESCRIPTION_LABEL";

    public static final String PARAM_NAMESPACE_LABEL = "PARAM_NAMESPACE_LABEL";
    public static final String PARAM_NAME_LABEL = "PARAM_NAME_LABEL";
    public static final String PARAM_IDENTIFIER_LABEL = "PARAM_IDENTIFIER_LABEL";
    public static final String PARAM_DESCRIPTION_LABEL = "PARAM_DESCRIPTION_LABEL";

    /**
     * The filter labels use N, m, C and D, the same letters as the matching portlet labels Name,
     * Display Name, Class and Description.
     */
    public static final String FILTER_NAME_LABEL = "FILTER_NAME_LABEL";
    public static final String FILTER_DISPLAY_NAME_LABEL = "FILTER_DISPLAY_NAME_LABEL";
    public static final String FILTER_CLASS_LABEL = "FILTER_CLASS_LABEL";
    public static final String FILTER_DESCRIPTION_LABEL = "FILTER_DESCRIPTION_LABEL";

    /**
     * FILTER_LIFECYCLE_HINT_TEXT and FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT resolve to the
     * same sentence. The four phase names here also match the four *_PHASE_LABEL keys of the
     * creation dialog. Editing one key of a pair leaves the other unchanged.
     */
    public static final String FILTER_LIFECYCLE_LABEL = "FILTER_LIFECYCLE_LABEL";
    public static final String FILTER_LIFECYCLE_HINT_TEXT = "FILTER_LIFECYCLE_HINT_TEXT";
    public static final String FILTER_ACTION_LABEL = "FILTER_ACTION_LABEL";
    public static final String FILTER_EVENT_LABEL = "FILTER_EVENT_LABEL";
    public static final String FILTER_RENDER_LABEL = "FILTER_RENDER_LABEL";
    public static final String FILTER_RESOURCE_LABEL = "FILTER_RESOURCE_LABEL";

    /**
     * Every header value here has neither a colon nor an ampersand. NAME_HEADER is the generic
     * form, while FILTER_NAME_HEADER and PORTLET_NAME_HEADER name their item.
     */
    public static final String PORTAL_MANAGED_HEADER = "PORTAL_MANAGED_HEADER";
    public static final String PORTLET_MODE_HEADER = "PORTLET_MODE_HEADER";
    public static final String DESCRIPTION_HEADER = "DESCRIPTION_HEADER";
    public static final String NAME_HEADER = "NAME_HEADER";
    public static final String VALUE_HEADER = "VALUE_HEADER";
    public static final String READONLY_HEADER = "READONLY_HEADER";
    public static final String LOCALE_HEADER = "LOCALE_HEADER";
    public static final String ALIAS_HEADER = "ALIAS_HEADER";
    public static final String NAMESPACE_HEADER = "NAMESPACE_HEADER";
    public static final String FILTER_NAME_HEADER = "FILTER_NAME_HEADER";
    public static final String PORTLET_NAME_HEADER = "PORTLET_NAME_HEADER";

    /**
     * Each *_DELETE_TITLE key pairs by name with a CONFIRM_*_DELETION question below. The filter
     * pair is the exception: FILTER_DELETE_TITLE goes with CONFIRM_PORTLET_FILTER_DELETION, so the
     * two do not share an exact stem.
     */
    public static final String PORTLET_DELETE_TITLE = "PORTLET_DELETE_TITLE";
    public static final String EVENT_DELETE_TITLE = "EVENT_DELETE_TITLE";
    public static final String PUBLIC_RENDER_PARAM_DELETE_TITLE = "PUBLIC_RENDER_PARAM_DELETE_TITLE";
    public static final String FILTER_DELETE_TITLE = "FILTER_DELETE_TITLE";

    /**
     * The browse dialog titles have no colon or ampersand. Each one names the kind of item being
     * browsed for.
     */
    public static final String PORTLET_BROWSER_TITLE = "PORTLET_BROWSER_TITLE";
    public static final String RESOURCE_BUNDLE_BROWSER_TITLE = "RESOURCE_BUNDLE_BROWSER_TITLE";
    public static final String PREFERENCE_VALIDATOR_BROWSER_TITLE = "PREFERENCE_VALIDATOR_BROWSER_TITLE";
    public static final String PORTLET_FILTER_BROWSER_TITLE = "PORTLET_FILTER_BROWSER_TITLE";

    public static final String FILTER_CREATION_DIALOG_TITLE = "FILTER_CREATION_DIALOG_TITLE";
    public static final String FILTER_CREATION_DIALOG_INSTRUCTION_TEXT = "FILTER_CREATION_DIALOG_INSTRUCTION_TEXT";
    /**
     * The new and existing filter labels end in a colon without an ampersand, while the name and
     * package labels below use N and P.
     */
    public static final String FILTER_CREATION_DIALOG_NEW_FILTER_LABEL ="FILTER_CREATION_DIALOG_NEW_FILTER_LABEL";
    public static final String FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL="FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL";
    public static final String FILTER_CREATION_DIALOG_NAME_LABEL = "FILTER_CREATION_DIALOG_NAME_LABEL";
    public static final String FILTER_CREATION_DIALOG_PACKAGE_LABEL = "FILTER_CREATION_DIALOG_PACKAGE_LABEL";
    public static final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL";
    public static final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT";
    public static final String FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL="FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL";
    public static final String FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL="FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL";
    public static final String FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL="FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL";
    public static final String FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL="FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL";

    /**
     * These three titles pair with the INFO_INVALID_* texts further down. The stems differ
     * slightly, for example PUBLIC_RENDER_PARAMETERS here against PUBLIC_RENDER_PARAM there, so a
     * search on one key name will not find its partner.
     */
    public static final String INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE = "INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE";
    public static final String INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE = "INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE";
    public static final String INVALID_EVENTS_DIALOG_TITLE = "INVALID_EVENTS_DIALOG_TITLE";
    
    /**
     * Has no placeholder. LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER expects two
     * arguments, and ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER is an argument-free
     * form that mentions the filter.
     */
    public static final String FAILED_TO_UPDATE_PORTLET_XML = "FAILED_TO_UPDATE_PORTLET_XML";
    public static final String CONFIRM_PORTLET_DELETION = "CONFIRM_PORTLET_DELETION";
    public static final String CONFIRM_EVENT_DELETION = "CONFIRM_EVENT_DELETION";
    public static final String CONFIRM_PUBLIC_RENDER_PARAM_DELETION = "CONFIRM_PUBLIC_RENDER_PARAM_DELETION";
    public static final String CONFIRM_PORTLET_FILTER_DELETION = "CONFIRM_PORTLET_FILTER_DELETION";

    /**
     * The validation messages are complete sentences with no placeholders, so they cannot name the
     * offending value. ERROR_REQUIRED_VALUE_NULL and ERROR_DUPLICATE_VALUE are generic, and the
     * keys after them name the kind of item.
     */
    public static final String ERROR_REQUIRED_VALUE_NULL = "ERROR_REQUIRED_VALUE_NULL";
    public static final String ERROR_DUPLICATE_VALUE = "ERROR_DUPLICATE_VALUE";
    public static final String ERROR_PORTLET_NAME_CANNOT_BE_NULL = "ERROR_PORTLET_NAME_CANNOT_BE_NULL";
    public static final String ERROR_PORTLET_NAME_MUST_BE_UNIQUE = "ERROR_PORTLET_NAME_MUST_BE_UNIQUE";
    /**
     * The event messages cover both "name or qname", while the portlet and filter messages mention
     * only the name.
     */
    public static final String ERROR_EVENT_NAME_CANNOT_BE_NULL = "ERROR_EVENT_NAME_CANNOT_BE_NULL";
    public static final String ERROR_EVENT_NAME_MUST_BE_UNIQUE = "ERROR_EVENT_NAME_MUST_BE_UNIQUE";
    /**
     * The public render parameter checks refer to the identifier, not the name, which matches
     * PARAM_IDENTIFIER_LABEL rather than PARAM_NAME_LABEL.
     */
    public static final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL =
        "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL";
    public static final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE =
        "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE";
    public static final String ERROR_FILTER_NAME_CANNOT_BE_NULL = "ERROR_FILTER_NAME_CANNOT_BE_NULL";
    public static final String ERROR_FILTER_NAME_MUST_BE_UNIQUE = "ERROR_FILTER_NAME_MUST_BE_UNIQUE";
    /**
     * Refers to the portlet application, as do the parameter and event *_NOT_DEFINED texts below.
     * ERROR_SECURITY_ROLE_NOT_DEFINED refers to web.xml instead.
     */
    public static final String ERROR_FILTER_NOT_DEFINED = "ERROR_FILTER_NOT_DEFINED";
    public static final String ERROR_NONNUMERIC_VALUE = "ERROR_NONNUMERIC_VALUE";
    public static final String ERROR_INVALID_CLASS_NAME = "ERROR_INVALID_CLASS_NAME";
    /**
     * Lacks the ERROR_ prefix of its neighbours and is the only message in this group without a
     * final period. A search on ERROR_ will miss it.
     */
    public static final String CLASS_ALREADY_EXISTS = "CLASS_ALREADY_EXISTS";
    /**
     * Describes the naming rule in words only: the first character must be a letter, followed by
     * letters, digits, period, hyphen, underscore or colon. The bundle checks nothing, so this
     * text must change together with whatever check reports it. For example, "a-b.c" fits the
     * described rule and "1ab" does not.
     */
    public static final String ERROR_INVALID_CHARACTER_IN_NAME = "ERROR_INVALID_CHARACTER_IN_NAME";
    public static final String ERROR_SECURITY_ROLE_NOT_DEFINED = "ERROR_SECURITY_ROLE_NOT_DEFINED";
    public static final String ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED = "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED";
    public static final String ERROR_EVENT_NOT_DEFINED = "ERROR_EVENT_NOT_DEFINED";

    /**
     * Each INFO_ text joins two literals, and the first ends with a period and a space so the two
     * sentences stay apart. The security role text points to web.xml, the other two to the
     * application.
     */
    public static final String INFO_INVALID_SECURITY_ROLES_REMOVED = "INFO_INVALID_SECURITY_ROLES_REMOVED";
    public static final String INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED = "INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED";
    public static final String INFO_INVALID_EVENT_REMOVED = "INFO_INVALID_EVENT_REMOVED";

    /**
     * Has no placeholder, while LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER carries
     * the same message with the filter and exception as {0} and {1}.
     */
    public static final String ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
    public static final String EMPTY_PORTLET_NAME_TITLE = "EMPTY_PORTLET_NAME_TITLE";

    /**
     * Takes no arguments. The other log keys hold {0} or {0} and {1} placeholders that a formatter
     * fills by position. getString returns the pattern unchanged, so logging the raw string shows
     * "[{0}]" as written.
     */
    public static final String LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE = "LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE";
    /**
     * Formatting this pattern with one argument, "X", through java.text.MessageFormat gives
     * "Failed to process event due to exception [X]." The public render parameter and security
     * role warnings work the same way.
     */
    public static final String LOG_WARNING_FAILED_TO_PROCESS_EVENT = "LOG_WARNING_FAILED_TO_PROCESS_EVENT";
    public static final String LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER =
        "LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER";
    public static final String LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL = "LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL";
    /**
     * Takes two arguments in order: {0} is the object's type and {1} is the list. Passing them the
     * other way round swaps them in the logged text.
     */
    public static final String LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST = "LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST";
    public static final String LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE =
        "LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE";
    
    /**
     * Takes {0} as the transaction and {1} as the exception. This is the only log key whose first
     * argument is not the item being processed.
     */
    public static final String LOG_ERROR_FAILED_TO_PROCESS_XML_FILE = "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE";
    /**
     * The NO_ARG form has no placeholder, while the form below has {0}. With MessageFormat,
     * choosing the wrong key either drops the supplied argument or leaves "[{0}]" in the message.
     */
    public static final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG =
        "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG";
    public static final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER =
        "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER";
    /**
     * Takes {0} as the filter and {1} as the exception, the same order as the other two-argument
     * log key LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST.
     */
    public static final String LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER =
        "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
}
