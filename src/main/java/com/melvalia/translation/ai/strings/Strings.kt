/*
 * Declares the set of localized interface texts that an implementation must supply, each as a
 * read-only property with a snake_case name. Most entries are plain nullable strings. Entries that
 * need values at runtime are typed as the LibresFormat wrapper classes, whose format methods
 * insert the caller's arguments into a stored template in the order given. A caller reads a
 * property from a Strings implementation and, for a wrapper entry, calls format with values it has
 * already turned into strings, such as a count or an error message. No call order is required, and
 * the interface itself holds no state.
 */
package com.melvalia.translation.ai.strings

/**
 * Every property is nullable, so a caller cannot assume any text is present and must pick a
 * fallback or skip the element when one returns null. For wrapper entries the null check comes
 * before format, as in translation_failed?.format(message). Every wrapper parameter is a String,
 * so a number such as remainingSeconds, or a cost such as asrCostWithUnit, must be formatted and
 * labelled with its unit by the caller before the call. Exactly thirteen entries use a wrapper
 * type, and each of the thirteen LibresFormat classes is used by exactly one entry.
 */
public interface Strings {
  /**
   * Like every entry after it, this is a val with only a getter. An implementation may return a
   * constant or compute the text on each read, and the interface fixes no value, language or
   * fallback for it. Adding a member here obliges every implementation to provide it. A new text
   * that takes runtime values needs its own LibresFormat wrapper class with a matching format
   * signature, following the same pattern as llm_trans_template, which takes four strings, or
   * total_billing_cost, which takes one.
   */
  public val app_name: String?

  public val asr_title: String?

  public val asr_subtitle: String?

  public val asr_mode_selection: String?

  public val asr_mode_asr_only: String?

  public val asr_mode_with_translation: String?

  public val asr_model_selection: String?

  public val asr_context_config: String?

  public val asr_context_hint: String?

  public val asr_target_language: String?

  public val asr_target_language_hint: String?

  public val asr_allow_reverse_translation: String?

  public val asr_allow_reverse_translation_hint: String?

  public val asr_allow_reverse_translation_description: String?

  public val asr_audio_source: String?

  public val asr_audio_source_hint: String?

  public val asr_audio_source_speaker: String?

  public val asr_audio_source_system: String?

  public val asr_audio_source_label_mic: String?

  public val asr_audio_source_label_system: String?

  public val asr_system_audio_not_supported: String?

  public val asr_system_audio_permission_needed: String?

  public val asr_system_audio_ready: String?

  public val asr_system_audio_notification_title: String?

  public val asr_system_audio_notification_desc: String?

  public val asr_stop_system_audio_capture: String?

  public val asr_switch_audio_source_blocked: String?

  public val asr_requesting_system_audio_permission: String?

  public val asr_start_recording: String?

  public val asr_pause_recording: String?

  public val asr_stop_recording: String?

  public val asr_continue_recording: String?

  public val asr_disconnect: String?

  public val asr_connected: String?

  public val asr_connecting: String?

  public val asr_transcript_title: String?

  public val asr_translation_title: String?

  public val asr_waiting_input: String?

  public val asr_copy_transcript: String?

  public val asr_copy_translation: String?

  public val asr_copy_contrast: String?

  public val asr_retry_translation: String?

  public val asr_optimize_transcript: String?

  public val asr_correction_applied: String?

  public val asr_correction_details: String?

  public val asr_correction_original: String?

  public val asr_correction_corrected: String?

  public val asr_correction_reason: String?

  public val asr_cancel_correction: String?

  public val asr_billing_warning: String?

  public val asr_please_login: String?

  public val asr_connection_failed: String?

  public val asr_parse_error: String?

  public val asr_unknown_error: String?

  public val asr_api_config: String?

  public val asr_use_custom_api: String?

  public val asr_custom_api_description: String?

  public val asr_volc_app_id: String?

  public val asr_volc_app_id_hint: String?

  public val asr_volc_access_key: String?

  public val asr_volc_access_key_hint: String?

  public val asr_api_guide: String?

  public val asr_api_guide_text: String?

  public val asr_close: String?

  public val asr_confirm: String?

  public val asr_cancel: String?

  public val asr_apply: String?

  public val asr_reset: String?

  public val asr_settings: String?

