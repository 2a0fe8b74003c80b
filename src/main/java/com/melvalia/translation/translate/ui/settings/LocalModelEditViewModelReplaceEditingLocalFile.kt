package com.melvalia.translation.translate.ui.settings

import java.io.File

internal fun LocalModelEditViewModel.replaceEditingLocalFileAndNotify(
    pathFieldKey: String,
    targetFile: File,
    onSuccess: LocalModelEditViewModel.(File, String) -> Unit,
    localId: String,
) {
    // The absolute path is written into the field before onSuccess runs; importing is cleared only
    // afterwards.
    updateTextField(pathFieldKey, targetFile.absolutePath)
    onSuccess(targetFile, localId)
    importing = false
}
