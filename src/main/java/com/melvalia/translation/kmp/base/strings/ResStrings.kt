/*
 * Resolves each user-facing text by the platform's current language. Every property getter asks
 * the libres library for the current language code and looks it up in a two-entry map of locale
 * objects. When no entry matches, it falls back to the Chinese set. Nothing is cached, so each
 * read costs one language query and one map lookup, and the result follows the language at the
 * moment of that read. Most getters yield plain Strings; those typed LibresFormat... hand back the
 * selected locale's object of that type through the same lookup.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

/**
 * Declared as an object, so the map and fallback below are created once, on first access, and are
 * shared by every caller. The object itself keeps no mutable state; every variation in output
 * comes from the language code returned at each read.
 */
object ResStrings {
    /**
     * Fallback for any language code that has no key in locales. StringsZh is also the "zh" entry,
     * so a "zh" code and an unmatched code both resolve to the same object. Replacing this value
     * would change what every unlisted language sees, not only Chinese.
     */
    private val baseLocale = StringsZh

    /**
     * Keys are matched by exact String equality, so only the codes "en" and "zh" select an entry.
     * A code in any other form, for example with a region suffix or different letter case, misses
     * and takes the fallback. Supporting another language needs one more pair here whose value is
     * a Strings instance; the getters already read through this map and need no change.
     */
    private val locales: Map<String, Strings> = mapOf(
        "en" to StringsEn,
        "zh" to StringsZh,
    )

    /**
     * Worked example of the lookup every getter repeats. If the current code is "en",
     * locales["en"] is StringsEn and its free is returned. If the code is "ja", the map has no
     * such key, the safe call yields null, and the elvis returns StringsZh.free. Storing the
     * returned value in a variable freezes it to the language of that moment, while reading the
     * property again picks up a later change.
     */
    val free: String
        get() = locales[getCurrentLanguageCode()]?.free ?: baseLocale.free

    /**
     * The elvis fires whenever its left side is null. With a non-null property in Strings, that
     * happens only on a map miss. If the property were nullable, a null value in the matched
     * locale would also fall through to the Chinese text.
     */
    val click_clipboard_hint_action_input_text: String
        get() = locales[getCurrentLanguageCode()]?.click_clipboard_hint_action_input_text ?: baseLocale.click_clipboard_hint_action_input_text

    val click_clipboard_hint_action_translate: String
        get() = locales[getCurrentLanguageCode()]?.click_clipboard_hint_action_translate ?: baseLocale.click_clipboard_hint_action_translate

    val close: String
        get() = locales[getCurrentLanguageCode()]?.close ?: baseLocale.close

    val please_select: String
        get() = locales[getCurrentLanguageCode()]?.please_select ?: baseLocale.please_select

    val language_auto: String
        get() = locales[getCurrentLanguageCode()]?.language_auto ?: baseLocale.language_auto

    val language_chinese: String
        get() = locales[getCurrentLanguageCode()]?.language_chinese ?: baseLocale.language_chinese

    val language_english: String
        get() = locales[getCurrentLanguageCode()]?.language_english ?: baseLocale.language_english

    val language_japanese: String
        get() = locales[getCurrentLanguageCode()]?.language_japanese ?: baseLocale.language_japanese

    val language_korean: String
        get() = locales[getCurrentLanguageCode()]?.language_korean ?: baseLocale.language_korean

    val language_french: String
        get() = locales[getCurrentLanguageCode()]?.language_french ?: baseLocale.language_french

    val language_russian: String
        get() = locales[getCurrentLanguageCode()]?.language_russian ?: baseLocale.language_russian

    val language_germany: String
        get() = locales[getCurrentLanguageCode()]?.language_germany ?: baseLocale.language_germany

    val language_wenyanwen: String
        get() = locales[getCurrentLanguageCode()]?.language_wenyanwen ?: baseLocale.language_wenyanwen

    val language_thai: String
        get() = locales[getCurrentLanguageCode()]?.language_thai ?: baseLocale.language_thai

    val language_portuguese: String
        get() = locales[getCurrentLanguageCode()]?.language_portuguese ?: baseLocale.language_portuguese

    val language_vietnamese: String
        get() = locales[getCurrentLanguageCode()]?.language_vietnamese ?: baseLocale.language_vietnamese

    val language_italian: String
        get() = locales[getCurrentLanguageCode()]?.language_italian ?: baseLocale.language_italian

    val language_chinese_yue: String
        get() = locales[getCurrentLanguageCode()]?.language_chinese_yue ?: baseLocale.language_chinese_yue

    val language_uyghur: String
        get() = locales[getCurrentLanguageCode()]?.language_uyghur ?: baseLocale.language_uyghur

