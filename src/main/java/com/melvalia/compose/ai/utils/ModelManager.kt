/*
 * Combines the server's cloud model catalog with the locally imported models into a flow of usable
 * models for each scene, and keeps each scene's saved selection valid. refresh loads the catalog
 * into modelState and rebuilds _availableModels as the cloud models followed by the local ones.
 * Changes to an enabled switch or to the runtime bump _enabledStateVersion, which makes the
 * enabled lists recompute. The scene flows check each model's capabilities and, for local models,
 * whether the runtime and the model file are ready. Three collectors started at init rerun
 * ensureAllChatBotsSelected whenever the local models, the runtime state or the enabled list
 * change.
 */
package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.compose.ai.bean.ModelUsageScene
import com.melvalia.compose.ai.local.runtime.LocalLlamaRuntimeManager
import com.melvalia.compose.loading.LoadingState
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.scope
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Desktop: local models always count as supported.
 */
val supportLocalModel: Boolean
    get() = true

/**
 * 模型管理：云端模型目录、本地模型、启用开关，以及各场景可用的模型。
 */
object ModelManager {
    private const val TAG = "ModelManager"

    /**
     * Starts as Loading, and each refresh sets Loading again before the result arrives.
     */
    private val _modelState = MutableStateFlow<LoadingState<Pair<Int, List<Model>>>>(LoadingState.Loading)

    /** 云端模型目录：(版本, 模型列表) */
    val modelState: StateFlow<LoadingState<Pair<Int, List<Model>>>> = _modelState

    /** 启用开关或运行时变化时加一，让启用列表重新计算 */
    private val _enabledStateVersion = MutableStateFlow(0)

    /** 云端目录加上本地模型 */
    private val _availableModels = MutableStateFlow<List<Model>>(emptyList())
    /**
     * Each list passes through unchanged, so availableModels emits exactly what _availableModels
     * holds.
     */
    val availableModels: Flow<List<Model>> = _availableModels.map(::keepAvailableModels)

    /**
     * The version acts only as a trigger: a bump makes combine emit again, so isModelEnabled is
     * re-read from storage for every model.
     */
    val enabledAvailableModels: Flow<List<Model>> =
        combine(_availableModels, _enabledStateVersion, ::filterEnabledAvailableModels).map(::keepEnabledModels)

    val chatModels: Flow<List<Model>> = enabledAvailableModels.map(::filterChatModels)
    val longTextModels: Flow<List<Model>> = enabledAvailableModels.map(::filterLongTextModels)
    val imageTranslationModels: Flow<List<Model>> = enabledAvailableModels.map(::filterImageTranslationModels)
    /**
     * Text translation uses an inline lambda while the other three scenes use named filters, all
     * of them with requireLocalReady set to true.
     */
    val textTranslationModels: Flow<List<Model>> =
        enabledAvailableModels.map { filterUsable(it, ModelUsageScene.TEXT_TRANSLATION, true) }

    /**
     * Runs on first access to ModelManager. It starts the catalog load and three collectors on the
     * shared scope, and waits for none of them.
     */
    init {
        refresh()
        scope.launch(Dispatchers.IO) { observeLocalModelState() }
        scope.launch(Dispatchers.IO) { observeLlamaRuntimeState() }
        scope.launch(Dispatchers.IO) { observeEnabledAvailableModels() }
    }

    /** 从服务器重新拉取云端模型目录 */
    fun refresh() {
        scope.launch(Dispatchers.IO) {
            _modelState.value = LoadingState.Loading
            _modelState.value = runCatching {
                // Expects a JSON object with a models array and an integer version. A missing key,
                // bad JSON or a network error ends in Failure.
                val json = JsonX.formatter.parseToJsonElement(OkHttpUtils.get("${ServiceCreator.BASE_URL}/api/models")).jsonObject
                val models = JsonX.formatter.decodeFromJsonElement(ListSerializer(Model.serializer()), json.getValue("models"))
                LoadingState.Success(json.getValue("version").jsonPrimitive.int to models)
            }.getOrElse {
                Logger.e(TAG, "load cloud models failed", it)
                LoadingState.Failure(it)
            }
            // Rebuilt after success and failure alike; after a failure getList yields no cloud
            // models, so only local models remain.
            rebuildAvailableModels("cloud_models_loaded")
        }
    }

