/*
 * Contract that every locale object fulfils, with one property per UI string, read by ResStrings
 * through its locale map.
 */
package com.melvalia.translation.codeeditor.strings

interface Strings {
    /**
     * All members are nullable, so a locale may leave one as null and ResStrings then uses the
     * base locale's value; open_file_failed and read_file_failed are formatter wrappers, not plain
     * text.
     */
    val edit_code: String?
    val code_run: String?
    val change_editor_theme: String?
    val open_file: String?
    val undo: String?
    val redo: String?
    val set_debug_arguments: String?
    val open_plugin_document: String?
    val change_debug_args: String?
    val trans_text: String?
    val source_language: String?
    val target_language: String?
    val close: String?
    val export_plugin: String?
    val export_plugin_error: String?
    val export_plugin_success: String?
    val message_open_while_not_saved: String?
    val message_hint: String?
    val message_leave_not_saved: String?
    val open_file_failed: LibresFormatOpenFileFailed?
    val save_completed: String?
    val save_error: String?
    val execute_code_to_see_output: String?
    val read_file_failed: LibresFormatReadFileFailed?
    val hello: String?
}
