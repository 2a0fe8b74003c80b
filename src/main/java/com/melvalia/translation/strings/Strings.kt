/*
 * Declares the app's main localized text contract as nullable read-only properties. Plain keys
 * yield text directly. Keys with placeholders yield a LibresFormat wrapper that stores the raw
 * template; its format method passes its arguments to Libres formatString in declared order. So
 * plugin_info_template?.format(name, version, author) fills the three slots in that order. The
 * wrappers take their arguments as strings, so numbers are converted by the caller first:
 * max_presets_limit, for instance, takes max as a String, so a limit of 5 is passed as "5".
 */
package com.melvalia.translation.strings

/**
 * One member per key, read through ResStrings. Every member is nullable; keys with arguments are
 * typed as LibresFormat wrapper classes, whose format takes the named arguments.
 */
public interface Strings {
  /**
   * A null from any property, plain or wrapper, must be handled where it is read. A safe call on a
   * wrapper, as in remaining_points?.format("12"), short-circuits to null instead of formatting,
   * so the result stays String? until a fallback is applied. Several names here also appear in the
   * Strings interface of com.melvalia.translation.kmp.base.strings, such as confirm, retry and
   * app_name. Because the two interfaces are distinct types, implementing this one does not
   * satisfy that one, and a value supplied for one is never seen through the other.
   */
  public val app_language_changed_tip: String?

  public val no_satisfied_result: String?

  public val untagged: String?

  public val the_notice_is_read: String?

  public val cancel_current_translation: String?

  public val ai_trans_explain_enabled: String?

  public val new_preset: String?

  public val edit_preset: String?

  public val preset_name: String?

  public val preset_name_hint: String?

  public val select_engines: String?

  public val select_engines_description: String?

  public val selected_engines: String?

  public val available_engines: String?

  public val preset_hint: String?

  public val tip_max_preset_engine_num_vip: LibresFormatTipMaxPresetEngineNumVip?

  public val out_of_max_engine_limit_non_vip_suffix: LibresFormatOutOfMaxEngineLimitNonVipSuffix?

  public val click_clipboard_hint_action: String?

  public val click_clipboard_hint_action_desc: String?

  public val pause_download: String?

  public val force_update_tip: String?

  public val single_speak_text: String?

  public val free_models: String?

  public val free_model_desc: String?

  public val free_ai_point: String?

  public val free_ai_point_desc: String?

  public val vip_discount: String?

  public val vip_discount_desc: String?

  public val expand_text: String?

  public val collapse_text: String?

  public val text: String?

  public val model_manager: String?

  public val help: String?

  public val sort_models: String?

  public val sort_by_default: String?

  public val sort_by_name_asc: String?

  public val sort_by_name_desc: String?

  public val sort_by_context_size_asc: String?

  public val sort_by_context_size_desc: String?

  public val sort_by_cost_asc: String?

  public val sort_by_cost_desc: String?

  public val confirm: String?

  public val tokens: String?

  public val free: String?

  public val show_more: String?

  public val show_less: String?

  public val max_output: String?

  public val llama_runtime: String?

  public val llama_runtime_not_installed: String?

  public val llama_runtime_detected_update: String?

  public val llama_runtime_download_install: String?

  public val llama_runtime_update_latest: String?

  public val llama_runtime_delete: String?

  public val llama_runtime_cleanup_old: String?

  public val llama_runtime_restart_required: String?

  public val llama_runtime_required_for_local_models: String?

  public val llama_runtime_version: String?

  public val long_text_max_seg_length: String?

  public val long_text_max_seg_length_help: String?

  public val long_text_max_seg_length_placeholder: LibresFormatLongTextMaxSegLengthPlaceholder?

  public val thinking_in_progress: String?

  public val thinking_completed: String?

  public val thinking_completed_no_time: String?

  public val expand_think_content: String?

  public val ai_generated_content: String?

  public val ai_generated_content_disclaimer: String?

  public val theme_type: String?

  public val appearance: String?

  public val image_theme: String?

  public val image_theme_description: String?

  public val select_theme_image: String?

  public val image_preview: String?

  public val recent_images: String?

  public val clear_history: String?

  public val no_recent_images: String?

  public val default_theme_description: String?

  public val dynamic_theme_description: String?

  public val custom_theme_description: String?

  public val select_theme_color: String?

  public val always_light: String?

  public val always_light_description: String?

  public val always_dark: String?

  public val always_dark_description: String?

  public val follow_system: String?

  public val follow_system_description: String?

