/*
 * Passes a set of image ids to the view model's removeImages.
 */
package com.melvalia.translation.translate.ui.comic

internal class RemoveImagesAction(private val vm: ComicProjectSetupViewModel) : (Set<String>) -> Unit {
    override fun invoke(ids: Set<String>) {
        vm.removeImages(ids)
    }
}
