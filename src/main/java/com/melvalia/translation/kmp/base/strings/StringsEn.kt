/*
 * Supplies the English text for every entry of the Strings interface as a single Kotlin object, so
 * callers read a property instead of looking up a resource. Entries that need no runtime values
 * are plain String constants. Entries that insert values at runtime wrap their pattern in a
 * LibresFormat-prefixed type, one type per entry. The object holds only constant values, so no
 * member depends on another and nothing has to be called in any order.
 */
package com.melvalia.translation.kmp.base.strings

/**
 * Because this is an object, all properties are set up together the first time any of them is
 * read, and every caller then shares that single instance.
 */
object StringsEn: Strings {
    override val free: String = "Free"
    override val always_light: String = "Always Light"
    override val always_dark: String = "Always Dark"
    override val app_name: String = "Transtation"
    override val crash: String = "Crash"

    /**
     * Both labels name the choices offered for text taken from the clipboard: either place it in
     * the input field or translate it right away.
     */
    override val click_clipboard_hint_action_input_text = "Input Text"
    override val click_clipboard_hint_action_translate = "Translate Directly"
    override val close = "Close"
    override val please_select = "Please select"
    override val language_auto = "Auto"
    override val language_chinese = "Simplified Chinese"
    override val language_english = "English"
    override val language_japanese = "Japanese"
    override val language_korean = "Korean"
    override val language_french = "French"
    override val language_russian = "Russian"
    override val language_germany = "German"
    override val language_wenyanwen = "Literary Chinese"
    override val language_thai = "Thai"
    override val language_portuguese = "Portuguess"
    override val language_vietnamese = "Vietnamese"
    override val language_italian = "Italian"
    override val language_chinese_yue = "Cantonese"
    override val language_uyghur = "Uyghur"
    override val request_permission = "Request Permissions"
    override val confirm = "Confirm"
    override val language_spanish = "Spanish"
    override val follow_system = "Follow System"
    override val unknown_error = "Unknown error"
    /**
     * The leading space and lowercase start mean this text is appended to another word. For
     * example, "Save" plus this value gives "Save failed, unknown error!".
     */
    override val failed_unknown_err = " failed, unknown error!"
    override val retry = "Retry"
    override val err_no_fingerprint_device = "No fingerprint recognition device detected"
    override val err_fingerprint_not_enabled = "Fingerprint recognition device not enabled"
    override val err_no_fingerprint = "No fingerprint registered on the device"
    override val err_io = "IO stream error!"
    override val err_parse_json = "JSON data parsing error!"
    override val err_translate_unknown = "Unknown error! Translation failed!"
    override val please_choose_browser = "Please choose a browser"
    override val validate_fingerprint = "Validate Fingerprint"
    override val please_touch_fingerprint = "Please touch the fingerprint sensor with your finger"
    override val use_password = "Use Password"
    override val validate_fingerprint_failed = "Fingerprint validation failed"
    override val hint = "Hint"
    /**
     * The backslash before each dollar sign stops Kotlin from treating $s as a string template, so
     * the literal %1$s and %2$s reach the formatter. The numbers fix the order of the values,
     * account first and email second, however they are worded here.
     */
    override val tip_reset_fingerprint = LibresFormatTipResetFingerprint("The fingerprint information saved for the current account %1\$s on this device seems to have been cleared. Would you like to re-add the fingerprint and send a verification code to verify your email %2\$s?")
    override val cancel = "Cancel"
    override val unsupported_language = "This language is currently not supported"
    override val not_registered = "It appears that you haven't registered before. Please register an account first~"
    override val err_write_text = "An error occurred while writing the file"

    override val loading_error = "Loading error"
    override val loading_empty = "No content"
    override val no_network = "Please connect to the Internet"
    override val login_status_expired = "Login status expired"
    override val back: String = "Go back"
    override val working = "Working..."
    override val please_wait = "Waiting for a better encounter, I'm working hard"

    override val login_or_register = "Login/Register"

    /**
     * {{target}} is neither a Kotlin template nor a %n$s placeholder. It stays in the stored text
     * as written, so this entry is a plain String and any code that uses the prompt must replace
     * the marker itself.
     */
    override val default_ai_image_trans_system_prompt = "You're an excellent translator, translate the image into {{target}} based on the content. Your output should be well-organized."
    override val alipay = "Alipay"
    override val wechat_pay = "WeChat Pay"

    override val no_open_page = "There is no open page currently~"

