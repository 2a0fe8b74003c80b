/*
 * Resolves each UI string for the current language at the moment it is read, falling back to the
 * base locale when needed. Every getter asks Libres for the current language code, looks that code
 * up in the locale map and reads the matching field from that Strings object. If the code is not a
 * key, or that field is null, the same field from the base locale is returned instead. Nothing is
 * cached, so a language change shows on the next read.
 */
package com.melvalia.translation.codeeditor.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

object ResStrings {
    private val baseLocale = StringsZh // Default language is Chinese

    /**
     * Keys are compared exactly, so any code other than "en" or "zh" takes the base-locale branch;
     * for code "fr", locales["fr"] is null and every getter returns the StringsZh value.
     */
    private val locales: Map<String, Strings> = mapOf(
        "en" to StringsEn, "zh" to StringsZh
    )

    /**
     * A new string has to be added to Strings, to each locale object, and here as a getter in this
     * same pattern.
     */
    val edit_code get() = locales[getCurrentLanguageCode()]?.edit_code ?: baseLocale.edit_code

    val code_run get() = locales[getCurrentLanguageCode()]?.code_run ?: baseLocale.code_run

    val change_editor_theme get() = locales[getCurrentLanguageCode()]?.change_editor_theme ?: baseLocale.change_editor_theme

    val open_file get() = locales[getCurrentLanguageCode()]?.open_file ?: baseLocale.open_file

    val undo get() = locales[getCurrentLanguageCode()]?.undo ?: baseLocale.undo

    val redo get() = locales[getCurrentLanguageCode()]?.redo ?: baseLocale.redo

    val set_debug_arguments get() = locales[getCurrentLanguageCode()]?.set_debug_arguments ?: baseLocale.set_debug_arguments

    val open_plugin_document get() = locales[getCurrentLanguageCode()]?.open_plugin_document ?: baseLocale.open_plugin_document

    val change_debug_args get() = locales[getCurrentLanguageCode()]?.change_debug_args ?: baseLocale.change_debug_args

    val trans_text get() = locales[getCurrentLanguageCode()]?.trans_text ?: baseLocale.trans_text

    val source_language get() = locales[getCurrentLanguageCode()]?.source_language ?: baseLocale.source_language

    val target_language get() = locales[getCurrentLanguageCode()]?.target_language ?: baseLocale.target_language

    val close get() = locales[getCurrentLanguageCode()]?.close ?: baseLocale.close

    val export_plugin get() = locales[getCurrentLanguageCode()]?.export_plugin ?: baseLocale.export_plugin

    val export_plugin_error get() = locales[getCurrentLanguageCode()]?.export_plugin_error ?: baseLocale.export_plugin_error

    val export_plugin_success get() = locales[getCurrentLanguageCode()]?.export_plugin_success ?: baseLocale.export_plugin_success

    val message_open_while_not_saved get() = locales[getCurrentLanguageCode()]?.message_open_while_not_saved ?: baseLocale.message_open_while_not_saved

    val message_hint get() = locales[getCurrentLanguageCode()]?.message_hint ?: baseLocale.message_hint

    val message_leave_not_saved get() = locales[getCurrentLanguageCode()]?.message_leave_not_saved ?: baseLocale.message_leave_not_saved

    /**
     * Returns a formatter object rather than text; callers pass the message to its format method
     * to get the final string.
     */
    val open_file_failed get() = locales[getCurrentLanguageCode()]?.open_file_failed ?: baseLocale.open_file_failed

    val save_completed get() = locales[getCurrentLanguageCode()]?.save_completed ?: baseLocale.save_completed

    val save_error get() = locales[getCurrentLanguageCode()]?.save_error ?: baseLocale.save_error

    val execute_code_to_see_output get() = locales[getCurrentLanguageCode()]?.execute_code_to_see_output ?: baseLocale.execute_code_to_see_output

    val read_file_failed get() = locales[getCurrentLanguageCode()]?.read_file_failed ?: baseLocale.read_file_failed

    val hello get() = locales[getCurrentLanguageCode()]?.hello ?: baseLocale.hello

}
