package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode

// Each string comes from the current language's locale, falling back to the base (Chinese) locale.
object ResStrings {

    /**
     * Every getter ends here when the current language has no entry in locales, so this object
     * must supply every key.
     */
    private val baseLocale = StringsZh
    /**
     * Keys must match the codes reported by currentLanguageCode exactly. Any code not listed,
     * including the base language's own code, gives null here and reads from baseLocale. A new
     * language needs its Strings object added to this map.
     */
    private val locales: Map<String, Strings> = mapOf(
        "en" to StringsEn,
        "ja" to StringsJa
    )

    /**
     * Each getter runs its lookup on every read, so a change of currentLanguageCode takes effect
     * on the next access and nothing is cached. Properties typed as LibresFormat… return a format
     * object that the caller fills with arguments, not finished text.
     */
    val translation_error: LibresFormatTranslationError get() = locales[currentLanguageCode]?.translation_error ?: baseLocale.translation_error

    val no_available_tags: String get() = locales[currentLanguageCode]?.no_available_tags ?: baseLocale.no_available_tags
    /**
     * With no declared type, the type is inferred from both branches of the elvis expression. It
     * changes if either locale's declaration changes, and callers may see a different type than
     * the String used by the explicitly typed neighbours.
     */
    val select_all get() = locales[currentLanguageCode]?.select_all ?: baseLocale.select_all
    val result_processing: String get() = locales[currentLanguageCode]?.result_processing ?: baseLocale.result_processing
    val ai_merge: String get() = locales[currentLanguageCode]?.ai_merge ?: baseLocale.ai_merge
    val start_optimization: String get() = locales[currentLanguageCode]?.start_optimization ?: baseLocale.start_optimization
    val terminate: String get() = locales[currentLanguageCode]?.terminate ?: baseLocale.terminate
    val discard: String get() = locales[currentLanguageCode]?.discard ?: baseLocale.discard
    val replacement_completed: String get() = locales[currentLanguageCode]?.replacement_completed ?: baseLocale.replacement_completed
    val replace_original_result: String get() = locales[currentLanguageCode]?.replace_original_result ?: baseLocale.replace_original_result
    val view_original_text: String get() = locales[currentLanguageCode]?.view_original_text ?: baseLocale.view_original_text
    val view_translated_text: String get() = locales[currentLanguageCode]?.view_translated_text ?: baseLocale.view_translated_text
    val copy_selected_original: String get() = locales[currentLanguageCode]?.copy_selected_original ?: baseLocale.copy_selected_original
    val copy_selected_translated: String get() = locales[currentLanguageCode]?.copy_selected_translated ?: baseLocale.copy_selected_translated
    val copy_selected_original_translated: String get() = locales[currentLanguageCode]?.copy_selected_original_translated ?: baseLocale.copy_selected_original_translated

