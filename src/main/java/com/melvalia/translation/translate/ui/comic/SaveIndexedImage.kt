/*
 * Saves one image to the gallery as dir plus its one-based position, so index 2 under "x" becomes
 * "x/3".
 */
package com.melvalia.translation.translate.ui.comic

import androidx.compose.ui.graphics.ImageBitmap
import com.melvalia.translation.helper.ImageSaveHelper

private suspend fun saveIndexedImage(image: ImageBitmap, index: Int, dir: String) {
    val imageName = "$dir/${index + 1}"
    ImageSaveHelper.saveToGallery(image, imageName)
}