  public val primary_color: String?

  public val secondary_color: String?

  public val tertiary_color: String?

  public val surface_color: String?

  public val background_color: String?

  public val dynamic_theme_not_supported: String?

  public val requires_android_12: String?

  public val image_load_failed: String?

  public val copy_source_text: String?

  public val copy_target_text: String?

  public val copy_detail_result: String?

  public val smart_trans_enable_tip: String?

  public val self_bought: String?

  public val vip_give: String?

  public val vip_free_point_tip: String?

  public val download_from_browser: String?

  public val clear_content: String?

  public val app_name: String?

  public val exchange: String?

  public val copy_content: String?

  public val speak: String?

  public val expand: String?

  public val nav_main: String?

  public val nav_settings: String?

  public val nav_plugin: String?

  public val engine: String?

  public val engine_baidu: String?

  public val engine_youdao_easy: String?

  public val engine_youdao_normal: String?

  public val engine_jinshan: String?

  public val engine_google: String?

  public val error_result: String?

  public val engine_bv2av: String?

  public val engine_each_text: String?

  public val translate: String?

  public val snack_quit: String?

  public val engine_bigger_text: String?

  public val engine_story_words: String?

  public val engine_story_words_desc: String?

  public val snack_no_engine_selected: String?

  public val snack_finish_copy: String?

  public val snack_speak_error: String?

  public val comming_soon: String?

  public val sponser: String?

  public val manage_plugins: String?

  public val delete_plugin: String?

  public val message_confirm: String?

  public val message_yes: String?

  public val message_delete_plugin: String?

  public val import_plugin: String?

  public val create_plugin: String?

  public val bind_engine: String?

  public val plugin_engine: String?

  public val engine_select: String?

  public val nav_thanks: String?

  public val thanks: String?

  public val join_sponsor: String?

  public val loading_error: String?

  public val dialog_new_size: LibresFormatDialogNewSize?

  public val install_plugin: String?

  public val update_plugin: String?

  public val uninstall_plugin: String?

  public val online_plugin: String?

  public val setting_show_status_bar: String?

  public val setting_ui: String?

  public val message_out_of_max_engine_limit: LibresFormatMessageOutOfMaxEngineLimit?

  public val message_stop_translate: String?

  public val setting_show_float_window: String?

  public val setting_spring_theme: String?

  public val single_translate_text: String?

  public val about_float_window: String?

  public val about: String?

  public val open_source_library: String?

  public val refresh: String?

  public val open_with_browser: String?

  public val welcome_star: String?

  public val source_code: String?

  public val privacy: String?

  public val setting_hide_nav_bar: String?

  public val crash: String?

  public val float_ball: String?

  public val trans_error: LibresFormatTransError?

  public val setting_hide_status_bar: String?

  public val open_app: String?

  public val sort_result: String?

  public val sponsor_tip: String?

  public val others: String?

  public val custom_nav: String?

  public val tip: String?

  public val not_agree: String?

  public val agree: String?

  public val select_language: String?

  public val action_expand_or_close_select_engines: LibresFormatActionExpandOrCloseSelectEngines?

  public val action_see_notice_detail: String?

  public val des_current_source_lang: String?

  public val des_current_target_lang: String?

  public val float_window_tip: String?

  public val empty_plugin_tip: String?

  public val user_profile: String?

  public val setting_enter_to_translate: String?

  public val setting_show_history: String?

  public val setting_trans_page_input_bottom: String?

  public val avatar: String?

  public val send_report: String?

  public val engine_tencent: String?

  public val login_or_register: String?

  public val sort: String?

  public val sort_by_date_asc: String?

  public val sort_by_date_desc: String?

  public val sort_by_money_asc: String?

  public val sort_by_money_desc: String?

  public val setting_text_menu_floating_window: String?

  public val setting_text_menu_floating_window_desc: String?

  public val setting_auto_focus: String?

  public val default_source_language: String?

  public val default_target_language: String?

  public val auto_correct_translation_language: String?

  public val auto_correct_translation_language_desc: String?

  public val annual_report: String?

  public val confirm_delete_history_desc: String?

  public val clear_trans_history: String?

  public val need_camera_permission_tip: String?

  public val album: String?

  public val modify_password: String?

  public val img_remaining_points: String?

  public val setting_show_image_trans_btn: String?

  public val trans_pro: String?

  public val buy_number: String?

  public val buy: String?

  public val hornor_sponsor: String?

  public val vip_end_time: String?

