/*
 * Resolves each UI text entry for the language that is current at the moment it is read. Each
 * property getter reads the library's currentLanguageCode and looks that code up in a fixed map of
 * language objects. It then returns the same-named member from the match, or from the Chinese
 * object when the map has no entry for the code. Nothing is cached, so a language change shows up
 * on the next read of any property. Most entries are plain String values, while a few return
 * LibresFormat types that are taken whole from the chosen language object.
 */
package com.melvalia.translation.ai.strings

import io.github.skeptick.libres.strings.currentLanguageCode

/**
 * Singleton with no mutable state of its own: its two fields are set once when the object is first
 * touched, and all behaviour lives in the getters. Being internal, it is reachable only within its
 * own module. Every property follows one shape, so a new entry needs a matching member on the
 * Strings type and on StringsZh, or the map lookup and the fallback will not compile.
 */
internal object ResStrings {

  /**
   * Fallback language object, used whenever the current code is absent from the locales map. It is
   * referenced directly rather than looked up, so the fallback itself cannot miss: every getter
   * ends in a plain member read on this object. It is the same object the map stores under "zh",
   * so a "zh" match and a miss give identical text.
   */
  private val baseLocale = StringsZh

  /**
   * Keys are compared with the current language code by exact string equality, so only the codes
   * "en" and "zh" ever match. Worked case: with currentLanguageCode "en-US" or "EN", locales[code]
   * is null and every getter returns the StringsZh member. A new language needs both an object of
   * type Strings here and a key written in the same form that currentLanguageCode produces.
   */
  private val locales: Map<String, Strings> = mapOf(
    "en" to StringsEn,
  "zh" to StringsZh
  )

  /**
   * Resolution trace that holds for every getter below: code "en" gives StringsEn.app_name, "zh"
   * gives StringsZh.app_name, and "fr" finds no map entry, so the safe call yields null and the
   * elvis returns StringsZh.app_name. The getter recomputes on each read, so a value stored in a
   * variable keeps the text of the language in effect when it was read.
   */
  val app_name: String get() = 
    locales[currentLanguageCode]?.app_name ?: baseLocale.app_name

  /**
   * currentLanguageCode is read once per getter call, and only on the map side. The fallback
   * branch never reads it, so a miss costs one map lookup plus one member read on StringsZh.
   */
  val asr_title: String get() = 
    locales[currentLanguageCode]?.asr_title ?: baseLocale.asr_title

  val asr_subtitle: String get() = 
    locales[currentLanguageCode]?.asr_subtitle ?: baseLocale.asr_subtitle

  val asr_mode_selection: String get() = 
    locales[currentLanguageCode]?.asr_mode_selection ?: baseLocale.asr_mode_selection

  val asr_mode_asr_only: String get() = 
    locales[currentLanguageCode]?.asr_mode_asr_only ?: baseLocale.asr_mode_asr_only

  val asr_mode_with_translation: String get() = 
    locales[currentLanguageCode]?.asr_mode_with_translation ?: baseLocale.asr_mode_with_translation

  val asr_model_selection: String get() = 
    locales[currentLanguageCode]?.asr_model_selection ?: baseLocale.asr_model_selection

  val asr_context_config: String get() = 
    locales[currentLanguageCode]?.asr_context_config ?: baseLocale.asr_context_config

  val asr_context_hint: String get() = 
    locales[currentLanguageCode]?.asr_context_hint ?: baseLocale.asr_context_hint

  val asr_target_language: String get() = 
    locales[currentLanguageCode]?.asr_target_language ?: baseLocale.asr_target_language

  val asr_target_language_hint: String get() = 
    locales[currentLanguageCode]?.asr_target_language_hint ?: baseLocale.asr_target_language_hint

  val asr_allow_reverse_translation: String get() = 
    locales[currentLanguageCode]?.asr_allow_reverse_translation ?: baseLocale.asr_allow_reverse_translation

  val asr_allow_reverse_translation_hint: String get() = 
    locales[currentLanguageCode]?.asr_allow_reverse_translation_hint ?: baseLocale.asr_allow_reverse_translation_hint

  val asr_allow_reverse_translation_description: String get() = 
    locales[currentLanguageCode]?.asr_allow_reverse_translation_description ?: baseLocale.asr_allow_reverse_translation_description

