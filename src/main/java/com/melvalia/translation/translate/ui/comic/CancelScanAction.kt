/*
 * Exposes the view model's cancelScan as a plain no-argument callback.
 */
package com.melvalia.translation.translate.ui.comic

/** 取消扫描 */
internal class CancelScanAction(private val vm: ComicProjectSetupViewModel) : () -> Unit {
    override fun invoke() {
        vm.cancelScan()
    }
}
