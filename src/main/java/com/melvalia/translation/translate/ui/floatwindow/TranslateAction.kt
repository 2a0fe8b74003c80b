/*
 * Zero-argument callback object that starts a translation through the view model on each call.
 */
package com.melvalia.translation.translate.ui.floatwindow

import com.melvalia.translation.translate.ui.main.MainViewModel

internal class TranslateAction(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.translate()
    }
}