  val asr_audio_source: String get() = 
    locales[currentLanguageCode]?.asr_audio_source ?: baseLocale.asr_audio_source

  val asr_audio_source_hint: String get() = 
    locales[currentLanguageCode]?.asr_audio_source_hint ?: baseLocale.asr_audio_source_hint

  val asr_audio_source_speaker: String get() = 
    locales[currentLanguageCode]?.asr_audio_source_speaker ?: baseLocale.asr_audio_source_speaker

  val asr_audio_source_system: String get() = 
    locales[currentLanguageCode]?.asr_audio_source_system ?: baseLocale.asr_audio_source_system

  val asr_audio_source_label_mic: String get() = 
    locales[currentLanguageCode]?.asr_audio_source_label_mic ?: baseLocale.asr_audio_source_label_mic

  val asr_audio_source_label_system: String get() = 
    locales[currentLanguageCode]?.asr_audio_source_label_system ?: baseLocale.asr_audio_source_label_system

  val asr_system_audio_not_supported: String get() = 
    locales[currentLanguageCode]?.asr_system_audio_not_supported ?: baseLocale.asr_system_audio_not_supported

  val asr_system_audio_permission_needed: String get() = 
    locales[currentLanguageCode]?.asr_system_audio_permission_needed ?: baseLocale.asr_system_audio_permission_needed

  val asr_system_audio_ready: String get() = 
    locales[currentLanguageCode]?.asr_system_audio_ready ?: baseLocale.asr_system_audio_ready

  val asr_system_audio_notification_title: String get() = 
    locales[currentLanguageCode]?.asr_system_audio_notification_title ?: baseLocale.asr_system_audio_notification_title

  val asr_system_audio_notification_desc: String get() = 
    locales[currentLanguageCode]?.asr_system_audio_notification_desc ?: baseLocale.asr_system_audio_notification_desc

  val asr_stop_system_audio_capture: String get() = 
    locales[currentLanguageCode]?.asr_stop_system_audio_capture ?: baseLocale.asr_stop_system_audio_capture

  val asr_switch_audio_source_blocked: String get() = 
    locales[currentLanguageCode]?.asr_switch_audio_source_blocked ?: baseLocale.asr_switch_audio_source_blocked

  val asr_requesting_system_audio_permission: String get() = 
    locales[currentLanguageCode]?.asr_requesting_system_audio_permission ?: baseLocale.asr_requesting_system_audio_permission

  val asr_start_recording: String get() = 
    locales[currentLanguageCode]?.asr_start_recording ?: baseLocale.asr_start_recording

  val asr_pause_recording: String get() = 
    locales[currentLanguageCode]?.asr_pause_recording ?: baseLocale.asr_pause_recording

  val asr_stop_recording: String get() = 
    locales[currentLanguageCode]?.asr_stop_recording ?: baseLocale.asr_stop_recording

  val asr_continue_recording: String get() = 
    locales[currentLanguageCode]?.asr_continue_recording ?: baseLocale.asr_continue_recording

  val asr_disconnect: String get() = 
    locales[currentLanguageCode]?.asr_disconnect ?: baseLocale.asr_disconnect

  val asr_connected: String get() = 
    locales[currentLanguageCode]?.asr_connected ?: baseLocale.asr_connected

  val asr_connecting: String get() = 
    locales[currentLanguageCode]?.asr_connecting ?: baseLocale.asr_connecting

  val asr_transcript_title: String get() = 
    locales[currentLanguageCode]?.asr_transcript_title ?: baseLocale.asr_transcript_title

  val asr_translation_title: String get() = 
    locales[currentLanguageCode]?.asr_translation_title ?: baseLocale.asr_translation_title

  val asr_waiting_input: String get() = 
    locales[currentLanguageCode]?.asr_waiting_input ?: baseLocale.asr_waiting_input

  val asr_copy_transcript: String get() = 
    locales[currentLanguageCode]?.asr_copy_transcript ?: baseLocale.asr_copy_transcript

  val asr_copy_translation: String get() = 
    locales[currentLanguageCode]?.asr_copy_translation ?: baseLocale.asr_copy_translation

  val asr_copy_contrast: String get() = 
    locales[currentLanguageCode]?.asr_copy_contrast ?: baseLocale.asr_copy_contrast

  val asr_retry_translation: String get() = 
    locales[currentLanguageCode]?.asr_retry_translation ?: baseLocale.asr_retry_translation

