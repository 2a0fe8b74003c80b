/*
 * Declares the localized text contract of the base strings package as read-only nullable
 * properties. Plain keys give finished text. Keys that need arguments give a LibresFormat wrapper,
 * so the caller first reads the property and then calls format on the wrapper to get text. As an
 * interface it stores no values: whichever class implements it decides what each getter returns.
 * It is a separate type from the Strings interface in com.melvalia.translation.strings, so a
 * shared name such as confirm or app_name links nothing between the two.
 */
package com.melvalia.translation.kmp.base.strings

/**
 * One member per key, read through ResStrings. Every member is nullable; keys with arguments are
 * typed as LibresFormat wrapper classes, whose format takes the named arguments.
 */
public interface Strings {
  /**
   * Every property is typed String? or a nullable wrapper, so a missing value reaches the caller
   * as null and must be handled where it is read, for example with the elvis operator. A wrapper
   * property such as tip_reset_fingerprint needs a safe call before format, and the result of that
   * chain is itself nullable until a fallback is applied. Because these are interface vals, an
   * implementation may back any of them with a getter that computes its value on each read rather
   * than holding a stored field.
   */
  public val free: String?

  public val click_clipboard_hint_action_input_text: String?

  public val click_clipboard_hint_action_translate: String?

  public val close: String?

  public val please_select: String?

  public val language_auto: String?

  public val language_chinese: String?

  public val language_english: String?

  public val language_japanese: String?

  public val language_korean: String?

  public val language_french: String?

  public val language_russian: String?

  public val language_germany: String?

  public val language_wenyanwen: String?

  public val language_thai: String?

  public val language_portuguese: String?

  public val language_vietnamese: String?

  public val language_italian: String?

  public val language_chinese_yue: String?

  public val language_uyghur: String?

  public val request_permission: String?

  public val confirm: String?

  public val language_spanish: String?

  public val follow_system: String?

  public val unknown_error: String?

  public val failed_unknown_err: String?

  public val retry: String?

  public val err_no_fingerprint_device: String?

  public val err_fingerprint_not_enabled: String?

  public val err_no_fingerprint: String?

  public val err_io: String?

  public val err_parse_json: String?

  public val err_translate_unknown: String?

  public val please_choose_browser: String?

  public val validate_fingerprint: String?

  public val please_touch_fingerprint: String?

  public val use_password: String?

  public val validate_fingerprint_failed: String?

  public val hint: String?

  public val tip_reset_fingerprint: LibresFormatTipResetFingerprint?

  public val cancel: String?

  public val unsupported_language: String?

  public val not_registered: String?

  public val err_write_text: String?

  public val always_light: String?

  public val always_dark: String?

  public val loading_error: String?

  public val loading_empty: String?

  public val no_network: String?

  public val login_status_expired: String?

  public val back: String?

  public val working: String?

  public val please_wait: String?

  public val app_name: String?

  public val login_or_register: String?

  public val crash: String?

  public val default_ai_image_trans_system_prompt: String?

  public val alipay: String?

  public val wechat_pay: String?

  public val no_open_page: String?

  public val cipher_key_expired: String?

  public val decipher_key_expired: String?

  public val dynamic_theme_android_12: String?

  public val invalid_data: String?

  public val translation_mode_chinese_only: String?

  public val no_valid_bv_or_av: String?

  public val function_not_exist: LibresFormatFunctionNotExist?

  public val function_execution_error: LibresFormatFunctionExecutionError?

  public val plugin_engine_started: LibresFormatPluginEngineStarted?

  public val loading_plugins: String?

  public val plugins_loaded: String?

  public val plugin_version_info: LibresFormatPluginVersionInfo?

  public val supported_languages: LibresFormatSupportedLanguages?

  public val plugin_loading_error_detail: LibresFormatPluginLoadingErrorDetail?

  public val plugin_loading_error_config: LibresFormatPluginLoadingErrorConfig?

  public val plugin_loading_error: LibresFormatPluginLoadingError?

  public val empty_string: String?

  public val executing_made_url: String?

  public val made_url_success: LibresFormatMadeUrlSuccess?

  public val executing_get_basic_text: String?

  public val get_basic_text_success: LibresFormatGetBasicTextSuccess?

  public val executing_get_formatted_result: String?

  public val get_formatted_result_success: LibresFormatGetFormattedResultSuccess?

  public val plugin_execution_completed: String?

  public val translation_error_detail: LibresFormatTranslationErrorDetail?

  public val translation_process_error: LibresFormatTranslationProcessError?

  public val translation_error: LibresFormatTranslationError?

  public val error_stack_trace: LibresFormatErrorStackTrace?

  public val translation_error_simple: LibresFormatTranslationErrorSimple?

  public val error_line_column: LibresFormatErrorLineColumn?

  public val error_line_column_method: LibresFormatErrorLineColumnMethod?

  public val collapse: String?

  public val expand_fully: String?

  public val select_file_type: LibresFormatSelectFileType?

  public val file_type_filter: String?

  public val save_failed: LibresFormatSaveFailed?

  public val share_image: String?

  public val share_failed: LibresFormatShareFailed?

  public val save_or_share: String?

  public val show_watermark: String?

  public val become_member_to_remove_watermark: String?

  public val save: String?

  public val save_as: String?

  public val share: String?

  public val save_image: String?

  public val please_enable_recording_permission: String?
}