  public val parallel_trans: String?

  public val parallel_trans_desc: String?

  public val theme: String?

  public val speak_source_string: String?

  public val join_qq_group: String?

  public val message_out_of_max_engine_limit_novip: LibresFormatMessageOutOfMaxEngineLimitNovip?

  public val menu: String?

  public val image_translate: String?

  public val favorites: String?

  public val trans_text_input_hint: String?

  public val back: String?

  public val source_text: String?

  public val favorite: String?

  public val quit_translating_alert: String?

  public val local_plugins: String?

  public val plugin_info_template: LibresFormatPluginInfoTemplate?

  public val setting_translate: String?

  public val special_thanks: String?

  public val float_window: String?

  public val open_float_window: String?

  public val setting_time_limited: String?

  public val failed_to_take_screenshot: String?

  public val failed_to_save_screenshot: String?

  public val failed_to_view_image: String?

  public val stop: String?

  public val no_favorite: String?

  public val login_to_use_image_translation: String?

  public val show_detail_result: String?

  public val show_detail_result_desc: String?

  public val cancel: String?

  public val ig_bottom_placeholder: String?

  public val chat_input_hint: String?

  public val send: String?

  public val delete_message: String?

  public val change_username: String?

  public val disable_account: String?

  public val setting_auto_focus_desc: String?

  public val app_language: String?

  public val confirm_and_restart_app: String?

  public val setting_app_preference: String?

  public val recommendation_app: String?

  public val developer_mode: String?

  public val setting_base_url: String?

  public val open_developer_mode: String?

  public val too_large_image: String?

  public val developer: String?

  public val discussion: String?

  public val contact_developer_via_email: String?

  public val more_about: String?

  public val user_agreement: String?

  public val model_register_information: String?

  public val join_qq_group_description: String?

  public val contact_developer_via_email_description: String?

  public val contact_developer_via_qq: String?

  public val contact_developer_via_qq_description: String?

  public val source_code_description: String?

  public val build_type: String?

  public val history: String?

  public val no_history: String?

  public val logout: String?

  public val join_group_tip_p1: String?

  public val join_group_tip_p2: String?

  public val my_description: String?

  public val generate_invite_code: String?

  public val invite_code: String?

  public val invited_users: String?

  public val ok: String?

  public val retry: String?

  public val copied_to_clipboard: String?

  public val screenshot_failed: String?

  public val err_speaking: String?

  public val translating: String?

  public val release_to_delete: String?

  public val remove_float_window: String?

  public val tip_grant_float_window_permission: String?

  public val go_to_grant: String?

  public val transtation_floating_window: String?

  public val oops: String?

  public val describe_your_operation: String?

  public val your_contact: String?

  public val tip_app_crash: String?

  public val err_send_crash_report: String?

  public val save_screenshot_success: String?

  public val click_to_generate: String?

  public val low_price_promotion: String?

  public val nearly: String?

  public val price_per_day: String?

  public val beian: String?

  public val flashlight: String?

  public val delete_this_history: String?

  public val failed_to_load_image: String?

  public val failed_to_crop_image: String?

  public val start_translate: String?

  public val stop_translate: String?

  public val browser_url: String?

  public val whether_selected_all: String?

  public val clear_histories_success: String?

  public val confirm_to_delete: String?

  public val no_thanks: String?

  public val preview_theme_here: String?

  public val default_str: String?

  public val dynamic_color: String?

  public val custom: String?

  public val no_data: String?

  public val ui_bug_advice: String?

  public val bug_advice: String?

  public val all_sponsors: String?

  public val thanks_for_support: String?

  public val failed_to_start_pay: String?

  public val failed_to_query_order: String?

  public val wallpaper_color_extraction: String?

  public val android_12_required: String?

  public val select_from_image: String?

  public val soon_expire: String?

  public val buy_vip_success: String?

  public val vip_soon_expire_tip: LibresFormatVipSoonExpireTip?

  public val upload_avatar_success: String?

  public val upload_avatar_failed: String?

  public val invite_user_content: LibresFormatInviteUserContent?

  public val expand_detail_by_default: String?

  public val speak_language_auto_not_supported: String?

  public val speak_device_mute_tip: String?

  public val speak_stopped: String?

  public val more_image_point: String?

  public val more_image_point_desc: String?

  public val more_engine: String?

  public val more_engine_desc: String?

  public val more_engine_detail: String?

  public val more_engine_detail_desc: String?

  public val parallel_translate: String?

  public val parallel_translate_desc: String?

