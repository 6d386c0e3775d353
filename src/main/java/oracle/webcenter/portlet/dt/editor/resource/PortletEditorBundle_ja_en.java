/*
 * Supplies the Japanese display text for a portlet deployment-descriptor editor as a
 * ListResourceBundle: a static two-column table pairs each key with its text, and a set of String
 * constants gives callers those keys by name. The JDK resource-bundle machinery reads the table
 * through getContents, the only override, and answers key lookups from it, so the table and the
 * constants must agree on spelling. Entries cover editor panels, tabs, field labels, table
 * headers, dialogs, validation errors, notices and log messages. Several log and error texts carry
 * indexed placeholders, so their callers must pass arguments in the order those indexes expect.
 */
package oracle.webcenter.portlet.dt.editor.resource;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is all that is needed: the base class reads the
 * key/value pairs from the returned array on first lookup and answers getString and getObject from
 * them afterwards; a key absent here is looked for in any parent bundle, and a lookup that finds
 * it nowhere throws MissingResourceException.
 */
public class PortletEditorBundle_ja_en extends ListResourceBundle {
  /**
   * Public no-argument constructor kept so ResourceBundle.getBundle can create this class by
   * reflection when it picks this bundle for a locale; it does no work because the text lives in
   * the static table.
   */
  public PortletEditorBundle_ja_en() {
  }

//Localizable strings go here
      static Object[][] contents = {
          //EXTENSION INFO
          {"EXTENSION_NAME", "WebCenter Portal - ポートレット・エディタ"},
          {"EXTENSION_OWNER", "Example Vendor"},
          
          //TABBED UI STRINGS
          {"EXTENSION_EDITOR_TAB_TITLE", "デザイン"},
          
          //DIALOG STRINGS
          {"CREATE_FILTER_DIALOG_SHORT_LABEL", "ポートレット・フィルタの作成"},
          {"CREATE_FILTER_DIALOG_LONG_LABEL", "ポートレット・フィルタの作成"},  
                
          //COMMON TEXT
          {"APPLICATION_PANEL_TITLE", "アプリケーション"},
          {"PORTLET_PANEL_TITLE", "ポートレット"},
          {"EVENT_PANEL_TITLE", "イベント"},
          {"PARAMETER_PANEL_TITLE", "パラメータ"},
          {"FILTER_PANEL_TITLE", "フィルタ"},
          {"FILTER_MAPPING_PANEL_TITLE", "フィルタ・マッピング"},
          {"PORTLETS_GENERAL_TAB_TITLE", "一般"},
          {"PORTLETS_EVENT_TAB_TITLE", "イベント"},
          {"PORTLETS_PARAMETER_TAB_TITLE", "パラメータ"},
          {"PORTLETS_SECURITY_TAB_TITLE", "セキュリティ"},
          {"PORTLETS_ADVANCED_TAB_TITLE", "詳細設定"},
          
          //TEXT
          {"PORTLET_EDITOR_TITLE", "ポートレット・アプリケーション・デプロイメント・ディスクリプタ"},
          {"PORTLET_EDITOR_INSTRUCTIONS", "ポートレット・アプリケーション・デプロイメント・ファイルの一般情報を指定します。"},
          {"PORTLET_PANEL_INSTRUCTIONS", "ポートレットを選択し、必要に応じて詳細を編集します。ポートレットがサポートするイベントおよびパブリック・レンダラ・パラメータの識別、セキュリティ・ロールの適用、プリファレンスおよびコンテナ・ランタイム・オプションの作成が可能です。"},
          {"EVENT_PANEL_INSTRUCTIONS", "イベントを選択し、必要に応じて詳細を編集します。また、新規イベントを作成したり、イベントを削除できます。"},
          {"PARAMETER_PANEL_INSTRUCTIONS", "パブリック・レンダラ・パラメータを選択し、必要に応じて詳細を編集します。また、新規パラメータを作成したり、パラメータを削除できます。"},
          {"FILTER_PANEL_INSTRUCTIONS", "フィルタを選択し、必要に応じて詳細を編集します。また、新規フィルタを作成したり、フィルタを削除できます。"},
          {"FILTER_MAPPING_PANEL_INSTRUCTIONS", "フィルタの適用先ポートレットを指定します。"},
          {"SEPARATE_VALUES_WITH_COMMA", "複数の値はカンマで区切ります。"},
          {"TOOLTIP_HELP", "ヘルプ"},
          
          //BUTTONS
          {"ADD_BUTTON_NAME", "追加"},
          {"REMOVE_BUTTON_NAME", "削除"},
                    
          //RADIO NAMES
          {"QUALIFIED_NAME", "修飾名"},
          {"UNQUALIFIED_NAME", "未修飾名"},

          //TRANSPORT GUARANTEE
          {"TRANSPORT_GUARANTEE_UNSPECIFIED", "指定なし"},
          {"TRANSPORT_GUARANTEE_INTEGRAL", "完全"},
          {"TRANSPORT_GUARANTEE_CONFIDENTIAL", "機密"},

          //LIST TITLEBAR NAME
          {"LIST_TITLEBAR_NAME_LABEL", "名前:"},
          
          //VERSION
          {"VERSION_LABEL", "バージョン:"},
          
          //FIELDS
          {"DEFAULT_NAMESPACE_LABEL", "デフォルト・ネームスペース(&D):"},    
          {"APPLICATION_RESOURCE_BUNDLE_LABEL", "リソース・バンドル(&R):"},    
          {"CUSTOM_MODES_LABEL", "カスタム・モード"},    
          {"USER_ATTRIBUTES_LABEL", "ユーザー属性"},    
          {"CONTAINER_RUNTIME_OPTIONS_LABEL", "コンテナ・ランタイム・オプション"},    
          {"PORTLET_NAME_LABEL", "名前(&N):"},
          {"PORTLET_CLASS_LABEL", "クラス(&C):"},
          {"PORTLET_DISPLAY_NAME_LABEL", "表示名(&M):"},
          {"PORTLET_TITLE_LABEL", "タイトル(&I):"},
          {"PORTLET_SHORT_TITLE_LABEL", "短いタイトル(&S):"},
          {"PORTLET_KEYWORDS_LABEL", "キーワード(&K):"},
          {"PORTLET_RESOURCE_BUNDLE_LABEL", "リソース・バンドル(&R):"},
          {"PORTLET_DESCRIPTION_LABEL", "説明(&D):"},
          {"SUPPORTED_LOCALES_LABEL", "サポートされているロケール"},
          {"PROCESSING_EVENTS_LABEL", "処理イベント"},
          {"PUBLISHING_EVENTS_LABEL", "公開イベント"},
          {"INITIAL_PARAMETERS_LABEL", "初期化パラメータ"},
          {"PUBLIC_RENDER_PARAMETERS_LABEL", "パブリック・レンダラ・パラメータ"},
          {"TRANSPORT_GUARANTEE_LABEL", "トランスポート保証(&T):"},
          {"AVAILABLE_SECURITY_ROLES_LABEL", "使用可能なセキュリティ・ロール(&V):"},
          {"SELECTED_SECURITY_ROLES_LABEL", "選択したセキュリティ・ロール(&S):"},
          {"PORTLET_SECURITY_AVAILABLE_NAME_LABEL", "名前:"},
          {"PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL", "説明:"},
          {"PORTLET_SECURITY_SELECTED_NAME_LABEL", "名前(&M):"},
          {"PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL", "ロール・リンク(&K):"},
          {"PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL", "説明(&E):"},
          {"PREFERENCE_VALIDATOR_LABEL", "プリファレンス・バリデータ(&P):"},
          {"PREFERENCE_LABEL", "プリファレンス"},

          {"CACHE_MANAGEMENT_LABEL", "キャッシュ管理"},
          {"CACHE_PORTLET_LABEL", "キャッシュ・ポートレット"},
          {"CACHE_SCOPE_LABEL", "キャッシュ・スコープ:"},
          {"CACHE_SCOPE_PUBLIC_LABEL", "パブリック"},
          {"CACHE_SCOPE_PRIVATE_LABEL", "プライベート"},
          {"CACHE_EXPIRATION_OPTIONS_LABEL", "失効オプション:"},
          {"CACHE_NEVER_EXPIRES_LABEL", "キャッシュ・コンテンツ失効なし"},
          {"CACHE_EXPIRES_AFTER_LABEL", "キャッシュ・コンテンツ有効期限:"},
          {"CACHE_EXPIRATION_SECONDS_LABEL", "秒(&S)"},
          
          {"EVENT_NAMESPACE_LABEL", "ネームスペース(&N):"},
          {"EVENT_NAME_LABEL", "名前(&M):"},      
          {"EVENT_PAYLOAD_TYPE_LABEL", "ペイロード・タイプ(&P):"},      
          {"EVENT_DESCRIPTION_LABEL", "説明(&D):"},

          {"PARAM_NAMESPACE_LABEL", "ネームスペース(&N):"},
          {"PARAM_NAME_LABEL", "名前(&M):"},      
          {"PARAM_IDENTIFIER_LABEL", "識別子(&I):"},      
          {"PARAM_DESCRIPTION_LABEL", "説明(&D):"},      

          {"FILTER_NAME_LABEL", "名前(&N):"},
          {"FILTER_DISPLAY_NAME_LABEL", "表示名(&M):"},
          {"FILTER_CLASS_LABEL", "クラス(&C):"},
          {"FILTER_DESCRIPTION_LABEL", "説明(&D):"},
          {"FILTER_LIFECYCLE_LABEL", "ライフサイクル・フェーズ:"},
          {"FILTER_LIFECYCLE_HINT_TEXT", "フィルタの適用先ライフサイクルです。"},
          {"FILTER_ACTION_LABEL", "アクション"},
          {"FILTER_EVENT_LABEL", "イベント"},
          {"FILTER_RENDER_LABEL", "レンダリング"},
          {"FILTER_RESOURCE_LABEL", "リソース"},
          
          //TABLE HEADERS
          {"PORTAL_MANAGED_HEADER", "ポータル管理"},
          {"PORTLET_MODE_HEADER", "ポートレット・モード"},
          {"DESCRIPTION_HEADER", "説明"},
          {"NAME_HEADER", "名前"},
          {"VALUE_HEADER", "値"},
          {"READONLY_HEADER", "読取り専用"},
          {"LOCALE_HEADER", "ロケール"},
          {"ALIAS_HEADER", "別名"},
          {"NAMESPACE_HEADER", "ネームスペース"},
          {"FILTER_NAME_HEADER", "フィルタ名"},
          {"PORTLET_NAME_HEADER", "ポートレット名"},
          
          {"PORTLET_DELETE_TITLE", "ポートレットの削除"},
          {"EVENT_DELETE_TITLE", "イベントの削除"},
          {"PUBLIC_RENDER_PARAM_DELETE_TITLE", "パブリック・レンダラ・パラメータの削除"},
          {"FILTER_DELETE_TITLE", "フィルタの削除"},
          
          //DIALOG STRINGS
          {"PORTLET_BROWSER_TITLE", "ポートレットの参照"},
          {"RESOURCE_BUNDLE_BROWSER_TITLE", "リソース・バンドルの参照"},
          {"PREFERENCE_VALIDATOR_BROWSER_TITLE", "ポートレット・プリファレンス・バリデータの参照"},
          {"PORTLET_FILTER_BROWSER_TITLE", "ポートレット・フィルタの参照"},
          {"FILTER_CREATION_DIALOG_TITLE", "ポートレット・フィルタの作成"},
          {"FILTER_CREATION_DIALOG_INSTRUCTION_TEXT", "ポートレット・リクエストまたはレスポンスのコンテンツを変換するための新規ポートレット・フィルタを作成します。"},
          {"FILTER_CREATION_DIALOG_NEW_FILTER_LABEL", "新規ポートレット・フィルタ:"},
          {"FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL", "既存のクラスから選択:"},
          {"FILTER_CREATION_DIALOG_NAME_LABEL", "名前(&N):"},
          {"FILTER_CREATION_DIALOG_PACKAGE_LABEL", "パッケージ(&P):"},
          {"FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL", "ライフサイクル・フェーズ:"},
          {"FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT", "フィルタの適用先ライフサイクルです。"},
          {"FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL", "アクション"},
          {"FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL", "イベント"},
          {"FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL", "レンダリング"},
          {"FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL", "リソース"},

          //RESOURCE BUNDLE NLS STRINGS
          {"INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE", "無効なセキュリティ・ロール削除済"},
          {"INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE", "無効なパブリック・レンダラ・パラメータ削除済"},
          {"INVALID_EVENTS_DIALOG_TITLE", "無効なイベント削除済"},
          {"FAILED_TO_UPDATE_PORTLET_XML", "portlet.xmlの更新に失敗しました"},
          {"CONFIRM_PORTLET_DELETION", "選択したポートレットを削除しますか。"},
          {"CONFIRM_EVENT_DELETION", "選択したイベントを削除しますか。"},
          {"CONFIRM_PUBLIC_RENDER_PARAM_DELETION", "選択したパブリック・レンダラ・パラメータを削除しますか。"},
          {"CONFIRM_PORTLET_FILTER_DELETION", "選択したポートレット・フィルタを削除しますか。"},
          //ERRORS
          {"ERROR_REQUIRED_VALUE_NULL", "必須の値です。この値はnullにできません。"},
          {"ERROR_DUPLICATE_VALUE", "値は一意である必要があります。"},
          {"ERROR_PORTLET_NAME_CANNOT_BE_NULL", "ポートレット名はnullまたは空にできません。"},
          {"ERROR_PORTLET_NAME_MUST_BE_UNIQUE", "ポートレット名は一意である必要があります。"},
          {"ERROR_EVENT_NAME_CANNOT_BE_NULL", "イベント名またはQNameはnullまたは空にできません。"},
          {"ERROR_EVENT_NAME_MUST_BE_UNIQUE", "イベント名またはQNameは一意である必要があります。"},
          {"ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL", "パブリック・レンダラ・パラメータ識別子はnullまたは空にできません。"},
          {"ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE", "パブリック・レンダラ・パラメータ識別子は一意である必要があります。"},
          {"ERROR_FILTER_NAME_CANNOT_BE_NULL", "フィルタ名はnullまたは空にできません。"},
          {"ERROR_FILTER_NAME_MUST_BE_UNIQUE", "フィルタ名は一意である必要があります。"},
          {"ERROR_FILTER_NOT_DEFINED", "指定したフィルタがポートレット・アプリケーションに対して定義されていません。"},
          {"ERROR_NONNUMERIC_VALUE", "無効な値です。値は数値である必要があります。"}, 
          {"ERROR_INVALID_CLASS_NAME", "クラス名が無効です。"},
          {"CLASS_ALREADY_EXISTS", "このクラス名はすでに使用されています"},
          {"ERROR_INVALID_CHARACTER_IN_NAME", "名前に無効な文字が含まれます。名前は文字で開始し、その後に文字、数字およびピリオド(.)、ハイフン(-)、アンダースコア(_)、コロン(:)のいずれかの文字を続ける必要があります。"},
          {"ERROR_SECURITY_ROLE_NOT_DEFINED", "指定したセキュリティ・ロールはweb.xmlファイルで定義されていません。"},
          {"ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED", "サポートされているパブリック・レンダラ・パラメータがポートレット・アプリケーションに対して定義されていません。"},
          {"ERROR_EVENT_NOT_DEFINED", "サポートされているイベントがポートレット・アプリケーションに対して定義されていません。"},
          //INFO
          {"INFO_INVALID_SECURITY_ROLES_REMOVED", "削除対象のセキュリティ・ロール参照の一部がweb.xmlで定義されていません。これらの参照は、削除後は「使用可能なセキュリティ・ロール」リストに表示されません。"},
          {"INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED", "削除対象のサポートされているパブリック・レンダラ・パラメータの一部がアプリケーションに対して定義されていません。これらのパラメータは、削除後は「使用可能」リストに表示されません。"},
          {"INFO_INVALID_EVENT_REMOVED", "削除対象のサポートされているイベントの一部がアプリケーションに対して定義されていません。これらのイベントは、削除後は「使用可能」リストに表示されません。"},
          
          //EXCEPTION MESSAGES
          {"ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER", "ポートレット・フィルタによるportlet.xmlの更新に失敗しました。"},
          
          //MISC
          {"EMPTY_PORTLET_NAME_TITLE", "空のポートレット名"},  
          
          //LOGGING
          {"LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE", "失効キャッシュの値のフォーマットが無効です。"},
          {"LOG_WARNING_FAILED_TO_PROCESS_EVENT", "例外[{0}]により、イベントの処理に失敗しました。"},  
          {"LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER", "例外[{0}]により、パブリック・レンダラ・パラメータの処理に失敗しました。"},  
          {"LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL", "シャトル・コントロール[{0}]に無効なデータ型が含まれます。"},
          {"LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST", "無効なタイプ[{0}]のオブジェクトがリスト[{1}]に追加されています。"},
          {"LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE", "例外[{0}]により、セキュリティ・ロールの処理に失敗しました。"},
          {"LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", "例外[{1}]により、トランザクション[{0}]でXMLファイルの処理に失敗しました。"},
          {"LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG", "ポートレット・フィルタの作成に失敗しました。"},
          {"LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER", "例外[{0}]により、ポートレット・フィルタの作成に失敗しました。"}, 
          {"LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER", "例外[{1}]により、ポートレット・フィルタ[{0}]を使用したportlet.xmlの更新に失敗しました。"}
      };


