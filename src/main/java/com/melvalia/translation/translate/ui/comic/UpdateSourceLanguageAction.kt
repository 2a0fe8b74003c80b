/*
 * Implements the (Language) -> Unit function type, passing each chosen Language to the view
 * model's updateSourceLanguage.
 */
package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.translate.Language

/** 更新源语言 */
internal class UpdateSourceLanguageAction(private val vm: ComicProjectSetupViewModel) : (Language) -> Unit {
    override fun invoke(language: Language) {
        vm.updateSourceLanguage(language)
    }
}