    /**
     * Returns an empty list unless the state is Success.
     */
    fun getList(state: LoadingState<out Pair<Int, List<Model>>>): List<Model> =
        (state as? LoadingState.Success)?.data?.second.orEmpty()

    /**
     * For example, a cloud model with chatBotId 7 uses the key model_enabled_cloud_7.
     */
    fun getEnableKey(model: Model): String = "model_enabled_${model.persistKeyId}"

    /**
     * A model counts as enabled until false has been saved for it.
     */
    fun isModelEnabled(model: Model): Boolean = DataSaverUtils.readData(getEnableKey(model), true)

    fun updateModelEnabled(model: Model, enabled: Boolean) {
        DataSaverUtils.saveData(getEnableKey(model), enabled)
        // The bump re-filters enabledAvailableModels and getEnabledModels, and the new enabled
        // list then reaches the selection check.
        _enabledStateVersion.update { it + 1 }
    }

    /** 已启用的云端模型 */
    fun getEnabledModels(): Flow<List<Model>> = combine(modelState, _enabledStateVersion, ::filterEnabledLoadedModels)

    /**
     * Returns the shared flow properties, so every call for a given scene gets the same flow
     * object.
     */
    fun getUsableModels(scene: ModelUsageScene): Flow<List<Model>> = when (scene) {
        ModelUsageScene.TEXT_TRANSLATION -> textTranslationModels
        ModelUsageScene.CHAT -> chatModels
        ModelUsageScene.LONG_TEXT_TRANSLATION -> longTextModels
        ModelUsageScene.IMAGE_TRANSLATION -> imageTranslationModels
    }

    suspend fun filterEnabled(models: List<Model>): List<Model> = models.filter(::isModelEnabled)

    /**
     * 留下支持该场景的模型；requireLocalReady 时本地模型还需运行时就绪且模型文件存在。
     */
    suspend fun filterUsable(models: List<Model>, scene: ModelUsageScene, requireLocalReady: Boolean): List<Model> =
        models.filter { supportsScene(it, scene) && (!requireLocalReady || isLocalModelReady(it)) }

    /**
     * Chat and long-text translation share the chat capability, so a model supports both or
     * neither.
     */
    fun supportsScene(model: Model, scene: ModelUsageScene): Boolean = when (scene) {
        ModelUsageScene.TEXT_TRANSLATION -> model.capabilities.textTranslation
        ModelUsageScene.CHAT, ModelUsageScene.LONG_TEXT_TRANSLATION -> model.capabilities.chat
        ModelUsageScene.IMAGE_TRANSLATION -> model.capabilities.imageTranslation
    }

    private fun isLocalModelReady(model: Model): Boolean {
        if (model.type != ModelDeployType.LOCAL) return true
        val modelPath = model.localOptions?.modelPath.orEmpty()
        // Cloud models always pass. A local model needs a ready runtime, a non-blank path and an
        // existing regular file at that path, checked on every call.
        return LocalLlamaRuntimeManager.state.value.isReady && modelPath.isNotBlank() && File(modelPath).isFile
    }

    private fun rebuildAvailableModels(reason: String) {
        val cloudModels = getList(modelState.value)
        val localModels = if (supportLocalModel) LocalModelManager.modelState.value else emptyList()
        Logger.d(TAG, "rebuildAvailableModels: reason=$reason, cloud=${cloudModels.size}, local=${localModels.size}")
        // Replaces the value with a new list; StateFlow emits only when the content differs from
        // the previous list.
        _availableModels.value = cloudModels + localModels
    }

    /**
     * For example, IMAGE_TRANSLATION is saved under selected_model_image_translation.
     */
    private fun getSelectedKey(scene: ModelUsageScene) = "selected_model_${scene.name.lowercase()}"

