package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode

// Read-only properties that return a UI string for the current language, falling back to the
// base locale when the current locale has no value for that string.
object ResStrings {
    /**
     * Chinese is both the fallback and the "zh" entry below, so Chinese users and users of any
     * unlisted language read the same StringsZh object.
     */
    private val baseLocale = StringsZh
    /**
     * Lookup is an exact key match on currentLanguageCode, so any code other than exactly "zh" or
     * "en" gets null here and falls through to baseLocale. A new language needs an entry in this
     * map, or it is never picked.
     */
    private val locales: Map<String, Strings> = mapOf("zh" to StringsZh, "en" to StringsEn)

    /**
     * Each property is a getter, so the language is re-read on every access and a language switch
     * shows on the next read. A stored initializer such as `val x = ...` would fix the text to the
     * language active when this object was first loaded. New strings should follow the same getter
     * pattern, with the same member name on both sides of the elvis.
     */
    val opened_enter_to_trans_tip: String
        get() = locales[currentLanguageCode]?.opened_enter_to_trans_tip ?: baseLocale.opened_enter_to_trans_tip

    val early_preview_tip: String
        get() = locales[currentLanguageCode]?.early_preview_tip ?: baseLocale.early_preview_tip

    val empty_invited_users: String
        get() = locales[currentLanguageCode]?.empty_invited_users ?: baseLocale.empty_invited_users

    val delete: String
        get() = locales[currentLanguageCode]?.delete ?: baseLocale.delete

    val edit: String
        get() = locales[currentLanguageCode]?.edit ?: baseLocale.edit

    val target_text: String
        get() = locales[currentLanguageCode]?.target_text ?: baseLocale.target_text

    val task_prompt: String
        get() = locales[currentLanguageCode]?.task_prompt ?: baseLocale.task_prompt

    val corpus: String
        get() = locales[currentLanguageCode]?.corpus ?: baseLocale.corpus

    val export_result: String
        get() = locales[currentLanguageCode]?.export_result ?: baseLocale.export_result

    val message_remove_from_all_corpus: String
        get() = locales[currentLanguageCode]?.message_remove_from_all_corpus ?: baseLocale.message_remove_from_all_corpus

    val message_modify_all_corpus: String
        get() = locales[currentLanguageCode]?.message_modify_all_corpus ?: baseLocale.message_modify_all_corpus

    val paused_due_to_editting: String
        get() = locales[currentLanguageCode]?.paused_due_to_editting ?: baseLocale.paused_due_to_editting

    val paused_tip: String
        get() = locales[currentLanguageCode]?.paused_tip ?: baseLocale.paused_tip

    /**
     * Unlike its neighbours, this yields a LibresFormatExistedTermTip rather than a String, but it
     * uses the same per-read locale lookup and Chinese fallback.
     */
    val existed_term_tip: LibresFormatExistedTermTip
        get() = locales[currentLanguageCode]?.existed_term_tip ?: baseLocale.existed_term_tip

    val from_editable_text: String
        get() = locales[currentLanguageCode]?.from_editable_text ?: baseLocale.from_editable_text

    val from_clipboard: String
        get() = locales[currentLanguageCode]?.from_clipboard ?: baseLocale.from_clipboard

    val from_file: String
        get() = locales[currentLanguageCode]?.from_file ?: baseLocale.from_file

    val clipboard_empty: String
        get() = locales[currentLanguageCode]?.clipboard_empty ?: baseLocale.clipboard_empty

    val please_input: String
        get() = locales[currentLanguageCode]?.please_input ?: baseLocale.please_input

    val file_read_error: String
        get() = locales[currentLanguageCode]?.file_read_error ?: baseLocale.file_read_error

    val file_empty: String
        get() = locales[currentLanguageCode]?.file_empty ?: baseLocale.file_empty

    val long_text_trans_task_not_finished_tip: String
        get() = locales[currentLanguageCode]?.long_text_trans_task_not_finished_tip ?: baseLocale.long_text_trans_task_not_finished_tip

