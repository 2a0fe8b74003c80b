package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode

/**
 * Every accessor resolves through the language code at the moment it is read, with nothing cached,
 * so a language change shows up on the next read without rebuilding this object. Keep new
 * accessors in the same lookup-then-fallback shape.
 */
object ResStrings {
    /**
     * Fallback for any language code that has no entry in locales. It must define every member,
     * because no further fallback exists after it.
     */
    private val baseLocale = StringsZh

    /**
     * Keys must equal currentLanguageCode exactly. A code with no exact key here falls through to
     * baseLocale. The only key is "zh", and it maps to the same object as baseLocale, so every
     * language currently gets the same text.
     */
    private val locales: Map<String, Strings> = mapOf(
        "zh" to StringsZh,
    )

    val annual_report: String
        get() {
            // The elvis only fires when the map lookup misses, because each member is a non-null
            // String. For example, a code of "en" finds no entry, so this returns
            // StringsZh.annual_report.
            return locales[currentLanguageCode]?.annual_report ?: baseLocale.annual_report
        }

    val confirm_delete_history_desc: String
        get() {
            return locales[currentLanguageCode]?.confirm_delete_history_desc ?: baseLocale.confirm_delete_history_desc
        }

    val clear_trans_history: String
        get() {
            return locales[currentLanguageCode]?.clear_trans_history ?: baseLocale.clear_trans_history
        }

    val need_camera_permission_tip: String
        get() {
            return locales[currentLanguageCode]?.need_camera_permission_tip ?: baseLocale.need_camera_permission_tip
        }

    val album: String
        get() {
            return locales[currentLanguageCode]?.album ?: baseLocale.album
        }

    val modify_password: String
        get() {
            return locales[currentLanguageCode]?.modify_password ?: baseLocale.modify_password
        }

    val img_remaining_points: String
        get() {
            return locales[currentLanguageCode]?.img_remaining_points ?: baseLocale.img_remaining_points
        }

    val setting_show_image_trans_btn: String
        get() {
            return locales[currentLanguageCode]?.setting_show_image_trans_btn ?: baseLocale.setting_show_image_trans_btn
        }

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

    val vip_end_time: String
        get() {
            return locales[currentLanguageCode]?.vip_end_time ?: baseLocale.vip_end_time
        }

    val parallel_trans: String
        get() {
            return locales[currentLanguageCode]?.parallel_trans ?: baseLocale.parallel_trans
        }

    val parallel_trans_desc: String
        get() {
            return locales[currentLanguageCode]?.parallel_trans_desc ?: baseLocale.parallel_trans_desc
        }

    val theme: String
        get() {
            return locales[currentLanguageCode]?.theme ?: baseLocale.theme
        }

    val speak_source_string: String
        get() {
            return locales[currentLanguageCode]?.speak_source_string ?: baseLocale.speak_source_string
        }

    val join_qq_group: String
        get() {
            return locales[currentLanguageCode]?.join_qq_group ?: baseLocale.join_qq_group
        }

    /**
     * Returns a formatter object rather than finished text. The caller supplies the arguments to
     * get the message, so the placeholders are filled in the chosen language's pattern.
     */
    val message_out_of_max_engine_limit_novip: LibresFormatMessageOutOfMaxEngineLimitNovip
        get() {
            return locales[currentLanguageCode]?.message_out_of_max_engine_limit_novip ?: baseLocale.message_out_of_max_engine_limit_novip
        }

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

    val trans_text_input_hint: String
        get() {
            return locales[currentLanguageCode]?.trans_text_input_hint ?: baseLocale.trans_text_input_hint
        }

    val back: String
        get() {
            return locales[currentLanguageCode]?.back ?: baseLocale.back
        }

    val source_text: String
        get() {
            return locales[currentLanguageCode]?.source_text ?: baseLocale.source_text
        }

    val favorite: String
        get() {
            return locales[currentLanguageCode]?.favorite ?: baseLocale.favorite
        }

    val quit_translating_alert: String
        get() {
            return locales[currentLanguageCode]?.quit_translating_alert ?: baseLocale.quit_translating_alert
        }

    val local_plugins: String
        get() {
            return locales[currentLanguageCode]?.local_plugins ?: baseLocale.local_plugins
        }

    /**
     * Like message_out_of_max_engine_limit_novip, this yields a formatter rather than a String.
     * The template is chosen per language before any arguments are applied.
     */
    val plugin_info_template: LibresFormatPluginInfoTemplate
        get() {
            return locales[currentLanguageCode]?.plugin_info_template ?: baseLocale.plugin_info_template
        }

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

    val setting_time_limited: String
        get() {
            return locales[currentLanguageCode]?.setting_time_limited ?: baseLocale.setting_time_limited
        }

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

    val stop: String
        get() {
            return locales[currentLanguageCode]?.stop ?: baseLocale.stop
        }

    val no_favorite: String
        get() {
            return locales[currentLanguageCode]?.no_favorite ?: baseLocale.no_favorite
        }

    val login_to_use_image_translation: String
        get() {
            return locales[currentLanguageCode]?.login_to_use_image_translation ?: baseLocale.login_to_use_image_translation
        }

    val show_detail_result: String
        get() {
            return locales[currentLanguageCode]?.show_detail_result ?: baseLocale.show_detail_result
        }

    val show_detail_result_desc: String
        get() {
            return locales[currentLanguageCode]?.show_detail_result_desc ?: baseLocale.show_detail_result_desc
        }

    val cancel: String
        get() {
            return locales[currentLanguageCode]?.cancel ?: baseLocale.cancel
        }

    val ig_bottom_placeholder: String
        get() {
            return locales[currentLanguageCode]?.ig_bottom_placeholder ?: baseLocale.ig_bottom_placeholder
        }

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

    val change_username: String
        get() {
            return locales[currentLanguageCode]?.change_username ?: baseLocale.change_username
        }

    val disable_account: String
        get() {
            return locales[currentLanguageCode]?.disable_account ?: baseLocale.disable_account
        }

    val setting_auto_focus_desc: String
        get() {
            return locales[currentLanguageCode]?.setting_auto_focus_desc ?: baseLocale.setting_auto_focus_desc
        }

    val app_language: String
        get() {
            return locales[currentLanguageCode]?.app_language ?: baseLocale.app_language
        }

    /**
     * As with every accessor here, the text is resolved at the moment of the read. Text read
     * before a language switch stays in the old language until it is read again.
     */
    val confirm_and_restart_app: String
        get() {
            return locales[currentLanguageCode]?.confirm_and_restart_app ?: baseLocale.confirm_and_restart_app
        }

}