    val request_permission: String
        get() = locales[getCurrentLanguageCode()]?.request_permission ?: baseLocale.request_permission

    val confirm: String
        get() = locales[getCurrentLanguageCode()]?.confirm ?: baseLocale.confirm

    val language_spanish: String
        get() = locales[getCurrentLanguageCode()]?.language_spanish ?: baseLocale.language_spanish

    val follow_system: String
        get() = locales[getCurrentLanguageCode()]?.follow_system ?: baseLocale.follow_system

    val unknown_error: String
        get() = locales[getCurrentLanguageCode()]?.unknown_error ?: baseLocale.unknown_error

    val failed_unknown_err: String
        get() = locales[getCurrentLanguageCode()]?.failed_unknown_err ?: baseLocale.failed_unknown_err

    val retry: String
        get() = locales[getCurrentLanguageCode()]?.retry ?: baseLocale.retry

    val err_no_fingerprint_device: String
        get() = locales[getCurrentLanguageCode()]?.err_no_fingerprint_device ?: baseLocale.err_no_fingerprint_device

    val err_fingerprint_not_enabled: String
        get() = locales[getCurrentLanguageCode()]?.err_fingerprint_not_enabled ?: baseLocale.err_fingerprint_not_enabled

    val err_no_fingerprint: String
        get() = locales[getCurrentLanguageCode()]?.err_no_fingerprint ?: baseLocale.err_no_fingerprint

    val err_io: String
        get() = locales[getCurrentLanguageCode()]?.err_io ?: baseLocale.err_io

    val err_parse_json: String
        get() = locales[getCurrentLanguageCode()]?.err_parse_json ?: baseLocale.err_parse_json

    val err_translate_unknown: String
        get() = locales[getCurrentLanguageCode()]?.err_translate_unknown ?: baseLocale.err_translate_unknown

    val please_choose_browser: String
        get() = locales[getCurrentLanguageCode()]?.please_choose_browser ?: baseLocale.please_choose_browser

    val validate_fingerprint: String
        get() = locales[getCurrentLanguageCode()]?.validate_fingerprint ?: baseLocale.validate_fingerprint

    val please_touch_fingerprint: String
        get() = locales[getCurrentLanguageCode()]?.please_touch_fingerprint ?: baseLocale.please_touch_fingerprint

    val use_password: String
        get() = locales[getCurrentLanguageCode()]?.use_password ?: baseLocale.use_password

    val validate_fingerprint_failed: String
        get() = locales[getCurrentLanguageCode()]?.validate_fingerprint_failed ?: baseLocale.validate_fingerprint_failed

    val hint: String
        get() = locales[getCurrentLanguageCode()]?.hint ?: baseLocale.hint

    /**
     * Returns the selected locale's LibresFormatTipResetFingerprint object instead of a String.
     * The same miss-then-fallback rule applies, so an unlisted language receives the object held
     * by StringsZh.
     */
    val tip_reset_fingerprint: LibresFormatTipResetFingerprint
        get() = locales[getCurrentLanguageCode()]?.tip_reset_fingerprint ?: baseLocale.tip_reset_fingerprint

    val cancel: String
        get() = locales[getCurrentLanguageCode()]?.cancel ?: baseLocale.cancel

    val unsupported_language: String
        get() = locales[getCurrentLanguageCode()]?.unsupported_language ?: baseLocale.unsupported_language

    val not_registered: String
        get() = locales[getCurrentLanguageCode()]?.not_registered ?: baseLocale.not_registered

    val err_write_text: String
        get() = locales[getCurrentLanguageCode()]?.err_write_text ?: baseLocale.err_write_text

    val always_light: String
        get() = locales[getCurrentLanguageCode()]?.always_light ?: baseLocale.always_light

    val always_dark: String
        get() = locales[getCurrentLanguageCode()]?.always_dark ?: baseLocale.always_dark

    val loading_error: String
        get() = locales[getCurrentLanguageCode()]?.loading_error ?: baseLocale.loading_error

    val loading_empty: String
        get() = locales[getCurrentLanguageCode()]?.loading_empty ?: baseLocale.loading_empty

    val no_network: String
        get() = locales[getCurrentLanguageCode()]?.no_network ?: baseLocale.no_network

    val login_status_expired: String
        get() = locales[getCurrentLanguageCode()]?.login_status_expired ?: baseLocale.login_status_expired

    val back: String
        get() = locales[getCurrentLanguageCode()]?.back ?: baseLocale.back

    val working: String
        get() = locales[getCurrentLanguageCode()]?.working ?: baseLocale.working

    val please_wait: String
        get() = locales[getCurrentLanguageCode()]?.please_wait ?: baseLocale.please_wait

