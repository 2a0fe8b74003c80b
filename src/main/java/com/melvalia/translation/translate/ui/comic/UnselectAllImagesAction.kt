/*
 * Exposes the view model's unselectAllImages as a no-argument callback.
 */
package com.melvalia.translation.translate.ui.comic

/** 取消全选 */
internal class UnselectAllImagesAction(private val vm: ComicProjectSetupViewModel) : () -> Unit {
    override fun invoke() {
        vm.unselectAllImages()
    }
}