  val asr_optimize_transcript: String get() = 
    locales[currentLanguageCode]?.asr_optimize_transcript ?: baseLocale.asr_optimize_transcript

  val asr_correction_applied: String get() = 
    locales[currentLanguageCode]?.asr_correction_applied ?: baseLocale.asr_correction_applied

  val asr_correction_details: String get() = 
    locales[currentLanguageCode]?.asr_correction_details ?: baseLocale.asr_correction_details

  val asr_correction_original: String get() = 
    locales[currentLanguageCode]?.asr_correction_original ?: baseLocale.asr_correction_original

  val asr_correction_corrected: String get() = 
    locales[currentLanguageCode]?.asr_correction_corrected ?: baseLocale.asr_correction_corrected

  val asr_correction_reason: String get() = 
    locales[currentLanguageCode]?.asr_correction_reason ?: baseLocale.asr_correction_reason

  val asr_cancel_correction: String get() = 
    locales[currentLanguageCode]?.asr_cancel_correction ?: baseLocale.asr_cancel_correction

  val asr_billing_warning: String get() = 
    locales[currentLanguageCode]?.asr_billing_warning ?: baseLocale.asr_billing_warning

  val asr_please_login: String get() = 
    locales[currentLanguageCode]?.asr_please_login ?: baseLocale.asr_please_login

  val asr_connection_failed: String get() = 
    locales[currentLanguageCode]?.asr_connection_failed ?: baseLocale.asr_connection_failed

  val asr_parse_error: String get() = 
    locales[currentLanguageCode]?.asr_parse_error ?: baseLocale.asr_parse_error

  val asr_unknown_error: String get() = 
    locales[currentLanguageCode]?.asr_unknown_error ?: baseLocale.asr_unknown_error

  val asr_api_config: String get() = 
    locales[currentLanguageCode]?.asr_api_config ?: baseLocale.asr_api_config

  val asr_use_custom_api: String get() = 
    locales[currentLanguageCode]?.asr_use_custom_api ?: baseLocale.asr_use_custom_api

  val asr_custom_api_description: String get() = 
    locales[currentLanguageCode]?.asr_custom_api_description ?: baseLocale.asr_custom_api_description

  val asr_volc_app_id: String get() = 
    locales[currentLanguageCode]?.asr_volc_app_id ?: baseLocale.asr_volc_app_id

  val asr_volc_app_id_hint: String get() = 
    locales[currentLanguageCode]?.asr_volc_app_id_hint ?: baseLocale.asr_volc_app_id_hint

  val asr_volc_access_key: String get() = 
    locales[currentLanguageCode]?.asr_volc_access_key ?: baseLocale.asr_volc_access_key

  val asr_volc_access_key_hint: String get() = 
    locales[currentLanguageCode]?.asr_volc_access_key_hint ?: baseLocale.asr_volc_access_key_hint

  val asr_api_guide: String get() = 
    locales[currentLanguageCode]?.asr_api_guide ?: baseLocale.asr_api_guide

  val asr_api_guide_text: String get() = 
    locales[currentLanguageCode]?.asr_api_guide_text ?: baseLocale.asr_api_guide_text

  val asr_close: String get() = 
    locales[currentLanguageCode]?.asr_close ?: baseLocale.asr_close

  /**
   * asr_confirm here and confirm further down are separate members that each resolve on their own,
   * so the two can hold different text within one language object.
   */
  val asr_confirm: String get() = 
    locales[currentLanguageCode]?.asr_confirm ?: baseLocale.asr_confirm

  val asr_cancel: String get() = 
    locales[currentLanguageCode]?.asr_cancel ?: baseLocale.asr_cancel

  val asr_apply: String get() = 
    locales[currentLanguageCode]?.asr_apply ?: baseLocale.asr_apply

  val asr_reset: String get() = 
    locales[currentLanguageCode]?.asr_reset ?: baseLocale.asr_reset

  val asr_settings: String get() = 
    locales[currentLanguageCode]?.asr_settings ?: baseLocale.asr_settings

  val asr_help: String get() = 
    locales[currentLanguageCode]?.asr_help ?: baseLocale.asr_help

  val asr_about: String get() = 
    locales[currentLanguageCode]?.asr_about ?: baseLocale.asr_about

