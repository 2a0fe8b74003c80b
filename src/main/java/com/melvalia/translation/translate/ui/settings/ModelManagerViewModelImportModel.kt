package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.Uri
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.toastOnUi
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.displayName
import com.melvalia.translation.kmp.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns success with the parsed model for a JSON config, success with null for any other file,
 * or the caught failure.
 */
internal suspend fun ModelManagerViewModel.importModelFromUri(uri: Uri, catalogModel: Model?): Result<Model?> {
    val fileName = uri.displayName().orEmpty()
    return runCatching {
        if (fileName.isJsonConfigFile()) {
            parseImportedLocalModel(
                fileContent = uri.readText(),
                fileName = fileName,
                catalogModel = catalogModel,
                localModels = LocalModelManager.modelState.value,
                cloudModels = ModelManager.getList(ModelManager.modelState.value)
            )
        } else {
            // Other files are imported directly and yield no parsed model
            importModelFile(uri, fileName, catalogModel)
            null
        }
    }.onSuccess { importedModel ->
        if (importedModel != null) {
            // Only the callbacks switch to the main dispatcher; file reading and parsing stay on
            // the caller's context.
            withContext(Dispatchers.KMPMain) {
                onModelImported(importedModel)
            }
        }
    }.onFailure { throwable ->
        Logger.e("ModelManagerScreenVM", "Import local model failed", throwable)
        withContext(Dispatchers.KMPMain) {
            onImportFailed()
        }
        // The toast shows the exception message, or fallback text when it has none.
        appCtx.toastOnUi("导入模型失败：${throwable.message ?: "未知错误"}")
    }
}
