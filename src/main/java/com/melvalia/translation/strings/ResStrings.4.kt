package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

// Each lookup uses the current language's strings and falls back to the base
// locale when a translation is missing.
public object ResStrings {

    /**
     * StringsZh is the last resort for every getter, so it must define every entry. Nothing falls
     * back past it, so a lookup can never come back empty.
     */
    private val baseLocale: Strings = StringsZh

    /**
     * Keys must match the code from getCurrentLanguageCode() exactly. A code that is not a key in
     * this map drops to baseLocale for every string, even if a close variant of that language is
     * present.
     */
    private val locales: Map<String, Strings>

    /**
     * The language code is read again on every access, so a runtime language switch shows up on
     * the next read. Holding the returned String in a field or a remembered value keeps the old
     * language.
     */
    public val setting_show_float_window: String
        get() = locales[getCurrentLanguageCode()]?.setting_show_float_window ?: baseLocale.setting_show_float_window

    public val setting_spring_theme: String
        get() = locales[getCurrentLanguageCode()]?.setting_spring_theme ?: baseLocale.setting_spring_theme

    public val single_translate_text: String
        get() = locales[getCurrentLanguageCode()]?.single_translate_text ?: baseLocale.single_translate_text

    public val about_float_window: String
        get() = locales[getCurrentLanguageCode()]?.about_float_window ?: baseLocale.about_float_window

    public val about: String
        get() = locales[getCurrentLanguageCode()]?.about ?: baseLocale.about

    public val open_source_library: String
        get() = locales[getCurrentLanguageCode()]?.open_source_library ?: baseLocale.open_source_library

    public val refresh: String
        get() = locales[getCurrentLanguageCode()]?.refresh ?: baseLocale.refresh

    public val open_with_browser: String
        get() = locales[getCurrentLanguageCode()]?.open_with_browser ?: baseLocale.open_with_browser

    public val welcome_star: String
        get() = locales[getCurrentLanguageCode()]?.welcome_star ?: baseLocale.welcome_star

    public val source_code: String
        get() = locales[getCurrentLanguageCode()]?.source_code ?: baseLocale.source_code

    public val privacy: String
        get() = locales[getCurrentLanguageCode()]?.privacy ?: baseLocale.privacy

    public val setting_hide_nav_bar: String
        get() = locales[getCurrentLanguageCode()]?.setting_hide_nav_bar ?: baseLocale.setting_hide_nav_bar

    public val crash: String
        get() = locales[getCurrentLanguageCode()]?.crash ?: baseLocale.crash

    public val float_ball: String
        get() = locales[getCurrentLanguageCode()]?.float_ball ?: baseLocale.float_ball

    /**
     * This entry is a format object rather than a plain String. The whole object is chosen per
     * locale, so its arguments are applied with that locale's pattern, or with the base pattern
     * after fallback.
     */
    public val trans_error: LibresFormatTransError
        get() = locales[getCurrentLanguageCode()]?.trans_error ?: baseLocale.trans_error

    public val setting_hide_status_bar: String
        get() = locales[getCurrentLanguageCode()]?.setting_hide_status_bar ?: baseLocale.setting_hide_status_bar

    public val open_app: String
        get() = locales[getCurrentLanguageCode()]?.open_app ?: baseLocale.open_app

    public val sort_result: String
        get() = locales[getCurrentLanguageCode()]?.sort_result ?: baseLocale.sort_result

    public val sponsor_tip: String
        get() = locales[getCurrentLanguageCode()]?.sponsor_tip ?: baseLocale.sponsor_tip

    public val others: String
        get() = locales[getCurrentLanguageCode()]?.others ?: baseLocale.others

    public val custom_nav: String
        get() = locales[getCurrentLanguageCode()]?.custom_nav ?: baseLocale.custom_nav

    public val tip: String
        get() = locales[getCurrentLanguageCode()]?.tip ?: baseLocale.tip

    public val not_agree: String
        get() = locales[getCurrentLanguageCode()]?.not_agree ?: baseLocale.not_agree

    public val agree: String
        get() = locales[getCurrentLanguageCode()]?.agree ?: baseLocale.agree

    public val select_language: String
        get() = locales[getCurrentLanguageCode()]?.select_language ?: baseLocale.select_language