    fun selectModel(scene: ModelUsageScene, model: Model) {
        DataSaverUtils.saveData(getSelectedKey(scene), model.persistKeyId)
    }

    /** 每个场景选中的模型若已不可用，改选该场景第一个可用的模型 */
    private suspend fun ensureAllChatBotsSelected() {
        // Takes the current enabled list once instead of observing it.
        val models = enabledAvailableModels.first()
        ModelUsageScene.entries.forEach { scene ->
            val usable = filterUsable(models, scene, true)
            val selectedKey = DataSaverUtils.readData(getSelectedKey(scene), "")
            // A selection is kept while it is among the scene's usable models. Otherwise the first
            // usable model is saved, and when none is usable the old value stays.
            if (usable.none { it.persistKeyId == selectedKey }) {
                usable.firstOrNull()?.let { selectModel(scene, it) }
            }
        }
    }

    /**
     * version is ignored in the body; only the model list decides the result.
     */
    private suspend fun filterEnabledAvailableModels(
        models: List<Model>,
        @Suppress("UNUSED_PARAMETER") version: Int,
    ): List<Model> = ModelManager.filterEnabled(models)

    /**
     * The list comes from getList(state); version is ignored, as in filterEnabledAvailableModels.
     */
    private suspend fun filterEnabledLoadedModels(
        state: LoadingState<out Pair<Int, List<Model>>>,
        @Suppress("UNUSED_PARAMETER") version: Int,
    ): List<Model> = ModelManager.filterEnabled(ModelManager.getList(state))

    /**
     * Identity mapping: returns the same list reference, empty lists included.
     */
    private suspend fun keepAvailableModels(it: List<Model>): List<Model> = it

    /**
     * Returns its input as is; nothing is copied or filtered.
     */
    private suspend fun keepEnabledModels(it: List<Model>): List<Model> = it

    /**
     * Matches the other scene filters except for ModelUsageScene.CHAT as the scene.
     */
    private suspend fun filterChatModels(
        models: List<Model>,
    ): List<Model> = ModelManager.filterUsable(models, ModelUsageScene.CHAT, true)

    /**
     * Passes true like the other scene filters; only the scene differs.
     */
    private suspend fun filterLongTextModels(
        models: List<Model>,
    ): List<Model> = ModelManager.filterUsable(models, ModelUsageScene.LONG_TEXT_TRANSLATION, true)

    /**
     * Differs from the chat and long-text filters only by its scene.
     */
    private suspend fun filterImageTranslationModels(
        models: List<Model>,
    ): List<Model> = ModelManager.filterUsable(models, ModelUsageScene.IMAGE_TRANSLATION, true)

    private suspend fun observeLocalModelState() {
        // StateFlow delivers the current list on subscription, so this also runs once at start and
        // then keeps collecting on the shared scope.
        LocalModelManager.modelState.collect { localModels ->
            Logger.d(
                TAG,
                "local model state changed: size=${localModels.size}, keys=${localModels.joinToString { it.persistKeyId }}",
            )
            // Rebuilt before the selection check below, so that check runs after the new local list.
            ModelManager.rebuildAvailableModels("local_models_changed")
            ModelManager.ensureAllChatBotsSelected()
        }
    }

    private suspend fun observeLlamaRuntimeState() {
        // The current runtime state also arrives on subscription, so the first pass happens right
        // away.
        LocalLlamaRuntimeManager.state.collect {
            Logger.d(
                TAG,
                "runtime state changed: ready=${it.isReady}, installed=${it.isInstalled}, hasUpdate=${it.hasUpdate}",
            )
            // Bumping the version makes the enabled-model flows recompute
            ModelManager._enabledStateVersion.update { version -> version + 1 }
            // Runs after the version bump on every runtime emission; the state itself is only logged.
            ModelManager.ensureAllChatBotsSelected()
        }
    }

    private suspend fun observeEnabledAvailableModels() {
        // The emitted list is ignored; only the change triggers the re-check.
        ModelManager.enabledAvailableModels.collect {
            ModelManager.ensureAllChatBotsSelected()
        }
    }
}