    val select_part_to_optimize get() = locales[currentLanguageCode]?.select_part_to_optimize ?: baseLocale.select_part_to_optimize
    /**
     * The chosen locale's formatter is returned whole, so the argument list passed by the caller
     * must suit both the chosen locale and the base one.
     */
    val max_engines_selection: LibresFormatMaxEnginesSelection get() = locales[currentLanguageCode]?.max_engines_selection ?: baseLocale.max_engines_selection
    val current_engine_not_support_language: String get() = locales[currentLanguageCode]?.current_engine_not_support_language ?: baseLocale.current_engine_not_support_language
    val clipboard: String get() = locales[currentLanguageCode]?.clipboard ?: baseLocale.clipboard
    val clipboard_content: String get() = locales[currentLanguageCode]?.clipboard_content ?: baseLocale.clipboard_content
    val plugin_load_error: String get() = locales[currentLanguageCode]?.plugin_load_error ?: baseLocale.plugin_load_error
    val plugin_load_error_with_message: LibresFormatPluginLoadErrorWithMessage get() = locales[currentLanguageCode]?.plugin_load_error_with_message ?: baseLocale.plugin_load_error_with_message
    val duplicate_plugin_builtin: LibresFormatDuplicatePluginBuiltin get() = locales[currentLanguageCode]?.duplicate_plugin_builtin ?: baseLocale.duplicate_plugin_builtin
    val plugin_update_success_compatibility_note: String get() = locales[currentLanguageCode]?.plugin_update_success_compatibility_note ?: baseLocale.plugin_update_success_compatibility_note
    val plugin_update_success: String get() = locales[currentLanguageCode]?.plugin_update_success ?: baseLocale.plugin_update_success
    val plugin_with_same_name_exists: LibresFormatPluginWithSameNameExists get() = locales[currentLanguageCode]?.plugin_with_same_name_exists ?: baseLocale.plugin_with_same_name_exists
    val plugin_added_with_compatibility_warning: String get() = locales[currentLanguageCode]?.plugin_added_with_compatibility_warning ?: baseLocale.plugin_added_with_compatibility_warning
    val plugin_added_successfully: String get() = locales[currentLanguageCode]?.plugin_added_successfully ?: baseLocale.plugin_added_successfully
    val app_update_required_for_plugin: String get() = locales[currentLanguageCode]?.app_update_required_for_plugin ?: baseLocale.app_update_required_for_plugin
    val engine_not_support_language_tts: LibresFormatEngineNotSupportLanguageTts get() = locales[currentLanguageCode]?.engine_not_support_language_tts ?: baseLocale.engine_not_support_language_tts
    val speaker_reading_now: LibresFormatSpeakerReadingNow get() = locales[currentLanguageCode]?.speaker_reading_now ?: baseLocale.speaker_reading_now
    val most_popular get() = locales[currentLanguageCode]?.most_popular ?: baseLocale.most_popular
    val save_amount_formatted: LibresFormatSaveAmountFormatted get() = locales[currentLanguageCode]?.save_amount_formatted ?: baseLocale.save_amount_formatted
    val best_value get() = locales[currentLanguageCode]?.best_value ?: baseLocale.best_value
    val bonus_feature: LibresFormatBonusFeature get() = locales[currentLanguageCode]?.bonus_feature ?: baseLocale.bonus_feature
    val save_amount get() = locales[currentLanguageCode]?.save_amount ?: baseLocale.save_amount
    val cannot_access_directory: LibresFormatCannotAccessDirectory get() = locales[currentLanguageCode]?.cannot_access_directory ?: baseLocale.cannot_access_directory
    val directory_not_exist: LibresFormatDirectoryNotExist get() = locales[currentLanguageCode]?.directory_not_exist ?: baseLocale.directory_not_exist
    val path_is_not_directory: LibresFormatPathIsNotDirectory get() = locales[currentLanguageCode]?.path_is_not_directory ?: baseLocale.path_is_not_directory
    val root_directory get() = locales[currentLanguageCode]?.root_directory ?: baseLocale.root_directory
    val no_access_permission_to_directory: LibresFormatNoAccessPermissionToDirectory get() = locales[currentLanguageCode]?.no_access_permission_to_directory ?: baseLocale.no_access_permission_to_directory
    val cannot_open_file_pdf: LibresFormatCannotOpenFilePdf get() = locales[currentLanguageCode]?.cannot_open_file_pdf ?: baseLocale.cannot_open_file_pdf
    val cannot_open_file_zip: LibresFormatCannotOpenFileZip get() = locales[currentLanguageCode]?.cannot_open_file_zip ?: baseLocale.cannot_open_file_zip
    val story_section get() = locales[currentLanguageCode]?.story_section ?: baseLocale.story_section
    val translated_story_section get() = locales[currentLanguageCode]?.translated_story_section ?: baseLocale.translated_story_section
    val manga_smart_translation get() = locales[currentLanguageCode]?.manga_smart_translation ?: baseLocale.manga_smart_translation
    val screenshot_cancelled get() = locales[currentLanguageCode]?.screenshot_cancelled ?: baseLocale.screenshot_cancelled
}
