package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.Uri
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.toastOnUi
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.copyToFile
import com.melvalia.translation.kmp.displayName
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 替换本地模型关联的文件（复制新文件 -> 成功后删除旧文件并回写路径；失败则清理目标文件并提示）。
 */
internal suspend fun LocalModelEditViewModel.replaceEditingLocalFile(
    uri: Uri,
    pathFieldKey: String,
    onSuccess: LocalModelEditViewModel.(File, String) -> Unit
): Result<Unit> {
    val originalName = displayName(uri).orEmpty()
    // A blank stored localId counts as missing, so a new id is built.
    val localId = (editingModel.localOptions?.localId?.ifBlank { null })
        ?: buildLocalModelId(editingModel)
    val targetFile = resolveLocalModelTargetFile(localId, originalName, editingModel)
    val oldPath = textFieldValue(pathFieldKey)

    val result = runCatching {
        copyToFile(uri, targetFile)
    }
    result.onSuccess {
        // Delete the old file only after the copy succeeds. When the paths match, the copy has
        // already overwritten it, so deleting would remove the new file.
        if (oldPath.isNotBlank() && oldPath != targetFile.absolutePath) {
            deleteEditingLocalFile(oldPath)
        }
        withContext(Dispatchers.KMPMain) {
            notifyLocalFileReplaced(pathFieldKey, targetFile, onSuccess, localId)
        }
    }.onFailure { e ->
        Logger.e("LocalModelEditVM", "Replace local file failed: field=$pathFieldKey", e)
        // Remove the partly written target so a failed copy leaves no stray file.
        targetFile.delete()
        withContext(Dispatchers.KMPMain) {
            importing = false
        }
        val errorMsg = e.message ?: "未知错误"
        appCtx.toastOnUi("复制文件失败：$errorMsg")
    }
    return result
}
