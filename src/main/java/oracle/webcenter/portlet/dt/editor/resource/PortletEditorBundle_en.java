/*
 * Supplies English display and log text for a portlet deployment descriptor editor as a
 * java.util.ListResourceBundle. The static contents table pairs each lookup key with its text.
 * getContents hands that table to the ListResourceBundle machinery, which builds its key-to-value
 * map from it on the first lookup. The public String constants give callers the key strings, so
 * code can write getString(PortletEditorBundle_en.PORTLET_NAME_LABEL) instead of retyping the
 * literal. Strings that carry {0} or {1} placeholders come back unfilled, and the caller must
 * format them.
 */
package oracle.webcenter.portlet.dt.editor.resource;

import java.util.ListResourceBundle;

/**
 * The _en suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle with base
 * name oracle.webcenter.portlet.dt.editor.resource.PortletEditorBundle picks this class when the
 * requested locale's language is English. Lookups go through the inherited getString or getObject,
 * which search this table first and then any parent bundle. A key found in neither raises
 * MissingResourceException. Adding text therefore means adding a row to contents; a matching
 * constant is optional, but its string must equal the row's key exactly.
 */
public class PortletEditorBundle_en extends ListResourceBundle {

  /**
   * ListResourceBundle calls this itself when it first needs its lookup table, so application code
   * rarely calls it directly. The inherited handleGetObject and getKeys both answer from the map
   * built out of this result. After that map is built, later calls to this method do not change
   * what lookups return.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a per-call copy, so every instance of this
    // bundle reads the same rows. Because ListResourceBundle copies the rows into its own map
    // once, a change made to contents after the first lookup on an instance is not seen by that
    // instance.
    return contents;
  }

  /**
   * Each row is a two-element array: a String key first, then its display text. When
   * ListResourceBundle loads the table, a null key or null value throws NullPointerException, and
   * a non-String key fails the cast to String. If two rows share a key, the map keeps whichever
   * row comes later, silently dropping the earlier text. Values may repeat freely: the
   * create-filter short and long labels hold the same text under distinct keys. Long values are
   * split with + into compile-time constant concatenations, and the space before each + keeps
   * words apart in the joined text.
   */
  static Object[][] contents = {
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
    { "PORTLET_EDITOR_INSTRUCTIONS", "Specify general information for the portlet application deployment file." },
    { "PORTLET_PANEL_INSTRUCTIONS", "Select a portlet and edit the details as required. You can identify the events and public render parameters that the " +
                                    "portlet supports, apply security roles and create preferences and container runtime options." },
    { "EVENT_PANEL_INSTRUCTIONS", "Select an event and edit the details as required. You can also create new events and delete events." },
    { "PARAMETER_PANEL_INSTRUCTIONS", "Select a public render parameter and edit the details as required. You can also create new parameters and " +
                                      "delete parameters." },
    { "FILTER_PANEL_INSTRUCTIONS", "Select a filter and edit the details as required. You can also create new filters and delete filters." },
    { "FILTER_MAPPING_PANEL_INSTRUCTIONS", "Specify the portlets to which to the filters are to be applied." },
    { "SEPARATE_VALUES_WITH_COMMA", "Separate multiple values with commas." },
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
    { "FILTER_CREATION_DIALOG_INSTRUCTION_TEXT", "Create a new portlet filter to transform the content of portlet requests or responses." },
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
    { "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL", "The public render parameter identifier cannot be null or empty." },
    { "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE", "The public render parameter identifier must be unique." },
    { "ERROR_FILTER_NAME_CANNOT_BE_NULL", "The filter name cannot be null or empty." },
    { "ERROR_FILTER_NAME_MUST_BE_UNIQUE", "The filter name must be unique." },
    { "ERROR_FILTER_NOT_DEFINED", "The specified filter is not defined for the portlet application." },
    { "ERROR_NONNUMERIC_VALUE", "Invalid value. The value must be numeric." },
    { "ERROR_INVALID_CLASS_NAME", "Invalid class name." },
    { "CLASS_ALREADY_EXISTS", "This class name is already in use" },
    { "ERROR_INVALID_CHARACTER_IN_NAME", "There are invalid characters in the name, it must start with a letter and followed by letters, digits and " +
                                         "any of the characters: period (.), hyphen (-), underscore (_), colon (:)." },
    { "ERROR_SECURITY_ROLE_NOT_DEFINED", "The specified security role is not defined in the web.xml file." },
    { "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED", "The supported public render parameter is not defined for the portlet application." },
    { "ERROR_EVENT_NOT_DEFINED", "The supported event is not defined for the portlet application." },
    { "INFO_INVALID_SECURITY_ROLES_REMOVED", "Some of the security role references being removed are not defined in web.xml. They will not appear in " +
                                             "the Available Security Roles list after removal." },
    { "INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED", "Some of the supported public render parameters being removed are not defined for the application. " +
                                                  "They will not appear in the Available list after removal." },
    { "INFO_INVALID_EVENT_REMOVED", "Some of the supported events being removed are not defined for the application. They will not appear on the " +
                                    "Available list after removal." },
    { "ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER", "Failed to update portlet.xml with portlet filter." },
    { "EMPTY_PORTLET_NAME_TITLE", "Empty Portlet Name" },
    { "LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE", "The value for Expiration Cache uses an invalid format." },
    { "LOG_WARNING_FAILED_TO_PROCESS_EVENT", "Failed to process event due to exception [{0}]." },
    { "LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER", "Failed to process public render parameter due to exception [{0}]." },
    { "LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL", "Invalid data type in shuttle control [{0}]." },
    { "LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST", "An object of invalid type [{0}] is being added to the list [{1}]." },
    { "LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE", "Failed to process security role due to exception [{0}]." },
    { "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", "Failed to process XML file in transaction [{0}] due to exception [{1}]." },
    { "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG", "Failed to create portlet filter." },
    { "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER", "Failed to create portlet filter due to exception [{0}]." },
    { "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER", "Failed to update portlet.xml with portlet filter [{0}] due to exception [{1}]." },
  };

