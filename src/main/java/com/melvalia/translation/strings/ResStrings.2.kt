package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

// Each property returns the text for the current language and falls back to the base locale.
object ResStrings {
    /**
     * Typed as StringsZh rather than Strings, so each property below needs a matching member on
     * both types. A new entry compiles only once it exists in the base locale, which guarantees a
     * non-null result even when the current language has no locale.
     */
    private val baseLocale: StringsZh = StringsZh
    /**
     * Keyed by the exact code that getCurrentLanguageCode returns. A code with no key, such as a
     * region variant that is not listed, misses the map, and every property then falls back to
     * baseLocale.
     */
    private val locales: Map<String, Strings>

    /**
     * The language code is read again on every access and nothing is cached, so a language switch
     * shows up on the next read. A caller that stores the returned text keeps the old language.
     */
    val llama_runtime_detected_update: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_detected_update ?: baseLocale.llama_runtime_detected_update

    val llama_runtime_download_install: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_download_install ?: baseLocale.llama_runtime_download_install

    val llama_runtime_update_latest: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_update_latest ?: baseLocale.llama_runtime_update_latest

    val llama_runtime_delete: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_delete ?: baseLocale.llama_runtime_delete

    val llama_runtime_cleanup_old: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_cleanup_old ?: baseLocale.llama_runtime_cleanup_old

    val llama_runtime_restart_required: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_restart_required ?: baseLocale.llama_runtime_restart_required

    val llama_runtime_required_for_local_models: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_required_for_local_models ?: baseLocale.llama_runtime_required_for_local_models

    val llama_runtime_version: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_version ?: baseLocale.llama_runtime_version

    val long_text_max_seg_length: String
        get() = locales[getCurrentLanguageCode()]?.long_text_max_seg_length ?: baseLocale.long_text_max_seg_length

    val long_text_max_seg_length_help: String
        get() = locales[getCurrentLanguageCode()]?.long_text_max_seg_length_help ?: baseLocale.long_text_max_seg_length_help

    /**
     * Unlike its neighbours this returns a formatting object rather than plain text. The fallback
     * picks the whole object from one locale, so the text and its argument layout always come from
     * the same language.
     */
    val long_text_max_seg_length_placeholder: LibresFormatLongTextMaxSegLengthPlaceholder
        get() = locales[getCurrentLanguageCode()]?.long_text_max_seg_length_placeholder ?: baseLocale.long_text_max_seg_length_placeholder

    val thinking_in_progress: String
        get() = locales[getCurrentLanguageCode()]?.thinking_in_progress ?: baseLocale.thinking_in_progress

    val thinking_completed: String
        get() = locales[getCurrentLanguageCode()]?.thinking_completed ?: baseLocale.thinking_completed

    val thinking_completed_no_time: String
        get() = locales[getCurrentLanguageCode()]?.thinking_completed_no_time ?: baseLocale.thinking_completed_no_time

    val expand_think_content: String
        get() = locales[getCurrentLanguageCode()]?.expand_think_content ?: baseLocale.expand_think_content

    val ai_generated_content: String
        get() = locales[getCurrentLanguageCode()]?.ai_generated_content ?: baseLocale.ai_generated_content

    val ai_generated_content_disclaimer: String
        get() = locales[getCurrentLanguageCode()]?.ai_generated_content_disclaimer ?: baseLocale.ai_generated_content_disclaimer

    val theme_type: String
        get() = locales[getCurrentLanguageCode()]?.theme_type ?: baseLocale.theme_type

    val appearance: String
        get() = locales[getCurrentLanguageCode()]?.appearance ?: baseLocale.appearance

    val image_theme: String
        get() = locales[getCurrentLanguageCode()]?.image_theme ?: baseLocale.image_theme

    val image_theme_description: String
        get() = locales[getCurrentLanguageCode()]?.image_theme_description ?: baseLocale.image_theme_description

    val select_theme_image: String
        get() = locales[getCurrentLanguageCode()]?.select_theme_image ?: baseLocale.select_theme_image

