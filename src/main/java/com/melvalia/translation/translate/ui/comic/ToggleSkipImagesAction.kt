/*
 * Forwards a set of image ids to the view model's toggleSkipImages.
 */
package com.melvalia.translation.translate.ui.comic

/** 切换图片跳过/启用 */
internal class ToggleSkipImagesAction(private val vm: ComicProjectSetupViewModel) : (Set<String>) -> Unit {
    override fun invoke(ids: Set<String>) {
        vm.toggleSkipImages(ids)
    }
}