  /**
   * Each constant below holds a key string spelled exactly like its own name, for callers to pass
   * to getString. A constant does not tie itself to a row of contents. If the two drift apart, the
   * code still compiles and the lookup fails only at run time with MissingResourceException.
   */
  static public final String EXTENSION_NAME = "EXTENSION_NAME";
  static public final String EXTENSION_OWNER = "EXTENSION_OWNER";
  static public final String EXTENSION_EDITOR_TAB_TITLE = "EXTENSION_EDITOR_TAB_TITLE";
  /**
   * These two keys are kept separate even though their values are identical here, so another
   * locale's bundle can give the short and long forms different wording without any caller
   * changing.
   */
  static public final String CREATE_FILTER_DIALOG_SHORT_LABEL = "CREATE_FILTER_DIALOG_SHORT_LABEL";
  static public final String CREATE_FILTER_DIALOG_LONG_LABEL = "CREATE_FILTER_DIALOG_LONG_LABEL";
  static public final String APPLICATION_PANEL_TITLE = "APPLICATION_PANEL_TITLE";
  static public final String PORTLET_PANEL_TITLE = "PORTLET_PANEL_TITLE";
  static public final String EVENT_PANEL_TITLE = "EVENT_PANEL_TITLE";
  static public final String PARAMETER_PANEL_TITLE = "PARAMETER_PANEL_TITLE";
  static public final String FILTER_PANEL_TITLE = "FILTER_PANEL_TITLE";
  static public final String FILTER_MAPPING_PANEL_TITLE = "FILTER_MAPPING_PANEL_TITLE";
  /**
   * Five keys supply the titles of the tabs shown for a selected portlet, while the keys above
   * supply the titles of the top-level panels. Both sets are plain text with no placeholders or
   * ampersands.
   */
  static public final String PORTLETS_GENERAL_TAB_TITLE = "PORTLETS_GENERAL_TAB_TITLE";
  static public final String PORTLETS_EVENT_TAB_TITLE = "PORTLETS_EVENT_TAB_TITLE";
  static public final String PORTLETS_PARAMETER_TAB_TITLE = "PORTLETS_PARAMETER_TAB_TITLE";
  static public final String PORTLETS_SECURITY_TAB_TITLE = "PORTLETS_SECURITY_TAB_TITLE";
  static public final String PORTLETS_ADVANCED_TAB_TITLE = "PORTLETS_ADVANCED_TAB_TITLE";
  static public final String PORTLET_EDITOR_TITLE = "PORTLET_EDITOR_TITLE";
  static public final String PORTLET_EDITOR_INSTRUCTIONS = "PORTLET_EDITOR_INSTRUCTIONS";
  /**
   * Its value is built from two literals joined with +. The first ends in "that the " with a
   * trailing space, so the joined text reads "that the portlet supports". Dropping that space
   * would print "theportlet". Other split values in the table rely on the same trailing space.
   */
  static public final String PORTLET_PANEL_INSTRUCTIONS = "PORTLET_PANEL_INSTRUCTIONS";
  static public final String EVENT_PANEL_INSTRUCTIONS = "EVENT_PANEL_INSTRUCTIONS";
  static public final String PARAMETER_PANEL_INSTRUCTIONS = "PARAMETER_PANEL_INSTRUCTIONS";
  static public final String FILTER_PANEL_INSTRUCTIONS = "FILTER_PANEL_INSTRUCTIONS";
  static public final String FILTER_MAPPING_PANEL_INSTRUCTIONS = "FILTER_MAPPING_PANEL_INSTRUCTIONS";
  /**
   * Its value is a hint telling the user to separate several values with commas. The bundle only
   * supplies the wording; splitting any entered text on commas happens wherever the hint is shown,
   * not here.
   */
  static public final String SEPARATE_VALUES_WITH_COMMA = "SEPARATE_VALUES_WITH_COMMA";
  static public final String TOOLTIP_HELP = "TOOLTIP_HELP";
  static public final String ADD_BUTTON_NAME = "ADD_BUTTON_NAME";
  static public final String REMOVE_BUTTON_NAME = "REMOVE_BUTTON_NAME";
  static public final String QUALIFIED_NAME = "QUALIFIED_NAME";
  static public final String UNQUALIFIED_NAME = "UNQUALIFIED_NAME";
  /**
   * These three keys supply only the displayed names Unspecified, Integral and Confidential.
   * Nothing in this class links them to stored descriptor values, so changing the wording here
   * does not change what gets written.
   */
  static public final String TRANSPORT_GUARANTEE_UNSPECIFIED = "TRANSPORT_GUARANTEE_UNSPECIFIED";
  static public final String TRANSPORT_GUARANTEE_INTEGRAL = "TRANSPORT_GUARANTEE_INTEGRAL";
  static public final String TRANSPORT_GUARANTEE_CONFIDENTIAL = "TRANSPORT_GUARANTEE_CONFIDENTIAL";
  static public final String LIST_TITLEBAR_NAME_LABEL = "LIST_TITLEBAR_NAME_LABEL";
  static public final String VERSION_LABEL = "VERSION_LABEL";
  /**
   * Many label values put an ampersand before one character, as in "&Default Namespace:" or
   * "Display Na&me:". getString returns that text unchanged, ampersand included, so any special
   * treatment of the marked character depends on the component that shows the label. Moving the
   * ampersand changes which character is marked; the rest of the text stays the same.
   */
  static public final String DEFAULT_NAMESPACE_LABEL = "DEFAULT_NAMESPACE_LABEL";
  static public final String APPLICATION_RESOURCE_BUNDLE_LABEL = "APPLICATION_RESOURCE_BUNDLE_LABEL";
  static public final String CUSTOM_MODES_LABEL = "CUSTOM_MODES_LABEL";
  static public final String USER_ATTRIBUTES_LABEL = "USER_ATTRIBUTES_LABEL";
  static public final String CONTAINER_RUNTIME_OPTIONS_LABEL = "CONTAINER_RUNTIME_OPTIONS_LABEL";
  static public final String PORTLET_NAME_LABEL = "PORTLET_NAME_LABEL";
  static public final String PORTLET_CLASS_LABEL = "PORTLET_CLASS_LABEL";
  static public final String PORTLET_DISPLAY_NAME_LABEL = "PORTLET_DISPLAY_NAME_LABEL";
  static public final String PORTLET_TITLE_LABEL = "PORTLET_TITLE_LABEL";
  static public final String PORTLET_SHORT_TITLE_LABEL = "PORTLET_SHORT_TITLE_LABEL";
  static public final String PORTLET_KEYWORDS_LABEL = "PORTLET_KEYWORDS_LABEL";
  static public final String PORTLET_RESOURCE_BUNDLE_LABEL = "PORTLET_RESOURCE_BUNDLE_LABEL";
  static public final String PORTLET_DESCRIPTION_LABEL = "PORTLET_DESCRIPTION_LABEL";
  static public final String SUPPORTED_LOCALES_LABEL = "SUPPORTED_LOCALES_LABEL";
  static public final String PROCESSING_EVENTS_LABEL = "PROCESSING_EVENTS_LABEL";
  static public final String PUBLISHING_EVENTS_LABEL = "PUBLISHING_EVENTS_LABEL";
  static public final String INITIAL_PARAMETERS_LABEL = "INITIAL_PARAMETERS_LABEL";
  static public final String PUBLIC_RENDER_PARAMETERS_LABEL = "PUBLIC_RENDER_PARAMETERS_LABEL";
  static public final String TRANSPORT_GUARANTEE_LABEL = "TRANSPORT_GUARANTEE_LABEL";
  /**
   * The available and selected lists each have their own name and description keys. The selected
   * side adds a role-link key, giving three detail labels for a selected role against two for an
   * available one.
   */
  static public final String AVAILABLE_SECURITY_ROLES_LABEL = "AVAILABLE_SECURITY_ROLES_LABEL";
  static public final String SELECTED_SECURITY_ROLES_LABEL = "SELECTED_SECURITY_ROLES_LABEL";
  static public final String PORTLET_SECURITY_AVAILABLE_NAME_LABEL = "PORTLET_SECURITY_AVAILABLE_NAME_LABEL";
  static public final String PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL = "PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL";
  static public final String PORTLET_SECURITY_SELECTED_NAME_LABEL = "PORTLET_SECURITY_SELECTED_NAME_LABEL";
  static public final String PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL = "PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL";
  static public final String PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL = "PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL";
  static public final String PREFERENCE_VALIDATOR_LABEL = "PREFERENCE_VALIDATOR_LABEL";
  static public final String PREFERENCE_LABEL = "PREFERENCE_LABEL";
  /**
   * Its value, like the four header-style cache labels after it, has no ampersand, while the
   * seconds label ends the group with "&seconds". The two expiry choices are separate keys, one
   * for content that never expires and one for content that expires after a count of seconds.
   */
  static public final String CACHE_MANAGEMENT_LABEL = "CACHE_MANAGEMENT_LABEL";
  static public final String CACHE_PORTLET_LABEL = "CACHE_PORTLET_LABEL";
  static public final String CACHE_SCOPE_LABEL = "CACHE_SCOPE_LABEL";
  static public final String CACHE_SCOPE_PUBLIC_LABEL = "CACHE_SCOPE_PUBLIC_LABEL";
  static public final String CACHE_SCOPE_PRIVATE_LABEL = "CACHE_SCOPE_PRIVATE_LABEL";
  static public final String CACHE_EXPIRATION_OPTIONS_LABEL = "CACHE_EXPIRATION_OPTIONS_LABEL";
  static public final String CACHE_NEVER_EXPIRES_LABEL = "CACHE_NEVER_EXPIRES_LABEL";
  static public final String CACHE_EXPIRES_AFTER_LABEL = "CACHE_EXPIRES_AFTER_LABEL";
  static public final String CACHE_EXPIRATION_SECONDS_LABEL = "CACHE_EXPIRATION_SECONDS_LABEL";
  static public final String EVENT_NAMESPACE_LABEL = "EVENT_NAMESPACE_LABEL";
  static public final String EVENT_NAME_LABEL = "EVENT_NAME_LABEL";
  static public final String EVENT_PAYLOAD_TYPE_LABEL = "EVENT_PAYLOAD_TYPE_LABEL";
  static public final String EVENT_DESCRIPTION_LABEL = "EVENT_DESCRIPTION_LABEL";
  static public final String PARAM_NAMESPACE_LABEL = "PARAM_NAMESPACE_LABEL";
  static public final String PARAM_NAME_LABEL = "PARAM_NAME_LABEL";
  static public final String PARAM_IDENTIFIER_LABEL = "PARAM_IDENTIFIER_LABEL";
  static public final String PARAM_DESCRIPTION_LABEL = "PARAM_DESCRIPTION_LABEL";
  /**
   * Four lifecycle keys follow for the action, event, render and resource phases, each with the
   * matching single-word text. The filter creation dialog keys further down repeat the same four
   * words under their own keys, so the two screens can be worded differently without affecting
   * each other.
   */
  static public final String FILTER_NAME_LABEL = "FILTER_NAME_LABEL";
  static public final String FILTER_DISPLAY_NAME_LABEL = "FILTER_DISPLAY_NAME_LABEL";
  static public final String FILTER_CLASS_LABEL = "FILTER_CLASS_LABEL";
  static public final String FILTER_DESCRIPTION_LABEL = "FILTER_DESCRIPTION_LABEL";
  static public final String FILTER_LIFECYCLE_LABEL = "FILTER_LIFECYCLE_LABEL";
  static public final String FILTER_LIFECYCLE_HINT_TEXT = "FILTER_LIFECYCLE_HINT_TEXT";
  static public final String FILTER_ACTION_LABEL = "FILTER_ACTION_LABEL";
  static public final String FILTER_EVENT_LABEL = "FILTER_EVENT_LABEL";
  static public final String FILTER_RENDER_LABEL = "FILTER_RENDER_LABEL";
  static public final String FILTER_RESOURCE_LABEL = "FILTER_RESOURCE_LABEL";
  /**
   * Header keys hold short column captions with no trailing colon and no ampersand. Field label
   * keys, by contrast, end in a colon.
   */
  static public final String PORTAL_MANAGED_HEADER = "PORTAL_MANAGED_HEADER";
  static public final String PORTLET_MODE_HEADER = "PORTLET_MODE_HEADER";
  static public final String DESCRIPTION_HEADER = "DESCRIPTION_HEADER";
  static public final String NAME_HEADER = "NAME_HEADER";
  static public final String VALUE_HEADER = "VALUE_HEADER";
  static public final String READONLY_HEADER = "READONLY_HEADER";
  static public final String LOCALE_HEADER = "LOCALE_HEADER";
  static public final String ALIAS_HEADER = "ALIAS_HEADER";
  static public final String NAMESPACE_HEADER = "NAMESPACE_HEADER";
  static public final String FILTER_NAME_HEADER = "FILTER_NAME_HEADER";
  static public final String PORTLET_NAME_HEADER = "PORTLET_NAME_HEADER";
  /**
   * These four dialog titles match the four CONFIRM_ question keys below one for one: portlet,
   * event, public render parameter and filter. The bundle does not enforce the pairing; each title
   * and its question are looked up separately.
   */
  static public final String PORTLET_DELETE_TITLE = "PORTLET_DELETE_TITLE";
  static public final String EVENT_DELETE_TITLE = "EVENT_DELETE_TITLE";
  static public final String PUBLIC_RENDER_PARAM_DELETE_TITLE = "PUBLIC_RENDER_PARAM_DELETE_TITLE";
  static public final String FILTER_DELETE_TITLE = "FILTER_DELETE_TITLE";
  static public final String PORTLET_BROWSER_TITLE = "PORTLET_BROWSER_TITLE";
  static public final String RESOURCE_BUNDLE_BROWSER_TITLE = "RESOURCE_BUNDLE_BROWSER_TITLE";
  static public final String PREFERENCE_VALIDATOR_BROWSER_TITLE = "PREFERENCE_VALIDATOR_BROWSER_TITLE";
  static public final String PORTLET_FILTER_BROWSER_TITLE = "PORTLET_FILTER_BROWSER_TITLE";
  static public final String FILTER_CREATION_DIALOG_TITLE = "FILTER_CREATION_DIALOG_TITLE";
  static public final String FILTER_CREATION_DIALOG_INSTRUCTION_TEXT = "FILTER_CREATION_DIALOG_INSTRUCTION_TEXT";
  static public final String FILTER_CREATION_DIALOG_NEW_FILTER_LABEL = "FILTER_CREATION_DIALOG_NEW_FILTER_LABEL";
  static public final String FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL = "FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL";
  static public final String FILTER_CREATION_DIALOG_NAME_LABEL = "FILTER_CREATION_DIALOG_NAME_LABEL";
  static public final String FILTER_CREATION_DIALOG_PACKAGE_LABEL = "FILTER_CREATION_DIALOG_PACKAGE_LABEL";
  /**
   * Both this key and the one after it are written "LIFECYLE", both in the constant's value and in
   * the contents row, and a lookup works only while the two spellings stay identical. Renaming
   * only one side leads to MissingResourceException at run time.
   */
  static public final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL";
  static public final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT";
  static public final String FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL = "FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL";
  static public final String FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL = "FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL";
  static public final String FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL = "FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL";
  static public final String FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL = "FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL";
  /**
   * Three dialog titles pair with the three INFO_ message keys further down, for security roles,
   * public render parameters and events. Each INFO_ text explains that removed entries not defined
   * for the application will not reappear in the available list.
   */
  static public final String INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE = "INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE";
  static public final String INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE = "INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE";
  static public final String INVALID_EVENTS_DIALOG_TITLE = "INVALID_EVENTS_DIALOG_TITLE";
  static public final String FAILED_TO_UPDATE_PORTLET_XML = "FAILED_TO_UPDATE_PORTLET_XML";
  static public final String CONFIRM_PORTLET_DELETION = "CONFIRM_PORTLET_DELETION";
  static public final String CONFIRM_EVENT_DELETION = "CONFIRM_EVENT_DELETION";
  static public final String CONFIRM_PUBLIC_RENDER_PARAM_DELETION = "CONFIRM_PUBLIC_RENDER_PARAM_DELETION";
  static public final String CONFIRM_PORTLET_FILTER_DELETION = "CONFIRM_PORTLET_FILTER_DELETION";
  /**
   * Validation messages from here through the undefined-event key are complete sentences with no
   * placeholders. A caller can use getString's result directly, without any formatting step.
   */
  static public final String ERROR_REQUIRED_VALUE_NULL = "ERROR_REQUIRED_VALUE_NULL";
  static public final String ERROR_DUPLICATE_VALUE = "ERROR_DUPLICATE_VALUE";
  static public final String ERROR_PORTLET_NAME_CANNOT_BE_NULL = "ERROR_PORTLET_NAME_CANNOT_BE_NULL";
  static public final String ERROR_PORTLET_NAME_MUST_BE_UNIQUE = "ERROR_PORTLET_NAME_MUST_BE_UNIQUE";
  static public final String ERROR_EVENT_NAME_CANNOT_BE_NULL = "ERROR_EVENT_NAME_CANNOT_BE_NULL";
  static public final String ERROR_EVENT_NAME_MUST_BE_UNIQUE = "ERROR_EVENT_NAME_MUST_BE_UNIQUE";
  static public final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL = "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL";
  static public final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE = "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE";
  static public final String ERROR_FILTER_NAME_CANNOT_BE_NULL = "ERROR_FILTER_NAME_CANNOT_BE_NULL";
  static public final String ERROR_FILTER_NAME_MUST_BE_UNIQUE = "ERROR_FILTER_NAME_MUST_BE_UNIQUE";
  static public final String ERROR_FILTER_NOT_DEFINED = "ERROR_FILTER_NOT_DEFINED";
  static public final String ERROR_NONNUMERIC_VALUE = "ERROR_NONNUMERIC_VALUE";
  static public final String ERROR_INVALID_CLASS_NAME = "ERROR_INVALID_CLASS_NAME";
  static public final String CLASS_ALREADY_EXISTS = "CLASS_ALREADY_EXISTS";
  /**
   * Its value is two literals joined with +. The first ends in "digits and " with a trailing
   * space, so the result reads "digits and any of the characters". The rule in the text is wording
   * only; whatever checks the name must agree with it.
   */
  static public final String ERROR_INVALID_CHARACTER_IN_NAME = "ERROR_INVALID_CHARACTER_IN_NAME";
  static public final String ERROR_SECURITY_ROLE_NOT_DEFINED = "ERROR_SECURITY_ROLE_NOT_DEFINED";
  static public final String ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED = "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED";
  static public final String ERROR_EVENT_NOT_DEFINED = "ERROR_EVENT_NOT_DEFINED";
  /**
   * Each INFO_ value is split across two literals that end in a space before the +. The joined
   * sentences read normally, for example "They will not appear in the Available Security Roles
   * list".
   */
  static public final String INFO_INVALID_SECURITY_ROLES_REMOVED = "INFO_INVALID_SECURITY_ROLES_REMOVED";
  static public final String INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED = "INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED";
  static public final String INFO_INVALID_EVENT_REMOVED = "INFO_INVALID_EVENT_REMOVED";
  static public final String ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
  static public final String EMPTY_PORTLET_NAME_TITLE = "EMPTY_PORTLET_NAME_TITLE";
  /**
   * Log message keys start here. Most values contain {0}-style slots in the form used by
   * java.text.MessageFormat. For example, formatting the shuttle-control text with the argument
   * "Integer" gives "Invalid data type in shuttle control [Integer]." An apostrophe added to any
   * of these values would need doubling under MessageFormat, because a single quote there starts
   * quoted text.
   */
  static public final String LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE = "LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE";
  static public final String LOG_WARNING_FAILED_TO_PROCESS_EVENT = "LOG_WARNING_FAILED_TO_PROCESS_EVENT";
  static public final String LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER = "LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER";
  static public final String LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL = "LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL";
  /**
   * The value takes two arguments in order: {0} is the offending object type and {1} is the list.
   * Passing only one argument leaves the literal "{1}" in the formatted output.
   */
  static public final String LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST = "LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST";
  static public final String LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE = "LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE";
  /**
   * The value takes {0}, the transaction, and then {1}, the exception. Reordering the slots in the
   * text changes which argument appears where without any change to calling code.
   */
  static public final String LOG_ERROR_FAILED_TO_PROCESS_XML_FILE = "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE";
  /**
   * Two keys cover the same failure. The _NO_ARG text has no placeholder and can be logged as is,
   * while the next key expects the exception as {0}. Formatting the plain key with an argument
   * would simply drop the argument.
   */
  static public final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG = "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG";
  static public final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER = "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER";
  /**
   * Last key in the class. Like the message two rows above, it expects the filter as {0} and the
   * exception as {1}.
   */
  static public final String LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
}