      //EXTENSION INFO
      public static final String EXTENSION_NAME = "EXTENSION_NAME";
      /**
       * Each constant holds a string spelled exactly like its own name, and that string is the key
       * of a row in contents; renaming a constant's value without renaming the row makes lookups
       * through it fail at run time.
       */
      public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
      
      //TABBED UI STRINGS
      public static final String EXTENSION_EDITOR_TAB_TITLE = "EXTENSION_EDITOR_TAB_TITLE";
      
      //DIALOGS
      public static final String CREATE_FILTER_DIALOG_SHORT_LABEL = "CREATE_FILTER_DIALOG_SHORT_LABEL";
      /**
       * The short and long dialog labels map to the same Japanese text, so a caller gets identical
       * wording whichever key it asks for; keeping two keys lets one be reworded later without
       * touching the other.
       */
      public static final String CREATE_FILTER_DIALOG_LONG_LABEL = "CREATE_FILTER_DIALOG_LONG_LABEL";      

      //COMMON TEXT            
      public static final String APPLICATION_PANEL_TITLE = "APPLICATION_PANEL_TITLE";
      /**
       * Panel titles for the editor's sections; the event and parameter panel titles use the same
       * words as the event and parameter tab titles further down, but they are separate keys and
       * can diverge.
       */
      public static final String PORTLET_PANEL_TITLE = "PORTLET_PANEL_TITLE";
      public static final String EVENT_PANEL_TITLE = "EVENT_PANEL_TITLE";  
      public static final String PARAMETER_PANEL_TITLE = "PARAMETER_PANEL_TITLE";
      public static final String FILTER_PANEL_TITLE = "FILTER_PANEL_TITLE";
      public static final String FILTER_MAPPING_PANEL_TITLE = "FILTER_MAPPING_PANEL_TITLE";
      /**
       * Tab titles come as five keys with a PORTLETS_ prefix, separate from the panel titles above
       * even where the wording matches, so callers must pick the key for the widget they label.
       */
      public static final String PORTLETS_GENERAL_TAB_TITLE = "PORTLETS_GENERAL_TAB_TITLE";
      public static final String PORTLETS_EVENT_TAB_TITLE = "PORTLETS_EVENT_TAB_TITLE";
      public static final String PORTLETS_PARAMETER_TAB_TITLE = "PORTLETS_PARAMETER_TAB_TITLE";
      public static final String PORTLETS_SECURITY_TAB_TITLE = "PORTLETS_SECURITY_TAB_TITLE";
      public static final String PORTLETS_ADVANCED_TAB_TITLE = "PORTLETS_ADVANCED_TAB_TITLE";
      
