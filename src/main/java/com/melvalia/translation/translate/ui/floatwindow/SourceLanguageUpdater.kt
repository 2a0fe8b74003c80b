/*
 * Callback object that passes each chosen language to the view model as the new source language.
 */
package com.melvalia.translation.translate.ui.floatwindow

import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.ui.main.MainViewModel

internal class SourceLanguageUpdater(
    private val viewModel: MainViewModel
) : (Language) -> Unit {
    override fun invoke(lang: Language) {
        viewModel.updateSourceLanguage(lang)
    }
}