  public val custom_theme: String?

  public val custom_theme_desc: String?

  public val exclusive_engine: String?

  public val exclusive_engine_desc: String?

  public val markdown_agree_vip_privacy: LibresFormatMarkdownAgreeVipPrivacy?

  public val long_text_trans: String?

  public val translate_result: String?

  public val all_corpus: String?

  public val current_corpus: String?

  public val work_in_progress: String?

  public val vip_only_tip: String?

  public val opened_enter_to_trans_tip: String?

  public val early_preview_tip: String?

  public val empty_invited_users: String?

  public val delete: String?

  public val edit: String?

  public val target_text: String?

  public val task_prompt: String?

  public val corpus: String?

  public val export_result: String?

  public val message_remove_from_all_corpus: String?

  public val message_modify_all_corpus: String?

  public val paused_due_to_editting: String?

  public val paused_tip: String?

  public val existed_term_tip: LibresFormatExistedTermTip?

  public val from_editable_text: String?

  public val from_clipboard: String?

  public val from_file: String?

  public val clipboard_empty: String?

  public val please_input: String?

  public val file_read_error: String?

  public val file_empty: String?

  public val long_text_trans_task_not_finished_tip: String?

  public val export_only_result: String?

  public val export_both_source_and_result: String?

  public val export_text_empty: String?

  public val export_success: String?

  public val export_watermark: String?

  public val from_editable_text_description: String?

  public val from_file_description: String?

  public val drafts: String?

  public val drafts_description: String?

  public val close: String?

  public val create_task: String?

  public val view_all_trans_histories: String?

  public val save_draft: String?

  public val save: String?

  public val exit: String?

  public val edit_text: String?

  public val input_text_hint: String?

  public val update_draft: String?

  public val update_source_text: String?

  public val illegal_action: String?

  public val term: String?

  public val source_text_help: String?

  public val translate_result_help: String?

  public val task_prompt_help: String?

  public val corpus_help: String?

  public val exporting: String?

  public val translate_paused_too_many_retries: String?

  public val attemp_to_retry: String?

  public val token_tip: String?

  public val no_remark: String?

  public val change_remark: String?

  public val remark: String?

  public val tts_generated_by_ai_note: String?

  public val add_config: String?

  public val apply_config_to: String?

  public val current_config: String?

  public val ai_trans_explain: String?

  public val ai_trans_explain_desc: String?

  public val limited_time_free: String?

  public val translate_engine_hint: LibresFormatTranslateEngineHint?

  public val float_window_translate_engine: String?

  public val add_file: String?

  public val image: String?

  public val take_photo: String?

  public val max_history_msg_num: String?

  public val max_history_msg_num_help: String?

  public val new_version_detected: String?

  public val download: String?

  public val install_now: String?

  public val install_failed: String?

  public val capture_screen: String?

  public val capture_screen_desc: String?

  public val stop_capture_screen: String?

  public val hello_duplicate: String?

  public val get_announcement_failed: String?

  public val beian_number: String?

  public val monthly_pass: String?

  public val json_parsing: String?

  public val chinese: String?

  public val american_english: String?

  public val english: String?

  public val max_image_limit_reached: LibresFormatMaxImageLimitReached?

  public val remaining_points: LibresFormatRemainingPoints?

  public val estimated_remaining_time: LibresFormatEstimatedRemainingTime?

  public val search_engine_hint: LibresFormatSearchEngineHint?

  public val search_engine_plain: String?

  public val my_presets: String?

  public val max_presets_limit: LibresFormatMaxPresetsLimit?

  public val add_preset: String?

  public val max_presets_cannot_edit: LibresFormatMaxPresetsCannotEdit?

  public val filter: String?

  public val sort_and_settings: String?

  public val filter_by_tags: String?

  public val select_model_tags: String?

  public val tier_all: String?

  public val tier_free: String?

  public val tier_normal: String?

  public val tier_advanced: String?

  public val tier_top: String?

  public val tier_all_desc: String?

  public val tier_free_desc: String?

  public val tier_normal_desc: String?

  public val tier_advanced_desc: String?

  public val tier_top_desc: String?

  public val translation_error: LibresFormatTranslationError?

  public val no_available_tags: String?

  public val select_all: String?

  public val result_processing: String?

  public val ai_merge: String?

  public val start_optimization: String?

  public val terminate: String?

  public val discard: String?

  public val replacement_completed: String?

  public val replace_original_result: String?

  public val view_original_text: String?