  public val asr_help: String?

  public val asr_about: String?

  public val asr_version: String?

  public val asr_author: String?

  public val asr_license: String?

  public val asr_source_code: String?

  public val asr_issues: String?

  public val asr_discussions: String?

  public val asr_star: String?

  public val asr_fork: String?

  public val asr_watch: String?

  public val asr_loading: String?

  public val asr_error: String?

  public val asr_success: String?

  public val asr_info: String?

  public val asr_warning: String?

  public val asr_debug: String?

  public val asr_verbose: String?

  public val asr_assert: String?

  public val asr_wtf: String?

  public val no_satisfied_result: String?

  public val model_select: String?

  public val model_select_help: String?

  public val currency_symbol: String?

  public val kilo_tokens: String?

  public val search_model: String?

  public val selecting_prompt_cost: String?

  public val actual_cost: String?

  public val llm_trans_template: LibresFormatLlmTransTemplate?

  public val select_work_mode_to_start_experience: String?

  public val real_time_speech_to_text_conversion: String?

  public val real_time_translation_while_recognition: String?

  public val translation_configuration: String?

  public val efficiency_first: String?

  public val shortest_trigger_interval_highest_performance: String?

  public val balanced_mode: String?

  public val balance_efficiency_quality: String?

  public val economy_first: String?

  public val real_time_billing: String?

  public val total_billing_cost: LibresFormatTotalBillingCost?

  public val voice_recognition_cost: LibresFormatVoiceRecognitionCost?

  public val lowest_translation_frequency: String?

  public val translation_strategy: String?

  public val segment_result_may_change: String?

  public val select_translation_strategy: String?

  public val currently_transcribing: String?

  public val press_back_to_exit: String?

  public val select_model: String?

  public val more_actions: String?

  public val disable_reverse_order: String?

  public val enable_reverse_order: String?

  public val input_paused: String?

  public val stopped: String?

  public val transcribing: String?

  public val listening: String?

  public val click_to_start_recording: String?

  public val translating: String?

  public val restart: String?

  public val continue_current: String?

  public val go_to_translate: String?

  public val real_time_translation: String?

  public val billing_info_note: String?

  public val smart_correction_details: String?

  public val after_correction: String?

  public val correction_reason: String?

  public val undo_correction: String?

  public val start_optimization: String?

  public val apply_selected_suggestions: LibresFormatApplySelectedSuggestions?

  public val confirm: String?

  public val discard: String?

  public val ai_transcription_optimization: String?

  public val smart_text_optimization: String?

  public val ai_analysis_for_optimization: String?

  public val grammar_correction: String?

  public val detect_and_fix_grammar: String?

  public val punctuation_optimization: String?

  public val standardize_punctuation: String?

  public val wording_suggestions: String?

  public val provide_better_expressions: String?

  public val click_start_optimization: String?

  public val ai_analyzing_text: String?

  public val ai_using_llm_analysis: String?

  public val analysis_takes_time: String?

  public val optimization_results: String?

  public val text_already_perfect: String?

  public val no_optimization_needed: String?

  public val ai_found_optimizations: LibresFormatAiFoundOptimizations?

  public val applying_ai_corrections: String?

  public val original_text: String?

  public val corrected_text: String?

  public val no_optimizable_text: String?

  public val found_optimization_suggestions: LibresFormatFoundOptimizationSuggestions?

  public val text_already_perfect_long: String?

  public val optimization_failed: LibresFormatOptimizationFailed?

  public val please_select_model_first: String?

  public val applied_optimization_suggestions: LibresFormatAppliedOptimizationSuggestions?

  public val please_select_model: String?

  public val connection_successful: String?

  public val server_closed_connection: String?

  public val retranslating_please_wait: String?

  public val retry_translation_failed: LibresFormatRetryTranslationFailed?

  public val retry_translation_failed_error: LibresFormatRetryTranslationFailedError?

  public val download_translated_image_failed: String?

  public val translation_failed: LibresFormatTranslationFailed?

  public val cannot_read_image: String?

  public val read_image_failed: LibresFormatReadImageFailed?

  public val voice_recognition_service_ready: String?

  public val auto_stop_timer_notice: LibresFormatAutoStopTimerNotice?

  public val transcription_stopped_continue_or_restart: String?
}
