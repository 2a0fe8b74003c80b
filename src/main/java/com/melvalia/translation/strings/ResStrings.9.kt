package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

// Locale-aware string lookups: read from the current locale's table and fall
// back to the base locale when a value is missing.
object ResStrings {
    /**
     * This is the fallback for every lookup. Each property read below must exist on it, or that
     * getter has nothing to fall back to.
     */
    private val baseLocale: StringsZh = StringsZh
    /**
     * Keyed by the code that getCurrentLanguageCode() returns. Any code with no entry resolves to
     * baseLocale, so while this map is empty every getter returns the base locale's value.
     */
    private val locales: Map<String, Strings> = mapOf()

    /**
     * Each getter looks up the language code again on every read instead of caching it, so a
     * language change shows up on the next access. A caller that stores the returned value keeps
     * the old language. The elvis operator falls back when the map has no entry for the code, or
     * when that entry's field is null.
     */
    val tts_generated_by_ai_note: String
        get() = locales[getCurrentLanguageCode()]?.tts_generated_by_ai_note ?: baseLocale.tts_generated_by_ai_note

    val add_config: String
        get() = locales[getCurrentLanguageCode()]?.add_config ?: baseLocale.add_config

    val apply_config_to: String
        get() = locales[getCurrentLanguageCode()]?.apply_config_to ?: baseLocale.apply_config_to

    val current_config: String
        get() = locales[getCurrentLanguageCode()]?.current_config ?: baseLocale.current_config

    val ai_trans_explain: String
        get() = locales[getCurrentLanguageCode()]?.ai_trans_explain ?: baseLocale.ai_trans_explain

    val ai_trans_explain_desc: String
        get() = locales[getCurrentLanguageCode()]?.ai_trans_explain_desc ?: baseLocale.ai_trans_explain_desc

    val limited_time_free: String
        get() = locales[getCurrentLanguageCode()]?.limited_time_free ?: baseLocale.limited_time_free

    /**
     * This getter returns a LibresFormat type instead of a String. The fallback works the same
     * way, but a miss gives back the base locale's format object, so the base locale's wording is
     * used.
     */
    val translate_engine_hint: LibresFormatTranslateEngineHint
        get() = locales[getCurrentLanguageCode()]?.translate_engine_hint ?: baseLocale.translate_engine_hint

    val float_window_translate_engine: String
        get() = locales[getCurrentLanguageCode()]?.float_window_translate_engine ?: baseLocale.float_window_translate_engine

    val add_file: String
        get() = locales[getCurrentLanguageCode()]?.add_file ?: baseLocale.add_file

    val image: String
        get() = locales[getCurrentLanguageCode()]?.image ?: baseLocale.image

    val take_photo: String
        get() = locales[getCurrentLanguageCode()]?.take_photo ?: baseLocale.take_photo

    val max_history_msg_num: String
        get() = locales[getCurrentLanguageCode()]?.max_history_msg_num ?: baseLocale.max_history_msg_num

    val max_history_msg_num_help: String
        get() = locales[getCurrentLanguageCode()]?.max_history_msg_num_help ?: baseLocale.max_history_msg_num_help

    val new_version_detected: String
        get() = locales[getCurrentLanguageCode()]?.new_version_detected ?: baseLocale.new_version_detected

    val download: String
        get() = locales[getCurrentLanguageCode()]?.download ?: baseLocale.download

    val install_now: String
        get() = locales[getCurrentLanguageCode()]?.install_now ?: baseLocale.install_now

    val install_failed: String
        get() = locales[getCurrentLanguageCode()]?.install_failed ?: baseLocale.install_failed

    val capture_screen: String
        get() = locales[getCurrentLanguageCode()]?.capture_screen ?: baseLocale.capture_screen

    val capture_screen_desc: String
        get() = locales[getCurrentLanguageCode()]?.capture_screen_desc ?: baseLocale.capture_screen_desc

    val stop_capture_screen: String
        get() = locales[getCurrentLanguageCode()]?.stop_capture_screen ?: baseLocale.stop_capture_screen

    val hello_duplicate: String
        get() = locales[getCurrentLanguageCode()]?.hello_duplicate ?: baseLocale.hello_duplicate

    val get_announcement_failed: String
        get() = locales[getCurrentLanguageCode()]?.get_announcement_failed ?: baseLocale.get_announcement_failed

