/*
 * Holds the English wording for the app's user interface as a singleton implementation of the
 * Strings interface, so screens read text through that interface while the concrete language
 * object is picked elsewhere. Most entries are fixed String values. Entries that need runtime
 * values are typed as LibresFormat wrapper classes instead, each built from a pattern with
 * positional %n$s placeholders that the caller fills by index. One entry is nullable and is null
 * here. All values are fixed once the object is first accessed, so there is no mutable state and
 * no call order to respect.
 */
package com.melvalia.translation.ai.strings

/**
 * 英文字符串实现类
 */
object StringsEn : Strings {
    override val app_name: String = "Transtation-KMP"
    /**
     * Keys prefixed asr_ belong to the real-time voice recognition screen. Each name must match
     * the interface's property name exactly, so renaming one here without renaming it in the
     * interface breaks the override.
     */
    override val asr_title: String = "Real-time Voice Recognition"
    override val asr_subtitle: String = "Select mode and start recording"
    override val asr_mode_selection: String = "Mode Selection"
    override val asr_mode_asr_only: String = "Voice Recognition Only"
    override val asr_mode_with_translation: String = "Voice Recognition + Real-time Translation"
    override val asr_model_selection: String = "Model Selection"
    override val asr_context_config: String = "Context Configuration"
    /**
     * The inner quotation marks are escaped with backslashes so they appear in the displayed hint
     * instead of ending the Kotlin string literal.
     */
    override val asr_context_hint: String = "Simple context information can greatly improve recognition accuracy, such as \"Steve Jobs' speech\", \"Shakespear's sonnets\""
    override val asr_target_language: String = "Target Language"
    override val asr_target_language_hint: String = "Select the language to translate to"
    override val asr_allow_reverse_translation: String = "Allow Reverse Translation"
    override val asr_allow_reverse_translation_hint: String = "Intelligently detect user language and automatically choose translation direction"
    /**
     * Spells out the two-way rule: speech detected in the target language is translated back into
     * the source language, and speech in the source language goes to the target.
     */
    override val asr_allow_reverse_translation_description: String = "When enabled, the system will intelligently detect the user's spoken language. If the user speaks the same language as the target language, it will automatically translate to source language; and vice versa."
    override val asr_audio_source: String = "Audio Input Source"
    override val asr_audio_source_hint: String = "Choose how the app captures audio."
    /**
     * Short picker label. The asr_audio_source_label_mic key below holds the longer form, and
     * because the two keys are independent, rewording one leaves the other untouched.
     */
    override val asr_audio_source_speaker: String = "Mic"
    override val asr_audio_source_system: String = "System Audio"
    override val asr_audio_source_label_mic: String = "Microphone"
    override val asr_audio_source_label_system: String = "System"
    /**
     * The system-audio messages cover separate states of a capture request: unsupported device,
     * permission still needed, ready, and the notification shown while capturing.
     */
    override val asr_system_audio_not_supported: String = "System audio capture is not supported on this device."
    override val asr_system_audio_permission_needed: String = "System audio capture permission required."
    override val asr_system_audio_ready: String = "System audio capture is ready."
    override val asr_system_audio_notification_title: String = "System audio capture"
    override val asr_system_audio_notification_desc: String = "Capturing internal audio for transcription."
    override val asr_stop_system_audio_capture: String = "Stop capture"
    override val asr_switch_audio_source_blocked: String = "Please stop recording before switching audio source."
    override val asr_requesting_system_audio_permission: String = "Requesting system audio permission..."
    override val asr_start_recording: String = "Start"
    override val asr_pause_recording: String = "Pause"
    override val asr_stop_recording: String = "Stop"
    override val asr_continue_recording: String = "Continue"
    override val asr_disconnect: String = "Disconnect"
    override val asr_connected: String = "Connected"
    override val asr_connecting: String = "Connecting..."
    override val asr_transcript_title: String = "Transcript"
    override val asr_translation_title: String = "Translation"
    override val asr_waiting_input: String = "Waiting for voice input..."
    override val asr_copy_transcript: String = "Copy Transcript"
    override val asr_copy_translation: String = "Copy Translation"
    override val asr_copy_contrast: String = "Copy Contrast Translation"
    override val asr_retry_translation: String = "Retry Translation"
    override val asr_optimize_transcript: String = "Optimize Transcript"
    /**
     * Uses a brace token instead of the positional %1$s form used by the wrapper-typed entries. It
     * is typed as a plain String, so any substitution has to replace that exact {count} text.
     */
    override val asr_correction_applied: String = "Applied {count} corrections"
    override val asr_correction_details: String = "Correction Details"
    override val asr_correction_original: String = "Original"
    override val asr_correction_corrected: String = "Corrected"
    override val asr_correction_reason: String = "Reason"
    override val asr_cancel_correction: String = "Cancel Correction"
    override val asr_billing_warning: String = "Billing information may be inaccurate due to disconnection. Please check your points balance."
    override val asr_please_login: String = "Please login to use voice recognition"
    override val asr_connection_failed: String = "Connection failed"
    override val asr_parse_error: String = "Failed to parse server response"
    override val asr_unknown_error: String = "Unknown error occurred"
    override val asr_api_config: String = "Custom API Configuration"
    override val asr_use_custom_api: String = "Use Custom API"
    override val asr_custom_api_description: String = "Use your own Volcengine Speech Recognition API keys, you don't need to care by default."
    override val asr_volc_app_id: String = "Volcengine App ID"
    override val asr_volc_app_id_hint: String = "Enter your Volcengine application ID"
    override val asr_volc_access_key: String = "Volcengine Access Key"
    override val asr_volc_access_key_hint: String = "Enter your Volcengine access key"
    override val asr_api_guide: String = "API Key Guide"
    /**
     * A single string whose numbered paragraphs are separated by blank lines (\n\n). The first
     * item uses bracket-and-parenthesis link syntax, so it renders as a link only where the text
     * is treated as Markdown; a plain text view shows the raw brackets.
     */
    override val asr_api_guide_text: String =
        "1. Visit [Volcengine Console](https://console.volcengine.com/speech/app) to get your API keys\n\n2. Keys are securely transmitted via HTTPS to the server and are not stored\n\n3. When using a custom API, you will charge according to the official fee, and no AI points will be consumed for transcription(translation will still be charged according to actual consumption)\n\n4. By default, when not filled in, the app's built-in key is used, which is billed by duration and consumes AI points(10 points per hour). "
    override val asr_close: String = "Close"
    override val asr_confirm: String = "Confirm"
    override val asr_cancel: String = "Cancel"
    override val asr_apply: String = "Apply"
    override val asr_reset: String = "Reset"
    override val asr_settings: String = "Settings"
    override val asr_help: String = "Help"
    override val asr_about: String = "About"
    override val asr_version: String = "Version"
    override val asr_author: String = "Author"
    override val asr_license: String = "License"
    override val asr_source_code: String = "Source Code"
    override val asr_issues: String = "Issues"
    override val asr_discussions: String = "Discussions"
    override val asr_star: String = "Star"
    override val asr_fork: String = "Fork"
    override val asr_watch: String = "Watch"
    override val asr_loading: String = "Loading..."
    /**
     * These entries mirror the usual log priority names, from Error through the most severe Assert
     * and WTF levels.
     */
    override val asr_error: String = "Error"
    override val asr_success: String = "Success"
    override val asr_info: String = "Info"
    override val asr_warning: String = "Warning"
    override val asr_debug: String = "Debug"
    override val asr_verbose: String = "Verbose"
    override val asr_assert: String = "Assert"
    override val asr_wtf: String = "WTF"
    override val no_satisfied_result: String = "No result matches query"
    /**
     * Same text as asr_model_selection but under a separate key, so either picker title can be
     * reworded without affecting the other.
     */
    override val model_select: String = "Model Selection"
    override val model_select_help: String = "Different models have different context lengths and different unit prices. The better the model, the higher the unit price. Please choose as needed."
    /**
     * Declared as String? and left null for English. Kotlin therefore makes every reader handle
     * the null case, for example by omitting the symbol or supplying a fallback.
     */
    override val currency_symbol: String? = null
    /**
     * Unit text for prices quoted per thousand tokens.
     */
    override val kilo_tokens: String = "Thousand tokens"
    override val search_model: String = "Search Model"
    override val selecting_prompt_cost: String = "Selecting Prompt Cost"
    override val actual_cost: String = "Actual Cost"
    /**
     * \$ keeps Kotlin from starting a string template, so the stored pattern holds literal %1$s to
     * %4$s. By their labels, arguments one and two are the strategy phase's input and output, and
     * three and four are the translation phase's. For arguments 120, 30, 800 and 450 in that
     * order, the first line shows 120 and 30 and the second shows 800 and 450. Because each
     * placeholder is addressed by index, another language can reorder them without changing call
     * sites.
     */
    override val llm_trans_template: LibresFormatLlmTransTemplate =
        LibresFormatLlmTransTemplate("- Smart Strategy Selection Phase: Input %1\$s, Output %2\$s\n- Actual Translation Phase: Input %3\$s, Output %4\$s")
    override val select_work_mode_to_start_experience: String =
        "Select your work mode to start experiencing"
    override val real_time_speech_to_text_conversion: String =
        "Convert your speech to accurate text in real-time, supporting multiple language recognition"
    override val real_time_translation_while_recognition: String =
        "Real-time translation while recognizing speech, breaking language barriers"
    override val translation_configuration: String = "Translation Configuration"
    override val efficiency_first: String = "Efficiency First"
    override val shortest_trigger_interval_highest_performance: String =
        "Shortest translation trigger interval, highest real-time performance, but also the highest consumption. Suitable for fast speeches or conversations"
    override val balanced_mode: String = "Balanced Mode"
    override val balance_efficiency_quality: String =
        "Balance between efficiency and quality, ensuring certain real-time performance with moderate consumption. Suitable for general scenarios"
    override val economy_first: String = "Economy First"
    override val real_time_billing: String = "Real-time Billing"
    /**
     * Each billing wrapper takes exactly one positional argument, the amount. The label in front
     * of it is part of the pattern, so callers pass only the value.
     */
    override val total_billing_cost: LibresFormatTotalBillingCost =
        LibresFormatTotalBillingCost("Total: %1\$s")
    override val voice_recognition_cost: LibresFormatVoiceRecognitionCost =
        LibresFormatVoiceRecognitionCost("Voice Recognition: %1\$s")
    /**
     * This is the description for economy_first even though it is declared after the billing
     * entries. Declaration order inside the object has no effect on which property a caller reads.
     */
    override val lowest_translation_frequency: String =
        "Lowest translation frequency. Slightly less real-time but lower consumption. Suitable for slow reading or long-interval speeches."
    override val translation_strategy: String = "Translation Strategy"
    override val segment_result_may_change: String =
        "Segment results may change over time. To improve quality, final translation will be re-triggered after a segment stabilizes. Text changes are normal."
    override val select_translation_strategy: String = "Select Translation Strategy"
    /**
     * Both back-press messages describe pressing back twice in quick succession. This one covers
     * the case where a transcription is still running and the exit is forced.
     */
    override val currently_transcribing: String =
        "Currently transcribing. Press back again quickly to force exit."
    override val press_back_to_exit: String = "Press back again quickly to exit this page."
    override val select_model: String = "Select Model"
    override val more_actions: String = "More Actions"
    override val disable_reverse_order: String = "Disable Reverse Order"
    override val enable_reverse_order: String = "Enable Reverse Order"
    override val input_paused: String = "Input Paused"
    override val stopped: String = "Stopped"
    override val transcribing: String = "Transcribing"
    override val listening: String = "Listening..."
    override val click_to_start_recording: String = "Click to Start Recording"
    override val translating: String = "Translating..."
    override val restart: String = "Restart"
    override val continue_current: String = "Continue"
    override val go_to_translate: String = "Translate"
    override val real_time_translation: String = "Real-time Translation:"
    override val billing_info_note: String =
        "Billing information here is for reference only. Remaining points are subject to the user info interface (refresh required). Specific consumption can be checked on the AI Points page."
    override val smart_correction_details: String = "Smart Correction Details"
    override val after_correction: String = "After Correction"
    override val correction_reason: String = "Correction Reason"
    override val undo_correction: String = "Undo Correction"
    override val start_optimization: String = "Start Optimization"
    /**
     * The count of chosen suggestions goes inside the parentheses; for 3 the button reads Apply
     * Selected Suggestions (3).
     */
    override val apply_selected_suggestions: LibresFormatApplySelectedSuggestions =
        LibresFormatApplySelectedSuggestions("Apply Selected Suggestions (%1\$s)")
    /**
     * Repeats the text of asr_confirm under a key without the asr_ prefix, so editing one does not
     * change the other.
     */
    override val confirm: String = "Confirm"
    override val discard: String = "Discard"
    override val ai_transcription_optimization: String = "AI Transcription Optimization"
    override val smart_text_optimization: String = "Smart Text Optimization"
    override val ai_analysis_for_optimization: String =
        "Based on large language model's intelligent analysis, providing professional optimization suggestions for your transcribed text."
    override val grammar_correction: String = "Grammar Correction"
    override val detect_and_fix_grammar: String = "Detect and fix grammar errors and tense issues."
    override val punctuation_optimization: String = "Punctuation Optimization"
    override val standardize_punctuation: String =
        "Standardize punctuation usage and improve text readability."
    override val wording_suggestions: String = "Wording Suggestions"
    override val provide_better_expressions: String =
        "Provide more accurate and natural expressions."
    /**
     * Starts with an emoji character. It is ordinary content of the string, but it shows correctly
     * only where the font can draw it.
     */
    override val click_start_optimization: String =
        "✨ Click 'Start Optimization' to let AI analyze your text."
    override val ai_analyzing_text: String = "AI is analyzing the transcribed text."
    override val ai_using_llm_analysis: String =
        "Using large language model for intelligent analysis..."
    override val analysis_takes_time: String = "This may take a while. Please wait patiently."
    override val optimization_results: String = "Optimization Results"
    override val text_already_perfect: String = "The text is already perfect!"
    override val no_optimization_needed: String = "AI analysis shows no optimization needed."
    /**
     * The single argument is the number of suggestions found. It sits mid-sentence, so the colon
     * at the end introduces the list the screen shows below.
     */
    override val ai_found_optimizations: LibresFormatAiFoundOptimizations =
        LibresFormatAiFoundOptimizations("AI found %1\$s optimizable areas. Please select suggestions to apply:")
    /**
     * Warns that applying AI results builds on the earlier automatic corrections and overwrites
     * them. It is fixed text with no placeholder.
     */
    override val applying_ai_corrections: String =
        "Applying AI correction results will default to all previous automatic corrections and modify the text on top of them, overwriting corrections."
    override val original_text: String = "Original:"
    override val corrected_text: String = "Corrected:"
    override val no_optimizable_text: String = "No optimizable text."
    override val found_optimization_suggestions: LibresFormatFoundOptimizationSuggestions =
        LibresFormatFoundOptimizationSuggestions("Found %1\$s optimization suggestions, please check the preview")
    override val text_already_perfect_long: String =
        "The text is already perfect and doesn't need optimization"
    /**
     * The argument is the failure text placed after the colon; a message of timeout gives
     * Optimization failed: timeout.
     */
    override val optimization_failed: LibresFormatOptimizationFailed =
        LibresFormatOptimizationFailed("Optimization failed: %1\$s")
    override val please_select_model_first: String = "Please select a model first"
    override val applied_optimization_suggestions: LibresFormatAppliedOptimizationSuggestions =
        LibresFormatAppliedOptimizationSuggestions("Applied %1\$s optimization suggestions")
    override val please_select_model: String = "Please select a model"
    override val connection_successful: String = "Connection successful"
    override val server_closed_connection: String = "The server has closed the connection"
    override val retranslating_please_wait: String = "Retranslating, please wait patiently"
    /**
     * This entry and the next hold identical patterns but have different wrapper types. Call sites
     * pick one by type, and the two can be reworded separately.
     */
    override val retry_translation_failed: LibresFormatRetryTranslationFailed =
        LibresFormatRetryTranslationFailed("Retry translation failed: %1\$s")
    override val retry_translation_failed_error: LibresFormatRetryTranslationFailedError =
        LibresFormatRetryTranslationFailedError("Retry translation failed: %1\$s")
    override val download_translated_image_failed: String = "Failed to download translated image"
    override val translation_failed: LibresFormatTranslationFailed =
        LibresFormatTranslationFailed("Translation failed: %1\$s")
    override val cannot_read_image: String = "Cannot read image"
    /**
     * cannot_read_image is fixed text, while read_image_failed carries the underlying error as its
     * one argument after the colon.
     */
    override val read_image_failed: LibresFormatReadImageFailed =
        LibresFormatReadImageFailed("Failed to read image: %1\$s")
    override val voice_recognition_service_ready: String = "Voice recognition service is ready"
    /**
     * The s right after %1\$s is a literal seconds suffix, not part of the placeholder; an
     * argument of 30 yields (Auto stop in 30s if no activity).
     */
    override val auto_stop_timer_notice: LibresFormatAutoStopTimerNotice =
        LibresFormatAutoStopTimerNotice("(Auto stop in %1\$ss if no activity)")
    /**
     * Any abstract property later added to the Strings interface needs a matching override in this
     * object, otherwise this object no longer compiles.
     */
    override val transcription_stopped_continue_or_restart: String =
        "This transcription has stopped. You can continue or restart by clicking the button below"
}