    /**
     * Like trans_error, this is a format object resolved per locale before any arguments are
     * filled in. The caller supplies the values, not the language.
     */
    public val action_expand_or_close_select_engines: LibresFormatActionExpandOrCloseSelectEngines
        get() = locales[getCurrentLanguageCode()]?.action_expand_or_close_select_engines ?: baseLocale.action_expand_or_close_select_engines

    public val action_see_notice_detail: String
        get() = locales[getCurrentLanguageCode()]?.action_see_notice_detail ?: baseLocale.action_see_notice_detail

    public val des_current_source_lang: String
        get() = locales[getCurrentLanguageCode()]?.des_current_source_lang ?: baseLocale.des_current_source_lang

    public val des_current_target_lang: String
        get() = locales[getCurrentLanguageCode()]?.des_current_target_lang ?: baseLocale.des_current_target_lang

    public val float_window_tip: String
        get() = locales[getCurrentLanguageCode()]?.float_window_tip ?: baseLocale.float_window_tip

    public val empty_plugin_tip: String
        get() = locales[getCurrentLanguageCode()]?.empty_plugin_tip ?: baseLocale.empty_plugin_tip

    public val user_profile: String
        get() = locales[getCurrentLanguageCode()]?.user_profile ?: baseLocale.user_profile

    public val setting_enter_to_translate: String
        get() = locales[getCurrentLanguageCode()]?.setting_enter_to_translate ?: baseLocale.setting_enter_to_translate

    public val setting_show_history: String
        get() = locales[getCurrentLanguageCode()]?.setting_show_history ?: baseLocale.setting_show_history

    public val setting_trans_page_input_bottom: String
        get() = locales[getCurrentLanguageCode()]?.setting_trans_page_input_bottom ?: baseLocale.setting_trans_page_input_bottom

    public val avatar: String
        get() = locales[getCurrentLanguageCode()]?.avatar ?: baseLocale.avatar

    public val send_report: String
        get() = locales[getCurrentLanguageCode()]?.send_report ?: baseLocale.send_report

    public val engine_tencent: String
        get() = locales[getCurrentLanguageCode()]?.engine_tencent ?: baseLocale.engine_tencent

    public val login_or_register: String
        get() = locales[getCurrentLanguageCode()]?.login_or_register ?: baseLocale.login_or_register

    public val sort: String
        get() = locales[getCurrentLanguageCode()]?.sort ?: baseLocale.sort

    /**
     * The four sort labels come from one locale per read. If the language changes while a menu is
     * built, they can mix languages.
     */
    public val sort_by_date_asc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_date_asc ?: baseLocale.sort_by_date_asc

    public val sort_by_date_desc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_date_desc ?: baseLocale.sort_by_date_desc

    public val sort_by_money_asc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_money_asc ?: baseLocale.sort_by_money_asc

    public val sort_by_money_desc: String
        get() = locales[getCurrentLanguageCode()]?.sort_by_money_desc ?: baseLocale.sort_by_money_desc

    public val setting_text_menu_floating_window: String
        get() = locales[getCurrentLanguageCode()]?.setting_text_menu_floating_window ?: baseLocale.setting_text_menu_floating_window

    public val setting_text_menu_floating_window_desc: String
        get() = locales[getCurrentLanguageCode()]?.setting_text_menu_floating_window_desc ?: baseLocale.setting_text_menu_floating_window_desc

    public val setting_auto_focus: String
        get() = locales[getCurrentLanguageCode()]?.setting_auto_focus ?: baseLocale.setting_auto_focus

    public val default_source_language: String
        get() = locales[getCurrentLanguageCode()]?.default_source_language ?: baseLocale.default_source_language

    public val default_target_language: String
        get() = locales[getCurrentLanguageCode()]?.default_target_language ?: baseLocale.default_target_language

    public val auto_correct_translation_language: String
        get() = locales[getCurrentLanguageCode()]?.auto_correct_translation_language ?: baseLocale.auto_correct_translation_language

    public val auto_correct_translation_language_desc: String
        get() = locales[getCurrentLanguageCode()]?.auto_correct_translation_language_desc ?: baseLocale.auto_correct_translation_language_desc

}