    /**
     * The text contains the literal method names getInitializedCipherForEncryption and
     * getInitializedCipherForDecryption, and it is shown exactly as written.
     */
    override val cipher_key_expired = "getInitializedCipherForEncryption Key expired and cannot be rebuilt"
    override val decipher_key_expired = "getInitializedCipherForDecryption Key expired and cannot be rebuilt"
    override val dynamic_theme_android_12 = "Dynamic theme is only supported on Android 12 and above"
    override val invalid_data = "Invalid data!"
    override val translation_mode_chinese_only = "The current translation mode only supports Chinese!"
    override val no_valid_bv_or_av = "No valid Bv number or Av number detected"
    /**
     * Each wrapper receives one pattern. The highest placeholder number sets how many values it
     * takes: one here, and two on the next line, where the function name comes before the error
     * text.
     */
    override val function_not_exist = LibresFormatFunctionNotExist("Function [%1\$s] does not exist!")
    override val function_execution_error = LibresFormatFunctionExecutionError("An error occurred while executing function [%1\$s]! %2\$s")
    override val plugin_engine_started = LibresFormatPluginEngineStarted("Plugin engine v%1\$s started successfully")
    override val loading_plugins = "Starting to load plugins..."
    override val plugins_loaded = "Plugins loaded!"
    /**
     * The three values are, in order, the plugin name, its version and its author. The full-width
     * brackets and the double space are part of the text itself.
     */
    override val plugin_version_info = LibresFormatPluginVersionInfo("【%1\$s】 Version: %2\$s  Author: %3\$s")
    override val supported_languages = LibresFormatSupportedLanguages("Supported languages: %1\$s")
    override val plugin_loading_error_detail = LibresFormatPluginLoadingErrorDetail("Error loading plugin! %1\$s")
    override val plugin_loading_error_config = LibresFormatPluginLoadingErrorConfig("Error loading plugin! %1\$s 【Please check if the configuration file name and return value are correct】")
    override val plugin_loading_error = LibresFormatPluginLoadingError("Error loading plugin! %1\$s")
    /**
     * Stands in for a value that is blank, so it appears as a readable bracketed label rather than
     * as nothing.
     */
    override val empty_string = "[Empty string]"
    /**
     * Each of the three method names (madeURL, getBasicText and getFormattedResult) has a start
     * message followed by a success pattern that takes one value, the result of that step.
     */
    override val executing_made_url = "Starting to execute madeURL method..."
    override val made_url_success = LibresFormatMadeUrlSuccess("Success! url: %1\$s")
    override val executing_get_basic_text = "Starting to execute getBasicText method..."
    override val get_basic_text_success = LibresFormatGetBasicTextSuccess("Success! basicText: %1\$s")
    override val executing_get_formatted_result = "Starting to execute getFormattedResult method..."
    override val get_formatted_result_success = LibresFormatGetFormattedResultSuccess("Success! result: %1\$s")
    override val plugin_execution_completed = "Plugin execution completed!"
    override val translation_error_detail = LibresFormatTranslationErrorDetail("Translation error: %1\$s")
    /**
     * The \n puts the reason on its own line under the sentence.
     */
    override val translation_process_error = LibresFormatTranslationProcessError("An error occurred during translation! Reason: \n%1\$s")
    override val translation_error = LibresFormatTranslationError("Translation error: %1\$s")
    override val error_stack_trace = LibresFormatErrorStackTrace("Error: %1\$s")
    override val translation_error_simple = LibresFormatTranslationErrorSimple("Translation error: %1\$s")
    /**
     * This entry and the next one have the same pattern. Both take three values, line, column and
     * message, and both put the message on a new line.
     */
    override val error_line_column = LibresFormatErrorLineColumn("An error occurred at line %1\$s, column %2\$s: \n%3\$s")
    override val error_line_column_method = LibresFormatErrorLineColumnMethod("An error occurred at line %1\$s, column %2\$s: \n%3\$s")

    override val collapse = "Collapse"
    override val expand_fully = "Expand fully"
    /**
     * Takes one value, the list of allowed types, already joined into a single piece of text.
     */
    override val select_file_type = LibresFormatSelectFileType("Selectable file types: %1\$s")
    override val file_type_filter = "File type filter"
    override val save_failed = LibresFormatSaveFailed("Save failed: %1\$s")
    override val share_image = "Share image"
    override val share_failed = LibresFormatShareFailed("Share failed: %1\$s")
    override val save_or_share = "Save or share"
    override val show_watermark = "Show watermark"
    override val become_member_to_remove_watermark = "Become a member to remove the watermark"
    override val save = "Save"
    override val save_as = "Save as"
    override val share = "Share"
    override val save_image = "Save image"
    /**
     * Plain constant, with no placeholder and no formatting wrapper.
     */
    override val please_enable_recording_permission = "Please enable recording permission before using"
}