  val asr_version: String get() = 
    locales[currentLanguageCode]?.asr_version ?: baseLocale.asr_version

  val asr_author: String get() = 
    locales[currentLanguageCode]?.asr_author ?: baseLocale.asr_author

  val asr_license: String get() = 
    locales[currentLanguageCode]?.asr_license ?: baseLocale.asr_license

  val asr_source_code: String get() = 
    locales[currentLanguageCode]?.asr_source_code ?: baseLocale.asr_source_code

  val asr_issues: String get() = 
    locales[currentLanguageCode]?.asr_issues ?: baseLocale.asr_issues

  val asr_discussions: String get() = 
    locales[currentLanguageCode]?.asr_discussions ?: baseLocale.asr_discussions

  val asr_star: String get() = 
    locales[currentLanguageCode]?.asr_star ?: baseLocale.asr_star

  val asr_fork: String get() = 
    locales[currentLanguageCode]?.asr_fork ?: baseLocale.asr_fork

  val asr_watch: String get() = 
    locales[currentLanguageCode]?.asr_watch ?: baseLocale.asr_watch

  val asr_loading: String get() = 
    locales[currentLanguageCode]?.asr_loading ?: baseLocale.asr_loading

  val asr_error: String get() = 
    locales[currentLanguageCode]?.asr_error ?: baseLocale.asr_error

  val asr_success: String get() = 
    locales[currentLanguageCode]?.asr_success ?: baseLocale.asr_success

  val asr_info: String get() = 
    locales[currentLanguageCode]?.asr_info ?: baseLocale.asr_info

  val asr_warning: String get() = 
    locales[currentLanguageCode]?.asr_warning ?: baseLocale.asr_warning

  val asr_debug: String get() = 
    locales[currentLanguageCode]?.asr_debug ?: baseLocale.asr_debug

  val asr_verbose: String get() = 
    locales[currentLanguageCode]?.asr_verbose ?: baseLocale.asr_verbose

  val asr_assert: String get() = 
    locales[currentLanguageCode]?.asr_assert ?: baseLocale.asr_assert

  val asr_wtf: String get() = 
    locales[currentLanguageCode]?.asr_wtf ?: baseLocale.asr_wtf

  val no_satisfied_result: String get() = 
    locales[currentLanguageCode]?.no_satisfied_result ?: baseLocale.no_satisfied_result

  val model_select: String get() = 
    locales[currentLanguageCode]?.model_select ?: baseLocale.model_select

  val model_select_help: String get() = 
    locales[currentLanguageCode]?.model_select_help ?: baseLocale.model_select_help

  /**
   * The currency symbol follows the display language code, not any region setting, because it
   * comes from whichever language object the code selects. A code such as "fr" therefore shows the
   * Chinese object's symbol.
   */
  val currency_symbol: String get() = 
    locales[currentLanguageCode]?.currency_symbol ?: baseLocale.currency_symbol

  val kilo_tokens: String get() = 
    locales[currentLanguageCode]?.kilo_tokens ?: baseLocale.kilo_tokens

  val search_model: String get() = 
    locales[currentLanguageCode]?.search_model ?: baseLocale.search_model

  val selecting_prompt_cost: String get() = 
    locales[currentLanguageCode]?.selecting_prompt_cost ?: baseLocale.selecting_prompt_cost

  val actual_cost: String get() = 
    locales[currentLanguageCode]?.actual_cost ?: baseLocale.actual_cost

  /**
   * Unlike the String entries, this returns the whole LibresFormatLlmTransTemplate object from the
   * selected language, so the content it carries belongs to that language. The lookup and the
   * Chinese fallback are unchanged. Callers receive the format object and must turn it into text
   * themselves.
   */
  val llm_trans_template: LibresFormatLlmTransTemplate get() = 
    locales[currentLanguageCode]?.llm_trans_template ?: baseLocale.llm_trans_template

  val select_work_mode_to_start_experience: String get() = 
    locales[currentLanguageCode]?.select_work_mode_to_start_experience ?: baseLocale.select_work_mode_to_start_experience

  val real_time_speech_to_text_conversion: String get() = 
    locales[currentLanguageCode]?.real_time_speech_to_text_conversion ?: baseLocale.real_time_speech_to_text_conversion

  val real_time_translation_while_recognition: String get() = 
    locales[currentLanguageCode]?.real_time_translation_while_recognition ?: baseLocale.real_time_translation_while_recognition

