/*
 * Supplies the Japanese texts for the portlet deployment-descriptor editor as a
 * java.util.ListResourceBundle. A static two-column table maps each string key to its display
 * text, and getContents hands that table to the base class, which builds its key lookup from it.
 * ResourceBundle.getBundle picks this class for a Japanese locale because of the _ja suffix on the
 * class name, and a key not found here is looked up further along the parent bundle chain. The
 * public String constants repeat the keys, so callers can name a key through a compile-time
 * constant instead of a literal. The keys cover panel and tab titles, field labels, table headers,
 * dialog titles and prompts, validation errors, and message patterns with {0}-style placeholders
 * in java.text.MessageFormat syntax.
 */
package oracle.webcenter.portlet.dt.editor.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle loads this class reflectively by its fully qualified name, so the class has to
 * stay public and keep its base-name-plus-_ja name, or getBundle will not find it for the Japanese
 * locale.
 */
public class PortletEditorBundle_ja extends ListResourceBundle {
  /**
   * ResourceBundle's default loading creates the bundle through this public no-argument
   * constructor. The constructor does no work because all data lives in the static contents table.
   */
  public PortletEditorBundle_ja() {
  }

  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle builds its internal
   * key-to-value map from this array when it first needs it, taking the first element of each row
   * as the key and the second as the value. A row with a null key or null value makes that build
   * throw NullPointerException, so every row must carry both.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, value}, and each key is the same string as one of the constants declared
   * after the table. Row order does not affect lookup because the base class indexes rows by key.
   * Values may repeat across keys: FILTER_LIFECYCLE_HINT_TEXT and
   * FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT carry the same sentence, and so do the two
   * CREATE_FILTER_DIALOG labels and FILTER_CREATION_DIALOG_TITLE. Values containing {0} or {1} are
   * MessageFormat patterns, and MessageFormat fills them by index wherever the index appears in
   * the sentence.
   */
  static Object[][] contents = new Object[][] {
          { "EXTENSION_NAME", "WebCenter Portal - ポートレット・エディタ" },
          { "EXTENSION_OWNER", "Oracle Corporation" },
          { "EXTENSION_EDITOR_TAB_TITLE", "デザイン" },
          {"CREATE_FILTER_DIALOG_SHORT_LABEL", "ポートレット・フィルタの作成"},
          {"CREATE_FILTER_DIALOG_LONG_LABEL", "ポートレット・フィルタの作成"},
          { "APPLICATION_PANEL_TITLE", "アプリケーション" },
          { "PORTLET_PANEL_TITLE", "ポートレット" },
          { "EVENT_PANEL_TITLE", "イベント" },
          { "PARAMETER_PANEL_TITLE", "パラメータ" },
          { "FILTER_PANEL_TITLE", "フィルタ" },
          { "FILTER_MAPPING_PANEL_TITLE", "フィルタ・マッピング" },
          {"PORTLETS_GENERAL_TAB_TITLE", "一般"},
          {"PORTLETS_EVENT_TAB_TITLE", "イベント"},
          {"PORTLETS_PARAMETER_TAB_TITLE", "パラメータ"},
          {"PORTLETS_SECURITY_TAB_TITLE", "セキュリティ"},
          {"PORTLETS_ADVANCED_TAB_TITLE", "詳細設定"},
          { "PORTLET_EDITOR_TITLE", "ポートレット・アプリケーション・デプロイメント・ディスクリプタ" },
          { "PORTLET_EDITOR_INSTRUCTIONS", "ポートレット・アプリケーション・デプロイメント・ファイルの一般情報を指定します。" },
          { "PORTLET_PANEL_INSTRUCTIONS", "ポートレットを選択し、必要に応じて詳細を編集します。ポートレットがサポートするイベントおよびパブリック・レンダラ・パラメータの識別、セキュリティ・ロールの適用、プリファレンスおよびコンテナ・ランタイム・オプションの作成が可能です。" },
          { "EVENT_PANEL_INSTRUCTIONS", "イベントを選択し、必要に応じて詳細を編集します。また、新規イベントを作成したり、イベントを削除できます。" },
          { "PARAMETER_PANEL_INSTRUCTIONS", "パブリック・レンダラ・パラメータを選択し、必要に応じて詳細を編集します。また、新規パラメータを作成したり、パラメータを削除できます。" },
          { "FILTER_PANEL_INSTRUCTIONS", "フィルタを選択し、必要に応じて詳細を編集します。また、新規フィルタを作成したり、フィルタを削除できます。" },
          { "FILTER_MAPPING_PANEL_INSTRUCTIONS", "フィルタの適用先ポートレットを指定します。"},
          {"SEPARATE_VALUES_WITH_COMMA", "複数の値はカンマで区切ります。"},
          {"TOOLTIP_HELP", "ヘルプ"},
          {"ADD_BUTTON_NAME", "追加"},
          {"REMOVE_BUTTON_NAME", "削除"},
          { "QUALIFIED_NAME", "修飾名" },
          { "UNQUALIFIED_NAME", "未修飾名" },
          {"TRANSPORT_GUARANTEE_UNSPECIFIED", "指定なし"},
          {"TRANSPORT_GUARANTEE_INTEGRAL", "完全"},
          {"TRANSPORT_GUARANTEE_CONFIDENTIAL", "機密"},
          {"LIST_TITLEBAR_NAME_LABEL", "名前:"},
          {"VERSION_LABEL", "バージョン:"},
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
          { "FILTER_LIFECYCLE_HINT_TEXT", "フィルタの適用先ライフサイクルです。" },
          {"FILTER_ACTION_LABEL", "アクション"},
          {"FILTER_EVENT_LABEL", "イベント"},
          {"FILTER_RENDER_LABEL", "レンダリング"},
          {"FILTER_RESOURCE_LABEL", "リソース"},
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
          {"PORTLET_BROWSER_TITLE", "ポートレットの参照" },
          {"RESOURCE_BUNDLE_BROWSER_TITLE", "リソース・バンドルの参照" },
          {"PREFERENCE_VALIDATOR_BROWSER_TITLE", "ポートレット・プリファレンス・バリデータの参照" },
          {"PORTLET_FILTER_BROWSER_TITLE", "ポートレット・フィルタの参照" },
          {"FILTER_CREATION_DIALOG_TITLE", "ポートレット・フィルタの作成" },
          {"FILTER_CREATION_DIALOG_INSTRUCTION_TEXT", "ポートレット・リクエストまたはレスポンスのコンテンツを変換するための新規ポートレット・フィルタを作成します。" },
          {"FILTER_CREATION_DIALOG_NEW_FILTER_LABEL", "新規ポートレット・フィルタ:" },
          {"FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL", "既存のクラスから選択:" },
          {"FILTER_CREATION_DIALOG_NAME_LABEL", "名前(&N):" },
          {"FILTER_CREATION_DIALOG_PACKAGE_LABEL", "パッケージ(&P):" },
          {"FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL", "ライフサイクル・フェーズ:" },
          {"FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT", "フィルタの適用先ライフサイクルです。" },
          {"FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL", "アクション" },
          {"FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL", "イベント" },
          {"FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL", "レンダリング" },
          {"FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL", "リソース" },
          {"INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE", "無効なセキュリティ・ロール削除済"},
          {"INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE", "無効なパブリック・レンダラ・パラメータ削除済"},
          {"INVALID_EVENTS_DIALOG_TITLE", "無効なイベント削除済"},
          {"FAILED_TO_UPDATE_PORTLET_XML", "portlet.xmlの更新に失敗しました"},
          {"CONFIRM_PORTLET_DELETION", "選択したポートレットを削除しますか。" },
          {"CONFIRM_EVENT_DELETION", "選択したイベントを削除しますか。" },
          {"CONFIRM_PUBLIC_RENDER_PARAM_DELETION", "選択したパブリック・レンダラ・パラメータを削除しますか。" },
          {"CONFIRM_PORTLET_FILTER_DELETION", "選択したポートレット・フィルタを削除しますか。" },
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
          {"INFO_INVALID_SECURITY_ROLES_REMOVED", "削除対象のセキュリティ・ロール参照の一部がweb.xmlで定義されていません。これらの参照は、削除後は「使用可能なセキュリティ・ロール」リストに表示されません。"},
          {"INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED", "削除対象のサポートされているパブリック・レンダラ・パラメータの一部がアプリケーションに対して定義されていません。これらのパラメータは、削除後は「使用可能」リストに表示されません。"},
          {"INFO_INVALID_EVENT_REMOVED", "削除対象のサポートされているイベントの一部がアプリケーションに対して定義されていません。これらのイベントは、削除後は「使用可能」リストに表示されません。"},
          {"ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER", "ポートレット・フィルタによるportlet.xmlの更新に失敗しました。"},
          {"EMPTY_PORTLET_NAME_TITLE", "空のポートレット名"},
          {"LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE", "失効キャッシュの値のフォーマットが無効です。"},
          {"LOG_WARNING_FAILED_TO_PROCESS_EVENT", "例外[{0}]により、イベントの処理に失敗しました。"},
          {"LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER", "例外[{0}]により、パブリック・レンダラ・パラメータの処理に失敗しました。"},
          {"LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL", "シャトル・コントロール[{0}]に無効なデータ型が含まれます。"},
          {"LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST", "無効なタイプ[{0}]のオブジェクトがリスト[{1}]に追加されています。"},
          {"LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE", "例外[{0}]により、セキュリティ・ロールの処理に失敗しました。"      } ,
          {"LOG_ERROR_FAILED_TO_PROCESS_XML_FILE", "例外[{1}]により、トランザクション[{0}]でXMLファイルの処理に失敗しました。" },
          {"LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG", "ポートレット・フィルタの作成に失敗しました。"},
          {"LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER", "例外[{0}]により、ポートレット・フィルタの作成に失敗しました。"},
          {"LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER", "例外[{1}]により、ポートレット・フィルタ[{0}]を使用したportlet.xmlの更新に失敗しました。"}
    };

  /**
   * Each constant below holds exactly its own name, which is also the key of a row in contents. If
   * a constant's value and its row's key drift apart, the lookup misses this bundle and falls to
   * the parent chain. If no bundle in the chain has the key, ResourceBundle.getString throws
   * MissingResourceException.
   */
  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  public static final String EXTENSION_EDITOR_TAB_TITLE = "EXTENSION_EDITOR_TAB_TITLE";
	/**
	 * The short and long labels for creating a filter map to the same Japanese text in this locale
	 * but stay separate keys, so other locales can word them differently.
	 */
	public static final String CREATE_FILTER_DIALOG_SHORT_LABEL = "CREATE_FILTER_DIALOG_SHORT_LABEL";
	public static final String CREATE_FILTER_DIALOG_LONG_LABEL = "CREATE_FILTER_DIALOG_LONG_LABEL";
  /**
   * Six panel-title keys, from APPLICATION to FILTER_MAPPING. The texts of EVENT_PANEL_TITLE and
   * PARAMETER_PANEL_TITLE are also reused by PORTLETS_EVENT_TAB_TITLE and
   * PORTLETS_PARAMETER_TAB_TITLE.
   */
  public static final String APPLICATION_PANEL_TITLE = "APPLICATION_PANEL_TITLE";
  public static final String PORTLET_PANEL_TITLE = "PORTLET_PANEL_TITLE";
  public static final String EVENT_PANEL_TITLE = "EVENT_PANEL_TITLE";
  public static final String PARAMETER_PANEL_TITLE = "PARAMETER_PANEL_TITLE";
  public static final String FILTER_PANEL_TITLE = "FILTER_PANEL_TITLE";
  public static final String FILTER_MAPPING_PANEL_TITLE = "FILTER_MAPPING_PANEL_TITLE";
  /**
   * The PORTLETS_*_TAB_TITLE keys are distinct from the panel-title keys even where the Japanese
   * wording matches, so a change to one text does not touch the other.
   */
  public static final String PORTLETS_GENERAL_TAB_TITLE = "PORTLETS_GENERAL_TAB_TITLE";
  public static final String PORTLETS_EVENT_TAB_TITLE = "PORTLETS_EVENT_TAB_TITLE";
  public static final String PORTLETS_PARAMETER_TAB_TITLE = "PORTLETS_PARAMETER_TAB_TITLE";
  public static final String PORTLETS_SECURITY_TAB_TITLE = "PORTLETS_SECURITY_TAB_TITLE";
  public static final String PORTLETS_ADVANCED_TAB_TITLE = "PORTLETS_ADVANCED_TAB_TITLE";
  /**
   * PORTLET_EDITOR_TITLE and the *_INSTRUCTIONS keys hold full sentences rather than short labels.
   * Their values end in the Japanese full stop and carry no placeholders, so they can be shown as
   * they are without formatting.
   */
  public static final String PORTLET_EDITOR_TITLE = "PORTLET_EDITOR_TITLE";
  public static final String PORTLET_EDITOR_INSTRUCTIONS = "PORTLET_EDITOR_INSTRUCTIONS";
  public static final String PORTLET_PANEL_INSTRUCTIONS = "PORTLET_PANEL_INSTRUCTIONS";
  public static final String EVENT_PANEL_INSTRUCTIONS = "EVENT_PANEL_INSTRUCTIONS";
  public static final String PARAMETER_PANEL_INSTRUCTIONS = "PARAMETER_PANEL_INSTRUCTIONS";
  public static final String FILTER_PANEL_INSTRUCTIONS = "FILTER_PANEL_INSTRUCTIONS";
  public static final String FILTER_MAPPING_PANEL_INSTRUCTIONS = "FILTER_MAPPING_PANEL_INSTRUCTIONS";
  /**
   * SEPARATE_VALUES_WITH_COMMA is a hint sentence telling the user to separate multiple values
   * with commas. This bundle supplies only the wording.
   */
  public static final String SEPARATE_VALUES_WITH_COMMA = "SEPARATE_VALUES_WITH_COMMA";
  public static final String TOOLTIP_HELP = "TOOLTIP_HELP";
  public static final String ADD_BUTTON_NAME = "ADD_BUTTON_NAME";
  public static final String REMOVE_BUTTON_NAME = "REMOVE_BUTTON_NAME";
  /**
   * QUALIFIED_NAME and UNQUALIFIED_NAME are paired texts for qualified and unqualified names.
   * ERROR_EVENT_NAME_CANNOT_BE_NULL and ERROR_EVENT_NAME_MUST_BE_UNIQUE mention both a name and a
   * QName.
   */
  public static final String QUALIFIED_NAME = "QUALIFIED_NAME";
  public static final String UNQUALIFIED_NAME = "UNQUALIFIED_NAME";
  /**
   * Three texts for the transport-guarantee setting: unspecified, integral and confidential.
   * TRANSPORT_GUARANTEE_LABEL holds the label of the field they appear under.
   */
  public static final String TRANSPORT_GUARANTEE_UNSPECIFIED = "TRANSPORT_GUARANTEE_UNSPECIFIED";
  public static final String TRANSPORT_GUARANTEE_INTEGRAL = "TRANSPORT_GUARANTEE_INTEGRAL";
  public static final String TRANSPORT_GUARANTEE_CONFIDENTIAL = "TRANSPORT_GUARANTEE_CONFIDENTIAL";
  /**
   * LIST_TITLEBAR_NAME_LABEL and VERSION_LABEL end in a colon but carry no & letter, unlike the
   * application labels that follow.
   */
  public static final String LIST_TITLEBAR_NAME_LABEL = "LIST_TITLEBAR_NAME_LABEL";
  public static final String VERSION_LABEL = "VERSION_LABEL";
  /**
   * In DEFAULT_NAMESPACE_LABEL and APPLICATION_RESOURCE_BUNDLE_LABEL the parenthesised &-letter is
   * D and R respectively. The texts keep the Latin letter in parentheses after the Japanese word,
   * as every &-marked label in this table does.
   */
  public static final String DEFAULT_NAMESPACE_LABEL = "DEFAULT_NAMESPACE_LABEL";
  public static final String APPLICATION_RESOURCE_BUNDLE_LABEL = "APPLICATION_RESOURCE_BUNDLE_LABEL";
  /**
   * CUSTOM_MODES_LABEL, USER_ATTRIBUTES_LABEL and CONTAINER_RUNTIME_OPTIONS_LABEL have neither a
   * trailing colon nor an & letter.
   */
  public static final String CUSTOM_MODES_LABEL = "CUSTOM_MODES_LABEL";
  public static final String USER_ATTRIBUTES_LABEL = "USER_ATTRIBUTES_LABEL";
  public static final String CONTAINER_RUNTIME_OPTIONS_LABEL = "CONTAINER_RUNTIME_OPTIONS_LABEL";
  /**
   * Within the eight PORTLET_*_LABEL field labels from name to description, the letter after & is
   * different in each: N, C, M, I, S, K, R, D. A new label added to this group needs a letter not
   * already taken, or two labels in the group would share one.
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
   * The supported-locale, processing-event, publishing-event, initial-parameter and
   * public-render-parameter labels are plain headings without a colon or & letter.
   */
  public static final String SUPPORTED_LOCALES_LABEL = "SUPPORTED_LOCALES_LABEL";
  public static final String PROCESSING_EVENTS_LABEL = "PROCESSING_EVENTS_LABEL";
  public static final String PUBLISHING_EVENTS_LABEL = "PUBLISHING_EVENTS_LABEL";
  public static final String INITIAL_PARAMETERS_LABEL = "INITIAL_PARAMETERS_LABEL";
  public static final String PUBLIC_RENDER_PARAMETERS_LABEL = "PUBLIC_RENDER_PARAMETERS_LABEL";
  /**
   * The security group uses the & letters T, V, S, M, K and E. The two
   * PORTLET_SECURITY_AVAILABLE_* labels carry none, while the three PORTLET_SECURITY_SELECTED_*
   * labels each carry one.
   */
  public static final String TRANSPORT_GUARANTEE_LABEL = "TRANSPORT_GUARANTEE_LABEL";
  public static final String AVAILABLE_SECURITY_ROLES_LABEL = "AVAILABLE_SECURITY_ROLES_LABEL";
  public static final String SELECTED_SECURITY_ROLES_LABEL = "SELECTED_SECURITY_ROLES_LABEL";
  public static final String PORTLET_SECURITY_AVAILABLE_NAME_LABEL = "PORTLET_SECURITY_AVAILABLE_NAME_LABEL";
  public static final String PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL = "PORTLET_SECURITY_AVAILABLE_DESCRIPTION_LABEL";
  public static final String PORTLET_SECURITY_SELECTED_NAME_LABEL = "PORTLET_SECURITY_SELECTED_NAME_LABEL";
  public static final String PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL = "PORTLET_SECURITY_SELECTED_ROLE_LINK_LABEL";
  public static final String PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL = "PORTLET_SECURITY_SELECTED_DESCRIPTION_LABEL";
  /**
   * PREFERENCE_VALIDATOR_LABEL carries &P. PREFERENCE_LABEL is a heading without one.
   */
  public static final String PREFERENCE_VALIDATOR_LABEL = "PREFERENCE_VALIDATOR_LABEL";
  public static final String PREFERENCE_LABEL = "PREFERENCE_LABEL";
  /**
   * Cache texts: CACHE_SCOPE_PUBLIC_LABEL and CACHE_SCOPE_PRIVATE_LABEL are the two scope choices,
   * and CACHE_NEVER_EXPIRES_LABEL and CACHE_EXPIRES_AFTER_LABEL are the two expiration choices.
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
   * CACHE_EXPIRATION_SECONDS_LABEL is the unit word for seconds with &S, and it has no trailing
   * colon. ERROR_NONNUMERIC_VALUE holds the message for a value that is not numeric.
   */
  public static final String CACHE_EXPIRATION_SECONDS_LABEL = "CACHE_EXPIRATION_SECONDS_LABEL";
  /**
   * The event labels use & letters N, M, P and D. The same letter may recur in other groups, such
   * as N for the parameter namespace and the filter name, because each group's letters are
   * separate from every other group's.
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
   * The filter detail labels use N, M, C and D, the same letters as the matching portlet name,
   * class, display-name and description labels.
   */
  public static final String FILTER_NAME_LABEL = "FILTER_NAME_LABEL";
  public static final String FILTER_DISPLAY_NAME_LABEL = "FILTER_DISPLAY_NAME_LABEL";
  public static final String FILTER_CLASS_LABEL = "FILTER_CLASS_LABEL";
  public static final String FILTER_DESCRIPTION_LABEL = "FILTER_DESCRIPTION_LABEL";
  /**
   * FILTER_LIFECYCLE_LABEL and the four phase texts (action, event, render, resource) have the
   * same Japanese wording as the FILTER_CREATION_DIALOG_*_PHASE_LABEL keys but remain separate
   * keys.
   */
  public static final String FILTER_LIFECYCLE_LABEL = "FILTER_LIFECYCLE_LABEL";
  public static final String FILTER_LIFECYCLE_HINT_TEXT = "FILTER_LIFECYCLE_HINT_TEXT";
  public static final String FILTER_ACTION_LABEL = "FILTER_ACTION_LABEL";
  public static final String FILTER_EVENT_LABEL = "FILTER_EVENT_LABEL";
  public static final String FILTER_RENDER_LABEL = "FILTER_RENDER_LABEL";
  public static final String FILTER_RESOURCE_LABEL = "FILTER_RESOURCE_LABEL";
  /**
   * Table column headers carry neither a colon nor an & letter. NAME_HEADER and DESCRIPTION_HEADER
   * share their wording with the field labels, minus the colon.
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
   * Four delete-dialog titles, for portlet, event, public render parameter and filter. They pair
   * one-to-one with the four CONFIRM_*_DELETION prompts further down.
   */
  public static final String PORTLET_DELETE_TITLE = "PORTLET_DELETE_TITLE";
  public static final String EVENT_DELETE_TITLE = "EVENT_DELETE_TITLE";
  public static final String PUBLIC_RENDER_PARAM_DELETE_TITLE = "PUBLIC_RENDER_PARAM_DELETE_TITLE";
  public static final String FILTER_DELETE_TITLE = "FILTER_DELETE_TITLE";
  /**
   * Titles for four browse dialogs: portlet, resource bundle, preference validator and portlet
   * filter.
   */
  public static final String PORTLET_BROWSER_TITLE = "PORTLET_BROWSER_TITLE";
  public static final String RESOURCE_BUNDLE_BROWSER_TITLE = "RESOURCE_BUNDLE_BROWSER_TITLE";
  public static final String PREFERENCE_VALIDATOR_BROWSER_TITLE = "PREFERENCE_VALIDATOR_BROWSER_TITLE";
  public static final String PORTLET_FILTER_BROWSER_TITLE = "PORTLET_FILTER_BROWSER_TITLE";
  /**
   * Texts for the filter-creation dialog. Its instruction sentence says the new filter converts
   * the content of a portlet request or response, and its name and package labels use & letters N
   * and P.
   */
  public static final String FILTER_CREATION_DIALOG_TITLE = "FILTER_CREATION_DIALOG_TITLE";
  public static final String FILTER_CREATION_DIALOG_INSTRUCTION_TEXT = "FILTER_CREATION_DIALOG_INSTRUCTION_TEXT";
  public static final String FILTER_CREATION_DIALOG_NEW_FILTER_LABEL = "FILTER_CREATION_DIALOG_NEW_FILTER_LABEL";
  public static final String FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL = "FILTER_CREATION_DIALOG_EXISTING_FILTER_LABEL";
  public static final String FILTER_CREATION_DIALOG_NAME_LABEL = "FILTER_CREATION_DIALOG_NAME_LABEL";
  public static final String FILTER_CREATION_DIALOG_PACKAGE_LABEL = "FILTER_CREATION_DIALOG_PACKAGE_LABEL";
  public static final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_LABEL";
  public static final String FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT = "FILTER_CREATION_DIALOG_LIFECYLE_PHASE_HINT";
  public static final String FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL = "FILTER_CREATION_DIALOG_ACTION_PHASE_LABEL";
  public static final String FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL = "FILTER_CREATION_DIALOG_EVENT_PHASE_LABEL";
  public static final String FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL = "FILTER_CREATION_DIALOG_RENDER_PHASE_LABEL";
  public static final String FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL = "FILTER_CREATION_DIALOG_RESOURCE_PHASE_LABEL";
  /**
   * Three dialog titles for removed invalid entries: security roles, public render parameters and
   * events. They pair with the INFO_INVALID_* sentences, which explain that such entries will no
   * longer appear in the available list once removed.
   */
  public static final String INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE = "INVALID_SECURITY_ROLES_REMOVED_DIALOG_TITLE";
  public static final String INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE = "INVALID_PUBLIC_RENDER_PARAMETERS_DIALOG_TITLE";
  public static final String INVALID_EVENTS_DIALOG_TITLE = "INVALID_EVENTS_DIALOG_TITLE";
  /**
   * FAILED_TO_UPDATE_PORTLET_XML has no placeholder and no ERROR_ prefix. It sits beside the
   * filter-specific ERROR_ and LOG_ERROR_ keys for the same failure.
   */
  public static final String FAILED_TO_UPDATE_PORTLET_XML = "FAILED_TO_UPDATE_PORTLET_XML";
  /**
   * Confirmation questions for deleting the selected portlet, event, public render parameter or
   * portlet filter.
   */
  public static final String CONFIRM_PORTLET_DELETION = "CONFIRM_PORTLET_DELETION";
  public static final String CONFIRM_EVENT_DELETION = "CONFIRM_EVENT_DELETION";
  public static final String CONFIRM_PUBLIC_RENDER_PARAM_DELETION = "CONFIRM_PUBLIC_RENDER_PARAM_DELETION";
  public static final String CONFIRM_PORTLET_FILTER_DELETION = "CONFIRM_PORTLET_FILTER_DELETION";
  /**
   * Generic validation texts for a required value and for a duplicate. Below them, each of the
   * portlet name, event name or QName, public render parameter identifier and filter name gets its
   * own pair: cannot be null or empty, and must be unique.
   */
  public static final String ERROR_REQUIRED_VALUE_NULL = "ERROR_REQUIRED_VALUE_NULL";
  public static final String ERROR_DUPLICATE_VALUE = "ERROR_DUPLICATE_VALUE";
  public static final String ERROR_PORTLET_NAME_CANNOT_BE_NULL = "ERROR_PORTLET_NAME_CANNOT_BE_NULL";
  public static final String ERROR_PORTLET_NAME_MUST_BE_UNIQUE = "ERROR_PORTLET_NAME_MUST_BE_UNIQUE";
  public static final String ERROR_EVENT_NAME_CANNOT_BE_NULL = "ERROR_EVENT_NAME_CANNOT_BE_NULL";
  public static final String ERROR_EVENT_NAME_MUST_BE_UNIQUE = "ERROR_EVENT_NAME_MUST_BE_UNIQUE";
  public static final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL = "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_CANNOT_BE_NULL";
  public static final String ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE = "ERROR_PUBLIC_RENDER_PARAM_IDENTIFIER_MUST_BE_UNIQUE";
  public static final String ERROR_FILTER_NAME_CANNOT_BE_NULL = "ERROR_FILTER_NAME_CANNOT_BE_NULL";
  public static final String ERROR_FILTER_NAME_MUST_BE_UNIQUE = "ERROR_FILTER_NAME_MUST_BE_UNIQUE";
  /**
   * ERROR_FILTER_NOT_DEFINED, ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED and
   * ERROR_EVENT_NOT_DEFINED say the referenced item is not defined for the portlet application.
   * ERROR_SECURITY_ROLE_NOT_DEFINED instead says the role is not defined in web.xml.
   */
  public static final String ERROR_FILTER_NOT_DEFINED = "ERROR_FILTER_NOT_DEFINED";
  public static final String ERROR_NONNUMERIC_VALUE = "ERROR_NONNUMERIC_VALUE";
  /**
   * ERROR_INVALID_CLASS_NAME and CLASS_ALREADY_EXISTS are the two class-name messages.
   * CLASS_ALREADY_EXISTS ends without a full stop.
   */
  public static final String ERROR_INVALID_CLASS_NAME = "ERROR_INVALID_CLASS_NAME";
  public static final String CLASS_ALREADY_EXISTS = "CLASS_ALREADY_EXISTS";
  /**
   * The text states the accepted name form: a leading letter, then letters, digits, period,
   * hyphen, underscore or colon. This bundle supplies only the wording, so the check itself and
   * this sentence can differ if one changes without the other.
   */
  public static final String ERROR_INVALID_CHARACTER_IN_NAME = "ERROR_INVALID_CHARACTER_IN_NAME";
  public static final String ERROR_SECURITY_ROLE_NOT_DEFINED = "ERROR_SECURITY_ROLE_NOT_DEFINED";
  public static final String ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED = "ERROR_PUBLIC_RENDER_PARAMETER_NOT_DEFINED";
  public static final String ERROR_EVENT_NOT_DEFINED = "ERROR_EVENT_NOT_DEFINED";
  /**
   * The three INFO_INVALID_* sentences have no placeholders, so they name no specific role,
   * parameter or event.
   */
  public static final String INFO_INVALID_SECURITY_ROLES_REMOVED = "INFO_INVALID_SECURITY_ROLES_REMOVED";
  public static final String INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED = "INFO_INVALID_PUBLIC_RENDER_PARAM_REMOVED";
  public static final String INFO_INVALID_EVENT_REMOVED = "INFO_INVALID_EVENT_REMOVED";
  /**
   * This user-facing message has no placeholders. Its log counterpart,
   * LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER, names the filter as {0} and the
   * exception as {1}.
   */
  public static final String ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
  /**
   * EMPTY_PORTLET_NAME_TITLE is a short title text for the empty-portlet-name case.
   * ERROR_PORTLET_NAME_CANNOT_BE_NULL holds the matching sentence.
   */
  public static final String EMPTY_PORTLET_NAME_TITLE = "EMPTY_PORTLET_NAME_TITLE";
  /**
   * LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE takes no argument. The event, public render
   * parameter and security role warnings each take the exception as {0}.
   */
  public static final String LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE = "LOG_WARNING_INVALID_VALUE_EXPIRATION_CACHE";
  public static final String LOG_WARNING_FAILED_TO_PROCESS_EVENT = "LOG_WARNING_FAILED_TO_PROCESS_EVENT";
  public static final String LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER = "LOG_WARNING_FAILED_TO_PROCESS_PUBLIC_RENDER_PARAMETER";
  public static final String LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL = "LOG_WARNING_INVALID_DATA_TYPE_IN_SHUTTLE_CONTROL";
  /**
   * This pattern takes the object's type as {0} and the list as {1}. With arguments "Foo" and
   * "events", MessageFormat produces 無効なタイプ[Foo]のオブジェクトがリスト[events]に追加されています。 If an argument is
   * missing, MessageFormat leaves the literal {1} in the output.
   */
  public static final String LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST = "LOG_WARNING_WRONG_OBJECT_TYPE_ADDED_TO_LIST";
  public static final String LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE = "LOG_WARNING_FAILED_TO_PROCESS_SECURITY_ROLE";
  /**
   * The Japanese sentence places {1} before {0}, but arguments still bind by index. Formatting
   * with ("tx1", "IOException") yields 例外[IOException]により、トランザクション[tx1]でXMLファイルの処理に失敗しました。 Callers
   * therefore pass the transaction first and the exception second.
   */
  public static final String LOG_ERROR_FAILED_TO_PROCESS_XML_FILE = "LOG_ERROR_FAILED_TO_PROCESS_XML_FILE";
  /**
   * The NO_ARG pattern has no placeholder. MessageFormat ignores any extra arguments given with
   * it, so it prints the fixed sentence, whereas LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER inserts
   * the exception at {0}.
   */
  public static final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG = "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER_NO_ARG";
  public static final String LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER = "LOG_ERROR_FAILED_TO_CREATE_PORTLET_FILTER";
  /**
   * The last key takes two arguments, the filter as {0} and the exception as {1}, and its row in
   * contents is the table's final entry.
   */
  public static final String LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER = "LOG_ERROR_FAILED_TO_UPDATE_PORTLET_XML_WITH_PORTLET_FILTER";
}
