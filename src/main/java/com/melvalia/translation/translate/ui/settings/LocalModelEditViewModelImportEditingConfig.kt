package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.Uri
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.scope
import com.melvalia.translation.helper.toastState
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.displayName
import com.melvalia.translation.kmp.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun LocalModelEditViewModel.importEditingConfig(uri: Uri) = submit {
    // Reading and parsing both run inside runCatching, so any exception goes to the log and toast
    // below and the editor is left unchanged.
    runCatching {
        val content = uri.readText()
        // A missing display name is passed to the parser as an empty string.
        val fileName = uri.displayName().orEmpty()
        // A blank name field falls back to the name of the model being edited
        parseImportedLocalModel(
            content,
            fileName,
            editingModel.copy(
                name = textFieldValue("name").ifBlank { editingModel.name },
            ),
            LocalModelManager.modelState.value,
            ModelManager.getList(ModelManager.modelState.value),
        )
    }.onSuccess { importedModel ->
        withContext(Dispatchers.KMPMain) {
            // Editor fields are updated on the main dispatcher.
            applyImportedConfigToEditor(importedModel)
        }
    }.onFailure { error ->
        Logger.e("LocalModelEditVM", "Import editing config failed", error)
        scope.launch {
            toastState.show("导入配置失败：${error.message ?: "未知错误"}")
        }
    }
}