      //TEXT
      public static final String PORTLET_EDITOR_TITLE = "PORTLET_EDITOR_TITLE";
      /**
       * Instruction texts are whole sentences, unlike the short labels, and none of them carries a
       * placeholder, so callers can show them as they are without formatting.
       */
      public static final String PORTLET_EDITOR_INSTRUCTIONS = "PORTLET_EDITOR_INSTRUCTIONS";
      public static final String PORTLET_PANEL_INSTRUCTIONS = "PORTLET_PANEL_INSTRUCTIONS"; 
      public static final String EVENT_PANEL_INSTRUCTIONS = "EVENT_PANEL_INSTRUCTIONS";
      public static final String PARAMETER_PANEL_INSTRUCTIONS = "PARAMETER_PANEL_INSTRUCTIONS";
      public static final String FILTER_PANEL_INSTRUCTIONS = "FILTER_PANEL_INSTRUCTIONS";
      public static final String FILTER_MAPPING_PANEL_INSTRUCTIONS = "FILTER_MAPPING_PANEL_INSTRUCTIONS";
      /**
       * Hint text telling the user that several values are entered in one field split by commas;
       * the bundle supplies only the wording, not the splitting.
       */
      public static final String SEPARATE_VALUES_WITH_COMMA = "SEPARATE_VALUES_WITH_COMMA";
      /**
       * Tooltip text for a help control; a single short word with no mnemonic marker.
       */
      public static final String TOOLTIP_HELP = "TOOLTIP_HELP";
      
