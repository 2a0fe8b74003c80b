/*
 * Backs the model management screen with Compose state: it mirrors the cloud and local model lists
 * with their enabled flags, toggles, reorders and removes local models, and imports picked files.
 * Two collectors started at construction rebuild the lists and flag maps on each emission. A .json
 * config is parsed and goes straight to the editor route. Any other picked file is copied into app
 * storage and published as pendingDeleteSource; resolveDeleteSource must then be called, after
 * which the editor route is set. Background work runs through submit, and every state write is
 * switched to Dispatchers.KMPMain.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eygraber.uri.Uri
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelUsageScene
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.compose.loading.LoadingState
import com.melvalia.translation.helper.BaseViewModel
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.openUrl
import com.melvalia.translation.helper.toastOnUi
import com.melvalia.translation.kmp.FileLauncher
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.copyToFile
import com.melvalia.translation.kmp.deleteSource
import com.melvalia.translation.kmp.displayName
import com.melvalia.translation.kmp.readText
import com.melvalia.translation.translate.ui.TranslateScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelManagerViewModel : BaseViewModel() {
    var cloudState: LoadingState<Pair<Int, List<Model>>> by mutableStateOf(LoadingState.Loading)
        private set
    /**
     * Keyed by ModelManager.getEnableKey; a model with no entry counts as enabled.
     */
    var cloudEnabledMap: Map<String, Boolean> by mutableStateOf(emptyMap())
        private set

    /** null until the local list is first read */
    var localModels: List<Model>? by mutableStateOf(null)
        private set
    var localEnabledMap: Map<String, Boolean> by mutableStateOf(emptyMap())
        private set

    /**
     * Set true by importLocalModel and cleared when the import fails, when a config is parsed, or
     * when a copied file is ready for the delete-source question.
     */
    var importing by mutableStateOf(false)
        private set

    /** The editor route to open; the screen navigates there and clears it. */
    var pendingEditRoute: String? by mutableStateOf(null)

    /** A copied model file's source and its model, while the screen asks whether to delete the source. */
    var pendingDeleteSource: Pair<Uri, Model>? by mutableStateOf(null)
        private set

    /** The preset a file is being picked for */
    private var pendingCatalogModel: Model? = null

    init {
        // Each collector keeps running in its own submit job, so every later emission refreshes
        // the matching state.
        submit { ModelManager.modelState.collect { observeCloudModels(it) } }
        submit { LocalModelManager.modelState.collect { observeLocalModels(it) } }
    }

    fun isCloudEnabled(model: Model): Boolean = cloudEnabledMap[ModelManager.getEnableKey(model)] ?: true

    fun setCloudEnabled(model: Model, enabled: Boolean) {
        ModelManager.updateModelEnabled(model, enabled)
        // Persists the flag, then assigns a new map so Compose sees the change before the next
        // list emission rebuilds the map from saved data.
        cloudEnabledMap = cloudEnabledMap + (ModelManager.getEnableKey(model) to enabled)
    }

    fun isLocalEnabled(model: Model): Boolean = localEnabledMap[ModelManager.getEnableKey(model)] ?: true

    fun setLocalEnabled(model: Model, enabled: Boolean) {
        // Local models use the same ModelManager enable key and store as cloud models.
        ModelManager.updateModelEnabled(model, enabled)
        localEnabledMap = localEnabledMap + (ModelManager.getEnableKey(model) to enabled)
    }

    /**
     * Keeps ModelUsageScene order and lists only the scenes that ModelManager.supportsScene
     * accepts for this model.
     */
    fun usageSceneLabels(model: Model): List<String> =
        ModelUsageScene.entries.filter { ModelManager.supportsScene(model, it) }.map {
            when (it) {
                ModelUsageScene.TEXT_TRANSLATION -> "文本翻译"
                ModelUsageScene.CHAT -> "对话"
                ModelUsageScene.LONG_TEXT_TRANSLATION -> "长文本翻译"
                ModelUsageScene.IMAGE_TRANSLATION -> "图片翻译"
            }
        }

    fun refreshCloudModels() = ModelManager.refresh()

    /** Removes the model and the files copied for it. */
    fun removeCachedModel(model: Model) {
        // The model leaves the list at once; its files are deleted later on the background job,
        // and a failure is only logged.
        LocalModelManager.remove(model)
        submit {
            // A model without localOptions passes an empty path to the delete helper.
            deleteLocalModelFile(model.localOptions?.modelPath.orEmpty()) { Logger.e(TAG, "Delete local model file failed", it) }
            deleteLocalModelFile(model.localOptions?.image?.mmprojPath.orEmpty()) { Logger.e(TAG, "Delete mmproj file failed", it) }
        }
    }

    /** Puts the local models in the given order. */
    fun sortLocalModels(sorted: List<Model>) {
        // Each model is taken out and put back in list order, so the final order depends on where
        // addOrReplace places a re-added model.
        sorted.forEach {
            LocalModelManager.remove(it)
            LocalModelManager.addOrReplace(it)
        }
    }

    /** Opens the preset's download page, then the file picker for the downloaded file. */
    fun downloadPresetLocal(model: Model, launcher: FileLauncher) {
        if (model.downloadUrl.isNotBlank()) openUrl(appCtx, model.downloadUrl)
        pendingCatalogModel = model
        // A blank suggested file name is passed as null.
        launcher.launch(model.downloadFileName.ifBlank { null })
        pendingCatalogModel = null
    }

    /** Imports a picked .gguf model file or .json config. */
    fun importLocalModel(uri: Uri) {
        val catalogModel = pendingCatalogModel
        // Set before the job starts so the screen shows progress right away.
        importing = true
        submit { importModelFromUri(uri, catalogModel) }
    }

    /** The answer to the delete-source question; the editor opens either way. */
    fun resolveDeleteSource(deleteSource: Boolean) {
        val (sourceUri, importedModel) = pendingDeleteSource ?: return
        // Cleared before the job starts, so a second answer finds nothing pending and returns
        // early.
        pendingDeleteSource = null
        submit { confirmDeleteSource(deleteSource, sourceUri, importedModel) }
    }

    /** Copies the model file under files/local_models/<localId>/, then asks about the source file. */
    private suspend fun importModelFile(uri: Uri, fileName: String, catalogModel: Model?) {
        val localId = buildLocalModelId(catalogModel)
        val targetFile = resolveLocalModelTargetFile(localId, fileName, catalogModel)
        // A failed copy deletes the partial target file and rethrows, so importModelFromUri
        // reports the failure.
        runCatching { copyToFile(uri, targetFile) }.onFailure { targetFile.delete() }.getOrThrow()
        val importedModel = LocalModelManager.createImportedModel(
            sourcePath = targetFile.absolutePath,
            displayName = ensureUniqueLocalModelName(
                desiredName = buildInitialLocalModelName(fileName, catalogModel),
                localModels = LocalModelManager.modelState.value,
                cloudModels = ModelManager.getList(ModelManager.modelState.value)
            ),
            catalogModel = catalogModel,
            sourceRuntimeDirectory = "",
            localId = localId
        ).let {
            // The same token limits as a config that gives none
            it.copy(
                maxContextTokens = it.maxContextTokens.takeIf { tokens -> tokens > 0 } ?: 4096,
                maxOutputTokens = it.maxOutputTokens.takeIf { tokens -> tokens > 0 } ?: 1024
            )
        }
        // The import ends here without an editor route; the route is set only after
        // resolveDeleteSource.
        withContext(Dispatchers.KMPMain) {
            importing = false
            pendingDeleteSource = uri to importedModel
        }
    }

    private suspend fun CoroutineScope.confirmDeleteSource(
        deleteSource: Boolean,
        sourceUri: Uri?,
        importedModel: Model
    ) {
        if (deleteSource && sourceUri != null) {
            // A deletion that throws counts as not deleted
            val deleted = runCatching { sourceUri.deleteSource() }.getOrDefault(false)
            if (!deleted) {
                appCtx.toastOnUi("\u5916\u90e8\u539f\u6587\u4ef6\u672a\u5220\u9664\uff0c\u4f60\u53ef\u4ee5\u624b\u52a8\u5220\u9664\u6216\u7ee7\u7eed\u4fdd\u7559\u3002")
            }
        }
        // The editor route is set whether or not the source was deleted or deletion was asked for.
        withContext(Dispatchers.KMPMain) {
            pendingEditRoute = TranslateScreen.localModelEditRoute(importedModel, true)
        }
    }

    /**
     * Used only for a parsed .json config, which skips the delete-source question because nothing
     * was copied.
     */
    private fun finishImport(importedModel: Model) {
        importing = false
        pendingEditRoute = TranslateScreen.localModelEditRoute(importedModel, true)
    }

    private fun stopImporting() {
        importing = false
    }

    private suspend fun observeCloudModels(state: LoadingState<Pair<Int, List<Model>>>) {
        withContext(Dispatchers.KMPMain) {
            cloudState = state
            // Each model is enabled unless a saved setting says otherwise
            cloudEnabledMap = ModelManager.getList(state).associate { model ->
                ModelManager.getEnableKey(model) to DataSaverUtils.readData(ModelManager.getEnableKey(model), true)
            }
        }
    }

    private suspend fun observeLocalModels(models: List<Model>) {
        withContext(Dispatchers.KMPMain) {
            // Replacing the list also resets localEnabledMap to saved values, which drops any
            // unsaved entry.
            localModels = models
            // Each model is enabled unless a saved setting says otherwise
            localEnabledMap = models.associate { model ->
                ModelManager.getEnableKey(model) to DataSaverUtils.readData(ModelManager.getEnableKey(model), true)
            }
        }
    }

    private suspend fun importModelFromUri(uri: Uri, catalogModel: Model?): Result<Model?> {
        // A missing display name becomes an empty string before the type check.
        val fileName = uri.displayName().orEmpty()
        return runCatching {
            if (fileName.isJsonConfigFile()) {
                parseImportedLocalModel(
                    json = uri.readText(),
                    fallbackName = fileName,
                    catalogModel = catalogModel,
                    localModels = LocalModelManager.modelState.value,
                    cloudModels = ModelManager.getList(ModelManager.modelState.value)
                )
            } else {
                // Other files are imported directly and yield no parsed model
                importModelFile(uri, fileName, catalogModel)
                // A null result makes onSuccess skip finishImport, since importModelFile has
                // already updated the state.
                null
            }
        }.onSuccess { importedModel ->
            if (importedModel != null) {
                withContext(Dispatchers.KMPMain) {
                    finishImport(importedModel)
                }
            }
        }.onFailure { throwable ->
            Logger.e(TAG, "Import local model failed", throwable)
            // Only the flag is reset; pendingDeleteSource and pendingEditRoute are left as they
            // were.
            withContext(Dispatchers.KMPMain) {
                stopImporting()
            }
            // Shows the exception message, or fixed text when it has none.
            appCtx.toastOnUi("导入模型失败：${throwable.message ?: "未知错误"}")
        }
    }

    companion object {
        /**
         * Tag used for every error logged by this view model.
         */
        private const val TAG = "ModelManagerScreenVM"
    }
}