    val beian_number: String
        get() = locales[getCurrentLanguageCode()]?.beian_number ?: baseLocale.beian_number

    val monthly_pass: String
        get() = locales[getCurrentLanguageCode()]?.monthly_pass ?: baseLocale.monthly_pass

    val json_parsing: String
        get() = locales[getCurrentLanguageCode()]?.json_parsing ?: baseLocale.json_parsing

    val chinese: String
        get() = locales[getCurrentLanguageCode()]?.chinese ?: baseLocale.chinese

    val american_english: String
        get() = locales[getCurrentLanguageCode()]?.american_english ?: baseLocale.american_english

    val english: String
        get() = locales[getCurrentLanguageCode()]?.english ?: baseLocale.english

    /**
     * This getter also returns a format object, the same way as translate_engine_hint above.
     * Changing it to String here would also require changing the matching declarations on Strings
     * and StringsZh, since the ?: needs both sides to have one type.
     */
    val max_image_limit_reached: LibresFormatMaxImageLimitReached
        get() = locales[getCurrentLanguageCode()]?.max_image_limit_reached ?: baseLocale.max_image_limit_reached

    val remaining_points: LibresFormatRemainingPoints
        get() = locales[getCurrentLanguageCode()]?.remaining_points ?: baseLocale.remaining_points

    val estimated_remaining_time: LibresFormatEstimatedRemainingTime
        get() = locales[getCurrentLanguageCode()]?.estimated_remaining_time ?: baseLocale.estimated_remaining_time

    val search_engine_hint: LibresFormatSearchEngineHint
        get() = locales[getCurrentLanguageCode()]?.search_engine_hint ?: baseLocale.search_engine_hint

    val search_engine_plain: String
        get() = locales[getCurrentLanguageCode()]?.search_engine_plain ?: baseLocale.search_engine_plain

    val my_presets: String
        get() = locales[getCurrentLanguageCode()]?.my_presets ?: baseLocale.my_presets

    val max_presets_limit: LibresFormatMaxPresetsLimit
        get() = locales[getCurrentLanguageCode()]?.max_presets_limit ?: baseLocale.max_presets_limit

    val add_preset: String
        get() = locales[getCurrentLanguageCode()]?.add_preset ?: baseLocale.add_preset

    val max_presets_cannot_edit: LibresFormatMaxPresetsCannotEdit
        get() = locales[getCurrentLanguageCode()]?.max_presets_cannot_edit ?: baseLocale.max_presets_cannot_edit

    val filter: String
        get() = locales[getCurrentLanguageCode()]?.filter ?: baseLocale.filter

    val sort_and_settings: String
        get() = locales[getCurrentLanguageCode()]?.sort_and_settings ?: baseLocale.sort_and_settings

    val filter_by_tags: String
        get() = locales[getCurrentLanguageCode()]?.filter_by_tags ?: baseLocale.filter_by_tags

    val select_model_tags: String
        get() = locales[getCurrentLanguageCode()]?.select_model_tags ?: baseLocale.select_model_tags

    val tier_all: String
        get() = locales[getCurrentLanguageCode()]?.tier_all ?: baseLocale.tier_all

    val tier_free: String
        get() = locales[getCurrentLanguageCode()]?.tier_free ?: baseLocale.tier_free

    val tier_normal: String
        get() = locales[getCurrentLanguageCode()]?.tier_normal ?: baseLocale.tier_normal

    val tier_advanced: String
        get() = locales[getCurrentLanguageCode()]?.tier_advanced ?: baseLocale.tier_advanced

    val tier_top: String
        get() = locales[getCurrentLanguageCode()]?.tier_top ?: baseLocale.tier_top

    val tier_all_desc: String
        get() = locales[getCurrentLanguageCode()]?.tier_all_desc ?: baseLocale.tier_all_desc

    val tier_free_desc: String
        get() = locales[getCurrentLanguageCode()]?.tier_free_desc ?: baseLocale.tier_free_desc

    val tier_normal_desc: String
        get() = locales[getCurrentLanguageCode()]?.tier_normal_desc ?: baseLocale.tier_normal_desc

    val tier_advanced_desc: String
        get() = locales[getCurrentLanguageCode()]?.tier_advanced_desc ?: baseLocale.tier_advanced_desc

    val tier_top_desc: String
        get() = locales[getCurrentLanguageCode()]?.tier_top_desc ?: baseLocale.tier_top_desc

}