      //BUTTONS
      public static final String ADD_BUTTON_NAME = "ADD_BUTTON_NAME";
      /**
       * Button captions carry no parenthesized ampersand marker, unlike many field labels, so they
       * are shown exactly as stored.
       */
      public static final String REMOVE_BUTTON_NAME = "REMOVE_BUTTON_NAME";
      
      //RADIO NAMES
      public static final String QUALIFIED_NAME = "QUALIFIED_NAME";
      /**
       * The two radio captions pair up as a qualified versus unqualified choice; callers are
       * expected to use both keys together for one button group.
       */
      public static final String UNQUALIFIED_NAME = "UNQUALIFIED_NAME";
      //TRANSPORT GUARANTEE
      public static final String TRANSPORT_GUARANTEE_UNSPECIFIED = "TRANSPORT_GUARANTEE_UNSPECIFIED";
      /**
       * Three captions for transport-guarantee choices: unspecified, integral and confidential;
       * their order in contents has no effect on lookup, which is by key only.
       */
      public static final String TRANSPORT_GUARANTEE_INTEGRAL = "TRANSPORT_GUARANTEE_INTEGRAL";
      public static final String TRANSPORT_GUARANTEE_CONFIDENTIAL = "TRANSPORT_GUARANTEE_CONFIDENTIAL";
      //LIST TITLEBAR NAME
      public static final String LIST_TITLEBAR_NAME_LABEL = "LIST_TITLEBAR_NAME_LABEL";
      
