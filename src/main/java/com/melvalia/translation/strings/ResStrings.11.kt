package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode

// Read-only properties that pick a localized string or format from the active language,
// falling back to the base locale when it has no entry.
object ResStrings {

    /**
     * This is the last resort in every getter, so each property must resolve to a non-null value
     * here. The return types enforce that at compile time. Adding a property therefore means
     * adding it to this set first.
     */
    private val baseLocale = StringsZh

    // Localized string sets keyed by language code
    private val locales: Map<String, Strings> = mapOf()

    /**
     * Each property is a getter with no backing field, so it reads currentLanguageCode again on
     * every access. A language switch therefore shows up at the next read. Keeping the result in a
     * long-lived val would fix the text to the language active when it was read.
     */
    val saved_to_album_with_file_name: LibresFormatSavedToAlbumWithFileName
        get() {
            // The fallback works per property, not per locale. If the locale is present but yields
            // null for this one entry, only this value comes from baseLocale and the locale's
            // other entries are still used.
            return locales[currentLanguageCode]?.saved_to_album_with_file_name ?: baseLocale.saved_to_album_with_file_name
        }

    val all_images_saved_to_directory_in_album: LibresFormatAllImagesSavedToDirectoryInAlbum
        get() {
            return locales[currentLanguageCode]?.all_images_saved_to_directory_in_album ?: baseLocale.all_images_saved_to_directory_in_album
        }

    /**
     * Plain String properties return finished text. Properties typed as a LibresFormat class
     * return a formatter instead, and the caller supplies the arguments to build the text.
     */
    val remove_watermark: String
        get() {
            return locales[currentLanguageCode]?.remove_watermark ?: baseLocale.remove_watermark
        }

    val show_watermark: String
        get() {
            return locales[currentLanguageCode]?.show_watermark ?: baseLocale.show_watermark
        }

    val saving_image_progress: LibresFormatSavingImageProgress
        get() {
            return locales[currentLanguageCode]?.saving_image_progress ?: baseLocale.saving_image_progress
        }

    val save_to_gallery: String
        get() {
            return locales[currentLanguageCode]?.save_to_gallery ?: baseLocale.save_to_gallery
        }

    val saving_image: String
        get() {
            return locales[currentLanguageCode]?.saving_image ?: baseLocale.saving_image
        }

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
     * This returns the formatter object, not a string. Its arguments must be filled in at the
     * point of display, after the language lookup.
     */
    val translation_direction: LibresFormatTranslationDirection
        get() {
            return locales[currentLanguageCode]?.translation_direction ?: baseLocale.translation_direction
        }

    val translation_progress: LibresFormatTranslationProgress
        get() {
            return locales[currentLanguageCode]?.translation_progress ?: baseLocale.translation_progress
        }

    val untranslated_images_hint: LibresFormatUntranslatedImagesHint
        get() {
            return locales[currentLanguageCode]?.untranslated_images_hint ?: baseLocale.untranslated_images_hint
        }

    val select_all_untranslated: String
        get() {
            return locales[currentLanguageCode]?.select_all_untranslated ?: baseLocale.select_all_untranslated
        }

    val vip_concurrent_translation: LibresFormatVipConcurrentTranslation
        get() {
            return locales[currentLanguageCode]?.vip_concurrent_translation ?: baseLocale.vip_concurrent_translation
        }

    val normal_user_concurrent: LibresFormatNormalUserConcurrent
        get() {
            return locales[currentLanguageCode]?.normal_user_concurrent ?: baseLocale.normal_user_concurrent
        }

    val checking_free_quota: String
        get() {
            return locales[currentLanguageCode]?.checking_free_quota ?: baseLocale.checking_free_quota
        }

    val checking: String
        get() {
            return locales[currentLanguageCode]?.checking ?: baseLocale.checking
        }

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

    val batch_process_5_images_more_features: String
        get() {
            return locales[currentLanguageCode]?.batch_process_5_images_more_features ?: baseLocale.batch_process_5_images_more_features
        }

    val enter_edit_command: String
        get() {
            return locales[currentLanguageCode]?.enter_edit_command ?: baseLocale.enter_edit_command
        }

    val custom_prompt_exceeds_limit: LibresFormatCustomPromptExceedsLimit
        get() {
            return locales[currentLanguageCode]?.custom_prompt_exceeds_limit ?: baseLocale.custom_prompt_exceeds_limit
        }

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

    val translation_failed_with_msg: LibresFormatTranslationFailedWithMsg
        get() {
            return locales[currentLanguageCode]?.translation_failed_with_msg ?: baseLocale.translation_failed_with_msg
        }

    val free_quota_used_up_login_required: String
        get() {
            return locales[currentLanguageCode]?.free_quota_used_up_login_required ?: baseLocale.free_quota_used_up_login_required
        }

    val insufficient_translation_quota: String
        get() {
            return locales[currentLanguageCode]?.insufficient_translation_quota ?: baseLocale.insufficient_translation_quota
        }

    val project_translation_completed: String
        get() {
            return locales[currentLanguageCode]?.project_translation_completed ?: baseLocale.project_translation_completed
        }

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

    val create_project: String
        get() {
            return locales[currentLanguageCode]?.create_project ?: baseLocale.create_project
        }

    /**
     * Every property follows the same two-step shape, active locale first and then baseLocale. A
     * new property that skips the baseLocale step would not compile against a non-null return
     * type.
     */
    val check_image_list_before_create: String
        get() {
            return locales[currentLanguageCode]?.check_image_list_before_create ?: baseLocale.check_image_list_before_create
        }

}
