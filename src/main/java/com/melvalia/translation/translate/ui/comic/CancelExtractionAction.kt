/*
 * Exposes the view model's cancelExtraction as a plain no-argument callback.
 */
package com.melvalia.translation.translate.ui.comic

/** 取消提取 */
internal class CancelExtractionAction(private val vm: ComicProjectSetupViewModel) : () -> Unit {
    override fun invoke() {
        vm.cancelExtraction()
    }
}
