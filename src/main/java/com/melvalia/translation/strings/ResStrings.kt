/*
 * Resolves the app's user-facing texts and format objects for the language currently in effect,
 * falling back to the Chinese set. A read-only map from the codes "en" and "zh" to the StringsEn
 * and StringsZh sets is built when the object is first used. Every getter reads the current code
 * from the libres strings library and looks it up in that map. It then reads its own same-named
 * member of the found set, and reads that member of StringsZh when the lookup or the member gives
 * null. Nothing is cached, so a language change shows up on the next read, and no setup call is
 * required.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode
import io.github.skeptick.libres.strings.getCurrentLanguageCode

object ResStrings {
    /**
     * End of every fallback chain. Because the getters declare non-null types, each member read
     * from this set must itself be non-null for the file to compile, so a miss in the map always
     * ends in real content from StringsZh. "zh" also maps to this same object, so a Chinese code
     * and an unmapped code such as "ko" give identical results.
     */
    private val baseLocale = StringsZh

    /**
     * Built once by mapOf when the object is initialised and never written afterwards. String keys
     * match by equals, so "en" hits, while "EN", "en-US" or "zh-Hant" miss and drop to baseLocale.
     * The value type is inferred as the common supertype of StringsEn and StringsZh, so every
     * member the getters read must be declared on that shared type. A new language set added here
     * must provide the same members or this file stops compiling.
     */
    private val locales = mapOf(
        "en" to StringsEn,
        "zh" to StringsZh
    )

    /**
     * Traced: code "en" finds StringsEn and returns its app_language_changed_tip. Code "de" finds
     * nothing, so the safe call short-circuits to null and the elvis returns
     * StringsZh.app_language_changed_tip. The code is read afresh on each access, so a caller that
     * stores the returned String keeps the earlier language's text after a switch and must read
     * the property again to follow it.
     */
    val app_language_changed_tip: String
        get() = locales[currentLanguageCode]?.app_language_changed_tip ?: baseLocale.app_language_changed_tip
    /**
     * Each getter performs its own map lookup, so a screen that reads several texts does one
     * lookup per text. That is a cheap hash lookup in a two-entry map, but it does mean two reads
     * separated by a language change can come from different sets.
     */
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
    /**
     * new_preset and edit_preset resolve independently, so a dialog title and its button each pick
     * their set at the moment they are read. With "zh" both come from StringsZh whether by map hit
     * or by fallback, since the two paths lead to the same object.
     */
    val new_preset: String
        get() = locales[currentLanguageCode]?.new_preset ?: baseLocale.new_preset
    val edit_preset: String
        get() = locales[currentLanguageCode]?.edit_preset ?: baseLocale.edit_preset
    val preset_name: String
        get() = locales[currentLanguageCode]?.preset_name ?: baseLocale.preset_name
    val preset_name_hint: String
        get() = locales[currentLanguageCode]?.preset_name_hint ?: baseLocale.preset_name_hint
    /**
     * select_engines, its description and the selected and available headings share no state here.
     * Keeping their texts consistent depends entirely on the locale sets providing all four
     * members in each language.
     */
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
     * This getter returns a LibresFormatTipMaxPresetEngineNumVip rather than a String. The
     * fallback swaps the whole object: with an unmapped code the caller works with the StringsZh
     * object. The declared type also forces the member in both sets to have this type.
     */
    val tip_max_preset_engine_num_vip: LibresFormatTipMaxPresetEngineNumVip
        get() = locales[currentLanguageCode]?.tip_max_preset_engine_num_vip ?: baseLocale.tip_max_preset_engine_num_vip
    /**
     * Another format-typed getter. Although its name pairs it with the getter above, nothing links
     * the two reads; each looks up the current code on its own.
     */
    val out_of_max_engine_limit_non_vip_suffix: LibresFormatOutOfMaxEngineLimitNonVipSuffix
        get() = locales[currentLanguageCode]?.out_of_max_engine_limit_non_vip_suffix ?: baseLocale.out_of_max_engine_limit_non_vip_suffix
    val click_clipboard_hint_action: String
        get() = locales[currentLanguageCode]?.click_clipboard_hint_action ?: baseLocale.click_clipboard_hint_action
    val click_clipboard_hint_action_desc: String
        get() = locales[currentLanguageCode]?.click_clipboard_hint_action_desc ?: baseLocale.click_clipboard_hint_action_desc
    /**
     * pause_download and force_update_tip follow the plain pattern. The member read carries the
     * getter's own name, which is what ties a public name here to an entry in the locale sets.
     */
    val pause_download: String
        get() = locales[currentLanguageCode]?.pause_download ?: baseLocale.pause_download
    val force_update_tip: String
        get() = locales[currentLanguageCode]?.force_update_tip ?: baseLocale.force_update_tip
    val single_speak_text: String
        get() = locales[currentLanguageCode]?.single_speak_text ?: baseLocale.single_speak_text
    /**
     * free_models through vip_discount_desc come in name and description pairs, each resolved
     * separately. If StringsEn held a null description but a non-null name, the elvis would pair
     * the English name with the StringsZh description.
     */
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
    /**
     * expand_text and collapse_text are alternating labels. Reading the right one at each state
     * change, rather than keeping both from an earlier read, is what lets a language switch reach
     * the toggle.
     */
    val expand_text: String
        get() = locales[currentLanguageCode]?.expand_text ?: baseLocale.expand_text
    val collapse_text: String
        get() = locales[currentLanguageCode]?.collapse_text ?: baseLocale.collapse_text
    /**
     * text is a one-word key whose property name is also what callers write, so renaming this
     * getter breaks every call site even if the locale member keeps its name.
     */
    val text: String
        get() = locales[currentLanguageCode]?.text ?: baseLocale.text
    val model_manager: String
        get() = locales[currentLanguageCode]?.model_manager ?: baseLocale.model_manager
    val help: String
        get() = locales[currentLanguageCode]?.help ?: baseLocale.help
    /**
     * The eight sort getters resolve independently. A sort menu built by reading them in one pass
     * takes every label from the same set, unless the current code changes part way through that
     * pass.
     */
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
    /**
     * confirm, tokens, free and the show_more and show_less pair are short general labels. With
     * code "en" each comes from StringsEn; with any code outside "en" and "zh" each falls back to
     * StringsZh.
     */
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
    /**
     * llama_runtime and llama_runtime_not_installed still use the currentLanguageCode property;
     * the getters that follow switch to calling getCurrentLanguageCode().
     */
    val llama_runtime: String
        get() = locales[currentLanguageCode]?.llama_runtime ?: baseLocale.llama_runtime
    val llama_runtime_not_installed: String
        get() = locales[currentLanguageCode]?.llama_runtime_not_installed ?: baseLocale.llama_runtime_not_installed

    /**
     * From here the code is obtained by calling getCurrentLanguageCode(), imported from the same
     * libres strings package as the property used above. Only the source of the code differs; the
     * map lookup, the fallback to StringsZh and the non-null declared type work exactly as before.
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

    /**
     * This getter only supplies text; it decides nothing about when a restart is needed.
     */
    val llama_runtime_restart_required: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_restart_required ?: baseLocale.llama_runtime_restart_required

    val llama_runtime_required_for_local_models: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_required_for_local_models ?: baseLocale.llama_runtime_required_for_local_models

    val llama_runtime_version: String
        get() = locales[getCurrentLanguageCode()]?.llama_runtime_version ?: baseLocale.llama_runtime_version

    /**
     * long_text_max_seg_length and its help text are plain Strings; the placeholder below is the
     * format-typed member of this trio.
     */
    val long_text_max_seg_length: String
        get() = locales[getCurrentLanguageCode()]?.long_text_max_seg_length ?: baseLocale.long_text_max_seg_length

    val long_text_max_seg_length_help: String
        get() = locales[getCurrentLanguageCode()]?.long_text_max_seg_length_help ?: baseLocale.long_text_max_seg_length_help

    /**
     * Returns a LibresFormatLongTextMaxSegLengthPlaceholder. When the code is "zh" or unmapped,
     * the object comes from StringsZh; with "en" it comes from StringsEn unless that member is
     * null. Because the whole object is swapped, this one value never mixes parts from two sets.
     */
    val long_text_max_seg_length_placeholder: LibresFormatLongTextMaxSegLengthPlaceholder
        get() = locales[getCurrentLanguageCode()]?.long_text_max_seg_length_placeholder ?: baseLocale.long_text_max_seg_length_placeholder

    /**
     * thinking_in_progress, thinking_completed and thinking_completed_no_time are three
     * alternative status texts. Choosing among them happens in the caller, and each read here
     * independently picks its set from the code current at that moment.
     */
    val thinking_in_progress: String
        get() = locales[getCurrentLanguageCode()]?.thinking_in_progress ?: baseLocale.thinking_in_progress

    val thinking_completed: String
        get() = locales[getCurrentLanguageCode()]?.thinking_completed ?: baseLocale.thinking_completed

    val thinking_completed_no_time: String
        get() = locales[getCurrentLanguageCode()]?.thinking_completed_no_time ?: baseLocale.thinking_completed_no_time

    val expand_think_content: String
        get() = locales[getCurrentLanguageCode()]?.expand_think_content ?: baseLocale.expand_think_content

    /**
     * ai_generated_content and its disclaimer resolve separately, like every other pair in this
     * object; no getter returns both at once.
     */
    val ai_generated_content: String
        get() = locales[getCurrentLanguageCode()]?.ai_generated_content ?: baseLocale.ai_generated_content

    val ai_generated_content_disclaimer: String
        get() = locales[getCurrentLanguageCode()]?.ai_generated_content_disclaimer ?: baseLocale.ai_generated_content_disclaimer

    /**
     * The theme and appearance getters from here to dynamic_theme_not_supported form the largest
     * run of related keys. Adding a new theme label means adding the member to the shared locale
     * type, providing it in both sets and adding one getter of this shape here.
     */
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

    /**
     * always_light, always_dark and follow_system each come with a _description partner. With code
     * "en" all six come from StringsEn; with "zh" or an unmapped code all six come from StringsZh.
     */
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

    /**
     * The five colour-role labels are looked up one by one, so a colour picker showing all five
     * performs five map lookups on the same code.
     */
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

    /**
     * dynamic_theme_not_supported and requires_android_12 are separate texts. When they are shown
     * is decided by the caller, not by this lookup.
     */
    val dynamic_theme_not_supported: String
        get() = locales[getCurrentLanguageCode()]?.dynamic_theme_not_supported ?: baseLocale.dynamic_theme_not_supported

    val requires_android_12: String
        get() = locales[getCurrentLanguageCode()]?.requires_android_12 ?: baseLocale.requires_android_12

    val image_load_failed: String
        get() = locales[getCurrentLanguageCode()]?.image_load_failed ?: baseLocale.image_load_failed

    /**
     * copy_source_text, copy_target_text and copy_detail_result are labels for three copy actions;
     * only their text resolution happens here.
     */
    val copy_source_text: String
        get() = locales[getCurrentLanguageCode()]?.copy_source_text ?: baseLocale.copy_source_text

    val copy_target_text: String
        get() = locales[getCurrentLanguageCode()]?.copy_target_text ?: baseLocale.copy_target_text

    val copy_detail_result: String
        get() = locales[getCurrentLanguageCode()]?.copy_detail_result ?: baseLocale.copy_detail_result

    val smart_trans_enable_tip: String
        get() = locales[getCurrentLanguageCode()]?.smart_trans_enable_tip ?: baseLocale.smart_trans_enable_tip

    /**
     * self_bought is the last getter in this run that calls getCurrentLanguageCode(); the next run
     * goes back to the currentLanguageCode property.
     */
    val self_bought: String
        get() = locales[getCurrentLanguageCode()]?.self_bought ?: baseLocale.self_bought

    /**
     * From vip_give on, the safe call is placed on a second line. Kotlin accepts a line starting
     * with ?. as the continuation of the previous expression, so this layout behaves exactly like
     * the one-line form: lookup, member read, then fallback to StringsZh.
     */
    val vip_give: String
        get() = locales[currentLanguageCode]
            ?.vip_give ?: baseLocale.vip_give
    val vip_free_point_tip: String
        get() = locales[currentLanguageCode]
            ?.vip_free_point_tip ?: baseLocale.vip_free_point_tip
    val download_from_browser: String
        get() = locales[currentLanguageCode]
            ?.download_from_browser ?: baseLocale.download_from_browser
    val clear_content: String
        get() = locales[currentLanguageCode]
            ?.clear_content ?: baseLocale.clear_content
    /**
     * app_name is resolved per language like any other text, so the displayed name may differ
     * between StringsEn and StringsZh. With an unmapped code it is the StringsZh value.
     */
    val app_name: String
        get() = locales[currentLanguageCode]
            ?.app_name ?: baseLocale.app_name
    val exchange: String
        get() = locales[currentLanguageCode]
            ?.exchange ?: baseLocale.exchange
    val copy_content: String
        get() = locales[currentLanguageCode]
            ?.copy_content ?: baseLocale.copy_content
    val speak: String
        get() = locales[currentLanguageCode]
            ?.speak ?: baseLocale.speak
    val expand: String
        get() = locales[currentLanguageCode]
            ?.expand ?: baseLocale.expand
    /**
     * The three nav_ getters are looked up on each read. A navigation bar that reads them again
     * after a language change shows the new language.
     */
    val nav_main: String
        get() = locales[currentLanguageCode]
            ?.nav_main ?: baseLocale.nav_main
    val nav_settings: String
        get() = locales[currentLanguageCode]
            ?.nav_settings ?: baseLocale.nav_settings
    val nav_plugin: String
        get() = locales[currentLanguageCode]
            ?.nav_plugin ?: baseLocale.nav_plugin
    /**
     * engine and the engine_ names below are display labels only. They are looked up by key and
     * carry no link to any engine implementation.
     */
    val engine: String
        get() = locales[currentLanguageCode]
            ?.engine ?: baseLocale.engine
    val engine_baidu: String
        get() = locales[currentLanguageCode]
            ?.engine_baidu ?: baseLocale.engine_baidu
    val engine_youdao_easy: String
        get() = locales[currentLanguageCode]
            ?.engine_youdao_easy ?: baseLocale.engine_youdao_easy
    val engine_youdao_normal: String
        get() = locales[currentLanguageCode]
            ?.engine_youdao_normal ?: baseLocale.engine_youdao_normal
    val engine_jinshan: String
        get() = locales[currentLanguageCode]
            ?.engine_jinshan ?: baseLocale.engine_jinshan
    val engine_google: String
        get() = locales[currentLanguageCode]
            ?.engine_google ?: baseLocale.engine_google
    /**
     * error_result is a generic text. A call site that joins it with other output gets the set
     * chosen at the moment of this read.
     */
    val error_result: String
        get() = locales[currentLanguageCode]
            ?.error_result ?: baseLocale.error_result
    val engine_bv2av: String
        get() = locales[currentLanguageCode]
            ?.engine_bv2av ?: baseLocale.engine_bv2av
    val engine_each_text: String
        get() = locales[currentLanguageCode]
            ?.engine_each_text ?: baseLocale.engine_each_text
    val translate: String
        get() = locales[currentLanguageCode]
            ?.translate ?: baseLocale.translate
    /**
     * snack_quit and the snack_ texts below are resolved when read; a message built from one of
     * them and shown later keeps the text it was built with.
     */
    val snack_quit: String
        get() = locales[currentLanguageCode]
            ?.snack_quit ?: baseLocale.snack_quit
    val engine_bigger_text: String
        get() = locales[currentLanguageCode]
            ?.engine_bigger_text ?: baseLocale.engine_bigger_text
    val engine_story_words: String
        get() = locales[currentLanguageCode]
            ?.engine_story_words ?: baseLocale.engine_story_words
    val engine_story_words_desc: String
        get() = locales[currentLanguageCode]
            ?.engine_story_words_desc ?: baseLocale.engine_story_words_desc
    val snack_no_engine_selected: String
        get() = locales[currentLanguageCode]
            ?.snack_no_engine_selected ?: baseLocale.snack_no_engine_selected
    val snack_finish_copy: String
        get() = locales[currentLanguageCode]
            ?.snack_finish_copy ?: baseLocale.snack_finish_copy
    val snack_speak_error: String
        get() = locales[currentLanguageCode]
            ?.snack_speak_error ?: baseLocale.snack_speak_error
    /**
     * The member names read inside these getters must match the locale sets' members exactly for
     * the property reads to compile; the getter names here mirror them.
     */
    val comming_soon: String
        get() = locales[currentLanguageCode]
            ?.comming_soon ?: baseLocale.comming_soon
    val sponser: String
        get() = locales[currentLanguageCode]
            ?.sponser ?: baseLocale.sponser
    val manage_plugins: String
        get() = locales[currentLanguageCode]
            ?.manage_plugins ?: baseLocale.manage_plugins
    /**
     * delete_plugin, message_confirm, message_yes and message_delete_plugin are separate lookups.
     * A confirmation dialog built from them takes each text from the set current when that text is
     * read.
     */
    val delete_plugin: String
        get() = locales[currentLanguageCode]
            ?.delete_plugin ?: baseLocale.delete_plugin
    val message_confirm: String
        get() = locales[currentLanguageCode]
            ?.message_confirm ?: baseLocale.message_confirm
    val message_yes: String
        get() = locales[currentLanguageCode]
            ?.message_yes ?: baseLocale.message_yes
    val message_delete_plugin: String
        get() = locales[currentLanguageCode]
            ?.message_delete_plugin ?: baseLocale.message_delete_plugin
    /**
     * import_plugin, create_plugin, bind_engine, plugin_engine and engine_select are labels only;
     * no plugin logic lives in this object.
     */
    val import_plugin: String
        get() = locales[currentLanguageCode]
            ?.import_plugin ?: baseLocale.import_plugin
    val create_plugin: String
        get() = locales[currentLanguageCode]
            ?.create_plugin ?: baseLocale.create_plugin
    val bind_engine: String
        get() = locales[currentLanguageCode]
            ?.bind_engine ?: baseLocale.bind_engine
    val plugin_engine: String
        get() = locales[currentLanguageCode]
            ?.plugin_engine ?: baseLocale.plugin_engine
    val engine_select: String
        get() = locales[currentLanguageCode]
            ?.engine_select ?: baseLocale.engine_select
    /**
     * nav_thanks and thanks are distinct keys even though the names overlap. Each reads its own
     * member, so the two may carry different texts.
     */
    val nav_thanks: String
        get() = locales[currentLanguageCode]
            ?.nav_thanks ?: baseLocale.nav_thanks
    val thanks: String
        get() = locales[currentLanguageCode]
            ?.thanks ?: baseLocale.thanks
    val join_sponsor: String
        get() = locales[currentLanguageCode]
            ?.join_sponsor ?: baseLocale.join_sponsor
    val loading_error: String
        get() = locales[currentLanguageCode]
            ?.loading_error ?: baseLocale.loading_error
    /**
     * dialog_new_size is a LibresFormatDialogNewSize. The fallback returns the whole StringsZh
     * object when the code is neither "en" nor "zh", so whatever the caller uses from the object
     * comes from one set.
     */
    val dialog_new_size: LibresFormatDialogNewSize
        get() = locales[currentLanguageCode]
            ?.dialog_new_size ?: baseLocale.dialog_new_size
    /**
     * install_plugin, update_plugin, uninstall_plugin and online_plugin follow the plain String
     * pattern.
     */
    val install_plugin: String
        get() = locales[currentLanguageCode]
            ?.install_plugin ?: baseLocale.install_plugin
    val update_plugin: String
        get() = locales[currentLanguageCode]
            ?.update_plugin ?: baseLocale.update_plugin
    val uninstall_plugin: String
        get() = locales[currentLanguageCode]
            ?.uninstall_plugin ?: baseLocale.uninstall_plugin
    val online_plugin: String
        get() = locales[currentLanguageCode]
            ?.online_plugin ?: baseLocale.online_plugin
    /**
     * setting_show_status_bar and setting_ui are settings labels; this object holds only texts and
     * stores no setting values.
     */
    val setting_show_status_bar: String
        get() = locales[currentLanguageCode]
            ?.setting_show_status_bar ?: baseLocale.setting_show_status_bar
    val setting_ui: String
        get() = locales[currentLanguageCode]
            ?.setting_ui ?: baseLocale.setting_ui
    /**
     * message_out_of_max_engine_limit returns a LibresFormatMessageOutOfMaxEngineLimit. The _novip
     * variant further down resolves through its own getter with its own lookup.
     */
    val message_out_of_max_engine_limit: LibresFormatMessageOutOfMaxEngineLimit
        get() = locales[currentLanguageCode]
            ?.message_out_of_max_engine_limit ?: baseLocale.message_out_of_max_engine_limit
    /**
     * message_stop_translate is the last getter in the split-line layout.
     */
    val message_stop_translate: String
        get() = locales[currentLanguageCode]
            ?.message_stop_translate ?: baseLocale.message_stop_translate

    /**
     * public is Kotlin's default visibility, so the getters marked public from here on are exposed
     * exactly like the unmarked ones. They also return to calling getCurrentLanguageCode().
     */
    public val setting_show_float_window: String
        get() = locales[getCurrentLanguageCode()]?.setting_show_float_window ?: baseLocale.setting_show_float_window

    public val setting_spring_theme: String
        get() = locales[getCurrentLanguageCode()]?.setting_spring_theme ?: baseLocale.setting_spring_theme

    public val single_translate_text: String
        get() = locales[getCurrentLanguageCode()]?.single_translate_text ?: baseLocale.single_translate_text

    /**
     * about_float_window, about and open_source_library are looked up separately, so an about
     * screen performs one lookup per label.
     */
    public val about_float_window: String
        get() = locales[getCurrentLanguageCode()]?.about_float_window ?: baseLocale.about_float_window

    public val about: String
        get() = locales[getCurrentLanguageCode()]?.about ?: baseLocale.about

    public val open_source_library: String
        get() = locales[getCurrentLanguageCode()]?.open_source_library ?: baseLocale.open_source_library

    /**
     * refresh and open_with_browser are action labels. With code "en" they come from StringsEn;
     * with "zh" or any other code they come from StringsZh.
     */
    public val refresh: String
        get() = locales[getCurrentLanguageCode()]?.refresh ?: baseLocale.refresh

    public val open_with_browser: String
        get() = locales[getCurrentLanguageCode()]?.open_with_browser ?: baseLocale.open_with_browser

    /**
     * welcome_star, source_code and privacy resolve like the rest; the texts themselves come from
     * the locale sets.
     */
    public val welcome_star: String
        get() = locales[getCurrentLanguageCode()]?.welcome_star ?: baseLocale.welcome_star

    public val source_code: String
        get() = locales[getCurrentLanguageCode()]?.source_code ?: baseLocale.source_code

    public val privacy: String
        get() = locales[getCurrentLanguageCode()]?.privacy ?: baseLocale.privacy

    /**
     * setting_hide_nav_bar and setting_hide_status_bar are two separate keys and resolve
     * independently.
     */
    public val setting_hide_nav_bar: String
        get() = locales[getCurrentLanguageCode()]?.setting_hide_nav_bar ?: baseLocale.setting_hide_nav_bar

    public val crash: String
        get() = locales[getCurrentLanguageCode()]?.crash ?: baseLocale.crash

    public val float_ball: String
        get() = locales[getCurrentLanguageCode()]?.float_ball ?: baseLocale.float_ball

    /**
     * trans_error returns a LibresFormatTransError. Reading this property yields that object, not
     * a String, so a call site needing text must go through what that type provides.
     */
    public val trans_error: LibresFormatTransError
        get() = locales[getCurrentLanguageCode()]?.trans_error ?: baseLocale.trans_error

    public val setting_hide_status_bar: String
        get() = locales[getCurrentLanguageCode()]?.setting_hide_status_bar ?: baseLocale.setting_hide_status_bar

    public val open_app: String
        get() = locales[getCurrentLanguageCode()]?.open_app ?: baseLocale.open_app

    public val sort_result: String
        get() = locales[getCurrentLanguageCode()]?.sort_result ?: baseLocale.sort_result

    /**
     * sponsor_tip, others, custom_nav and tip follow the plain pattern.
     */
    public val sponsor_tip: String
        get() = locales[getCurrentLanguageCode()]?.sponsor_tip ?: baseLocale.sponsor_tip

    public val others: String
        get() = locales[getCurrentLanguageCode()]?.others ?: baseLocale.others

    public val custom_nav: String
        get() = locales[getCurrentLanguageCode()]?.custom_nav ?: baseLocale.custom_nav

    public val tip: String
        get() = locales[getCurrentLanguageCode()]?.tip ?: baseLocale.tip

    /**
     * not_agree and agree are a pair of answers. Both must be read again after a language change
     * for the pair to match the new language.
     */
    public val not_agree: String
        get() = locales[getCurrentLanguageCode()]?.not_agree ?: baseLocale.not_agree

    public val agree: String
        get() = locales[getCurrentLanguageCode()]?.agree ?: baseLocale.agree

    /**
     * select_language is resolved through the current code like everything else. Its own label
     * therefore appears in the language active when it is read, not in the language the user is
     * about to pick.
     */
    public val select_language: String
        get() = locales[getCurrentLanguageCode()]?.select_language ?: baseLocale.select_language

    /**
     * action_expand_or_close_select_engines returns a
     * LibresFormatActionExpandOrCloseSelectEngines. As with the other format getters, the whole
     * object comes from one set, chosen by the code at this read.
     */
    public val action_expand_or_close_select_engines: LibresFormatActionExpandOrCloseSelectEngines
        get() = locales[getCurrentLanguageCode()]?.action_expand_or_close_select_engines ?: baseLocale.action_expand_or_close_select_engines

    public val action_see_notice_detail: String
        get() = locales[getCurrentLanguageCode()]?.action_see_notice_detail ?: baseLocale.action_see_notice_detail

    /**
     * des_current_source_lang and des_current_target_lang are separate texts; the source and
     * target distinction lives only in their keys.
     */
    public val des_current_source_lang: String
        get() = locales[getCurrentLanguageCode()]?.des_current_source_lang ?: baseLocale.des_current_source_lang

    public val des_current_target_lang: String
        get() = locales[getCurrentLanguageCode()]?.des_current_target_lang ?: baseLocale.des_current_target_lang

    /**
     * float_window_tip and empty_plugin_tip are plain texts.
     */
    public val float_window_tip: String
        get() = locales[getCurrentLanguageCode()]?.float_window_tip ?: baseLocale.float_window_tip

    public val empty_plugin_tip: String
        get() = locales[getCurrentLanguageCode()]?.empty_plugin_tip ?: baseLocale.empty_plugin_tip

    /**
     * user_profile, setting_enter_to_translate, setting_show_history and
     * setting_trans_page_input_bottom are labels resolved per read.
     */
    public val user_profile: String
        get() = locales[getCurrentLanguageCode()]?.user_profile ?: baseLocale.user_profile

    public val setting_enter_to_translate: String
        get() = locales[getCurrentLanguageCode()]?.setting_enter_to_translate ?: baseLocale.setting_enter_to_translate

    public val setting_show_history: String
        get() = locales[getCurrentLanguageCode()]?.setting_show_history ?: baseLocale.setting_show_history

    public val setting_trans_page_input_bottom: String
        get() = locales[getCurrentLanguageCode()]?.setting_trans_page_input_bottom ?: baseLocale.setting_trans_page_input_bottom

    /**
     * avatar and send_report are short labels.
     */
    public val avatar: String
        get() = locales[getCurrentLanguageCode()]?.avatar ?: baseLocale.avatar

    public val send_report: String
        get() = locales[getCurrentLanguageCode()]?.send_report ?: baseLocale.send_report

    /**
     * engine_tencent sits apart from the other engine_ names above but is resolved identically.
     */
    public val engine_tencent: String
        get() = locales[getCurrentLanguageCode()]?.engine_tencent ?: baseLocale.engine_tencent

    public val login_or_register: String
        get() = locales[getCurrentLanguageCode()]?.login_or_register ?: baseLocale.login_or_register

    /**
     * sort and the four date and money sort labels are separate from the model sort labels near
     * the top of this object; the two groups share no code.
     */
    public val sort: String
        get() = locales[getCurrentLanguageCode()]?.sort ?: baseLocale.sort

    public val sort_by_date_asc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_date_asc ?: baseLocale.sort_by_date_asc

    public val sort_by_date_desc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_date_desc ?: baseLocale.sort_by_date_desc

    public val sort_by_money_asc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_money_asc ?: baseLocale.sort_by_money_asc

    public val sort_by_money_desc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_money_desc ?: baseLocale.sort_by_money_desc

    /**
     * setting_text_menu_floating_window and its _desc partner are separate reads; a settings row
     * showing both performs two lookups.
     */
    public val setting_text_menu_floating_window: String
        get() = locales[getCurrentLanguageCode()]?.setting_text_menu_floating_window ?: baseLocale.setting_text_menu_floating_window

    public val setting_text_menu_floating_window_desc: String
        get() = locales[getCurrentLanguageCode()]?.setting_text_menu_floating_window_desc ?: baseLocale.setting_text_menu_floating_window_desc

    /**
     * setting_auto_focus has its _desc partner much further down; the two resolve independently
     * wherever they sit.
     */
    public val setting_auto_focus: String
        get() = locales[getCurrentLanguageCode()]?.setting_auto_focus ?: baseLocale.setting_auto_focus

    /**
     * default_source_language and default_target_language are labels; no language defaults are
     * stored in this object.
     */
    public val default_source_language: String
        get() = locales[getCurrentLanguageCode()]?.default_source_language ?: baseLocale.default_source_language

    public val default_target_language: String
        get() = locales[getCurrentLanguageCode()]?.default_target_language ?: baseLocale.default_target_language

    /**
     * auto_correct_translation_language and its _desc partner are the last getters in this public
     * run.
     */
    public val auto_correct_translation_language: String
        get() = locales[getCurrentLanguageCode()]?.auto_correct_translation_language ?: baseLocale.auto_correct_translation_language

    public val auto_correct_translation_language_desc: String
        get() = locales[getCurrentLanguageCode()]?.auto_correct_translation_language_desc ?: baseLocale.auto_correct_translation_language_desc

    val annual_report: String
        get() {
            // The elvis fires when the map lookup misses or the locale has no text for this key.
            // For example, a code of "fr" finds no entry, so this returns StringsZh.annual_report.
            return locales[currentLanguageCode]?.annual_report ?: baseLocale.annual_report
        }

    /**
     * Like annual_report above, this uses a block body with an explicit return. The expression
     * inside is the same safe call and elvis, so behaviour matches the expression-bodied getters.
     */
    val confirm_delete_history_desc: String
        get() {
            return locales[currentLanguageCode]?.confirm_delete_history_desc ?: baseLocale.confirm_delete_history_desc
        }

    val clear_trans_history: String
        get() {
            return locales[currentLanguageCode]?.clear_trans_history ?: baseLocale.clear_trans_history
        }

    /**
     * need_camera_permission_tip and album are texts only; permission checks and album access
     * happen outside this object.
     */
    val need_camera_permission_tip: String
        get() {
            return locales[currentLanguageCode]?.need_camera_permission_tip ?: baseLocale.need_camera_permission_tip
        }

    val album: String
        get() {
            return locales[currentLanguageCode]?.album ?: baseLocale.album
        }

    /**
     * modify_password and img_remaining_points resolve per read; a line built from
     * img_remaining_points keeps the text it had when it was read.
     */
    val modify_password: String
        get() {
            return locales[currentLanguageCode]?.modify_password ?: baseLocale.modify_password
        }

    val img_remaining_points: String
        get() {
            return locales[currentLanguageCode]?.img_remaining_points ?: baseLocale.img_remaining_points
        }

    /**
     * setting_show_image_trans_btn is a settings label; the value of the setting is not held here.
     */
    val setting_show_image_trans_btn: String
        get() {
            return locales[currentLanguageCode]?.setting_show_image_trans_btn ?: baseLocale.setting_show_image_trans_btn
        }

    /**
     * trans_pro, buy_number, buy and hornor_sponsor are purchase-related labels, each a separate
     * lookup with the same StringsZh fallback.
     */
    val trans_pro: String
        get() {
            return locales[currentLanguageCode]?.trans_pro ?: baseLocale.trans_pro
        }

    val buy_number: String
        get() {
            return locales[currentLanguageCode]?.buy_number ?: baseLocale.buy_number
        }

    val buy: String
        get() {
            return locales[currentLanguageCode]?.buy ?: baseLocale.buy
        }

    val hornor_sponsor: String
        get() {
            return locales[currentLanguageCode]?.hornor_sponsor ?: baseLocale.hornor_sponsor
        }

    /**
     * vip_end_time is plain text; any end time shown next to it is joined by the caller.
     */
    val vip_end_time: String
        get() {
            return locales[currentLanguageCode]?.vip_end_time ?: baseLocale.vip_end_time
        }

    /**
     * parallel_trans and parallel_trans_desc are distinct keys from parallel_translate and
     * parallel_translate_desc further down; each of the four reads its own member.
     */
    val parallel_trans: String
        get() {
            return locales[currentLanguageCode]?.parallel_trans ?: baseLocale.parallel_trans
        }

    val parallel_trans_desc: String
        get() {
            return locales[currentLanguageCode]?.parallel_trans_desc ?: baseLocale.parallel_trans_desc
        }

    /**
     * theme is a one-word key distinct from theme_type and custom_theme; the getters share nothing
     * beyond the lookup pattern.
     */
    val theme: String
        get() {
            return locales[currentLanguageCode]?.theme ?: baseLocale.theme
        }

    val speak_source_string: String
        get() {
            return locales[currentLanguageCode]?.speak_source_string ?: baseLocale.speak_source_string
        }

    /**
     * join_qq_group has a _description partner far below; both resolve independently.
     */
    val join_qq_group: String
        get() {
            return locales[currentLanguageCode]?.join_qq_group ?: baseLocale.join_qq_group
        }

    /**
     * message_out_of_max_engine_limit_novip returns a LibresFormatMessageOutOfMaxEngineLimitNovip.
     * That is a different type from the one message_out_of_max_engine_limit returns, so one cannot
     * replace the other at a call site without a type error.
     */
    val message_out_of_max_engine_limit_novip: LibresFormatMessageOutOfMaxEngineLimitNovip
        get() {
            return locales[currentLanguageCode]?.message_out_of_max_engine_limit_novip ?: baseLocale.message_out_of_max_engine_limit_novip
        }

    /**
     * menu, image_translate and favorites are top-level labels read per access.
     */
    val menu: String
        get() {
            return locales[currentLanguageCode]?.menu ?: baseLocale.menu
        }

    val image_translate: String
        get() {
            return locales[currentLanguageCode]?.image_translate ?: baseLocale.image_translate
        }

    val favorites: String
        get() {
            return locales[currentLanguageCode]?.favorites ?: baseLocale.favorites
        }

    /**
     * trans_text_input_hint is a hint text; an input field that reads it once at creation keeps
     * the earlier language until it reads it again.
     */
    val trans_text_input_hint: String
        get() {
            return locales[currentLanguageCode]?.trans_text_input_hint ?: baseLocale.trans_text_input_hint
        }

    val back: String
        get() {
            return locales[currentLanguageCode]?.back ?: baseLocale.back
        }

    /**
     * source_text and favorite resolve separately; target_text, the counterpart of source_text, is
     * declared further down.
     */
    val source_text: String
        get() {
            return locales[currentLanguageCode]?.source_text ?: baseLocale.source_text
        }

    val favorite: String
        get() {
            return locales[currentLanguageCode]?.favorite ?: baseLocale.favorite
        }

    /**
     * quit_translating_alert and local_plugins follow the same block-bodied pattern.
     */
    val quit_translating_alert: String
        get() {
            return locales[currentLanguageCode]?.quit_translating_alert ?: baseLocale.quit_translating_alert
        }

    val local_plugins: String
        get() {
            return locales[currentLanguageCode]?.local_plugins ?: baseLocale.local_plugins
        }

    /**
     * plugin_info_template returns a LibresFormatPluginInfoTemplate. The block body returns the
     * chosen object as is: with "en" it is the StringsEn object unless that member is null,
     * otherwise the StringsZh one.
     */
    val plugin_info_template: LibresFormatPluginInfoTemplate
        get() {
            return locales[currentLanguageCode]?.plugin_info_template ?: baseLocale.plugin_info_template
        }

    /**
     * setting_translate, special_thanks, float_window and open_float_window are plain labels.
     */
    val setting_translate: String
        get() {
            return locales[currentLanguageCode]?.setting_translate ?: baseLocale.setting_translate
        }

    val special_thanks: String
        get() {
            return locales[currentLanguageCode]?.special_thanks ?: baseLocale.special_thanks
        }

    val float_window: String
        get() {
            return locales[currentLanguageCode]?.float_window ?: baseLocale.float_window
        }

    val open_float_window: String
        get() {
            return locales[currentLanguageCode]?.open_float_window ?: baseLocale.open_float_window
        }

    /**
     * setting_time_limited resolves like the others; no time limit is stored here.
     */
    val setting_time_limited: String
        get() {
            return locales[currentLanguageCode]?.setting_time_limited ?: baseLocale.setting_time_limited
        }

    /**
     * The three failed_to_ texts are separate keys for screenshot and image failures; the caller
     * picks the one that fits.
     */
    val failed_to_take_screenshot: String
        get() {
            return locales[currentLanguageCode]?.failed_to_take_screenshot ?: baseLocale.failed_to_take_screenshot
        }

    val failed_to_save_screenshot: String
        get() {
            return locales[currentLanguageCode]?.failed_to_save_screenshot ?: baseLocale.failed_to_save_screenshot
        }

    val failed_to_view_image: String
        get() {
            return locales[currentLanguageCode]?.failed_to_view_image ?: baseLocale.failed_to_view_image
        }

    /**
     * stop and no_favorite are short texts read per access.
     */
    val stop: String
        get() {
            return locales[currentLanguageCode]?.stop ?: baseLocale.stop
        }

    val no_favorite: String
        get() {
            return locales[currentLanguageCode]?.no_favorite ?: baseLocale.no_favorite
        }

    /**
     * login_to_use_image_translation is a plain text; whether login is needed is decided outside
     * this lookup.
     */
    val login_to_use_image_translation: String
        get() {
            return locales[currentLanguageCode]?.login_to_use_image_translation ?: baseLocale.login_to_use_image_translation
        }

    /**
     * show_detail_result and show_detail_result_desc form a name and description pair resolved
     * separately.
     */
    val show_detail_result: String
        get() {
            return locales[currentLanguageCode]?.show_detail_result ?: baseLocale.show_detail_result
        }

    val show_detail_result_desc: String
        get() {
            return locales[currentLanguageCode]?.show_detail_result_desc ?: baseLocale.show_detail_result_desc
        }

    /**
     * cancel is a general label; cancel_current_translation near the top is a separate key with
     * its own member.
     */
    val cancel: String
        get() {
            return locales[currentLanguageCode]?.cancel ?: baseLocale.cancel
        }

    /**
     * ig_bottom_placeholder is read like the rest, with its name as it stands.
     */
    val ig_bottom_placeholder: String
        get() {
            return locales[currentLanguageCode]?.ig_bottom_placeholder ?: baseLocale.ig_bottom_placeholder
        }

    /**
     * chat_input_hint, send and delete_message are labels looked up one at a time.
     */
    val chat_input_hint: String
        get() {
            return locales[currentLanguageCode]?.chat_input_hint ?: baseLocale.chat_input_hint
        }

    val send: String
        get() {
            return locales[currentLanguageCode]?.send ?: baseLocale.send
        }

    val delete_message: String
        get() {
            return locales[currentLanguageCode]?.delete_message ?: baseLocale.delete_message
        }

    /**
     * change_username and disable_account are account-action labels; no account state is held
     * here.
     */
    val change_username: String
        get() {
            return locales[currentLanguageCode]?.change_username ?: baseLocale.change_username
        }

    val disable_account: String
        get() {
            return locales[currentLanguageCode]?.disable_account ?: baseLocale.disable_account
        }

    /**
     * setting_auto_focus_desc pairs with setting_auto_focus far above; the distance has no effect
     * because each getter stands alone.
     */
    val setting_auto_focus_desc: String
        get() {
            return locales[currentLanguageCode]?.setting_auto_focus_desc ?: baseLocale.setting_auto_focus_desc
        }

    /**
     * app_language and confirm_and_restart_app are texts for the language setting. Since this
     * object reads the current code on every access, a language switch is visible to the next
     * read; whether a restart is also needed is not decided here.
     */
    val app_language: String
        get() {
            return locales[currentLanguageCode]?.app_language ?: baseLocale.app_language
        }

    val confirm_and_restart_app: String
        get() {
            return locales[currentLanguageCode]?.confirm_and_restart_app ?: baseLocale.confirm_and_restart_app
        }

    /**
     * From here most getters fit on one line. The space before the colon is formatting only; each
     * still declares a non-null String and falls back to StringsZh.
     */
    val setting_app_preference : String get() = locales[currentLanguageCode]?.setting_app_preference ?: baseLocale.setting_app_preference
    val recommendation_app : String get() = locales[currentLanguageCode]?.recommendation_app ?: baseLocale.recommendation_app
    val developer_mode : String get() = locales[currentLanguageCode]?.developer_mode ?: baseLocale.developer_mode
    val setting_base_url : String get() = locales[currentLanguageCode]?.setting_base_url ?: baseLocale.setting_base_url
    val open_developer_mode : String get() = locales[currentLanguageCode]?.open_developer_mode ?: baseLocale.open_developer_mode
    val too_large_image : String get() = locales[currentLanguageCode]?.too_large_image ?: baseLocale.too_large_image
    val developer : String get() = locales[currentLanguageCode]?.developer ?: baseLocale.developer
    val discussion : String get() = locales[currentLanguageCode]?.discussion ?: baseLocale.discussion
    /**
     * contact_developer_via_email and its _description partner, declared below over two lines, are
     * separate lookups.
     */
    val contact_developer_via_email : String get() = locales[currentLanguageCode]?.contact_developer_via_email ?: baseLocale.contact_developer_via_email
    val more_about : String get() = locales[currentLanguageCode]?.more_about ?: baseLocale.more_about
    val user_agreement : String get() = locales[currentLanguageCode]?.user_agreement ?: baseLocale.user_agreement
    val model_register_information : String get() = locales[currentLanguageCode]?.model_register_information ?: baseLocale.model_register_information
    val join_qq_group_description : String get() = locales[currentLanguageCode]?.join_qq_group_description ?: baseLocale.join_qq_group_description
    /**
     * This declaration wraps onto a second line only because of its length; it is an ordinary
     * expression-bodied getter.
     */
    val contact_developer_via_email_description : String
            get() = locales[currentLanguageCode]?.contact_developer_via_email_description ?: baseLocale.contact_developer_via_email_description
    val contact_developer_via_qq : String get() = locales[currentLanguageCode]?.contact_developer_via_qq ?: baseLocale.contact_developer_via_qq
    val contact_developer_via_qq_description : String
            get() = locales[currentLanguageCode]?.contact_developer_via_qq_description ?: baseLocale.contact_developer_via_qq_description
    /**
     * source_code_description has source_code far above as its partner; both read their own
     * members.
     */
    val source_code_description : String get() = locales[currentLanguageCode]?.source_code_description ?: baseLocale.source_code_description
    val build_type : String get() = locales[currentLanguageCode]?.build_type ?: baseLocale.build_type
    val history : String get() = locales[currentLanguageCode]?.history ?: baseLocale.history
    val no_history : String get() = locales[currentLanguageCode]?.no_history ?: baseLocale.no_history
    val logout : String get() = locales[currentLanguageCode]?.logout ?: baseLocale.logout
    /**
     * join_group_tip_p1 and join_group_tip_p2 are two parts of one tip that the caller joins.
     * Since each is looked up separately, both should be read in the same pass so they come from
     * the same set.
     */
    val join_group_tip_p1 : String get() = locales[currentLanguageCode]?.join_group_tip_p1 ?: baseLocale.join_group_tip_p1
    val join_group_tip_p2 : String get() = locales[currentLanguageCode]?.join_group_tip_p2 ?: baseLocale.join_group_tip_p2
    val my_description : String get() = locales[currentLanguageCode]?.my_description ?: baseLocale.my_description
    /**
     * generate_invite_code, invite_code and invited_users are labels; no invite data is kept here.
     */
    val generate_invite_code : String get() = locales[currentLanguageCode]?.generate_invite_code ?: baseLocale.generate_invite_code
    val invite_code : String get() = locales[currentLanguageCode]?.invite_code ?: baseLocale.invite_code
    val invited_users : String get() = locales[currentLanguageCode]?.invited_users ?: baseLocale.invited_users
    /**
     * ok and retry are short general labels; copied_to_clipboard and screenshot_failed follow as
     * plain status texts.
     */
    val ok : String get() = locales[currentLanguageCode]?.ok ?: baseLocale.ok
    val retry : String get() = locales[currentLanguageCode]?.retry ?: baseLocale.retry
    val copied_to_clipboard : String get() = locales[currentLanguageCode]?.copied_to_clipboard ?: baseLocale.copied_to_clipboard
    val screenshot_failed : String get() = locales[currentLanguageCode]?.screenshot_failed ?: baseLocale.screenshot_failed


    /**
     * This getter and the ones down to failed_to_crop_image spell the fallback out with if/else. A
     * null locale means the code is not a map key, so the base set is read directly; a non-null
     * locale still passes through an elvis that sends a null member to the base set. The result
     * matches the single-expression getters.
     */
    val err_speaking: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.err_speaking ?: baseLocale.err_speaking
            }else{
                return baseLocale.err_speaking
            }
        }

    /**
     * translating is a separate key from translating_ellipsis and translation_in_progress further
     * down.
     */
    val translating: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.translating ?: baseLocale.translating
            }else{
                return baseLocale.translating
            }
        }

    /**
     * release_to_delete and remove_float_window are labels; the gesture handling they go with is
     * not part of this object.
     */
    val release_to_delete: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.release_to_delete ?: baseLocale.release_to_delete
            }else{
                return baseLocale.release_to_delete
            }
        }

    val remove_float_window: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.remove_float_window ?: baseLocale.remove_float_window
            }else{
                return baseLocale.remove_float_window
            }
        }

    /**
     * tip_grant_float_window_permission and go_to_grant form a tip and its action label, resolved
     * separately.
     */
    val tip_grant_float_window_permission: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.tip_grant_float_window_permission ?: baseLocale.tip_grant_float_window_permission
            }else{
                return baseLocale.tip_grant_float_window_permission
            }
        }

    val go_to_grant: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.go_to_grant ?: baseLocale.go_to_grant
            }else{
                return baseLocale.go_to_grant
            }
        }

    /**
     * transtation_floating_window is read with its name as it stands; the locale member carries
     * the same name.
     */
    val transtation_floating_window: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.transtation_floating_window ?: baseLocale.transtation_floating_window
            }else{
                return baseLocale.transtation_floating_window
            }
        }

    /**
     * oops, describe_your_operation, your_contact and tip_app_crash are texts; only the choice of
     * language happens here.
     */
    val oops: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.oops ?: baseLocale.oops
            }else{
                return baseLocale.oops
            }
        }

    val describe_your_operation: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.describe_your_operation ?: baseLocale.describe_your_operation
            }else{
                return baseLocale.describe_your_operation
            }
        }

    val your_contact: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.your_contact ?: baseLocale.your_contact
            }else{
                return baseLocale.your_contact
            }
        }

    val tip_app_crash: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.tip_app_crash ?: baseLocale.tip_app_crash
            }else{
                return baseLocale.tip_app_crash
            }
        }

    /**
     * err_send_crash_report and save_screenshot_success are status texts resolved through the same
     * if/else fallback.
     */
    val err_send_crash_report: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.err_send_crash_report ?: baseLocale.err_send_crash_report
            }else{
                return baseLocale.err_send_crash_report
            }
        }

    val save_screenshot_success: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.save_screenshot_success ?: baseLocale.save_screenshot_success
            }else{
                return baseLocale.save_screenshot_success
            }
        }

    /**
     * click_to_generate is a plain label.
     */
    val click_to_generate: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.click_to_generate ?: baseLocale.click_to_generate
            }else{
                return baseLocale.click_to_generate
            }
        }

    /**
     * low_price_promotion, nearly and price_per_day are text pieces; any price figure shown with
     * them is joined by the caller.
     */
    val low_price_promotion: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.low_price_promotion ?: baseLocale.low_price_promotion
            }else{
                return baseLocale.low_price_promotion
            }
        }

    val nearly: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.nearly ?: baseLocale.nearly
            }else{
                return baseLocale.nearly
            }
        }

    val price_per_day: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.price_per_day ?: baseLocale.price_per_day
            }else{
                return baseLocale.price_per_day
            }
        }

    /**
     * beian is read with its name as it stands; beian_number further down is a separate key.
     */
    val beian: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.beian ?: baseLocale.beian
            }else{
                return baseLocale.beian
            }
        }

    /**
     * flashlight and delete_this_history follow the same if/else pattern.
     */
    val flashlight: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.flashlight ?: baseLocale.flashlight
            }else{
                return baseLocale.flashlight
            }
        }

    val delete_this_history: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.delete_this_history ?: baseLocale.delete_this_history
            }else{
                return baseLocale.delete_this_history
            }
        }

    /**
     * failed_to_load_image and failed_to_crop_image end the if/else run; the next getters return
     * to the one-expression form with getCurrentLanguageCode().
     */
    val failed_to_load_image: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.failed_to_load_image ?: baseLocale.failed_to_load_image
            }else{
                return baseLocale.failed_to_load_image
            }
        }

    val failed_to_crop_image: String
        get() {
            val locale = locales[currentLanguageCode]
            if(locale != null){
                return locale.failed_to_crop_image ?: baseLocale.failed_to_crop_image
            }else{
                return baseLocale.failed_to_crop_image
            }
        }

    /**
     * start_translate and stop_translate are separate from message_stop_translate above; each
     * reads its own member.
     */
    public val start_translate: String
        get() = locales[getCurrentLanguageCode()]?.start_translate ?: baseLocale.start_translate

    public val stop_translate: String
        get() = locales[getCurrentLanguageCode()]?.stop_translate ?: baseLocale.stop_translate

    /**
     * browser_url, whether_selected_all, clear_histories_success and confirm_to_delete are plain
     * texts.
     */
    public val browser_url: String
        get() = locales[getCurrentLanguageCode()]?.browser_url ?: baseLocale.browser_url

    public val whether_selected_all: String
        get() = locales[getCurrentLanguageCode()]?.whether_selected_all ?: baseLocale.whether_selected_all

    public val clear_histories_success: String
        get() = locales[getCurrentLanguageCode()]?.clear_histories_success ?: baseLocale.clear_histories_success

    public val confirm_to_delete: String
        get() = locales[getCurrentLanguageCode()]?.confirm_to_delete ?: baseLocale.confirm_to_delete

    /**
     * no_thanks and preview_theme_here follow the same public, getCurrentLanguageCode() form.
     */
    public val no_thanks: String
        get() = locales[getCurrentLanguageCode()]?.no_thanks ?: baseLocale.no_thanks

    public val preview_theme_here: String
        get() = locales[getCurrentLanguageCode()]?.preview_theme_here ?: baseLocale.preview_theme_here

    /**
     * default_str, dynamic_color and custom are labels resolved like their neighbours.
     */
    public val default_str: String
        get() = locales[getCurrentLanguageCode()]?.default_str ?: baseLocale.default_str

    public val dynamic_color: String
        get() = locales[getCurrentLanguageCode()]?.dynamic_color ?: baseLocale.dynamic_color

    public val custom: String
        get() = locales[getCurrentLanguageCode()]?.custom ?: baseLocale.custom

    /**
     * no_data is an empty-state text; like every getter here, it returns the StringsZh member when
     * the code is not a map key.
     */
    public val no_data: String
        get() = locales[getCurrentLanguageCode()]?.no_data ?: baseLocale.no_data

    /**
     * ui_bug_advice and bug_advice are two separate keys.
     */
    public val ui_bug_advice: String
        get() = locales[getCurrentLanguageCode()]?.ui_bug_advice ?: baseLocale.ui_bug_advice

    public val bug_advice: String
        get() = locales[getCurrentLanguageCode()]?.bug_advice ?: baseLocale.bug_advice

    /**
     * all_sponsors and thanks_for_support resolve independently.
     */
    public val all_sponsors: String
        get() = locales[getCurrentLanguageCode()]?.all_sponsors ?: baseLocale.all_sponsors

    public val thanks_for_support: String
        get() = locales[getCurrentLanguageCode()]?.thanks_for_support ?: baseLocale.thanks_for_support

    /**
     * failed_to_start_pay and failed_to_query_order are two failure texts; choosing between them
     * is the caller's job.
     */
    public val failed_to_start_pay: String
        get() = locales[getCurrentLanguageCode()]?.failed_to_start_pay ?: baseLocale.failed_to_start_pay

    public val failed_to_query_order: String
        get() = locales[getCurrentLanguageCode()]?.failed_to_query_order ?: baseLocale.failed_to_query_order

    /**
     * wallpaper_color_extraction and android_12_required are distinct keys from
     * dynamic_theme_not_supported and requires_android_12 above.
     */
    public val wallpaper_color_extraction: String
        get() = locales[getCurrentLanguageCode()]?.wallpaper_color_extraction ?: baseLocale.wallpaper_color_extraction

    public val android_12_required: String
        get() = locales[getCurrentLanguageCode()]?.android_12_required ?: baseLocale.android_12_required

    /**
     * select_from_image, soon_expire and buy_vip_success are plain texts.
     */
    public val select_from_image: String
        get() = locales[getCurrentLanguageCode()]?.select_from_image ?: baseLocale.select_from_image

    public val soon_expire: String
        get() = locales[getCurrentLanguageCode()]?.soon_expire ?: baseLocale.soon_expire

    public val buy_vip_success: String
        get() = locales[getCurrentLanguageCode()]?.buy_vip_success ?: baseLocale.buy_vip_success

    /**
     * vip_soon_expire_tip returns a LibresFormatVipSoonExpireTip; unlike soon_expire just above,
     * the caller gets a format object, not a String.
     */
    public val vip_soon_expire_tip: LibresFormatVipSoonExpireTip
        get() = locales[getCurrentLanguageCode()]?.vip_soon_expire_tip ?: baseLocale.vip_soon_expire_tip

    /**
     * upload_avatar_success and upload_avatar_failed are the texts for the two outcomes, each read
     * separately.
     */
    public val upload_avatar_success: String
        get() = locales[getCurrentLanguageCode()]?.upload_avatar_success ?: baseLocale.upload_avatar_success

    public val upload_avatar_failed: String
        get() = locales[getCurrentLanguageCode()]?.upload_avatar_failed ?: baseLocale.upload_avatar_failed

    /**
     * invite_user_content returns a LibresFormatInviteUserContent. With code "zh" the object comes
     * from StringsZh by map hit; with "ja" it comes from the same object by fallback.
     */
    public val invite_user_content: LibresFormatInviteUserContent
        get() = locales[getCurrentLanguageCode()]?.invite_user_content ?: baseLocale.invite_user_content

    /**
     * expand_detail_by_default is a settings label.
     */
    public val expand_detail_by_default: String
        get() = locales[getCurrentLanguageCode()]?.expand_detail_by_default ?: baseLocale.expand_detail_by_default

    /**
     * The three speak_ texts are separate status messages read per access.
     */
    public val speak_language_auto_not_supported: String
        get() = locales[getCurrentLanguageCode()]?.speak_language_auto_not_supported ?: baseLocale.speak_language_auto_not_supported

    public val speak_device_mute_tip: String
        get() = locales[getCurrentLanguageCode()]?.speak_device_mute_tip ?: baseLocale.speak_device_mute_tip

    public val speak_stopped: String
        get() = locales[getCurrentLanguageCode()]?.speak_stopped ?: baseLocale.speak_stopped

    /**
     * more_image_point through exclusive_engine_desc come as name and description pairs, each
     * member looked up on its own.
     */
    public val more_image_point: String
        get() = locales[getCurrentLanguageCode()]?.more_image_point ?: baseLocale.more_image_point

    public val more_image_point_desc: String
        get() = locales[getCurrentLanguageCode()]?.more_image_point_desc ?: baseLocale.more_image_point_desc

    public val more_engine: String
        get() = locales[getCurrentLanguageCode()]?.more_engine ?: baseLocale.more_engine

    public val more_engine_desc: String
        get() = locales[getCurrentLanguageCode()]?.more_engine_desc ?: baseLocale.more_engine_desc

    public val more_engine_detail: String
        get() = locales[getCurrentLanguageCode()]?.more_engine_detail ?: baseLocale.more_engine_detail

    public val more_engine_detail_desc: String
        get() = locales[getCurrentLanguageCode()]?.more_engine_detail_desc ?: baseLocale.more_engine_detail_desc

    public val parallel_translate: String
        get() = locales[getCurrentLanguageCode()]?.parallel_translate ?: baseLocale.parallel_translate

    public val parallel_translate_desc: String
        get() = locales[getCurrentLanguageCode()]?.parallel_translate_desc ?: baseLocale.parallel_translate_desc

    public val custom_theme: String
        get() = locales[getCurrentLanguageCode()]?.custom_theme ?: baseLocale.custom_theme

    public val custom_theme_desc: String
        get() = locales[getCurrentLanguageCode()]?.custom_theme_desc ?: baseLocale.custom_theme_desc

    public val exclusive_engine: String
        get() = locales[getCurrentLanguageCode()]?.exclusive_engine ?: baseLocale.exclusive_engine

    public val exclusive_engine_desc: String
        get() = locales[getCurrentLanguageCode()]?.exclusive_engine_desc ?: baseLocale.exclusive_engine_desc

    /**
     * markdown_agree_vip_privacy returns a LibresFormatMarkdownAgreeVipPrivacy; the object is
     * returned as is, and how it is shown is up to the caller.
     */
    public val markdown_agree_vip_privacy: LibresFormatMarkdownAgreeVipPrivacy
        get() = locales[getCurrentLanguageCode()]?.markdown_agree_vip_privacy ?: baseLocale.markdown_agree_vip_privacy

    /**
     * long_text_trans, translate_result and the two corpus getters are labels; translate_result
     * also has a _help partner further down.
     */
    public val long_text_trans: String
        get() = locales[getCurrentLanguageCode()]?.long_text_trans ?: baseLocale.long_text_trans

    public val translate_result: String
        get() = locales[getCurrentLanguageCode()]?.translate_result ?: baseLocale.translate_result

    public val all_corpus: String
        get() = locales[getCurrentLanguageCode()]?.all_corpus ?: baseLocale.all_corpus

    public val current_corpus: String
        get() = locales[getCurrentLanguageCode()]?.current_corpus ?: baseLocale.current_corpus

    /**
     * work_in_progress and vip_only_tip end this public run.
     */
    public val work_in_progress: String
        get() = locales[getCurrentLanguageCode()]?.work_in_progress ?: baseLocale.work_in_progress

    public val vip_only_tip: String
        get() = locales[getCurrentLanguageCode()]?.vip_only_tip ?: baseLocale.vip_only_tip

    /**
     * The getters from here go back to the currentLanguageCode property and drop the public
     * modifier, which changes nothing about their visibility.
     */
    val opened_enter_to_trans_tip: String
        get() = locales[currentLanguageCode]?.opened_enter_to_trans_tip ?: baseLocale.opened_enter_to_trans_tip

    val early_preview_tip: String
        get() = locales[currentLanguageCode]?.early_preview_tip ?: baseLocale.early_preview_tip

    val empty_invited_users: String
        get() = locales[currentLanguageCode]?.empty_invited_users ?: baseLocale.empty_invited_users

    /**
     * delete and edit are general action labels, separate from delete_message, delete_plugin and
     * the other delete keys.
     */
    val delete: String
        get() = locales[currentLanguageCode]?.delete ?: baseLocale.delete

    val edit: String
        get() = locales[currentLanguageCode]?.edit ?: baseLocale.edit

    /**
     * target_text, task_prompt and corpus each have a _help partner below; the pair members
     * resolve independently.
     */
    val target_text: String
        get() = locales[currentLanguageCode]?.target_text ?: baseLocale.target_text

    val task_prompt: String
        get() = locales[currentLanguageCode]?.task_prompt ?: baseLocale.task_prompt

    val corpus: String
        get() = locales[currentLanguageCode]?.corpus ?: baseLocale.corpus

    val export_result: String
        get() = locales[currentLanguageCode]?.export_result ?: baseLocale.export_result

    /**
     * message_remove_from_all_corpus and message_modify_all_corpus are confirmation texts only;
     * nothing here changes corpus data.
     */
    val message_remove_from_all_corpus: String
        get() = locales[currentLanguageCode]?.message_remove_from_all_corpus ?: baseLocale.message_remove_from_all_corpus

    val message_modify_all_corpus: String
        get() = locales[currentLanguageCode]?.message_modify_all_corpus ?: baseLocale.message_modify_all_corpus

    /**
     * paused_due_to_editting is read with its name as it stands; paused_tip and the later paused
     * key are separate members.
     */
    val paused_due_to_editting: String
        get() = locales[currentLanguageCode]?.paused_due_to_editting ?: baseLocale.paused_due_to_editting

    val paused_tip: String
        get() = locales[currentLanguageCode]?.paused_tip ?: baseLocale.paused_tip

    /**
     * existed_term_tip returns a LibresFormatExistedTermTip, chosen whole from one set by the
     * current code.
     */
    val existed_term_tip: LibresFormatExistedTermTip
        get() = locales[currentLanguageCode]?.existed_term_tip ?: baseLocale.existed_term_tip

    /**
     * from_editable_text, from_clipboard and from_file name three input sources; their description
     * getters below are read separately.
     */
    val from_editable_text: String
        get() = locales[currentLanguageCode]?.from_editable_text ?: baseLocale.from_editable_text

    val from_clipboard: String
        get() = locales[currentLanguageCode]?.from_clipboard ?: baseLocale.from_clipboard

    val from_file: String
        get() = locales[currentLanguageCode]?.from_file ?: baseLocale.from_file

    /**
     * clipboard_empty, please_input, file_read_error and file_empty are validation texts; the
     * checks that pick them are made by the caller.
     */
    val clipboard_empty: String
        get() = locales[currentLanguageCode]?.clipboard_empty ?: baseLocale.clipboard_empty

    val please_input: String
        get() = locales[currentLanguageCode]?.please_input ?: baseLocale.please_input

    val file_read_error: String
        get() = locales[currentLanguageCode]?.file_read_error ?: baseLocale.file_read_error

    val file_empty: String
        get() = locales[currentLanguageCode]?.file_empty ?: baseLocale.file_empty

    /**
     * long_text_trans_task_not_finished_tip is a plain text.
     */
    val long_text_trans_task_not_finished_tip: String
        get() = locales[currentLanguageCode]?.long_text_trans_task_not_finished_tip ?: baseLocale.long_text_trans_task_not_finished_tip

    /**
     * The export_ getters give labels and status texts for exporting; export_watermark is declared
     * as a String like the others.
     */
    val export_only_result: String
        get() = locales[currentLanguageCode]?.export_only_result ?: baseLocale.export_only_result

    val export_both_source_and_result: String
        get() = locales[currentLanguageCode]?.export_both_source_and_result ?: baseLocale.export_both_source_and_result

    val export_text_empty: String
        get() = locales[currentLanguageCode]?.export_text_empty ?: baseLocale.export_text_empty

    val export_success: String
        get() = locales[currentLanguageCode]?.export_success ?: baseLocale.export_success

    val export_watermark: String
        get() = locales[currentLanguageCode]?.export_watermark ?: baseLocale.export_watermark

    /**
     * from_editable_text_description and from_file_description pair with the source labels above,
     * each a separate lookup.
     */
    val from_editable_text_description: String
        get() = locales[currentLanguageCode]?.from_editable_text_description ?: baseLocale.from_editable_text_description

    val from_file_description: String
        get() = locales[currentLanguageCode]?.from_file_description ?: baseLocale.from_file_description

    /**
     * drafts and drafts_description are a name and description pair.
     */
    val drafts: String
        get() = locales[currentLanguageCode]?.drafts ?: baseLocale.drafts

    val drafts_description: String
        get() = locales[currentLanguageCode]?.drafts_description ?: baseLocale.drafts_description

    /**
     * close, create_task and view_all_trans_histories are labels.
     */
    val close: String
        get() = locales[currentLanguageCode]?.close ?: baseLocale.close

    val create_task: String
        get() = locales[currentLanguageCode]?.create_task ?: baseLocale.create_task

    val view_all_trans_histories: String
        get() = locales[currentLanguageCode]?.view_all_trans_histories ?: baseLocale.view_all_trans_histories

    /**
     * save_draft, save and exit are separate keys.
     */
    val save_draft: String
        get() = locales[currentLanguageCode]?.save_draft ?: baseLocale.save_draft

    val save: String
        get() = locales[currentLanguageCode]?.save ?: baseLocale.save

    val exit: String
        get() = locales[currentLanguageCode]?.exit ?: baseLocale.exit

    /**
     * edit_text, input_text_hint, update_draft and update_source_text are editing labels.
     */
    val edit_text: String
        get() = locales[currentLanguageCode]?.edit_text ?: baseLocale.edit_text

    val input_text_hint: String
        get() = locales[currentLanguageCode]?.input_text_hint ?: baseLocale.input_text_hint

    val update_draft: String
        get() = locales[currentLanguageCode]?.update_draft ?: baseLocale.update_draft

    val update_source_text: String
        get() = locales[currentLanguageCode]?.update_source_text ?: baseLocale.update_source_text

    /**
     * illegal_action and term are plain texts.
     */
    val illegal_action: String
        get() = locales[currentLanguageCode]?.illegal_action ?: baseLocale.illegal_action

    val term: String
        get() = locales[currentLanguageCode]?.term ?: baseLocale.term

    /**
     * The four _help getters match source_text, translate_result, task_prompt and corpus; each
     * reads its own member.
     */
    val source_text_help: String
        get() = locales[currentLanguageCode]?.source_text_help ?: baseLocale.source_text_help

    val translate_result_help: String
        get() = locales[currentLanguageCode]?.translate_result_help ?: baseLocale.translate_result_help

    val task_prompt_help: String
        get() = locales[currentLanguageCode]?.task_prompt_help ?: baseLocale.task_prompt_help

    val corpus_help: String
        get() = locales[currentLanguageCode]?.corpus_help ?: baseLocale.corpus_help

    /**
     * exporting is a progress text; translate_paused_too_many_retries and attemp_to_retry are
     * separate status texts.
     */
    val exporting: String
        get() = locales[currentLanguageCode]?.exporting ?: baseLocale.exporting

    val translate_paused_too_many_retries: String
        get() = locales[currentLanguageCode]?.translate_paused_too_many_retries ?: baseLocale.translate_paused_too_many_retries

    val attemp_to_retry: String
        get() = locales[currentLanguageCode]?.attemp_to_retry ?: baseLocale.attemp_to_retry

    /**
     * token_tip is a plain text.
     */
    val token_tip: String
        get() = locales[currentLanguageCode]?.token_tip ?: baseLocale.token_tip

    /**
     * no_remark, change_remark and remark share wording in their names but are three keys.
     */
    val no_remark: String
        get() = locales[currentLanguageCode]?.no_remark ?: baseLocale.no_remark

    val change_remark: String
        get() = locales[currentLanguageCode]?.change_remark ?: baseLocale.change_remark

    val remark: String
        get() = locales[currentLanguageCode]?.remark ?: baseLocale.remark

    /**
     * The getters from here call getCurrentLanguageCode() again, still without the public
     * modifier.
     */
    val tts_generated_by_ai_note: String
        get() = locales[getCurrentLanguageCode()]?.tts_generated_by_ai_note ?: baseLocale.tts_generated_by_ai_note

    /**
     * add_config, apply_config_to and current_config are labels; no configuration is stored in
     * this object.
     */
    val add_config: String
        get() = locales[getCurrentLanguageCode()]?.add_config ?: baseLocale.add_config

    val apply_config_to: String
        get() = locales[getCurrentLanguageCode()]?.apply_config_to ?: baseLocale.apply_config_to

    val current_config: String
        get() = locales[getCurrentLanguageCode()]?.current_config ?: baseLocale.current_config

    /**
     * ai_trans_explain and ai_trans_explain_desc pair with ai_trans_explain_enabled near the top;
     * the three resolve independently.
     */
    val ai_trans_explain: String
        get() = locales[getCurrentLanguageCode()]?.ai_trans_explain ?: baseLocale.ai_trans_explain

    val ai_trans_explain_desc: String
        get() = locales[getCurrentLanguageCode()]?.ai_trans_explain_desc ?: baseLocale.ai_trans_explain_desc

    /**
     * limited_time_free is a plain label.
     */
    val limited_time_free: String
        get() = locales[getCurrentLanguageCode()]?.limited_time_free ?: baseLocale.limited_time_free

    /**
     * translate_engine_hint returns a LibresFormatTranslateEngineHint;
     * float_window_translate_engine below is a plain String.
     */
    val translate_engine_hint: LibresFormatTranslateEngineHint
        get() = locales[getCurrentLanguageCode()]?.translate_engine_hint ?: baseLocale.translate_engine_hint

    val float_window_translate_engine: String
        get() = locales[getCurrentLanguageCode()]?.float_window_translate_engine ?: baseLocale.float_window_translate_engine

    /**
     * add_file, image and take_photo are input labels.
     */
    val add_file: String
        get() = locales[getCurrentLanguageCode()]?.add_file ?: baseLocale.add_file

    val image: String
        get() = locales[getCurrentLanguageCode()]?.image ?: baseLocale.image

    val take_photo: String
        get() = locales[getCurrentLanguageCode()]?.take_photo ?: baseLocale.take_photo

    /**
     * max_history_msg_num and its _help partner are separate reads.
     */
    val max_history_msg_num: String
        get() = locales[getCurrentLanguageCode()]?.max_history_msg_num ?: baseLocale.max_history_msg_num

    val max_history_msg_num_help: String
        get() = locales[getCurrentLanguageCode()]?.max_history_msg_num_help ?: baseLocale.max_history_msg_num_help

    /**
     * new_version_detected, download, install_now and install_failed are update texts; no update
     * logic lives here.
     */
    val new_version_detected: String
        get() = locales[getCurrentLanguageCode()]?.new_version_detected ?: baseLocale.new_version_detected

    val download: String
        get() = locales[getCurrentLanguageCode()]?.download ?: baseLocale.download

    val install_now: String
        get() = locales[getCurrentLanguageCode()]?.install_now ?: baseLocale.install_now

    val install_failed: String
        get() = locales[getCurrentLanguageCode()]?.install_failed ?: baseLocale.install_failed

    /**
     * capture_screen, its _desc partner and stop_capture_screen are separate labels.
     */
    val capture_screen: String
        get() = locales[getCurrentLanguageCode()]?.capture_screen ?: baseLocale.capture_screen

    val capture_screen_desc: String
        get() = locales[getCurrentLanguageCode()]?.capture_screen_desc ?: baseLocale.capture_screen_desc

    val stop_capture_screen: String
        get() = locales[getCurrentLanguageCode()]?.stop_capture_screen ?: baseLocale.stop_capture_screen

    /**
     * hello_duplicate, get_announcement_failed, beian_number and monthly_pass are plain texts read
     * with their names as they stand.
     */
    val hello_duplicate: String
        get() = locales[getCurrentLanguageCode()]?.hello_duplicate ?: baseLocale.hello_duplicate

    val get_announcement_failed: String
        get() = locales[getCurrentLanguageCode()]?.get_announcement_failed ?: baseLocale.get_announcement_failed

    val beian_number: String
        get() = locales[getCurrentLanguageCode()]?.beian_number ?: baseLocale.beian_number

    val monthly_pass: String
        get() = locales[getCurrentLanguageCode()]?.monthly_pass ?: baseLocale.monthly_pass

    /**
     * json_parsing is a plain text.
     */
    val json_parsing: String
        get() = locales[getCurrentLanguageCode()]?.json_parsing ?: baseLocale.json_parsing

    /**
     * chinese, american_english and english are language display names looked up through the
     * current code, so with "en" they come from StringsEn and otherwise from StringsZh. They are
     * not the keys of the locales map.
     */
    val chinese: String
        get() = locales[getCurrentLanguageCode()]?.chinese ?: baseLocale.chinese

    val american_english: String
        get() = locales[getCurrentLanguageCode()]?.american_english ?: baseLocale.american_english

    val english: String
        get() = locales[getCurrentLanguageCode()]?.english ?: baseLocale.english

    /**
     * max_image_limit_reached, remaining_points, estimated_remaining_time and search_engine_hint
     * are format-typed, each with its own LibresFormat type, so none of them can be used where a
     * String is expected.
     */
    val max_image_limit_reached: LibresFormatMaxImageLimitReached
        get() = locales[getCurrentLanguageCode()]?.max_image_limit_reached ?: baseLocale.max_image_limit_reached

    val remaining_points: LibresFormatRemainingPoints
        get() = locales[getCurrentLanguageCode()]?.remaining_points ?: baseLocale.remaining_points

    val estimated_remaining_time: LibresFormatEstimatedRemainingTime
        get() = locales[getCurrentLanguageCode()]?.estimated_remaining_time ?: baseLocale.estimated_remaining_time

    val search_engine_hint: LibresFormatSearchEngineHint
        get() = locales[getCurrentLanguageCode()]?.search_engine_hint ?: baseLocale.search_engine_hint

    /**
     * search_engine_plain is the plain String counterpart to search_engine_hint above.
     */
    val search_engine_plain: String
        get() = locales[getCurrentLanguageCode()]?.search_engine_plain ?: baseLocale.search_engine_plain

    /**
     * my_presets is plain; max_presets_limit below returns a LibresFormatMaxPresetsLimit.
     */
    val my_presets: String
        get() = locales[getCurrentLanguageCode()]?.my_presets ?: baseLocale.my_presets

    val max_presets_limit: LibresFormatMaxPresetsLimit
        get() = locales[getCurrentLanguageCode()]?.max_presets_limit ?: baseLocale.max_presets_limit

    /**
     * add_preset is plain; max_presets_cannot_edit below is format-typed.
     */
    val add_preset: String
        get() = locales[getCurrentLanguageCode()]?.add_preset ?: baseLocale.add_preset

    val max_presets_cannot_edit: LibresFormatMaxPresetsCannotEdit
        get() = locales[getCurrentLanguageCode()]?.max_presets_cannot_edit ?: baseLocale.max_presets_cannot_edit

    /**
     * filter, sort_and_settings, filter_by_tags and select_model_tags are labels.
     */
    val filter: String
        get() = locales[getCurrentLanguageCode()]?.filter ?: baseLocale.filter

    val sort_and_settings: String
        get() = locales[getCurrentLanguageCode()]?.sort_and_settings ?: baseLocale.sort_and_settings

    val filter_by_tags: String
        get() = locales[getCurrentLanguageCode()]?.filter_by_tags ?: baseLocale.filter_by_tags

    val select_model_tags: String
        get() = locales[getCurrentLanguageCode()]?.select_model_tags ?: baseLocale.select_model_tags

    /**
     * The five tier_ names and their five _desc partners are ten separate lookups, so a tier list
     * built from them performs one lookup per label.
     */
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

    /**
     * translation_error returns a LibresFormatTranslationError, distinct from translation_failed
     * and translation_failed_with_msg further down.
     */
    val translation_error: LibresFormatTranslationError get() = locales[currentLanguageCode]?.translation_error ?: baseLocale.translation_error

    val no_available_tags: String get() = locales[currentLanguageCode]?.no_available_tags ?: baseLocale.no_available_tags
    /**
     * No declared type: Kotlin infers it from the elvis expression, so the public type follows the
     * type select_all has on the locale sets. Changing that member's type there changes this
     * getter's type for every caller without any edit here.
     */
    val select_all get() = locales[currentLanguageCode]?.select_all ?: baseLocale.select_all
    /**
     * result_processing through copy_selected_original_translated are one-line String getters.
     */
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

    /**
     * select_part_to_optimize also has an inferred type, taken from the locale member.
     */
    val select_part_to_optimize get() = locales[currentLanguageCode]?.select_part_to_optimize ?: baseLocale.select_part_to_optimize
    /**
     * max_engines_selection returns a LibresFormatMaxEnginesSelection.
     */
    val max_engines_selection: LibresFormatMaxEnginesSelection get() = locales[currentLanguageCode]?.max_engines_selection ?: baseLocale.max_engines_selection
    val current_engine_not_support_language: String get() = locales[currentLanguageCode]?.current_engine_not_support_language ?: baseLocale.current_engine_not_support_language
    val clipboard: String get() = locales[currentLanguageCode]?.clipboard ?: baseLocale.clipboard
    val clipboard_content: String get() = locales[currentLanguageCode]?.clipboard_content ?: baseLocale.clipboard_content
    val plugin_load_error: String get() = locales[currentLanguageCode]?.plugin_load_error ?: baseLocale.plugin_load_error
    /**
     * plugin_load_error_with_message is format-typed while plugin_load_error above is a plain
     * String; the two read different members.
     */
    val plugin_load_error_with_message: LibresFormatPluginLoadErrorWithMessage get() = locales[currentLanguageCode]?.plugin_load_error_with_message ?: baseLocale.plugin_load_error_with_message
    /**
     * duplicate_plugin_builtin, and plugin_with_same_name_exists below, return their own
     * LibresFormat types.
     */
    val duplicate_plugin_builtin: LibresFormatDuplicatePluginBuiltin get() = locales[currentLanguageCode]?.duplicate_plugin_builtin ?: baseLocale.duplicate_plugin_builtin
    val plugin_update_success_compatibility_note: String get() = locales[currentLanguageCode]?.plugin_update_success_compatibility_note ?: baseLocale.plugin_update_success_compatibility_note
    val plugin_update_success: String get() = locales[currentLanguageCode]?.plugin_update_success ?: baseLocale.plugin_update_success
    val plugin_with_same_name_exists: LibresFormatPluginWithSameNameExists get() = locales[currentLanguageCode]?.plugin_with_same_name_exists ?: baseLocale.plugin_with_same_name_exists
    val plugin_added_with_compatibility_warning: String get() = locales[currentLanguageCode]?.plugin_added_with_compatibility_warning ?: baseLocale.plugin_added_with_compatibility_warning
    val plugin_added_successfully: String get() = locales[currentLanguageCode]?.plugin_added_successfully ?: baseLocale.plugin_added_successfully
    val app_update_required_for_plugin: String get() = locales[currentLanguageCode]?.app_update_required_for_plugin ?: baseLocale.app_update_required_for_plugin
    /**
     * engine_not_support_language_tts and speaker_reading_now return format objects.
     */
    val engine_not_support_language_tts: LibresFormatEngineNotSupportLanguageTts get() = locales[currentLanguageCode]?.engine_not_support_language_tts ?: baseLocale.engine_not_support_language_tts
    val speaker_reading_now: LibresFormatSpeakerReadingNow get() = locales[currentLanguageCode]?.speaker_reading_now ?: baseLocale.speaker_reading_now
    /**
     * most_popular, best_value, save_amount, root_directory and the four getters ending at
     * screenshot_cancelled have no declared type; each inherits the type of its locale member.
     */
    val most_popular get() = locales[currentLanguageCode]?.most_popular ?: baseLocale.most_popular
    /**
     * save_amount_formatted is format-typed, while save_amount a few lines below has an inferred
     * type; they read different members.
     */
    val save_amount_formatted: LibresFormatSaveAmountFormatted get() = locales[currentLanguageCode]?.save_amount_formatted ?: baseLocale.save_amount_formatted
    val best_value get() = locales[currentLanguageCode]?.best_value ?: baseLocale.best_value
    /**
     * bonus_feature returns a LibresFormatBonusFeature.
     */
    val bonus_feature: LibresFormatBonusFeature get() = locales[currentLanguageCode]?.bonus_feature ?: baseLocale.bonus_feature
    val save_amount get() = locales[currentLanguageCode]?.save_amount ?: baseLocale.save_amount
    /**
     * cannot_access_directory through cannot_open_file_zip, apart from root_directory, return
     * format objects, one LibresFormat type per key.
     */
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

    /**
     * saved_to_album_with_file_name and all_images_saved_to_directory_in_album return format
     * objects through block-bodied getters.
     */
    val saved_to_album_with_file_name: LibresFormatSavedToAlbumWithFileName
        get() {
            return locales[currentLanguageCode]?.saved_to_album_with_file_name ?: baseLocale.saved_to_album_with_file_name
        }

    val all_images_saved_to_directory_in_album: LibresFormatAllImagesSavedToDirectoryInAlbum
        get() {
            return locales[currentLanguageCode]?.all_images_saved_to_directory_in_album ?: baseLocale.all_images_saved_to_directory_in_album
        }

    /**
     * remove_watermark and show_watermark are labels.
     */
    val remove_watermark: String
        get() {
            return locales[currentLanguageCode]?.remove_watermark ?: baseLocale.remove_watermark
        }

    val show_watermark: String
        get() {
            return locales[currentLanguageCode]?.show_watermark ?: baseLocale.show_watermark
        }

    /**
     * saving_image_progress is format-typed; saving_image below is the plain String form.
     */
    val saving_image_progress: LibresFormatSavingImageProgress
        get() {
            return locales[currentLanguageCode]?.saving_image_progress ?: baseLocale.saving_image_progress
        }

    /**
     * save_to_gallery, save_all, share and save_or_share are action labels.
     */
    val save_to_gallery: String
        get() {
            return locales[currentLanguageCode]?.save_to_gallery ?: baseLocale.save_to_gallery
        }

    val saving_image: String
        get() {
            return locales[currentLanguageCode]?.saving_image ?: baseLocale.saving_image
        }

    /**
     * no_translation_yet, origin, translation and comparison are labels; origin and translation
     * are separate from original_image and translated_image further down.
     */
    val no_translation_yet: String
        get() {
            return locales[currentLanguageCode]?.no_translation_yet ?: baseLocale.no_translation_yet
        }

    val origin: String
        get() {
            return locales[currentLanguageCode]?.origin ?: baseLocale.origin
        }

    val translation: String
        get() {
            return locales[currentLanguageCode]?.translation ?: baseLocale.translation
        }

    val comparison: String
        get() {
            return locales[currentLanguageCode]?.comparison ?: baseLocale.comparison
        }

    val save_all: String
        get() {
            return locales[currentLanguageCode]?.save_all ?: baseLocale.save_all
        }

    val share: String
        get() {
            return locales[currentLanguageCode]?.share ?: baseLocale.share
        }

    val save_or_share: String
        get() {
            return locales[currentLanguageCode]?.save_or_share ?: baseLocale.save_or_share
        }

    /**
     * retranslate, translation_failed, translating_ellipsis and translation_in_progress are status
     * texts.
     */
    val retranslate: String
        get() {
            return locales[currentLanguageCode]?.retranslate ?: baseLocale.retranslate
        }

    val translation_failed: String
        get() {
            return locales[currentLanguageCode]?.translation_failed ?: baseLocale.translation_failed
        }

    val translating_ellipsis: String
        get() {
            return locales[currentLanguageCode]?.translating_ellipsis ?: baseLocale.translating_ellipsis
        }

    val translation_in_progress: String
        get() {
            return locales[currentLanguageCode]?.translation_in_progress ?: baseLocale.translation_in_progress
        }

    /**
     * exit_confirm_manga_task, finish_and_exit and continue_waiting are the texts of one exit
     * prompt, each looked up on its own.
     */
    val exit_confirm_manga_task: String
        get() {
            return locales[currentLanguageCode]?.exit_confirm_manga_task ?: baseLocale.exit_confirm_manga_task
        }

    val finish_and_exit: String
        get() {
            return locales[currentLanguageCode]?.finish_and_exit ?: baseLocale.finish_and_exit
        }

    val continue_waiting: String
        get() {
            return locales[currentLanguageCode]?.continue_waiting ?: baseLocale.continue_waiting
        }

    /**
     * translation_direction and translation_progress return format objects.
     */
    val translation_direction: LibresFormatTranslationDirection
        get() {
            return locales[currentLanguageCode]?.translation_direction ?: baseLocale.translation_direction
        }

    val translation_progress: LibresFormatTranslationProgress
        get() {
            return locales[currentLanguageCode]?.translation_progress ?: baseLocale.translation_progress
        }

    /**
     * untranslated_images_hint is format-typed; select_all_untranslated below is plain.
     */
    val untranslated_images_hint: LibresFormatUntranslatedImagesHint
        get() {
            return locales[currentLanguageCode]?.untranslated_images_hint ?: baseLocale.untranslated_images_hint
        }

    val select_all_untranslated: String
        get() {
            return locales[currentLanguageCode]?.select_all_untranslated ?: baseLocale.select_all_untranslated
        }

    /**
     * vip_concurrent_translation and normal_user_concurrent return format objects; no concurrency
     * limit is held here.
     */
    val vip_concurrent_translation: LibresFormatVipConcurrentTranslation
        get() {
            return locales[currentLanguageCode]?.vip_concurrent_translation ?: baseLocale.vip_concurrent_translation
        }

    val normal_user_concurrent: LibresFormatNormalUserConcurrent
        get() {
            return locales[currentLanguageCode]?.normal_user_concurrent ?: baseLocale.normal_user_concurrent
        }

    /**
     * checking_free_quota and checking are status texts.
     */
    val checking_free_quota: String
        get() {
            return locales[currentLanguageCode]?.checking_free_quota ?: baseLocale.checking_free_quota
        }

    val checking: String
        get() {
            return locales[currentLanguageCode]?.checking ?: baseLocale.checking
        }

    /**
     * free_quota_info and upgrade_vip_benefit return format objects; upgrade_vip_speed below is
     * plain.
     */
    val free_quota_info: LibresFormatFreeQuotaInfo
        get() {
            return locales[currentLanguageCode]?.free_quota_info ?: baseLocale.free_quota_info
        }

    val upgrade_vip_benefit: LibresFormatUpgradeVipBenefit
        get() {
            return locales[currentLanguageCode]?.upgrade_vip_benefit ?: baseLocale.upgrade_vip_benefit
        }

    val upgrade_vip_speed: String
        get() {
            return locales[currentLanguageCode]?.upgrade_vip_speed ?: baseLocale.upgrade_vip_speed
        }

    /**
     * batch_process_5_images_more_features is a plain String; the number in its name is part of
     * the key only, and this getter computes nothing.
     */
    val batch_process_5_images_more_features: String
        get() {
            return locales[currentLanguageCode]?.batch_process_5_images_more_features ?: baseLocale.batch_process_5_images_more_features
        }

    /**
     * enter_edit_command is plain; custom_prompt_exceeds_limit below returns a
     * LibresFormatCustomPromptExceedsLimit.
     */
    val enter_edit_command: String
        get() {
            return locales[currentLanguageCode]?.enter_edit_command ?: baseLocale.enter_edit_command
        }

    val custom_prompt_exceeds_limit: LibresFormatCustomPromptExceedsLimit
        get() {
            return locales[currentLanguageCode]?.custom_prompt_exceeds_limit ?: baseLocale.custom_prompt_exceeds_limit
        }

    /**
     * no_editable_image_source_found, single_image_time_taken and image_source_not_exists are
     * plain texts.
     */
    val no_editable_image_source_found: String
        get() {
            return locales[currentLanguageCode]?.no_editable_image_source_found ?: baseLocale.no_editable_image_source_found
        }

    val single_image_time_taken: String
        get() {
            return locales[currentLanguageCode]?.single_image_time_taken ?: baseLocale.single_image_time_taken
        }

    val image_source_not_exists: String
        get() {
            return locales[currentLanguageCode]?.image_source_not_exists ?: baseLocale.image_source_not_exists
        }

    /**
     * translation_failed_with_msg returns a LibresFormatTranslationFailedWithMsg, separate from
     * the plain translation_failed above.
     */
    val translation_failed_with_msg: LibresFormatTranslationFailedWithMsg
        get() {
            return locales[currentLanguageCode]?.translation_failed_with_msg ?: baseLocale.translation_failed_with_msg
        }

    /**
     * free_quota_used_up_login_required and insufficient_translation_quota are two quota texts.
     */
    val free_quota_used_up_login_required: String
        get() {
            return locales[currentLanguageCode]?.free_quota_used_up_login_required ?: baseLocale.free_quota_used_up_login_required
        }

    val insufficient_translation_quota: String
        get() {
            return locales[currentLanguageCode]?.insufficient_translation_quota ?: baseLocale.insufficient_translation_quota
        }

    /**
     * project_translation_completed is a plain text.
     */
    val project_translation_completed: String
        get() {
            return locales[currentLanguageCode]?.project_translation_completed ?: baseLocale.project_translation_completed
        }

    /**
     * analyzing_images_remaining and creating_progress return format objects; creating below is
     * plain.
     */
    val analyzing_images_remaining: LibresFormatAnalyzingImagesRemaining
        get() {
            return locales[currentLanguageCode]?.analyzing_images_remaining ?: baseLocale.analyzing_images_remaining
        }

    val creating_progress: LibresFormatCreatingProgress
        get() {
            return locales[currentLanguageCode]?.creating_progress ?: baseLocale.creating_progress
        }

    val creating: String
        get() {
            return locales[currentLanguageCode]?.creating ?: baseLocale.creating
        }

    /**
     * create_project and check_image_list_before_create are labels.
     */
    val create_project: String
        get() {
            return locales[currentLanguageCode]?.create_project ?: baseLocale.create_project
        }

    val check_image_list_before_create: String
        get() {
            return locales[currentLanguageCode]?.check_image_list_before_create ?: baseLocale.check_image_list_before_create
        }

    /**
     * Back to one-line getters that call getCurrentLanguageCode(); the lookup and fallback are
     * unchanged.
     */
    val select_image_source: String get() = locales[getCurrentLanguageCode()]?.select_image_source ?: baseLocale.select_image_source
    val scanning: String get() = locales[getCurrentLanguageCode()]?.scanning ?: baseLocale.scanning
    val folder: String get() = locales[getCurrentLanguageCode()]?.folder ?: baseLocale.folder
    val extracting: String get() = locales[getCurrentLanguageCode()]?.extracting ?: baseLocale.extracting
    val zip_file: String get() = locales[getCurrentLanguageCode()]?.zip_file ?: baseLocale.zip_file
    val pdf_file: String get() = locales[getCurrentLanguageCode()]?.pdf_file ?: baseLocale.pdf_file
    /**
     * selected_images_count and skipped_images_count return format objects.
     */
    val selected_images_count: LibresFormatSelectedImagesCount get() = locales[getCurrentLanguageCode()]?.selected_images_count ?: baseLocale.selected_images_count
    val skipped_images_count: LibresFormatSkippedImagesCount get() = locales[getCurrentLanguageCode()]?.skipped_images_count ?: baseLocale.skipped_images_count
    /**
     * cancel_skip, mark_skip and delete_selected are action labels.
     */
    val cancel_skip: String get() = locales[getCurrentLanguageCode()]?.cancel_skip ?: baseLocale.cancel_skip
    val mark_skip: String get() = locales[getCurrentLanguageCode()]?.mark_skip ?: baseLocale.mark_skip
    val delete_selected: String get() = locales[getCurrentLanguageCode()]?.delete_selected ?: baseLocale.delete_selected
    /**
     * project_name_label and enter_project_name are separate keys from project_name and
     * enter_new_project_name below.
     */
    val project_name_label: String get() = locales[getCurrentLanguageCode()]?.project_name_label ?: baseLocale.project_name_label
    val enter_project_name: String get() = locales[getCurrentLanguageCode()]?.enter_project_name ?: baseLocale.enter_project_name
    val scanning_images: String get() = locales[getCurrentLanguageCode()]?.scanning_images ?: baseLocale.scanning_images
    /**
     * scan_progress_info, current_directory_label and error_message return format objects.
     */
    val scan_progress_info: LibresFormatScanProgressInfo get() = locales[getCurrentLanguageCode()]?.scan_progress_info ?: baseLocale.scan_progress_info
    val current_directory_label: LibresFormatCurrentDirectoryLabel get() = locales[getCurrentLanguageCode()]?.current_directory_label ?: baseLocale.current_directory_label
    val error_message: LibresFormatErrorMessage get() = locales[getCurrentLanguageCode()]?.error_message ?: baseLocale.error_message
    val extracting_files: String get() = locales[getCurrentLanguageCode()]?.extracting_files ?: baseLocale.extracting_files
    /**
     * extracted_images_count, current_file_name_label and auto_detected_skipped_images return
     * format objects.
     */
    val extracted_images_count: LibresFormatExtractedImagesCount get() = locales[getCurrentLanguageCode()]?.extracted_images_count ?: baseLocale.extracted_images_count
    val current_file_name_label: LibresFormatCurrentFileNameLabel get() = locales[getCurrentLanguageCode()]?.current_file_name_label ?: baseLocale.current_file_name_label
    val auto_detected_skipped_images: LibresFormatAutoDetectedSkippedImages get() = locales[getCurrentLanguageCode()]?.auto_detected_skipped_images ?: baseLocale.auto_detected_skipped_images
    /**
     * no_translation_needed is a separate key from mark_as_no_translation_needed further down;
     * each reads its own member.
     */
    val no_translation_needed: String get() = locales[getCurrentLanguageCode()]?.no_translation_needed ?: baseLocale.no_translation_needed
    /**
     * unsupported_file_format and unknown_error_during_extraction are error texts.
     */
    val unsupported_file_format: String get() = locales[getCurrentLanguageCode()]?.unsupported_file_format ?: baseLocale.unsupported_file_format
    val unknown_error_during_extraction: String get() = locales[getCurrentLanguageCode()]?.unknown_error_during_extraction ?: baseLocale.unknown_error_during_extraction
    /**
     * These three are progress texts; the caller shows them in whatever order it runs its steps.
     */
    val preparing_to_create_project: String get() = locales[getCurrentLanguageCode()]?.preparing_to_create_project ?: baseLocale.preparing_to_create_project
    val compressing_images: String get() = locales[getCurrentLanguageCode()]?.compressing_images ?: baseLocale.compressing_images
    val saving_to_database: String get() = locales[getCurrentLanguageCode()]?.saving_to_database ?: baseLocale.saving_to_database
    /**
     * all_images_compress_failed is plain; compress_complete_summary below is format-typed.
     */
    val all_images_compress_failed: String get() = locales[getCurrentLanguageCode()]?.all_images_compress_failed ?: baseLocale.all_images_compress_failed
    val compress_complete_summary: LibresFormatCompressCompleteSummary get() = locales[getCurrentLanguageCode()]?.compress_complete_summary ?: baseLocale.compress_complete_summary
    /**
     * creation_complete and create_project_failed are outcome texts.
     */
    val creation_complete: String get() = locales[getCurrentLanguageCode()]?.creation_complete ?: baseLocale.creation_complete
    val create_project_failed: String get() = locales[getCurrentLanguageCode()]?.create_project_failed ?: baseLocale.create_project_failed
    val my_comic_translation: String get() = locales[getCurrentLanguageCode()]?.my_comic_translation ?: baseLocale.my_comic_translation
    /**
     * comic_translation_title returns a LibresFormatComicTranslationTitle.
     */
    val comic_translation_title: LibresFormatComicTranslationTitle get() = locales[getCurrentLanguageCode()]?.comic_translation_title ?: baseLocale.comic_translation_title
    val new_project: String get() = locales[getCurrentLanguageCode()]?.new_project ?: baseLocale.new_project
    val comic_translation_intro: String get() = locales[getCurrentLanguageCode()]?.comic_translation_intro ?: baseLocale.comic_translation_intro
    /**
     * single_image_cost and free_trial_info return format objects; no cost is computed here.
     */
    val single_image_cost: LibresFormatSingleImageCost get() = locales[getCurrentLanguageCode()]?.single_image_cost ?: baseLocale.single_image_cost
    val free_trial_info: LibresFormatFreeTrialInfo get() = locales[getCurrentLanguageCode()]?.free_trial_info ?: baseLocale.free_trial_info
    /**
     * start_new_project through example_auto_show are plain texts.
     */
    val start_new_project: String get() = locales[getCurrentLanguageCode()]?.start_new_project ?: baseLocale.start_new_project
    val loading_example: String get() = locales[getCurrentLanguageCode()]?.loading_example ?: baseLocale.loading_example
    val welcome_experience: String get() = locales[getCurrentLanguageCode()]?.welcome_experience ?: baseLocale.welcome_experience
    val preparing_example_project: String get() = locales[getCurrentLanguageCode()]?.preparing_example_project ?: baseLocale.preparing_example_project
    val import_preview_modes: String get() = locales[getCurrentLanguageCode()]?.import_preview_modes ?: baseLocale.import_preview_modes
    val example_auto_show: String get() = locales[getCurrentLanguageCode()]?.example_auto_show ?: baseLocale.example_auto_show
    /**
     * rename, rename_project, enter_new_project_name, project_name and delete_project are labels.
     */
    val rename: String get() = locales[getCurrentLanguageCode()]?.rename ?: baseLocale.rename
    val rename_project: String get() = locales[getCurrentLanguageCode()]?.rename_project ?: baseLocale.rename_project
    val enter_new_project_name: String get() = locales[getCurrentLanguageCode()]?.enter_new_project_name ?: baseLocale.enter_new_project_name
    val project_name: String get() = locales[getCurrentLanguageCode()]?.project_name ?: baseLocale.project_name
    val delete_project: String get() = locales[getCurrentLanguageCode()]?.delete_project ?: baseLocale.delete_project
    /**
     * confirm_delete_project returns a LibresFormatConfirmDeleteProject.
     */
    val confirm_delete_project: LibresFormatConfirmDeleteProject get() = locales[getCurrentLanguageCode()]?.confirm_delete_project ?: baseLocale.confirm_delete_project
    /**
     * pending_start and paused are status labels.
     */
    val pending_start: String get() = locales[getCurrentLanguageCode()]?.pending_start ?: baseLocale.pending_start
    val paused: String get() = locales[getCurrentLanguageCode()]?.paused ?: baseLocale.paused

    /**
     * This getter and those down to page_number_page keep the lookup result in a local, return it
     * when non-null, and otherwise return the StringsZh member. That is the elvis written out; the
     * local is null when the code is not a map key, and also when the member itself is null.
     */
    public val error_occurred: String
        get() {
            val currentString = locales[currentLanguageCode]?.error_occurred
            if (currentString != null) {
                return currentString
            }
            return baseLocale.error_occurred
        }

    /**
     * completed is a separate key from complete further down; each reads its own member.
     */
    public val completed: String
        get() {
            val currentString = locales[currentLanguageCode]?.completed
            if (currentString != null) {
                return currentString
            }
            return baseLocale.completed
        }

    /**
     * deselect_all is a separate key from deselect below.
     */
    public val deselect_all: String
        get() {
            val currentString = locales[currentLanguageCode]?.deselect_all
            if (currentString != null) {
                return currentString
            }
            return baseLocale.deselect_all
        }

    /**
     * Here currentString holds a LibresFormatTranslateSelectedCount rather than a String; the
     * local's type is inferred from the member, whatever its name.
     */
    public val translate_selected_count: LibresFormatTranslateSelectedCount
        get() {
            val currentString = locales[currentLanguageCode]?.translate_selected_count
            if (currentString != null) {
                return currentString
            }
            return baseLocale.translate_selected_count
        }

    /**
     * comic_colorize_selected_count returns a LibresFormatComicColorizeSelectedCount.
     */
    public val comic_colorize_selected_count: LibresFormatComicColorizeSelectedCount
        get() {
            val currentString = locales[currentLanguageCode]?.comic_colorize_selected_count
            if (currentString != null) {
                return currentString
            }
            return baseLocale.comic_colorize_selected_count
        }

    /**
     * The type sits on its own line only because of its length; the getter below belongs to this
     * declaration.
     */
    public val comic_colorize_and_translate_selected_count:
            LibresFormatComicColorizeAndTranslateSelectedCount
        get() {
            val currentString = locales[currentLanguageCode]?.comic_colorize_and_translate_selected_count

            if (currentString != null) {
                return currentString
            }
            return baseLocale.comic_colorize_and_translate_selected_count
        }

    /**
     * auto_colorize is a plain String.
     */
    public val auto_colorize: String
        get() {
            val currentString = locales[currentLanguageCode]?.auto_colorize
            if (currentString != null) {
                return currentString
            }
            return baseLocale.auto_colorize
        }

    /**
     * comic_coloring_reference_image and its _short variant return two different format types.
     */
    public val comic_coloring_reference_image: LibresFormatComicColoringReferenceImage
        get() {
            val currentString = locales[currentLanguageCode]?.comic_coloring_reference_image
            if (currentString != null) {
                return currentString
            }
            return baseLocale.comic_coloring_reference_image
        }

    public val comic_coloring_reference_image_short:
            LibresFormatComicColoringReferenceImageShort
        get() {
            val currentString = locales[currentLanguageCode]?.comic_coloring_reference_image_short
            if (currentString != null) {
                return currentString
            }
            return baseLocale.comic_coloring_reference_image_short
        }

    /**
     * mark_as_no_translation_needed is plain.
     */
    public val mark_as_no_translation_needed: String
        get() {
            val currentString = locales[currentLanguageCode]?.mark_as_no_translation_needed
            if (currentString != null) {
                return currentString
            }
            return baseLocale.mark_as_no_translation_needed
        }

    /**
     * transtation_comic_translation is read with its name as it stands.
     */
    public val transtation_comic_translation: String
        get() {
            val currentString = locales[currentLanguageCode]?.transtation_comic_translation
            if (currentString != null) {
                return currentString
            }
            return baseLocale.transtation_comic_translation
        }

    /**
     * ai_edit_image, edit_basics, original_image and translated_image are labels.
     */
    public val ai_edit_image: String
        get() {
            val currentString = locales[currentLanguageCode]?.ai_edit_image
            if (currentString != null) {
                return currentString
            }
            return baseLocale.ai_edit_image
        }

    public val edit_basics: String
        get() {
            val currentString = locales[currentLanguageCode]?.edit_basics
            if (currentString != null) {
                return currentString
            }
            return baseLocale.edit_basics
        }

    public val original_image: String
        get() {
            val currentString = locales[currentLanguageCode]?.original_image
            if (currentString != null) {
                return currentString
            }
            return baseLocale.original_image
        }

    public val translated_image: String
        get() {
            val currentString = locales[currentLanguageCode]?.translated_image
            if (currentString != null) {
                return currentString
            }
            return baseLocale.translated_image
        }

    /**
     * edit_instruction is plain; the two example_ getters after it return example texts as stored
     * in the locale sets.
     */
    public val edit_instruction: String
        get() {
            val currentString = locales[currentLanguageCode]?.edit_instruction
            if (currentString != null) {
                return currentString
            }
            return baseLocale.edit_instruction
        }

    public val example_change_boy_hair_to_gold: String
        get() {
            val currentString = locales[currentLanguageCode]?.example_change_boy_hair_to_gold
            if (currentString != null) {
                return currentString
            }
            return baseLocale.example_change_boy_hair_to_gold
        }

    public val example_use_classical_chinese_translation: String
        get() {
            val currentString = locales[currentLanguageCode]?.example_use_classical_chinese_translation
            if (currentString != null) {
                return currentString
            }
            return baseLocale.example_use_classical_chinese_translation
        }

    /**
     * quick_commands, complete, no_quick_commands_yet and start_editing are labels.
     */
    public val quick_commands: String
        get() {
            val currentString = locales[currentLanguageCode]?.quick_commands
            if (currentString != null) {
                return currentString
            }
            return baseLocale.quick_commands
        }

    public val complete: String
        get() {
            val currentString = locales[currentLanguageCode]?.complete
            if (currentString != null) {
                return currentString
            }
            return baseLocale.complete
        }

    public val no_quick_commands_yet: String
        get() {
            val currentString = locales[currentLanguageCode]?.no_quick_commands_yet
            if (currentString != null) {
                return currentString
            }
            return baseLocale.no_quick_commands_yet
        }

    public val start_editing: String
        get() {
            val currentString = locales[currentLanguageCode]?.start_editing
            if (currentString != null) {
                return currentString
            }
            return baseLocale.start_editing
        }

    /**
     * The getters from here to make_picture_brighter return texts whose keys describe edit
     * commands; the text comes from the current set and nothing here interprets it.
     */
    public val use_classical_chinese_translation: String
        get() {
            val currentString = locales[currentLanguageCode]?.use_classical_chinese_translation
            if (currentString != null) {
                return currentString
            }
            return baseLocale.use_classical_chinese_translation
        }

    public val transform_to_marvel_style_and_translate_to_chinese: String
        get() {
            val currentString = locales[currentLanguageCode]?.transform_to_marvel_style_and_translate_to_chinese
            if (currentString != null) {
                return currentString
            }
            return baseLocale.transform_to_marvel_style_and_translate_to_chinese
        }

    public val change_male_protagonist_hair_to_gold_and_translate_to_chinese: String
        get() {
            val currentString = locales[currentLanguageCode]?.change_male_protagonist_hair_to_gold_and_translate_to_chinese
            if (currentString != null) {
                return currentString
            }
            return baseLocale.change_male_protagonist_hair_to_gold_and_translate_to_chinese
        }

    public val translate_to_english_and_adjust_to_american_comic_style: String
        get() {
            val currentString = locales[currentLanguageCode]?.translate_to_english_and_adjust_to_american_comic_style
            if (currentString != null) {
                return currentString
            }
            return baseLocale.translate_to_english_and_adjust_to_american_comic_style
        }

    public val translate_to_japanese_and_keep_original_style: String
        get() {
            val currentString = locales[currentLanguageCode]?.translate_to_japanese_and_keep_original_style
            if (currentString != null) {
                return currentString
            }
            return baseLocale.translate_to_japanese_and_keep_original_style
        }

    public val change_male_hair_to_gold: String
        get() {
            val currentString = locales[currentLanguageCode]?.change_male_hair_to_gold
            if (currentString != null) {
                return currentString
            }
            return baseLocale.change_male_hair_to_gold
        }

    public val make_font_cuter: String
        get() {
            val currentString = locales[currentLanguageCode]?.make_font_cuter
            if (currentString != null) {
                return currentString
            }
            return baseLocale.make_font_cuter
        }

    public val transform_to_marvel_style: String
        get() {
            val currentString = locales[currentLanguageCode]?.transform_to_marvel_style
            if (currentString != null) {
                return currentString
            }
            return baseLocale.transform_to_marvel_style
        }

    public val adjust_to_dark_style: String
        get() {
            val currentString = locales[currentLanguageCode]?.adjust_to_dark_style
            if (currentString != null) {
                return currentString
            }
            return baseLocale.adjust_to_dark_style
        }

    public val make_picture_brighter: String
        get() {
            val currentString = locales[currentLanguageCode]?.make_picture_brighter
            if (currentString != null) {
                return currentString
            }
            return baseLocale.make_picture_brighter
        }

    /**
     * deselect and select are a pair resolved separately.
     */
    public val deselect: String
        get() {
            val currentString = locales[currentLanguageCode]?.deselect
            if (currentString != null) {
                return currentString
            }
            return baseLocale.deselect
        }

    public val select: String
        get() {
            val currentString = locales[currentLanguageCode]?.select
            if (currentString != null) {
                return currentString
            }
            return baseLocale.select
        }

    /**
     * to_be_translated is plain; incorrect_translation below returns a
     * LibresFormatIncorrectTranslation.
     */
    public val to_be_translated: String
        get() {
            val currentString = locales[currentLanguageCode]?.to_be_translated
            if (currentString != null) {
                return currentString
            }
            return baseLocale.to_be_translated
        }

    public val incorrect_translation: LibresFormatIncorrectTranslation
        get() {
            val currentString = locales[currentLanguageCode]?.incorrect_translation
            if (currentString != null) {
                return currentString
            }
            return baseLocale.incorrect_translation
        }

    /**
     * enter_game_theme, example_daily_greetings_travel_food and generate_and_start are labels.
     */
    public val enter_game_theme: String
        get() {
            val currentString = locales[currentLanguageCode]?.enter_game_theme
            if (currentString != null) {
                return currentString
            }
            return baseLocale.enter_game_theme
        }

    public val example_daily_greetings_travel_food: String
        get() {
            val currentString = locales[currentLanguageCode]?.example_daily_greetings_travel_food
            if (currentString != null) {
                return currentString
            }
            return baseLocale.example_daily_greetings_travel_food
        }

    public val generate_and_start: String
        get() {
            val currentString = locales[currentLanguageCode]?.generate_and_start
            if (currentString != null) {
                return currentString
            }
            return baseLocale.generate_and_start
        }

    /**
     * waiting_time_too_long and upgrade_to_member_parallel_translation are plain texts.
     */
    public val waiting_time_too_long: String
        get() {
            val currentString = locales[currentLanguageCode]?.waiting_time_too_long
            if (currentString != null) {
                return currentString
            }
            return baseLocale.waiting_time_too_long
        }

    public val upgrade_to_member_parallel_translation: String
        get() {
            val currentString = locales[currentLanguageCode]?.upgrade_to_member_parallel_translation
            if (currentString != null) {
                return currentString
            }
            return baseLocale.upgrade_to_member_parallel_translation
        }

    /**
     * local is a plain label.
     */
    public val local: String
        get() {
            val currentString = locales[currentLanguageCode]?.local
            if (currentString != null) {
                return currentString
            }
            return baseLocale.local
        }

    /**
     * price_yuan returns a LibresFormatPriceYuan; no price is held here.
     */
    public val price_yuan: LibresFormatPriceYuan
        get() {
            val currentString = locales[currentLanguageCode]?.price_yuan
            if (currentString != null) {
                return currentString
            }
            return baseLocale.price_yuan
        }

    /**
     * This is the last key. Any key added to Strings needs a matching getter here with the same
     * name, or it cannot be reached through this object.
     */
    public val page_number_page: LibresFormatPageNumberPage
        get() {
            // Same written-out fallback as above: the local holds the LibresFormatPageNumberPage
            // from the current set, and the StringsZh object is returned when it is null.
            val currentString = locales[currentLanguageCode]?.page_number_page
            if (currentString != null) {
                return currentString
            }
            return baseLocale.page_number_page
        }

    /**
     * The remaining getters go back to the one-expression form with the currentLanguageCode
     * property.
     */
    val float_window_auto_translate: String
        get() = locales[currentLanguageCode]?.float_window_auto_translate ?: baseLocale.float_window_auto_translate

    val float_window_countdown: String
        get() = locales[currentLanguageCode]?.float_window_countdown ?: baseLocale.float_window_countdown

    /**
     * desktop_shortcuts and the desktop_shortcut_ texts are labels; key recording and matching
     * happen outside this object.
     */
    val desktop_shortcuts: String
        get() = locales[currentLanguageCode]?.desktop_shortcuts ?: baseLocale.desktop_shortcuts

    val desktop_shortcuts_enable: String
        get() = locales[currentLanguageCode]?.desktop_shortcuts_enable ?: baseLocale.desktop_shortcuts_enable

    val desktop_shortcut_press_keys: String
        get() = locales[currentLanguageCode]?.desktop_shortcut_press_keys ?: baseLocale.desktop_shortcut_press_keys

    val desktop_shortcut_unrecognized: String
        get() = locales[currentLanguageCode]?.desktop_shortcut_unrecognized ?: baseLocale.desktop_shortcut_unrecognized

    val desktop_shortcut_record: String
        get() = locales[currentLanguageCode]?.desktop_shortcut_record ?: baseLocale.desktop_shortcut_record

    val desktop_shortcut_reset: String
        get() = locales[currentLanguageCode]?.desktop_shortcut_reset ?: baseLocale.desktop_shortcut_reset

    /**
     * The four shortcut_ names are action labels.
     */
    val shortcut_translate_selection: String
        get() = locales[currentLanguageCode]?.shortcut_translate_selection ?: baseLocale.shortcut_translate_selection

    val shortcut_screenshot_translate: String
        get() = locales[currentLanguageCode]?.shortcut_screenshot_translate ?: baseLocale.shortcut_screenshot_translate

    val shortcut_open_main: String
        get() = locales[currentLanguageCode]?.shortcut_open_main ?: baseLocale.shortcut_open_main

    val shortcut_open_image_translate: String
        get() = locales[currentLanguageCode]?.shortcut_open_image_translate ?: baseLocale.shortcut_open_image_translate

    val shortcut_open_settings: String
        get() = locales[currentLanguageCode]?.shortcut_open_settings ?: baseLocale.shortcut_open_settings

    /**
     * select_image is plain; like every getter in this object, it falls back to StringsZh when the
     * current code is not a map key.
     */
    val select_image: String
        get() = locales[currentLanguageCode]?.select_image ?: baseLocale.select_image
}