    val app_name: String
        get() = locales[getCurrentLanguageCode()]?.app_name ?: baseLocale.app_name

    val login_or_register: String
        get() = locales[getCurrentLanguageCode()]?.login_or_register ?: baseLocale.login_or_register

    val crash: String
        get() = locales[getCurrentLanguageCode()]?.crash ?: baseLocale.crash

    /**
     * Resolved through the same per-read language lookup as the display labels, so its text can
     * differ between the "en" set and the fallback set. Code that stores or compares this value
     * should expect it to change when the current language changes.
     */
    val default_ai_image_trans_system_prompt: String
        get() = locales[getCurrentLanguageCode()]?.default_ai_image_trans_system_prompt ?: baseLocale.default_ai_image_trans_system_prompt

    val alipay: String
        get() = locales[getCurrentLanguageCode()]?.alipay ?: baseLocale.alipay

    val wechat_pay: String
        get() = locales[getCurrentLanguageCode()]?.wechat_pay ?: baseLocale.wechat_pay

    val no_open_page: String
        get() = locales[getCurrentLanguageCode()]?.no_open_page ?: baseLocale.no_open_page

    val cipher_key_expired: String
        get() = locales[getCurrentLanguageCode()]?.cipher_key_expired ?: baseLocale.cipher_key_expired

    val decipher_key_expired: String
        get() = locales[getCurrentLanguageCode()]?.decipher_key_expired ?: baseLocale.decipher_key_expired

    val dynamic_theme_android_12: String
        get() = locales[getCurrentLanguageCode()]?.dynamic_theme_android_12 ?: baseLocale.dynamic_theme_android_12

    val invalid_data: String
        get() = locales[getCurrentLanguageCode()]?.invalid_data ?: baseLocale.invalid_data

    val translation_mode_chinese_only: String
        get() = locales[getCurrentLanguageCode()]?.translation_mode_chinese_only ?: baseLocale.translation_mode_chinese_only

    val no_valid_bv_or_av: String
        get() = locales[getCurrentLanguageCode()]?.no_valid_bv_or_av ?: baseLocale.no_valid_bv_or_av

    /**
     * Both sides of the elvis read the same-named property from Strings objects. The declared type
     * of each getter must therefore accept the type of that property; changing a property's type
     * in Strings means changing the matching getter here.
     */
    val function_not_exist: LibresFormatFunctionNotExist
        get() = locales[getCurrentLanguageCode()]?.function_not_exist ?: baseLocale.function_not_exist

    val function_execution_error: LibresFormatFunctionExecutionError
        get() = locales[getCurrentLanguageCode()]?.function_execution_error ?: baseLocale.function_execution_error

    val plugin_engine_started: LibresFormatPluginEngineStarted
        get() = locales[getCurrentLanguageCode()]?.plugin_engine_started ?: baseLocale.plugin_engine_started

    val loading_plugins: String
        get() = locales[getCurrentLanguageCode()]?.loading_plugins ?: baseLocale.loading_plugins

    val plugins_loaded: String
        get() = locales[getCurrentLanguageCode()]?.plugins_loaded ?: baseLocale.plugins_loaded

    val plugin_version_info: LibresFormatPluginVersionInfo
        get() = locales[getCurrentLanguageCode()]?.plugin_version_info ?: baseLocale.plugin_version_info

    val supported_languages: LibresFormatSupportedLanguages
        get() = locales[getCurrentLanguageCode()]?.supported_languages ?: baseLocale.supported_languages

    val plugin_loading_error_detail: LibresFormatPluginLoadingErrorDetail
        get() = locales[getCurrentLanguageCode()]?.plugin_loading_error_detail ?: baseLocale.plugin_loading_error_detail

    val plugin_loading_error_config: LibresFormatPluginLoadingErrorConfig
        get() = locales[getCurrentLanguageCode()]?.plugin_loading_error_config ?: baseLocale.plugin_loading_error_config

    val plugin_loading_error: LibresFormatPluginLoadingError
        get() = locales[getCurrentLanguageCode()]?.plugin_loading_error ?: baseLocale.plugin_loading_error

    val empty_string: String
        get() = locales[getCurrentLanguageCode()]?.empty_string ?: baseLocale.empty_string

    /**
     * Here the executing_ entry is a plain String, while the matching _success entry below is a
     * format object. The get_basic_text and get_formatted_result pairs after it keep the same
     * split, so callers handle the two kinds of value differently.
     */
    val executing_made_url: String
        get() = locales[getCurrentLanguageCode()]?.executing_made_url ?: baseLocale.executing_made_url

    val made_url_success: LibresFormatMadeUrlSuccess
        get() = locales[getCurrentLanguageCode()]?.made_url_success ?: baseLocale.made_url_success

