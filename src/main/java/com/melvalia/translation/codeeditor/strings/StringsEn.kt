/*
 * English implementation of the Strings contract, chosen by ResStrings when the current language
 * code is "en".
 */
package com.melvalia.translation.codeeditor.strings

internal object StringsEn : Strings {
    /**
     * Overrides are inferred as non-null String, narrowing the interface's nullable type, so the
     * base-locale fallback never fires for these English fields.
     */
    override val edit_code = "Edit Code"
    override val code_run = "Excuting Result"
    override val change_editor_theme = "Change Editor Theme"
    override val open_file = "Open File"
    override val undo = "Undo"
    override val redo = "Redo"
    override val set_debug_arguments = "Set Arguments"
    override val open_plugin_document = "Open Plugin Document"
    override val change_debug_args = "Set Arguments"
    override val trans_text = "Translating Text"
    override val source_language = "Source Language"
    override val target_language = "Target Language"
    override val close = "Close"
    override val export_plugin = "Export"
    override val export_plugin_error = "An error occurs while parsing the plugin, please make sure that your plugin can be excuted correctly."
    override val export_plugin_success = "Export Success!"
    override val message_open_while_not_saved = "Are you sure to open new file while current file has not been saved?"
    override val message_hint = "Tip"
    override val message_leave_not_saved = "Current file is not saved, are you sure to exit?"
    /**
     * The dollar sign is escaped so Kotlin keeps %1$s literal for Libres; format("denied") would
     * yield "Failed to open file! denied".
     */
    override val open_file_failed = LibresFormatOpenFileFailed(value = "Failed to open file! %1\$s")
    override val save_completed = "Save completed"
    override val save_error = "An error occurred, save failed!"
    override val execute_code_to_see_output = "Execute code to see output results"
    /**
     * Same single-placeholder template scheme as open_file_failed, filled through
     * LibresFormatReadFileFailed.format.
     */
    override val read_file_failed = LibresFormatReadFileFailed(value = "Failed to read file！%1\$s")
    override val hello = "Hello"
}