    val image_preview: String
        get() = locales[getCurrentLanguageCode()]?.image_preview ?: baseLocale.image_preview

    val recent_images: String
        get() = locales[getCurrentLanguageCode()]?.recent_images ?: baseLocale.recent_images

    val clear_history: String
        get() = locales[getCurrentLanguageCode()]?.clear_history ?: baseLocale.clear_history

    val no_recent_images: String
        get() = locales[getCurrentLanguageCode()]?.no_recent_images ?: baseLocale.no_recent_images

    val default_theme_description: String
        get() = locales[getCurrentLanguageCode()]?.default_theme_description ?: baseLocale.default_theme_description

    val dynamic_theme_description: String
        get() = locales[getCurrentLanguageCode()]?.dynamic_theme_description ?: baseLocale.dynamic_theme_description

    val custom_theme_description: String
        get() = locales[getCurrentLanguageCode()]?.custom_theme_description ?: baseLocale.custom_theme_description

    val select_theme_color: String
        get() = locales[getCurrentLanguageCode()]?.select_theme_color ?: baseLocale.select_theme_color

    val always_light: String
        get() = locales[getCurrentLanguageCode()]?.always_light ?: baseLocale.always_light

    val always_light_description: String
        get() = locales[getCurrentLanguageCode()]?.always_light_description ?: baseLocale.always_light_description

    val always_dark: String
        get() = locales[getCurrentLanguageCode()]?.always_dark ?: baseLocale.always_dark

    val always_dark_description: String
        get() = locales[getCurrentLanguageCode()]?.always_dark_description ?: baseLocale.always_dark_description

    val follow_system: String
        get() = locales[getCurrentLanguageCode()]?.follow_system ?: baseLocale.follow_system

    val follow_system_description: String
        get() = locales[getCurrentLanguageCode()]?.follow_system_description ?: baseLocale.follow_system_description

    val primary_color: String
        get() = locales[getCurrentLanguageCode()]?.primary_color ?: baseLocale.primary_color

    val secondary_color: String
        get() = locales[getCurrentLanguageCode()]?.secondary_color ?: baseLocale.secondary_color

    val tertiary_color: String
        get() = locales[getCurrentLanguageCode()]?.tertiary_color ?: baseLocale.tertiary_color

    val surface_color: String
        get() = locales[getCurrentLanguageCode()]?.surface_color ?: baseLocale.surface_color

    val background_color: String
        get() = locales[getCurrentLanguageCode()]?.background_color ?: baseLocale.background_color

    val dynamic_theme_not_supported: String
        get() = locales[getCurrentLanguageCode()]?.dynamic_theme_not_supported ?: baseLocale.dynamic_theme_not_supported

    /**
     * This only supplies the message text. Nothing in this object checks the device version.
     */
    val requires_android_12: String
        get() = locales[getCurrentLanguageCode()]?.requires_android_12 ?: baseLocale.requires_android_12

    val image_load_failed: String
        get() = locales[getCurrentLanguageCode()]?.image_load_failed ?: baseLocale.image_load_failed

    val copy_source_text: String
        get() = locales[getCurrentLanguageCode()]?.copy_source_text ?: baseLocale.copy_source_text

    val copy_target_text: String
        get() = locales[getCurrentLanguageCode()]?.copy_target_text ?: baseLocale.copy_target_text

    val copy_detail_result: String
        get() = locales[getCurrentLanguageCode()]?.copy_detail_result ?: baseLocale.copy_detail_result

    /**
     * The elvis operator also covers a null coming from the locale itself, not just a map miss.
     * Either case yields the base text.
     */
    val smart_trans_enable_tip: String
        get() = locales[getCurrentLanguageCode()]?.smart_trans_enable_tip ?: baseLocale.smart_trans_enable_tip

    val self_bought: String
        get() = locales[getCurrentLanguageCode()]?.self_bought ?: baseLocale.self_bought
}