      //VERSION
      public static final String VERSION_LABEL = "VERSION_LABEL";
      
      //FIELDS
      public static final String DEFAULT_NAMESPACE_LABEL = "DEFAULT_NAMESPACE_LABEL";
      /**
       * Application-level field labels; the two text-field labels end in a parenthesized
       * ampersand-letter marker, while the three labels for list sections have neither colon nor
       * marker, and that text is returned unchanged to whatever renders it.
       */
      public static final String APPLICATION_RESOURCE_BUNDLE_LABEL = "APPLICATION_RESOURCE_BUNDLE_LABEL";
      public static final String CUSTOM_MODES_LABEL = "CUSTOM_MODES_LABEL";
      public static final String USER_ATTRIBUTES_LABEL = "USER_ATTRIBUTES_LABEL";
      public static final String CONTAINER_RUNTIME_OPTIONS_LABEL = "CONTAINER_RUNTIME_OPTIONS_LABEL";

      /**
       * Portlet field labels each carry a distinct letter marker within this group (N, C, M, I, S,
       * K, R, D); adding a label to the same form without checking these letters can give two
       * fields the same marker.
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
       * Labels for list sections on the portlet tabs; none ends with a colon, which matches their
       * use as section captions rather than field prompts.
       */
      public static final String SUPPORTED_LOCALES_LABEL = "SUPPORTED_LOCALES_LABEL";
      public static final String PROCESSING_EVENTS_LABEL = "PROCESSING_EVENTS_LABEL";
      public static final String PUBLISHING_EVENTS_LABEL = "PUBLISHING_EVENTS_LABEL";
      public static final String INITIAL_PARAMETERS_LABEL = "INITIAL_PARAMETERS_LABEL";
      public static final String PUBLIC_RENDER_PARAMETERS_LABEL = "PUBLIC_RENDER_PARAMETERS_LABEL";
      
