/*
 * Callback object that passes each edited text string to the view model as the text to translate.
 */
package com.melvalia.translation.translate.ui.floatwindow

import com.melvalia.translation.translate.ui.main.MainViewModel

internal class TranslateTextUpdater(
    private val viewModel: MainViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.updateTranslateText(text)
    }
}