  val translation_configuration: String get() = 
    locales[currentLanguageCode]?.translation_configuration ?: baseLocale.translation_configuration

  val efficiency_first: String get() = 
    locales[currentLanguageCode]?.efficiency_first ?: baseLocale.efficiency_first

  val shortest_trigger_interval_highest_performance: String get() = 
    locales[currentLanguageCode]?.shortest_trigger_interval_highest_performance ?: baseLocale.shortest_trigger_interval_highest_performance

  val balanced_mode: String get() = 
    locales[currentLanguageCode]?.balanced_mode ?: baseLocale.balanced_mode

  val balance_efficiency_quality: String get() = 
    locales[currentLanguageCode]?.balance_efficiency_quality ?: baseLocale.balance_efficiency_quality

  val economy_first: String get() = 
    locales[currentLanguageCode]?.economy_first ?: baseLocale.economy_first

  val real_time_billing: String get() = 
    locales[currentLanguageCode]?.real_time_billing ?: baseLocale.real_time_billing

  /**
   * Returns a LibresFormatTotalBillingCost, so the language is decided here, before any
   * caller-side formatting. Switching language after fetching it leaves the fetched object in the
   * old language.
   */
  val total_billing_cost: LibresFormatTotalBillingCost get() = 
    locales[currentLanguageCode]?.total_billing_cost ?: baseLocale.total_billing_cost

  /**
   * Follows the same pattern as total_billing_cost. Each getter reads currentLanguageCode
   * separately, though, so two reads that straddle a language change can come from different
   * language objects.
   */
  val voice_recognition_cost: LibresFormatVoiceRecognitionCost get() = 
    locales[currentLanguageCode]?.voice_recognition_cost ?: baseLocale.voice_recognition_cost

  val lowest_translation_frequency: String get() = 
    locales[currentLanguageCode]?.lowest_translation_frequency ?: baseLocale.lowest_translation_frequency

  val translation_strategy: String get() = 
    locales[currentLanguageCode]?.translation_strategy ?: baseLocale.translation_strategy

  val segment_result_may_change: String get() = 
    locales[currentLanguageCode]?.segment_result_may_change ?: baseLocale.segment_result_may_change

  val select_translation_strategy: String get() = 
    locales[currentLanguageCode]?.select_translation_strategy ?: baseLocale.select_translation_strategy

  val currently_transcribing: String get() = 
    locales[currentLanguageCode]?.currently_transcribing ?: baseLocale.currently_transcribing

  val press_back_to_exit: String get() = 
    locales[currentLanguageCode]?.press_back_to_exit ?: baseLocale.press_back_to_exit

  val select_model: String get() = 
    locales[currentLanguageCode]?.select_model ?: baseLocale.select_model

  val more_actions: String get() = 
    locales[currentLanguageCode]?.more_actions ?: baseLocale.more_actions

  val disable_reverse_order: String get() = 
    locales[currentLanguageCode]?.disable_reverse_order ?: baseLocale.disable_reverse_order

  val enable_reverse_order: String get() = 
    locales[currentLanguageCode]?.enable_reverse_order ?: baseLocale.enable_reverse_order

  /**
   * The status labels from here through listening are read afresh on each call, so a redraw after
   * a language switch shows the new text with no extra step.
   */
  val input_paused: String get() = 
    locales[currentLanguageCode]?.input_paused ?: baseLocale.input_paused

  val stopped: String get() = 
    locales[currentLanguageCode]?.stopped ?: baseLocale.stopped

  val transcribing: String get() = 
    locales[currentLanguageCode]?.transcribing ?: baseLocale.transcribing

  val listening: String get() = 
    locales[currentLanguageCode]?.listening ?: baseLocale.listening

  val click_to_start_recording: String get() = 
    locales[currentLanguageCode]?.click_to_start_recording ?: baseLocale.click_to_start_recording

  val translating: String get() = 
    locales[currentLanguageCode]?.translating ?: baseLocale.translating

  val restart: String get() = 
    locales[currentLanguageCode]?.restart ?: baseLocale.restart

  val continue_current: String get() = 
    locales[currentLanguageCode]?.continue_current ?: baseLocale.continue_current

  val go_to_translate: String get() = 
    locales[currentLanguageCode]?.go_to_translate ?: baseLocale.go_to_translate