    val executing_get_basic_text: String
        get() = locales[getCurrentLanguageCode()]?.executing_get_basic_text ?: baseLocale.executing_get_basic_text

    val get_basic_text_success: LibresFormatGetBasicTextSuccess
        get() = locales[getCurrentLanguageCode()]?.get_basic_text_success ?: baseLocale.get_basic_text_success

    val executing_get_formatted_result: String
        get() = locales[getCurrentLanguageCode()]?.executing_get_formatted_result ?: baseLocale.executing_get_formatted_result

    val get_formatted_result_success: LibresFormatGetFormattedResultSuccess
        get() = locales[getCurrentLanguageCode()]?.get_formatted_result_success ?: baseLocale.get_formatted_result_success

    val plugin_execution_completed: String
        get() = locales[getCurrentLanguageCode()]?.plugin_execution_completed ?: baseLocale.plugin_execution_completed

    val translation_error_detail: LibresFormatTranslationErrorDetail
        get() = locales[getCurrentLanguageCode()]?.translation_error_detail ?: baseLocale.translation_error_detail

    val translation_process_error: LibresFormatTranslationProcessError
        get() = locales[getCurrentLanguageCode()]?.translation_process_error ?: baseLocale.translation_process_error

    /**
     * Each getter performs its own language query. A message assembled from several reads, such as
     * translation_error together with error_stack_trace, can therefore mix two locales if the
     * language changes between the reads. Read everything needed in one step if they must match.
     */
    val translation_error: LibresFormatTranslationError
        get() = locales[getCurrentLanguageCode()]?.translation_error ?: baseLocale.translation_error

    val error_stack_trace: LibresFormatErrorStackTrace
        get() = locales[getCurrentLanguageCode()]?.error_stack_trace ?: baseLocale.error_stack_trace

    val translation_error_simple: LibresFormatTranslationErrorSimple
        get() = locales[getCurrentLanguageCode()]?.translation_error_simple ?: baseLocale.translation_error_simple

    val error_line_column: LibresFormatErrorLineColumn
        get() = locales[getCurrentLanguageCode()]?.error_line_column ?: baseLocale.error_line_column

    val error_line_column_method: LibresFormatErrorLineColumnMethod
        get() = locales[getCurrentLanguageCode()]?.error_line_column_method ?: baseLocale.error_line_column_method

    val collapse: String
        get() = locales[getCurrentLanguageCode()]?.collapse ?: baseLocale.collapse

    val expand_fully: String
        get() = locales[getCurrentLanguageCode()]?.expand_fully ?: baseLocale.expand_fully

    /**
     * A format object, while file_type_filter just below is a plain String. A caller that needs
     * both receives two independent lookups, each with its own fallback.
     */
    val select_file_type: LibresFormatSelectFileType
        get() = locales[getCurrentLanguageCode()]?.select_file_type ?: baseLocale.select_file_type

    val file_type_filter: String
        get() = locales[getCurrentLanguageCode()]?.file_type_filter ?: baseLocale.file_type_filter

    val save_failed: LibresFormatSaveFailed
        get() = locales[getCurrentLanguageCode()]?.save_failed ?: baseLocale.save_failed

    val share_image: String
        get() = locales[getCurrentLanguageCode()]?.share_image ?: baseLocale.share_image

    val share_failed: LibresFormatShareFailed
        get() = locales[getCurrentLanguageCode()]?.share_failed ?: baseLocale.share_failed

    val save_or_share: String
        get() = locales[getCurrentLanguageCode()]?.save_or_share ?: baseLocale.save_or_share

    val show_watermark: String
        get() = locales[getCurrentLanguageCode()]?.show_watermark ?: baseLocale.show_watermark

    val become_member_to_remove_watermark: String
        get() = locales[getCurrentLanguageCode()]?.become_member_to_remove_watermark ?: baseLocale.become_member_to_remove_watermark

    val save: String
        get() = locales[getCurrentLanguageCode()]?.save ?: baseLocale.save

    val save_as: String
        get() = locales[getCurrentLanguageCode()]?.save_as ?: baseLocale.save_as

    val share: String
        get() = locales[getCurrentLanguageCode()]?.share ?: baseLocale.share

    val save_image: String
        get() = locales[getCurrentLanguageCode()]?.save_image ?: baseLocale.save_image

    /**
     * Last entry. Any new one follows the same shape: a declared type matching the Strings
     * property, a lookup through locales keyed by the current code, and baseLocale as the fallback
     * when the key is absent.
     */
    val please_enable_recording_permission: String
        get() = locales[getCurrentLanguageCode()]?.please_enable_recording_permission ?: baseLocale.please_enable_recording_permission

}