      /**
       * Security-tab labels: the available-role name and description labels have no marker, while
       * the selected-role ones do, since only the selected side's text stays the same length as
       * the fields it labels.
       */
      public static final String TRANSPORT_GUARANTEE_LABEL = "TRANSPORT_GUARANTEE_LABEL";
      public static final String AVAILABLE_SECURITY_ROLES_LABEL = "AVAILABLE_SECURITY_ROLES_LABEL";
      public static final String SELECTED_SECURITY_ROLES_LABEL = "SELECTED_SECURITY_ROLES_LABEL";
      /**
       * The available and selected name labels share the same base word but differ by marker, so
       * they cannot be merged into one key without changing what the user sees.
       */
      public static final String PORTLET_SECURITY_AVAILABLE_NAME_LABEL = "PORTLET_SECURITY_AVAILABLE_NAME_LABEL";
      public static final String PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL = "PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL";
      public static final String PORTLET_SECURITY_SELECTED_NAME_LABEL = "PORTLET_SECURITY_SELECTED_NAME_LABEL";
      public static final String PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL = "PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL";
      public static final String PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL = "PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL";
      
      /**
       * Preference labels; the validator label carries marker P and is a field prompt, while the
       * plain preference label is a section caption.
       */
      public static final String PREFERENCE_VALIDATOR_LABEL = "PREFERENCE_VALIDATOR_LABEL";
      public static final String PREFERENCE_LABEL = "PREFERENCE_LABEL";
      
      /**
       * Cache labels build one form: a management caption, an on/off caption, a scope prompt with
       * public and private choices, and an expiration prompt with a never-expires choice and an
       * expires-after choice followed by a seconds unit.
       */
      public static final String CACHE_MANAGEMENT_LABEL = "CACHE_MANAGEMENT_LABEL";
      public static final String CACHE_PORTLET_LABEL = "CACHE_PORTLET_LABEL";
      public static final String CACHE_SCOPE_LABEL = "CACHE_SCOPE_LABEL";
      public static final String CACHE_SCOPE_PUBLIC_LABEL = "CACHE_SCOPE_PUBLIC_LABEL";
      public static final String CACHE_SCOPE_PRIVATE_LABEL = "CACHE_SCOPE_PRIVATE_LABEL";
      public static final String CACHE_EXPIRATION_OPTIONS_LABEL = "CACHE_EXPIRATION_OPTIONS_LABEL";
      public static final String CACHE_NEVER_EXPIRES_LABEL = "CACHE_NEVER_EXPIRES_LABEL";
      public static final String CACHE_EXPIRES_AFTER_LABEL = "CACHE_EXPIRES_AFTER_LABEL";
      /**
       * The seconds caption ends with marker S and sits after the numeric expiry field; entering a
       * non-number there pairs with the ERROR_NONNUMERIC_VALUE text only if the caller chooses
       * that key.
       */
      public static final String CACHE_EXPIRATION_SECONDS_LABEL = "CACHE_EXPIRATION_SECONDS_LABEL";
      
      /**
       * Event field labels reuse the same letters as the parameter labels below (N for namespace,
       * M for name, D for description) because each set sits on its own panel.
       */
      public static final String EVENT_NAMESPACE_LABEL = "EVENT_NAMESPACE_LABEL";
      public static final String EVENT_NAME_LABEL = "EVENT_NAME_LABEL";
      public static final String EVENT_PAYLOAD_TYPE_LABEL = "EVENT_PAYLOAD_TYPE_LABEL";
      public static final String EVENT_DESCRIPTION_LABEL = "EVENT_DESCRIPTION_LABEL";
      
      /**
       * Parameter field labels; the identifier prompt uses marker I, which is not used by any
       * other label in this group.
       */
      public static final String PARAM_NAMESPACE_LABEL = "PARAM_NAMESPACE_LABEL";
      public static final String PARAM_NAME_LABEL = "PARAM_NAME_LABEL";
      public static final String PARAM_IDENTIFIER_LABEL = "PARAM_IDENTIFIER_LABEL";
      public static final String PARAM_DESCRIPTION_LABEL = "PARAM_DESCRIPTION_LABEL";

      /**
       * Filter field and lifecycle labels; the four phase captions (action, event, render,
       * resource) carry the same text as the phase captions in the filter creation dialog but are
       * separate keys.
       */
      public static final String FILTER_NAME_LABEL = "FILTER_NAME_LABEL";
      public static final String FILTER_DISPLAY_NAME_LABEL = "FILTER_DISPLAY_NAME_LABEL";
      public static final String FILTER_CLASS_LABEL = "FILTER_CLASS_LABEL";
      public static final String FILTER_DESCRIPTION_LABEL = "FILTER_DESCRIPTION_LABEL";
      public static final String FILTER_LIFECYCLE_LABEL = "FILTER_LIFECYCLE_LABEL";
      /**
       * Hint shown beside the lifecycle choices; its Japanese text is identical to
       * FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT.
       */
      public static final String FILTER_LIFECYCLE_HINT_TEXT = "FILTER_LIFECYCLE_HINT_TEXT";
      public static final String FILTER_ACTION_LABEL = "FILTER_ACTION_LABEL";
      public static final String FILTER_EVENT_LABEL = "FILTER_EVENT_LABEL";
      public static final String FILTER_RENDER_LABEL = "FILTER_RENDER_LABEL";
      public static final String FILTER_RESOURCE_LABEL = "FILTER_RESOURCE_LABEL";
      