  val real_time_translation: String get() = 
    locales[currentLanguageCode]?.real_time_translation ?: baseLocale.real_time_translation

  val billing_info_note: String get() = 
    locales[currentLanguageCode]?.billing_info_note ?: baseLocale.billing_info_note

  val smart_correction_details: String get() = 
    locales[currentLanguageCode]?.smart_correction_details ?: baseLocale.smart_correction_details

  val after_correction: String get() = 
    locales[currentLanguageCode]?.after_correction ?: baseLocale.after_correction

  val correction_reason: String get() = 
    locales[currentLanguageCode]?.correction_reason ?: baseLocale.correction_reason

  val undo_correction: String get() = 
    locales[currentLanguageCode]?.undo_correction ?: baseLocale.undo_correction

  val start_optimization: String get() = 
    locales[currentLanguageCode]?.start_optimization ?: baseLocale.start_optimization

  /**
   * For a code with no map entry, this yields the StringsZh value of type
   * LibresFormatApplySelectedSuggestions, so a code such as "en-GB" gets the Chinese form rather
   * than the English one.
   */
  val apply_selected_suggestions: LibresFormatApplySelectedSuggestions get() = 
    locales[currentLanguageCode]?.apply_selected_suggestions ?: baseLocale.apply_selected_suggestions

  val confirm: String get() = 
    locales[currentLanguageCode]?.confirm ?: baseLocale.confirm

  val discard: String get() = 
    locales[currentLanguageCode]?.discard ?: baseLocale.discard

  val ai_transcription_optimization: String get() = 
    locales[currentLanguageCode]?.ai_transcription_optimization ?: baseLocale.ai_transcription_optimization

  val smart_text_optimization: String get() = 
    locales[currentLanguageCode]?.smart_text_optimization ?: baseLocale.smart_text_optimization

  val ai_analysis_for_optimization: String get() = 
    locales[currentLanguageCode]?.ai_analysis_for_optimization ?: baseLocale.ai_analysis_for_optimization

  val grammar_correction: String get() = 
    locales[currentLanguageCode]?.grammar_correction ?: baseLocale.grammar_correction

  val detect_and_fix_grammar: String get() = 
    locales[currentLanguageCode]?.detect_and_fix_grammar ?: baseLocale.detect_and_fix_grammar

  val punctuation_optimization: String get() = 
    locales[currentLanguageCode]?.punctuation_optimization ?: baseLocale.punctuation_optimization

  val standardize_punctuation: String get() = 
    locales[currentLanguageCode]?.standardize_punctuation ?: baseLocale.standardize_punctuation

  val wording_suggestions: String get() = 
    locales[currentLanguageCode]?.wording_suggestions ?: baseLocale.wording_suggestions

  val provide_better_expressions: String get() = 
    locales[currentLanguageCode]?.provide_better_expressions ?: baseLocale.provide_better_expressions

  val click_start_optimization: String get() = 
    locales[currentLanguageCode]?.click_start_optimization ?: baseLocale.click_start_optimization

  val ai_analyzing_text: String get() = 
    locales[currentLanguageCode]?.ai_analyzing_text ?: baseLocale.ai_analyzing_text

  val ai_using_llm_analysis: String get() = 
    locales[currentLanguageCode]?.ai_using_llm_analysis ?: baseLocale.ai_using_llm_analysis

  val analysis_takes_time: String get() = 
    locales[currentLanguageCode]?.analysis_takes_time ?: baseLocale.analysis_takes_time

  val optimization_results: String get() = 
    locales[currentLanguageCode]?.optimization_results ?: baseLocale.optimization_results

  val text_already_perfect: String get() = 
    locales[currentLanguageCode]?.text_already_perfect ?: baseLocale.text_already_perfect

  val no_optimization_needed: String get() = 
    locales[currentLanguageCode]?.no_optimization_needed ?: baseLocale.no_optimization_needed

  val ai_found_optimizations: LibresFormatAiFoundOptimizations get() = 
    locales[currentLanguageCode]?.ai_found_optimizations ?: baseLocale.ai_found_optimizations

  val applying_ai_corrections: String get() = 
    locales[currentLanguageCode]?.applying_ai_corrections ?: baseLocale.applying_ai_corrections

  val original_text: String get() = 
    locales[currentLanguageCode]?.original_text ?: baseLocale.original_text

