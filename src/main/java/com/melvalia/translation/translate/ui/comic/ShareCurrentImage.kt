/*
 * Hands the bitmap to the sharing helper, then leaves share mode on the view model once that call
 * returns.
 */
package com.melvalia.translation.translate.ui.comic

import androidx.compose.ui.graphics.ImageBitmap
import com.melvalia.translation.helper.ImageSaveHelper

private suspend fun shareCurrentImage(
    bitmap: ImageBitmap,
    vm: ComicProjectDetailViewModel,
) {
    ImageSaveHelper.shareImage(bitmap)
    vm.exitShareMode()
}