    val export_only_result: String
        get() = locales[currentLanguageCode]?.export_only_result ?: baseLocale.export_only_result

    val export_both_source_and_result: String
        get() = locales[currentLanguageCode]?.export_both_source_and_result ?: baseLocale.export_both_source_and_result

    val export_text_empty: String
        get() = locales[currentLanguageCode]?.export_text_empty ?: baseLocale.export_text_empty

    val export_success: String
        get() = locales[currentLanguageCode]?.export_success ?: baseLocale.export_success

    val export_watermark: String
        get() = locales[currentLanguageCode]?.export_watermark ?: baseLocale.export_watermark

    val from_editable_text_description: String
        get() = locales[currentLanguageCode]?.from_editable_text_description ?: baseLocale.from_editable_text_description

    val from_file_description: String
        get() = locales[currentLanguageCode]?.from_file_description ?: baseLocale.from_file_description

    val drafts: String
        get() = locales[currentLanguageCode]?.drafts ?: baseLocale.drafts

    val drafts_description: String
        get() = locales[currentLanguageCode]?.drafts_description ?: baseLocale.drafts_description

    val close: String
        get() = locales[currentLanguageCode]?.close ?: baseLocale.close

    val create_task: String
        get() = locales[currentLanguageCode]?.create_task ?: baseLocale.create_task

    val view_all_trans_histories: String
        get() = locales[currentLanguageCode]?.view_all_trans_histories ?: baseLocale.view_all_trans_histories

    val save_draft: String
        get() = locales[currentLanguageCode]?.save_draft ?: baseLocale.save_draft

    val save: String
        get() = locales[currentLanguageCode]?.save ?: baseLocale.save

    val exit: String
        get() = locales[currentLanguageCode]?.exit ?: baseLocale.exit

    val edit_text: String
        get() = locales[currentLanguageCode]?.edit_text ?: baseLocale.edit_text

    val input_text_hint: String
        get() = locales[currentLanguageCode]?.input_text_hint ?: baseLocale.input_text_hint

    val update_draft: String
        get() = locales[currentLanguageCode]?.update_draft ?: baseLocale.update_draft

    val update_source_text: String
        get() = locales[currentLanguageCode]?.update_source_text ?: baseLocale.update_source_text

    val illegal_action: String
        get() = locales[currentLanguageCode]?.illegal_action ?: baseLocale.illegal_action

    val term: String
        get() = locales[currentLanguageCode]?.term ?: baseLocale.term

    val source_text_help: String
        get() = locales[currentLanguageCode]?.source_text_help ?: baseLocale.source_text_help

    val translate_result_help: String
        get() = locales[currentLanguageCode]?.translate_result_help ?: baseLocale.translate_result_help

    val task_prompt_help: String
        get() = locales[currentLanguageCode]?.task_prompt_help ?: baseLocale.task_prompt_help

    val corpus_help: String
        get() = locales[currentLanguageCode]?.corpus_help ?: baseLocale.corpus_help

    val exporting: String
        get() = locales[currentLanguageCode]?.exporting ?: baseLocale.exporting

    val translate_paused_too_many_retries: String
        get() = locales[currentLanguageCode]?.translate_paused_too_many_retries ?: baseLocale.translate_paused_too_many_retries

    val attemp_to_retry: String
        get() = locales[currentLanguageCode]?.attemp_to_retry ?: baseLocale.attemp_to_retry

    val token_tip: String
        get() = locales[currentLanguageCode]?.token_tip ?: baseLocale.token_tip

    val no_remark: String
        get() = locales[currentLanguageCode]?.no_remark ?: baseLocale.no_remark

    val change_remark: String
        get() = locales[currentLanguageCode]?.change_remark ?: baseLocale.change_remark

    val remark: String
        get() = locales[currentLanguageCode]?.remark ?: baseLocale.remark

}