  val corrected_text: String get() = 
    locales[currentLanguageCode]?.corrected_text ?: baseLocale.corrected_text

  val no_optimizable_text: String get() = 
    locales[currentLanguageCode]?.no_optimizable_text ?: baseLocale.no_optimizable_text

  /**
   * This and ai_found_optimizations are separate members with separate format types. Each getter
   * resolves independently, so every language object must supply both.
   */
  val found_optimization_suggestions: LibresFormatFoundOptimizationSuggestions get() = 
    locales[currentLanguageCode]?.found_optimization_suggestions ?: baseLocale.found_optimization_suggestions

  val text_already_perfect_long: String get() = 
    locales[currentLanguageCode]?.text_already_perfect_long ?: baseLocale.text_already_perfect_long

  /**
   * Typed as LibresFormatOptimizationFailed. The getter adds no error handling of its own; it only
   * selects the object for the current language.
   */
  val optimization_failed: LibresFormatOptimizationFailed get() = 
    locales[currentLanguageCode]?.optimization_failed ?: baseLocale.optimization_failed

  val please_select_model_first: String get() = 
    locales[currentLanguageCode]?.please_select_model_first ?: baseLocale.please_select_model_first

  /**
   * Distinct from apply_selected_suggestions. Both are format objects chosen per language at read
   * time.
   */
  val applied_optimization_suggestions: LibresFormatAppliedOptimizationSuggestions get() = 
    locales[currentLanguageCode]?.applied_optimization_suggestions ?: baseLocale.applied_optimization_suggestions

  val please_select_model: String get() = 
    locales[currentLanguageCode]?.please_select_model ?: baseLocale.please_select_model

  val connection_successful: String get() = 
    locales[currentLanguageCode]?.connection_successful ?: baseLocale.connection_successful

  val server_closed_connection: String get() = 
    locales[currentLanguageCode]?.server_closed_connection ?: baseLocale.server_closed_connection

  val retranslating_please_wait: String get() = 
    locales[currentLanguageCode]?.retranslating_please_wait ?: baseLocale.retranslating_please_wait

  /**
   * retry_translation_failed and retry_translation_failed_error just below are two distinct format
   * types resolved by the same lookup. Choosing between them is left to the caller.
   */
  val retry_translation_failed: LibresFormatRetryTranslationFailed get() = 
    locales[currentLanguageCode]?.retry_translation_failed ?: baseLocale.retry_translation_failed

  val retry_translation_failed_error: LibresFormatRetryTranslationFailedError get() = 
    locales[currentLanguageCode]?.retry_translation_failed_error ?: baseLocale.retry_translation_failed_error

  val download_translated_image_failed: String get() = 
    locales[currentLanguageCode]?.download_translated_image_failed ?: baseLocale.download_translated_image_failed

  /**
   * Returns LibresFormatTranslationFailed. As with every getter here, a missing language never
   * yields null, because the elvis always has StringsZh to fall back on.
   */
  val translation_failed: LibresFormatTranslationFailed get() = 
    locales[currentLanguageCode]?.translation_failed ?: baseLocale.translation_failed

  /**
   * cannot_read_image is a plain String, while read_image_failed just below is a format object.
   * Callers use the first directly and must format the second.
   */
  val cannot_read_image: String get() = 
    locales[currentLanguageCode]?.cannot_read_image ?: baseLocale.cannot_read_image

  val read_image_failed: LibresFormatReadImageFailed get() = 
    locales[currentLanguageCode]?.read_image_failed ?: baseLocale.read_image_failed

  val voice_recognition_service_ready: String get() = 
    locales[currentLanguageCode]?.voice_recognition_service_ready ?: baseLocale.voice_recognition_service_ready

  /**
   * Resolved like the other format entries. The getter holds no timer or duration value, only the
   * language-specific format object.
   */
  val auto_stop_timer_notice: LibresFormatAutoStopTimerNotice get() = 
    locales[currentLanguageCode]?.auto_stop_timer_notice ?: baseLocale.auto_stop_timer_notice

  /**
   * The final entry uses the same lookup, so further entries appended after it only need the
   * getter shape repeated with the new member name.
   */
  val transcription_stopped_continue_or_restart: String get() = 
    locales[currentLanguageCode]?.transcription_stopped_continue_or_restart ?: baseLocale.transcription_stopped_continue_or_restart

}