  public val view_translated_text: String?

  public val copy_selected_original: String?

  public val copy_selected_translated: String?

  public val copy_selected_original_translated: String?

  public val select_part_to_optimize: String?

  public val max_engines_selection: LibresFormatMaxEnginesSelection?

  public val current_engine_not_support_language: String?

  public val clipboard: String?

  public val clipboard_content: String?

  public val plugin_load_error: String?

  public val plugin_load_error_with_message: LibresFormatPluginLoadErrorWithMessage?

  public val duplicate_plugin_builtin: LibresFormatDuplicatePluginBuiltin?

  public val plugin_update_success_compatibility_note: String?

  public val plugin_update_success: String?

  public val plugin_with_same_name_exists: LibresFormatPluginWithSameNameExists?

  public val plugin_added_with_compatibility_warning: String?

  public val plugin_added_successfully: String?

  public val app_update_required_for_plugin: String?

  public val engine_not_support_language_tts: LibresFormatEngineNotSupportLanguageTts?

  public val speaker_reading_now: LibresFormatSpeakerReadingNow?

  public val most_popular: String?

  public val save_amount_formatted: LibresFormatSaveAmountFormatted?

  public val best_value: String?

  public val bonus_feature: LibresFormatBonusFeature?

  public val save_amount: String?

  public val cannot_access_directory: LibresFormatCannotAccessDirectory?

  public val directory_not_exist: LibresFormatDirectoryNotExist?

  public val path_is_not_directory: LibresFormatPathIsNotDirectory?

  public val root_directory: String?

  public val no_access_permission_to_directory: LibresFormatNoAccessPermissionToDirectory?

  public val cannot_open_file_pdf: LibresFormatCannotOpenFilePdf?

  public val cannot_open_file_zip: LibresFormatCannotOpenFileZip?

  public val story_section: String?

  public val translated_story_section: String?

  public val manga_smart_translation: String?

  public val screenshot_cancelled: String?

  public val saved_to_album_with_file_name: LibresFormatSavedToAlbumWithFileName?

  public val all_images_saved_to_directory_in_album: LibresFormatAllImagesSavedToDirectoryInAlbum?

  public val remove_watermark: String?

  public val show_watermark: String?

  public val saving_image_progress: LibresFormatSavingImageProgress?

  public val save_to_gallery: String?

  public val saving_image: String?

  public val no_translation_yet: String?

  public val origin: String?

  public val translation: String?

  public val comparison: String?

  public val save_all: String?

  public val share: String?

  public val save_or_share: String?

  public val retranslate: String?

  public val translation_failed: String?

  public val translating_ellipsis: String?

  public val translation_in_progress: String?

  public val exit_confirm_manga_task: String?

  public val finish_and_exit: String?

  public val continue_waiting: String?

  public val translation_direction: LibresFormatTranslationDirection?

  public val translation_progress: LibresFormatTranslationProgress?

  public val untranslated_images_hint: LibresFormatUntranslatedImagesHint?

  public val select_all_untranslated: String?

  public val vip_concurrent_translation: LibresFormatVipConcurrentTranslation?

  public val normal_user_concurrent: LibresFormatNormalUserConcurrent?

  public val checking_free_quota: String?

  public val checking: String?

  public val free_quota_info: LibresFormatFreeQuotaInfo?

  public val upgrade_vip_benefit: LibresFormatUpgradeVipBenefit?

  public val upgrade_vip_speed: String?

  public val batch_process_5_images_more_features: String?

  public val enter_edit_command: String?

  public val custom_prompt_exceeds_limit: LibresFormatCustomPromptExceedsLimit?

  public val no_editable_image_source_found: String?

  public val single_image_time_taken: String?

  public val image_source_not_exists: String?

  public val translation_failed_with_msg: LibresFormatTranslationFailedWithMsg?

  public val free_quota_used_up_login_required: String?

  public val insufficient_translation_quota: String?

  public val project_translation_completed: String?

  public val analyzing_images_remaining: LibresFormatAnalyzingImagesRemaining?

  public val creating_progress: LibresFormatCreatingProgress?

  public val creating: String?

  public val create_project: String?

  public val check_image_list_before_create: String?

  public val select_image_source: String?

  public val scanning: String?

  public val folder: String?

  public val extracting: String?

  public val zip_file: String?

  public val pdf_file: String?

  public val selected_images_count: LibresFormatSelectedImagesCount?

  public val skipped_images_count: LibresFormatSkippedImagesCount?

