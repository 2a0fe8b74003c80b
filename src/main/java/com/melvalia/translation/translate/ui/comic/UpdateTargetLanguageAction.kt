/*
 * Implements the (Language) -> Unit function type, passing each chosen Language to the view
 * model's updateTargetLanguage.
 */
package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.translate.Language

/** 更新目标语言 */
internal class UpdateTargetLanguageAction(private val vm: ComicProjectSetupViewModel) : (Language) -> Unit {
    override fun invoke(language: Language) {
        vm.updateTargetLanguage(language)
    }
}