      //TABLE HEADERS
      public static final String PORTAL_MANAGED_HEADER = "PORTAL_MANAGED_HEADER";
      /**
       * Column headers for the editor's tables; all are bare nouns without colon or marker, so
       * they fit header cells directly.
       */
      public static final String PORTLET_MODE_HEADER = "PORTLET_MODE_HEADER";
      public static final String DESCRIPTION_HEADER = "DESCRIPTION_HEADER";
      public static final String NAME_HEADER = "NAME_HEADER";
      public static final String VALUE_HEADER = "VALUE_HEADER";
      public static final String READONLY_HEADER = "READONLY_HEADER";
      public static final String LOCALE_HEADER = "LOCALE_HEADER";
      public static final String ALIAS_HEADER = "ALIAS_HEADER";
      public static final String NAMESPACE_HEADER = "NAMESPACE_HEADER";
      /**
       * Filter-name and portlet-name headers are distinct from the generic NAME_HEADER so the
       * filter mapping table can label both name columns separately.
       */
      public static final String FILTER_NAME_HEADER = "FILTER_NAME_HEADER";
      public static final String PORTLET_NAME_HEADER = "PORTLET_NAME_HEADER";
      
      //TABLE DELETE TITLES
      public static final String PORTLET_DELETE_TITLE = "PORTLET_DELETE_TITLE";
      /**
       * Titles for the delete confirmation windows, paired one for one with the CONFIRM_ deletion
       * questions further down: portlet, event, public render parameter and filter.
       */
      public static final String EVENT_DELETE_TITLE = "EVENT_DELETE_TITLE";
      public static final String PUBLIC_RENDER_PARAM_DELETE_TITLE = "PUBLIC_RENDER_PARAM_DELETE_TITLE";
      public static final String FILTER_DELETE_TITLE = "FILTER_DELETE_TITLE";
      
      //DIALOG STRINGS
      public static final String PORTLET_BROWSER_TITLE = "PORTLET_BROWSER_TITLE";
      /**
       * Titles for the class and bundle browsing dialogs: portlets, resource bundles, preference
       * validators and portlet filters.
       */
      public static final String RESOURCE_BUNDLE_BROWSER_TITLE = "RESOURCE_BUNDLE_BROWSER_TITLE";
      public static final String PREFERENCE_VALIDATOR_BROWSER_TITLE = "PREFERENCE_VALIDATOR_BROWSER_TITLE";
      public static final String PORTLET_FILTER_BROWSER_TITLE = "PORTLET_FILTER_BROWSER_TITLE";
      /**
       * Filter creation dialog texts; the dialog title has the same Japanese text as the
       * CREATE_FILTER_DIALOG labels.
       */
      public static final String FILTER_CREATION_DIALOG_TITLE = "FILTER_CREATION_DIALOG_TITLE";
      public static final String FILTER_CREATION_DIALOG_INSTRUCTION_TEXT = "FILTER_CREATION_DIALOG_INSTRUCTION_TEXT";
      public static final String FILTER_CREATION_DIALOG_NEW_FILTER_LABEL = "FILTER_CREATION_DIALOG_NEW_FILTER_LABEL";
      /**
       * The new-filter and existing-class captions label the two ways the dialog offers to obtain
       * a filter; both end with a colon as prompts.
       */
      public static final String FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL = "FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL";
      public static final String FILTER_CREATION_DIALOG_NAME_LABEL = "FILTER_CREATION_DIALOG_NAME_LABEL";
      public static final String FILTER_CREATION_DIALOG_PACKAGE_LABEL = "FILTER_CREATION_DIALOG_PACKAGE_LABEL";
      /**
       * The LIFECYLE spelling is part of both the constant's value and the row key, so correcting
       * it in only one place would break the lookup.
       */
      public static final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL";
      public static final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT";
      public static final String FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL = "FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL";
      public static final String FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL = "FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL";
      public static final String FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL = "FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL";
      public static final String FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL = "FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL";
    