  public val cancel_skip: String?

  public val mark_skip: String?

  public val delete_selected: String?

  public val project_name_label: String?

  public val enter_project_name: String?

  public val scanning_images: String?

  public val scan_progress_info: LibresFormatScanProgressInfo?

  public val current_directory_label: LibresFormatCurrentDirectoryLabel?

  public val error_message: LibresFormatErrorMessage?

  public val extracting_files: String?

  public val extracted_images_count: LibresFormatExtractedImagesCount?

  public val current_file_name_label: LibresFormatCurrentFileNameLabel?

  public val auto_detected_skipped_images: LibresFormatAutoDetectedSkippedImages?

  public val no_translation_needed: String?

  public val unsupported_file_format: String?

  public val unknown_error_during_extraction: String?

  public val preparing_to_create_project: String?

  public val compressing_images: String?

  public val saving_to_database: String?

  public val all_images_compress_failed: String?

  public val compress_complete_summary: LibresFormatCompressCompleteSummary?

  public val creation_complete: String?

  public val create_project_failed: String?

  public val my_comic_translation: String?

  public val comic_translation_title: LibresFormatComicTranslationTitle?

  public val new_project: String?

  public val comic_translation_intro: String?

  public val single_image_cost: LibresFormatSingleImageCost?

  public val free_trial_info: LibresFormatFreeTrialInfo?

  public val start_new_project: String?

  public val loading_example: String?

  public val welcome_experience: String?

  public val preparing_example_project: String?

  public val import_preview_modes: String?

  public val example_auto_show: String?

  public val rename: String?

  public val rename_project: String?

  public val enter_new_project_name: String?

  public val project_name: String?

  public val delete_project: String?

  public val confirm_delete_project: LibresFormatConfirmDeleteProject?

  public val pending_start: String?

  public val paused: String?

  public val error_occurred: String?

  public val completed: String?

  public val deselect_all: String?

  public val translate_selected_count: LibresFormatTranslateSelectedCount?

  public val comic_colorize_selected_count: LibresFormatComicColorizeSelectedCount?

  public val comic_colorize_and_translate_selected_count: LibresFormatComicColorizeAndTranslateSelectedCount?

  public val auto_colorize: String?

  public val comic_coloring_reference_image: LibresFormatComicColoringReferenceImage?

  public val comic_coloring_reference_image_short: LibresFormatComicColoringReferenceImageShort?

  public val mark_as_no_translation_needed: String?

  public val transtation_comic_translation: String?

  public val ai_edit_image: String?

  public val edit_basics: String?

  public val original_image: String?

  public val translated_image: String?

  public val edit_instruction: String?

  public val example_change_boy_hair_to_gold: String?

  public val example_use_classical_chinese_translation: String?

  public val quick_commands: String?

  public val complete: String?

  public val no_quick_commands_yet: String?

  public val start_editing: String?

  public val use_classical_chinese_translation: String?

  public val transform_to_marvel_style_and_translate_to_chinese: String?

  public val change_male_protagonist_hair_to_gold_and_translate_to_chinese: String?

  public val translate_to_english_and_adjust_to_american_comic_style: String?

  public val translate_to_japanese_and_keep_original_style: String?

  public val change_male_hair_to_gold: String?

  public val make_font_cuter: String?

  public val transform_to_marvel_style: String?

  public val adjust_to_dark_style: String?

  public val make_picture_brighter: String?

  public val deselect: String?

  public val select: String?

  public val to_be_translated: String?

  public val incorrect_translation: LibresFormatIncorrectTranslation?

  public val enter_game_theme: String?

  public val example_daily_greetings_travel_food: String?

  public val generate_and_start: String?

  public val waiting_time_too_long: String?

  public val upgrade_to_member_parallel_translation: String?

  public val local: String?

  public val price_yuan: LibresFormatPriceYuan?

  public val page_number_page: LibresFormatPageNumberPage?

  public val float_window_auto_translate: String?

  public val float_window_countdown: String?

  public val desktop_shortcuts: String?

  public val desktop_shortcuts_enable: String?

  public val desktop_shortcut_press_keys: String?

  public val desktop_shortcut_unrecognized: String?

  public val desktop_shortcut_record: String?

  public val desktop_shortcut_reset: String?

  public val shortcut_translate_selection: String?

  public val shortcut_screenshot_translate: String?

  public val shortcut_open_main: String?

  public val shortcut_open_image_translate: String?

  public val shortcut_open_settings: String?

  public val select_image: String?
}
