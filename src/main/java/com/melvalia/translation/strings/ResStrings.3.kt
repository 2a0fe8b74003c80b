package com.melvalia.translation.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.currentLanguageCode

// Property getters that look up a localized string for the current language
// and fall back to the base locale.
@StabilityInferred(parameters = 0)
internal class ResStrings {

	private companion object {

    /**
     * Used whenever the locales map has no entry for the current language code, so every getter
     * still returns a value for an unknown or unsupported language.
     */
    private val baseLocale = StringsZh

    /**
     * Must be assigned before any getter is read. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException instead of falling back to baseLocale.
     */
    private lateinit var locales: Map<String, Strings>
	}

	/**
	 * Each getter reads currentLanguageCode on every access and caches nothing, so a language
	 * switch shows up on the next read. When the current code is missing from the map, the whole
	 * lookup falls back to the base locale for that one property.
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
	val nav_main: String
		get() = locales[currentLanguageCode]
      ?.nav_main ?: baseLocale.nav_main
	val nav_settings: String
		get() = locales[currentLanguageCode]
      ?.nav_settings ?: baseLocale.nav_settings
	val nav_plugin: String
		get() = locales[currentLanguageCode]
      ?.nav_plugin ?: baseLocale.nav_plugin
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
	val comming_soon: String
		get() = locales[currentLanguageCode]
      ?.comming_soon ?: baseLocale.comming_soon
	val sponser: String
		get() = locales[currentLanguageCode]
      ?.sponser ?: baseLocale.sponser
	val manage_plugins: String
		get() = locales[currentLanguageCode]
      ?.manage_plugins ?: baseLocale.manage_plugins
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
	 * This returns a formatter type rather than a String, so callers supply the arguments
	 * themselves. On fallback, the base locale's formatter is used, so the resulting wording comes
	 * from the base locale.
	 */
	val dialog_new_size: LibresFormatDialogNewSize
		get() = locales[currentLanguageCode]
      ?.dialog_new_size ?: baseLocale.dialog_new_size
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
	val setting_show_status_bar: String
		get() = locales[currentLanguageCode]
      ?.setting_show_status_bar ?: baseLocale.setting_show_status_bar
	val setting_ui: String
		get() = locales[currentLanguageCode]
      ?.setting_ui ?: baseLocale.setting_ui
	/**
	 * This is a formatter type, like dialog_new_size. A locale missing from the map falls back to
	 * the base locale's formatter.
	 */
	val message_out_of_max_engine_limit: LibresFormatMessageOutOfMaxEngineLimit
		get() = locales[currentLanguageCode]
      ?.message_out_of_max_engine_limit ?: baseLocale.message_out_of_max_engine_limit
	/**
	 * A new entry must follow the same pattern. Declare the property on Strings and give it a
	 * value in the base locale, because the elvis fallback reads it directly from baseLocale.
	 */
	val message_stop_translate: String
		get() = locales[currentLanguageCode]
      ?.message_stop_translate ?: baseLocale.message_stop_translate
}