      //RESOURCE BUNDLE NLS STRINGS
      public static final String INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE = "INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE";
      /**
       * Titles for notices about invalid references; each pairs with an INFO_ message below that
       * explains what was dropped.
       */
      public static final String INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE = "INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE";
      public static final String INVALID_EVENTS_DIALOG_TITLE = "INVALID_EVENTS_DIALOG_TITLE";
      /**
       * Short failure text with no placeholder;
       * ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER and the matching log key carry the
       * longer forms.
       */
      public static final String FAILED_TO_UPDATE_PORTLET_XML = "FAILED_TO_UPDATE_PORTLET_XML";
      /**
       * Deletion questions, one per kind of item, matching the four delete titles above; none
       * takes arguments, so the caller does not name the item in the question.
       */
      public static final String CONFIRM_PORTLET_DELETION = "CONFIRM_PORTLET_DELETION";
      public static final String CONFIRM_EVENT_DELETION = "CONFIRM_EVENT_DELETION";
      public static final String CONFIRM_PUBLIC_RENDER_PARAM_DELETION = "CONFIRM_PUBLIC_RENDER_PARAM_DELETION";
      public static final String CONFIRM_PORTLET_FILTER_DELETION = "CONFIRM_PORTLET_FILTER_DELETION";
      //ERRORS
      public static final String ERROR_REQUIRED_VALUE_NULL = "ERROR_REQUIRED_VALUE_NULL";
      /**
       * Generic required-value and duplicate-value texts sit beside item-specific variants that
       * name portlets, events, parameters or filters, so callers can pick the narrower wording.
       */
      public static final String ERROR_DUPLICATE_VALUE = "ERROR_DUPLICATE_VALUE";
      public static final String ERROR_PORTLET_NAME_CANNOT_BE_NULL = "ERROR_PORTLET_NAME_CANNOT_BE_NULL";
      public static final String ERROR_PORTLET_NAME_MUST_BE_UNIQUE = "ERROR_PORTLET_NAME_MUST_BE_UNIQUE";
      /**
       * The event-name texts mention both a plain name and a QName, covering either naming style
       * for an event.
       */
      public static final String ERROR_EVENT_NAME_CANNOT_BE_NULL = "ERROR_EVENT_NAME_CANNOT_BE_NULL";
      public static final String ERROR_EVENT_NAME_MUST_BE_UNIQUE = "ERROR_EVENT_NAME_MUST_BE_UNIQUE";
      public static final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL = "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL";
      public static final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE = "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE";
      public static final String ERROR_FILTER_NAME_CANNOT_BE_NULL = "ERROR_FILTER_NAME_CANNOT_BE_NULL";
      public static final String ERROR_FILTER_NAME_MUST_BE_UNIQUE = "ERROR_FILTER_NAME_MUST_BE_UNIQUE";
      public static final String ERROR_FILTER_NOT_DEFINED = "ERROR_FILTER_NOT_DEFINED";
      public static final String ERROR_NONNUMERIC_VALUE = "ERROR_NONNUMERIC_VALUE";
      public static final String ERROR_INVALID_CLASS_NAME = "ERROR_INVALID_CLASS_NAME";
      /**
       * The only key in this group without an ERROR_ prefix; its constant name is spelled the same
       * way, so code must use CLASS_ALREADY_EXISTS exactly.
       */
      public static final String CLASS_ALREADY_EXISTS = "CLASS_ALREADY_EXISTS";
      /**
       * Message states the accepted name form: a letter first, then letters, digits, period,
       * hyphen, underscore or colon; the text only describes the rule and does not enforce it.
       */
      public static final String ERROR_INVALID_CHARACTER_IN_NAME = "ERROR_INVALID_CHARACTER_IN_NAME";
      /**
       * Names web.xml as where security roles are declared, while the event and parameter texts
       * that follow refer to the portlet application instead.
       */
      public static final String ERROR_SECURITY_ROLE_NOT_DEFINED = "ERROR_SECURITY_ROLE_NOT_DEFINED";
      public static final String ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED= "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED";
      public static final String ERROR_EVENT_NOT_DEFINED= "ERROR_EVENT_NOT_DEFINED";
      //INFO
      public static final String INFO_INVALID_SECURITY_ROLES_REMOVED = "INFO_INVALID_SECURITY_ROLES_REMOVED";
      /**
       * Notices that references not defined in the application will no longer appear in the
       * available list once removed; they pair with the INVALID_ dialog titles above.
       */
      public static final String INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED = "INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED";
      public static final String INFO_INVALID_EVENT_REMOVED = "INFO_INVALID_EVENT_REMOVED";
      
      //EXCEPTION MESSAGES
      public static final String ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
      
      //MISC
      public static final String EMPTY_PORTLET_NAME_TITLE = "EMPTY_PORTLET_NAME_TITLE";

      //LOGGING
      public static final String LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE = "LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE";
      /**
       * Log texts take positional arguments: {0} is the exception here and in the parameter,
       * security-role and filter-creation warnings, so callers pass the exception as the first
       * argument.
       */
      public static final String LOG_WARNING_FAILED_TO_PROCESS_EVENT = "LOG_WARNING_FAILED_TO_PROCESS_EVENT";
      public static final String LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER = "LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER";
      /**
       * One argument: {0} is the shuttle control that held the bad data.
       */
      public static final String LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL = "LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL";
      /**
       * Two arguments: {0} is the object type and {1} the list it was added to.
       */
      public static final String LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST = "LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST";
      public static final String LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE = "LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE";
      /**
       * The text places {1} before {0}: argument 0 is the transaction and argument 1 the
       * exception, so swapping them at the call site puts the exception in the transaction slot.
       */
      public static final String LOG_ERROR_FAILED_TO_PROCESS_XML_FILE= "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE";
      /**
       * Same failure as the key below but with no placeholder, for callers that have no exception
       * to report.
       */
      public static final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG = "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG";
      public static final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER = "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER";
      /**
       * Argument 0 is the filter and argument 1 the exception, matching the index order used by
       * the transaction message above.
       */
      public static final String LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
          
          
  //********************************
  //******       METHODS      ******
  //******************************** 
  @Override
  public Object[][] getContents() {
    // Returns the one static table shared by all instances instead of building a new array per
    // call; the base class reads it when it first builds its lookup.
    return contents; 
  }  

}
