package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

/**
 * Every getter here has the same shape: look up the current locale, then fall back to baseLocale
 * when the lookup yields null. A new key needs a getter in this shape, and the property must exist
 * on Strings and on StringsZh for the expression to compile.
 */
public class ResStrings {

    /**
     * The language code is looked up on every read and nothing is cached, so a language change
     * takes effect on the next access without rebuilding this object. Keep reading the property at
     * use time rather than storing the String, or it will stay in the old language.
     */
    public val start_translate: String
            get() = locales[getCurrentLanguageCode()]?.start_translate ?: baseLocale.start_translate

        public val stop_translate: String
            get() = locales[getCurrentLanguageCode()]?.stop_translate ?: baseLocale.stop_translate

        public val browser_url: String
            get() = locales[getCurrentLanguageCode()]?.browser_url ?: baseLocale.browser_url

        public val whether_selected_all: String
            get() = locales[getCurrentLanguageCode()]?.whether_selected_all ?: baseLocale.whether_selected_all

        public val clear_histories_success: String
            get() = locales[getCurrentLanguageCode()]?.clear_histories_success ?: baseLocale.clear_histories_success

        public val confirm_to_delete: String
            get() = locales[getCurrentLanguageCode()]?.confirm_to_delete ?: baseLocale.confirm_to_delete

        public val no_thanks: String
            get() = locales[getCurrentLanguageCode()]?.no_thanks ?: baseLocale.no_thanks

        public val preview_theme_here: String
            get() = locales[getCurrentLanguageCode()]?.preview_theme_here ?: baseLocale.preview_theme_here

        public val default_str: String
            get() = locales[getCurrentLanguageCode()]?.default_str ?: baseLocale.default_str

        public val dynamic_color: String
            get() = locales[getCurrentLanguageCode()]?.dynamic_color ?: baseLocale.dynamic_color

        public val custom: String
            get() = locales[getCurrentLanguageCode()]?.custom ?: baseLocale.custom

        public val no_data: String
            get() = locales[getCurrentLanguageCode()]?.no_data ?: baseLocale.no_data

        public val ui_bug_advice: String
            get() = locales[getCurrentLanguageCode()]?.ui_bug_advice ?: baseLocale.ui_bug_advice

        public val bug_advice: String
            get() = locales[getCurrentLanguageCode()]?.bug_advice ?: baseLocale.bug_advice

        public val all_sponsors: String
            get() = locales[getCurrentLanguageCode()]?.all_sponsors ?: baseLocale.all_sponsors

        public val thanks_for_support: String
            get() = locales[getCurrentLanguageCode()]?.thanks_for_support ?: baseLocale.thanks_for_support

        public val failed_to_start_pay: String
            get() = locales[getCurrentLanguageCode()]?.failed_to_start_pay ?: baseLocale.failed_to_start_pay

        public val failed_to_query_order: String
            get() = locales[getCurrentLanguageCode()]?.failed_to_query_order ?: baseLocale.failed_to_query_order

        public val wallpaper_color_extraction: String
            get() = locales[getCurrentLanguageCode()]?.wallpaper_color_extraction ?: baseLocale.wallpaper_color_extraction

        public val android_12_required: String
            get() = locales[getCurrentLanguageCode()]?.android_12_required ?: baseLocale.android_12_required

        public val select_from_image: String
            get() = locales[getCurrentLanguageCode()]?.select_from_image ?: baseLocale.select_from_image

        public val soon_expire: String
            get() = locales[getCurrentLanguageCode()]?.soon_expire ?: baseLocale.soon_expire

        public val buy_vip_success: String
            get() = locales[getCurrentLanguageCode()]?.buy_vip_success ?: baseLocale.buy_vip_success

        /**
         * Returns a format object rather than a String; the locale is chosen when this property is
         * read, so a value held across a language change keeps the old locale.
         */
        public val vip_soon_expire_tip: LibresFormatVipSoonExpireTip
            get() = locales[getCurrentLanguageCode()]?.vip_soon_expire_tip ?: baseLocale.vip_soon_expire_tip

        public val upload_avatar_success: String
            get() = locales[getCurrentLanguageCode()]?.upload_avatar_success ?: baseLocale.upload_avatar_success

        public val upload_avatar_failed: String
            get() = locales[getCurrentLanguageCode()]?.upload_avatar_failed ?: baseLocale.upload_avatar_failed

        /**
         * Same as vip_soon_expire_tip: a format object whose locale is fixed at the moment of this
         * read.
         */
        public val invite_user_content: LibresFormatInviteUserContent
            get() = locales[getCurrentLanguageCode()]?.invite_user_content ?: baseLocale.invite_user_content

        public val expand_detail_by_default: String
            get() = locales[getCurrentLanguageCode()]?.expand_detail_by_default ?: baseLocale.expand_detail_by_default

        public val speak_language_auto_not_supported: String
            get() = locales[getCurrentLanguageCode()]?.speak_language_auto_not_supported ?: baseLocale.speak_language_auto_not_supported

        public val speak_device_mute_tip: String
            get() = locales[getCurrentLanguageCode()]?.speak_device_mute_tip ?: baseLocale.speak_device_mute_tip

        public val speak_stopped: String
            get() = locales[getCurrentLanguageCode()]?.speak_stopped ?: baseLocale.speak_stopped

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
         * Format object as well; its locale is chosen at this read, like the other format
         * properties.
         */
        public val markdown_agree_vip_privacy: LibresFormatMarkdownAgreeVipPrivacy
            get() = locales[getCurrentLanguageCode()]?.markdown_agree_vip_privacy ?: baseLocale.markdown_agree_vip_privacy

        public val long_text_trans: String
            get() = locales[getCurrentLanguageCode()]?.long_text_trans ?: baseLocale.long_text_trans

        public val translate_result: String
            get() = locales[getCurrentLanguageCode()]?.translate_result ?: baseLocale.translate_result

        public val all_corpus: String
            get() = locales[getCurrentLanguageCode()]?.all_corpus ?: baseLocale.all_corpus

        public val current_corpus: String
            get() = locales[getCurrentLanguageCode()]?.current_corpus ?: baseLocale.current_corpus

        public val work_in_progress: String
            get() = locales[getCurrentLanguageCode()]?.work_in_progress ?: baseLocale.work_in_progress

        public val vip_only_tip: String
            get() = locales[getCurrentLanguageCode()]?.vip_only_tip ?: baseLocale.vip_only_tip


    /**
     * Private and shared by all ResStrings instances, so every instance resolves through the same
     * locale table.
     */
    private companion object {
            /**
             * Fallback for codes missing from locales, so an unmatched language shows the
             * StringsZh text rather than failing.
             */
            private val baseLocale: StringsZh = StringsZh
            /**
             * Keys are matched exactly against getCurrentLanguageCode(), so only "en" and "zh" hit
             * this map; any other code, for example "fr", gets no entry and every getter falls
             * back to baseLocale. Adding a language means adding its pair here.
             */
            private val locales: Map<String, Strings> = mapOf<String, Strings>("en" to StringsEn, "zh" to StringsZh)
    }
}
