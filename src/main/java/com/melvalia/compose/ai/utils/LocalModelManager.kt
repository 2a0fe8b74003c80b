/*
 * Keeps the list of locally imported models in a StateFlow and mirrors it to a JSON file after
 * each change. The list is read from the file once, when the object is first used. addOrReplace
 * and remove update the flow first and then rewrite the whole file. createImportedModel builds a
 * Model from a catalog entry or from defaults, and leaves adding it to the caller.
 */
package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer

/**
 * 本地模型列表，保存在 files/local_models.json，重启后仍在。
 */
object LocalModelManager {
    private const val TAG = "LocalModelManager"
    private val serializer = ListSerializer(Model.serializer())
    /**
     * Declared as a getter, so the path is resolved from CacheManager.fileDir on every load and
     * save.
     */
    private val storeFile get() = CacheManager.fileDir.resolve("local_models.json")

    private val _modelState = MutableStateFlow(load())
    val modelState: StateFlow<List<Model>> = _modelState

    /** 按 persistKeyId 替换已有的模型，没有则追加到末尾 */
    fun addOrReplace(model: Model) {
        // persistKeyId is the identity, so a model with the same local id replaces the old entry
        // in place and keeps its position.
        _modelState.update { models ->
            if (models.any { it.persistKeyId == model.persistKeyId }) {
                models.map { if (it.persistKeyId == model.persistKeyId) model else it }
            } else {
                models + model
            }
        }
        save()
    }

    fun remove(model: Model) {
        _modelState.update { models -> models.filterNot { it.persistKeyId == model.persistKeyId } }
        save()
    }

    /**
     * 以目录模型（可为空）为底构建一个本地模型，只构建不保存。
     */
    fun createImportedModel(
        sourcePath: String,
        displayName: String,
        catalogModel: Model?,
        sourceRuntimeDirectory: String,
        localId: String,
    ): Model {
        val base = catalogModel ?: Model()
        // Local options from the catalog, such as sampling settings, are kept, while localId,
        // modelPath and runtimeDirectory are overwritten.
        val localOptions = (base.localOptions ?: LocalModelOptions()).copy(
            localId = localId,
            modelPath = sourcePath,
            runtimeDirectory = sourceRuntimeDirectory,
        )
        return base.copy(
            name = displayName,
            type = ModelDeployType.LOCAL,
            localOptions = localOptions,
        )
    }

    private fun load(): List<Model> {
        val file = storeFile
        // A missing file gives an empty list. A file that cannot be read or parsed is logged and
        // also gives an empty list.
        if (!file.isFile) return emptyList()
        return runCatching { JsonX.formatter.decodeFromString(serializer, file.readText()) }
            .onFailure { Logger.e(TAG, "load local models failed", it) }
            .getOrDefault(emptyList())
    }

    private fun save() {
        // Write failures are only logged, and the in-memory list keeps the change.
        runCatching { storeFile.writeText(JsonX.formatter.encodeToString(serializer, _modelState.value)) }
            .onFailure { Logger.e(TAG, "save local models failed", it) }
    }
}
