package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

// Each lookup checks the current language's strings first and falls back to the base locale.
object ResStrings {
    /**
     * Keys are compared exactly against getCurrentLanguageCode(), so a new language only takes
     * effect once its code is added here. A code with an extra region suffix would not match its
     * entry and would fall through to baseLocale.
     */
    private val locales: Map<String, Strings> = mapOf(
        "zh" to StringsZh,
        "en" to StringsEn,
    )
    /**
     * This is the fallback for any language code missing from locales. For example, "fr" gets
     * StringsZh, not StringsEn. Changing this changes what every unlisted language shows.
     */
    private val baseLocale = StringsZh

    /**
     * Every property is a getter, not a stored val, so the language code is read again on each
     * access and a language switch shows up on the next read without rebuilding this object.
     * Copying a value into a field elsewhere freezes it in whatever language was active at that
     * moment. The ?. yields null when the code has no map entry, and the elvis then picks the same
     * property from baseLocale, so a lookup here never fails just because the language is unknown.
     * A new string has to be added to every Strings implementation and to this list with the same
     * name on both sides of the elvis.
     */
    val select_image_source: String get() = locales[getCurrentLanguageCode()]?.select_image_source ?: baseLocale.select_image_source
    val scanning: String get() = locales[getCurrentLanguageCode()]?.scanning ?: baseLocale.scanning
    val folder: String get() = locales[getCurrentLanguageCode()]?.folder ?: baseLocale.folder
    val extracting: String get() = locales[getCurrentLanguageCode()]?.extracting ?: baseLocale.extracting
    val zip_file: String get() = locales[getCurrentLanguageCode()]?.zip_file ?: baseLocale.zip_file
    val pdf_file: String get() = locales[getCurrentLanguageCode()]?.pdf_file ?: baseLocale.pdf_file
    /**
     * This property and the other LibresFormat-typed ones resolve to a format object rather than
     * finished text, so callers apply the placeholder values themselves. The same locale fallback
     * applies to the format object as to plain strings.
     */
    val selected_images_count: LibresFormatSelectedImagesCount get() = locales[getCurrentLanguageCode()]?.selected_images_count ?: baseLocale.selected_images_count
    val skipped_images_count: LibresFormatSkippedImagesCount get() = locales[getCurrentLanguageCode()]?.skipped_images_count ?: baseLocale.skipped_images_count
    val cancel_skip: String get() = locales[getCurrentLanguageCode()]?.cancel_skip ?: baseLocale.cancel_skip
    val mark_skip: String get() = locales[getCurrentLanguageCode()]?.mark_skip ?: baseLocale.mark_skip
    val delete_selected: String get() = locales[getCurrentLanguageCode()]?.delete_selected ?: baseLocale.delete_selected
    val project_name_label: String get() = locales[getCurrentLanguageCode()]?.project_name_label ?: baseLocale.project_name_label
    val enter_project_name: String get() = locales[getCurrentLanguageCode()]?.enter_project_name ?: baseLocale.enter_project_name
    val scanning_images: String get() = locales[getCurrentLanguageCode()]?.scanning_images ?: baseLocale.scanning_images
    val scan_progress_info: LibresFormatScanProgressInfo get() = locales[getCurrentLanguageCode()]?.scan_progress_info ?: baseLocale.scan_progress_info
    val current_directory_label: LibresFormatCurrentDirectoryLabel get() = locales[getCurrentLanguageCode()]?.current_directory_label ?: baseLocale.current_directory_label
    val error_message: LibresFormatErrorMessage get() = locales[getCurrentLanguageCode()]?.error_message ?: baseLocale.error_message
    val extracting_files: String get() = locales[getCurrentLanguageCode()]?.extracting_files ?: baseLocale.extracting_files
    val extracted_images_count: LibresFormatExtractedImagesCount get() = locales[getCurrentLanguageCode()]?.extracted_images_count ?: baseLocale.extracted_images_count
    val current_file_name_label: LibresFormatCurrentFileNameLabel get() = locales[getCurrentLanguageCode()]?.current_file_name_label ?: baseLocale.current_file_name_label
    val auto_detected_skipped_images: LibresFormatAutoDetectedSkippedImages get() = locales[getCurrentLanguageCode()]?.auto_detected_skipped_images ?: baseLocale.auto_detected_skipped_images
    val no_translation_needed: String get() = locales[getCurrentLanguageCode()]?.no_translation_needed ?: baseLocale.no_translation_needed
    val unsupported_file_format: String get() = locales[getCurrentLanguageCode()]?.unsupported_file_format ?: baseLocale.unsupported_file_format
    val unknown_error_during_extraction: String get() = locales[getCurrentLanguageCode()]?.unknown_error_during_extraction ?: baseLocale.unknown_error_during_extraction
    val preparing_to_create_project: String get() = locales[getCurrentLanguageCode()]?.preparing_to_create_project ?: baseLocale.preparing_to_create_project
    val compressing_images: String get() = locales[getCurrentLanguageCode()]?.compressing_images ?: baseLocale.compressing_images
    val saving_to_database: String get() = locales[getCurrentLanguageCode()]?.saving_to_database ?: baseLocale.saving_to_database
    val all_images_compress_failed: String get() = locales[getCurrentLanguageCode()]?.all_images_compress_failed ?: baseLocale.all_images_compress_failed
    val compress_complete_summary: LibresFormatCompressCompleteSummary get() = locales[getCurrentLanguageCode()]?.compress_complete_summary ?: baseLocale.compress_complete_summary
    val creation_complete: String get() = locales[getCurrentLanguageCode()]?.creation_complete ?: baseLocale.creation_complete
    val create_project_failed: String get() = locales[getCurrentLanguageCode()]?.create_project_failed ?: baseLocale.create_project_failed
    val my_comic_translation: String get() = locales[getCurrentLanguageCode()]?.my_comic_translation ?: baseLocale.my_comic_translation
    val comic_translation_title: LibresFormatComicTranslationTitle get() = locales[getCurrentLanguageCode()]?.comic_translation_title ?: baseLocale.comic_translation_title
    val new_project: String get() = locales[getCurrentLanguageCode()]?.new_project ?: baseLocale.new_project
    val comic_translation_intro: String get() = locales[getCurrentLanguageCode()]?.comic_translation_intro ?: baseLocale.comic_translation_intro
    val single_image_cost: LibresFormatSingleImageCost get() = locales[getCurrentLanguageCode()]?.single_image_cost ?: baseLocale.single_image_cost
    val free_trial_info: LibresFormatFreeTrialInfo get() = locales[getCurrentLanguageCode()]?.free_trial_info ?: baseLocale.free_trial_info
    val start_new_project: String get() = locales[getCurrentLanguageCode()]?.start_new_project ?: baseLocale.start_new_project
    val loading_example: String get() = locales[getCurrentLanguageCode()]?.loading_example ?: baseLocale.loading_example
    val welcome_experience: String get() = locales[getCurrentLanguageCode()]?.welcome_experience ?: baseLocale.welcome_experience
    val preparing_example_project: String get() = locales[getCurrentLanguageCode()]?.preparing_example_project ?: baseLocale.preparing_example_project
    val import_preview_modes: String get() = locales[getCurrentLanguageCode()]?.import_preview_modes ?: baseLocale.import_preview_modes
    val example_auto_show: String get() = locales[getCurrentLanguageCode()]?.example_auto_show ?: baseLocale.example_auto_show
    val rename: String get() = locales[getCurrentLanguageCode()]?.rename ?: baseLocale.rename
    val rename_project: String get() = locales[getCurrentLanguageCode()]?.rename_project ?: baseLocale.rename_project
    val enter_new_project_name: String get() = locales[getCurrentLanguageCode()]?.enter_new_project_name ?: baseLocale.enter_new_project_name
    val project_name: String get() = locales[getCurrentLanguageCode()]?.project_name ?: baseLocale.project_name
    val delete_project: String get() = locales[getCurrentLanguageCode()]?.delete_project ?: baseLocale.delete_project
    val confirm_delete_project: LibresFormatConfirmDeleteProject get() = locales[getCurrentLanguageCode()]?.confirm_delete_project ?: baseLocale.confirm_delete_project
    val pending_start: String get() = locales[getCurrentLanguageCode()]?.pending_start ?: baseLocale.pending_start
    val paused: String get() = locales[getCurrentLanguageCode()]?.paused ?: baseLocale.paused
}
