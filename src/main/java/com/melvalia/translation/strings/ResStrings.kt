package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode

/**
 * Single entry point for localized strings: each property resolves against the current language on
 * every access, falling back to baseLocale.
 */
object ResStrings {
    /**
     * Used whenever the current language code has no entry in locales, so any unlisted language
     * shows the "zh" strings, not the "en" ones.
     */
    private val baseLocale = StringsZh

    /**
     * Keys are matched exactly against currentLanguageCode, so a code that differs in any way,
     * such as one with a region suffix, finds no entry and falls back to baseLocale. Adding a
     * language means adding its strings object here.
     */
    private val locales = mapOf(
        "en" to StringsEn,
        "zh" to StringsZh
    )

    /**
     * Every getter reads currentLanguageCode again on each access and caches nothing, so a
     * language switch takes effect on the next read. Turning these into stored vals would freeze
     * them at the language active on first access. A new string must be declared on both StringsEn
     * and StringsZh, since both are reached through the same map.
     */
    val app_language_changed_tip: String
        get() = locales[currentLanguageCode]?.app_language_changed_tip ?: baseLocale.app_language_changed_tip
    val no_satisfied_result: String
        get() = locales[currentLanguageCode]?.no_satisfied_result ?: baseLocale.no_satisfied_result
    val untagged: String
        get() = locales[currentLanguageCode]?.untagged ?: baseLocale.untagged
    val the_notice_is_read: String
        get() = locales[currentLanguageCode]?.the_notice_is_read ?: baseLocale.the_notice_is_read
    val cancel_current_translation: String
        get() = locales[currentLanguageCode]?.cancel_current_translation ?: baseLocale.cancel_current_translation
    val ai_trans_explain_enabled: String
        get() = locales[currentLanguageCode]?.ai_trans_explain_enabled ?: baseLocale.ai_trans_explain_enabled
    val new_preset: String
        get() = locales[currentLanguageCode]?.new_preset ?: baseLocale.new_preset
    val edit_preset: String
        get() = locales[currentLanguageCode]?.edit_preset ?: baseLocale.edit_preset
    val preset_name: String
        get() = locales[currentLanguageCode]?.preset_name ?: baseLocale.preset_name
    val preset_name_hint: String
        get() = locales[currentLanguageCode]?.preset_name_hint ?: baseLocale.preset_name_hint
    val select_engines: String
        get() = locales[currentLanguageCode]?.select_engines ?: baseLocale.select_engines
    val select_engines_description: String
        get() = locales[currentLanguageCode]?.select_engines_description ?: baseLocale.select_engines_description
    val selected_engines: String
        get() = locales[currentLanguageCode]?.selected_engines ?: baseLocale.selected_engines
    val available_engines: String
        get() = locales[currentLanguageCode]?.available_engines ?: baseLocale.available_engines
    val preset_hint: String
        get() = locales[currentLanguageCode]?.preset_hint ?: baseLocale.preset_hint
    /**
     * This entry is a format type rather than a String. The same lookup and fallback decide which
     * locale's formatter is returned.
     */
    val tip_max_preset_engine_num_vip: LibresFormatTipMaxPresetEngineNumVip
        get() = locales[currentLanguageCode]?.tip_max_preset_engine_num_vip ?: baseLocale.tip_max_preset_engine_num_vip
    val out_of_max_engine_limit_non_vip_suffix: LibresFormatOutOfMaxEngineLimitNonVipSuffix
        get() = locales[currentLanguageCode]?.out_of_max_engine_limit_non_vip_suffix ?: baseLocale.out_of_max_engine_limit_non_vip_suffix
    val click_clipboard_hint_action: String
        get() = locales[currentLanguageCode]?.click_clipboard_hint_action ?: baseLocale.click_clipboard_hint_action
    val click_clipboard_hint_action_desc: String
        get() = locales[currentLanguageCode]?.click_clipboard_hint_action_desc ?: baseLocale.click_clipboard_hint_action_desc
    val pause_download: String
        get() = locales[currentLanguageCode]?.pause_download ?: baseLocale.pause_download
    val force_update_tip: String
        get() = locales[currentLanguageCode]?.force_update_tip ?: baseLocale.force_update_tip
    val single_speak_text: String
        get() = locales[currentLanguageCode]?.single_speak_text ?: baseLocale.single_speak_text
    val free_models: String
        get() = locales[currentLanguageCode]?.free_models ?: baseLocale.free_models
    val free_model_desc: String
        get() = locales[currentLanguageCode]?.free_model_desc ?: baseLocale.free_model_desc
    val free_ai_point: String
        get() = locales[currentLanguageCode]?.free_ai_point ?: baseLocale.free_ai_point
    val free_ai_point_desc: String
        get() = locales[currentLanguageCode]?.free_ai_point_desc ?: baseLocale.free_ai_point_desc
    val vip_discount: String
        get() = locales[currentLanguageCode]?.vip_discount ?: baseLocale.vip_discount
    val vip_discount_desc: String
        get() = locales[currentLanguageCode]?.vip_discount_desc ?: baseLocale.vip_discount_desc
    val expand_text: String
        get() = locales[currentLanguageCode]?.expand_text ?: baseLocale.expand_text
    val collapse_text: String
        get() = locales[currentLanguageCode]?.collapse_text ?: baseLocale.collapse_text
    val text: String
        get() = locales[currentLanguageCode]?.text ?: baseLocale.text
    val model_manager: String
        get() = locales[currentLanguageCode]?.model_manager ?: baseLocale.model_manager
    val help: String
        get() = locales[currentLanguageCode]?.help ?: baseLocale.help
    val sort_models: String
        get() = locales[currentLanguageCode]?.sort_models ?: baseLocale.sort_models
    val sort_by_default: String
        get() = locales[currentLanguageCode]?.sort_by_default ?: baseLocale.sort_by_default
    val sort_by_name_asc: String
        get() = locales[currentLanguageCode]?.sort_by_name_asc ?: baseLocale.sort_by_name_asc
    val sort_by_name_desc: String
        get() = locales[currentLanguageCode]?.sort_by_name_desc ?: baseLocale.sort_by_name_desc
    val sort_by_context_size_asc: String
        get() = locales[currentLanguageCode]?.sort_by_context_size_asc ?: baseLocale.sort_by_context_size_asc
    val sort_by_context_size_desc: String
        get() = locales[currentLanguageCode]?.sort_by_context_size_desc ?: baseLocale.sort_by_context_size_desc
    val sort_by_cost_asc: String
        get() = locales[currentLanguageCode]?.sort_by_cost_asc ?: baseLocale.sort_by_cost_asc
    val sort_by_cost_desc: String
        get() = locales[currentLanguageCode]?.sort_by_cost_desc ?: baseLocale.sort_by_cost_desc
    val confirm: String
        get() = locales[currentLanguageCode]?.confirm ?: baseLocale.confirm
    val tokens: String
        get() = locales[currentLanguageCode]?.tokens ?: baseLocale.tokens
    val free: String
        get() = locales[currentLanguageCode]?.free ?: baseLocale.free
    val show_more: String
        get() = locales[currentLanguageCode]?.show_more ?: baseLocale.show_more
    val show_less: String
        get() = locales[currentLanguageCode]?.show_less ?: baseLocale.show_less
    val max_output: String
        get() = locales[currentLanguageCode]?.max_output ?: baseLocale.max_output
    val llama_runtime: String
        get() = locales[currentLanguageCode]?.llama_runtime ?: baseLocale.llama_runtime
    val llama_runtime_not_installed: String
        get() = locales[currentLanguageCode]?.llama_runtime_not_installed ?: baseLocale.llama_runtime_not_installed
}
