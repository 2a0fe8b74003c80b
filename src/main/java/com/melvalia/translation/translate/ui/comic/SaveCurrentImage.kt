/*
 * Saves a bitmap to the gallery under a path built from the project name, the lowercased view mode
 * and the image position. It then leaves share mode and shows a toast naming that path.
 */
package com.melvalia.translation.translate.ui.comic

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import com.melvalia.translation.database.ComicImages
import com.melvalia.translation.helper.ImageSaveHelper
import com.melvalia.translation.helper.scope
import com.melvalia.translation.helper.toastState
import com.melvalia.translation.strings.ResStrings
import kotlinx.coroutines.launch

private suspend fun saveCurrentImage(
    bitmap: ImageBitmap,
    projectName: String,
    currentImage: ComicImages,
    vm: ComicProjectDetailViewModel,
    state: State<ComicProjectDetailViewModel.ProjectDetailState>,
) {
    // Index is zero-based, so project "P", a mode named TEXT and index 0 give "P/text/1".
    val fileName = "$projectName/${state.value.viewMode.name.lowercase()}/${currentImage.index + 1}"
    ImageSaveHelper.saveToGallery(bitmap, fileName)
    vm.exitShareMode()
    val msg = ResStrings.saved_to_album_with_file_name.format(fileName)
    scope.launch {
        toastState.show(msg.toString())
    }
}
