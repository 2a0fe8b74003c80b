/*
 * Drives a speech-recognition and live-translation screen by keeping one MutableStateFlow of
 * AsrUiState that the UI reads and that the package's helpers update. Before recording it checks
 * login, model and audio permission. It then opens an AsrService connection, hands each message to
 * an IncrementTextHelper, and stops it by sending Stop, waiting, disconnecting and filling any
 * untranslated tail. Utterances live in partialTranslations keyed by index; a continued recording
 * keeps history and renumbers after the last index, while a fresh start clears everything. Config
 * and correction updates reach the service only while isConnected, and local corrected-text caches
 * take priority when copying or navigating.
 */
package com.melvalia.compose.ai.voice.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.compose.ai.voice.helper.AutoStopTimer
import com.melvalia.compose.ai.voice.helper.RecordTimer
import com.melvalia.compose.ai.voice.model.AsrConfig
import com.melvalia.compose.ai.voice.model.AudioInputMode
import com.melvalia.compose.ai.voice.model.AudioRecorder
import com.melvalia.compose.ai.voice.model.platformAudioRecorder
import com.melvalia.compose.ai.voice.model.BillingInfo
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.SystemAudioCaptureSupport
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.compose.ai.voice.model.TranslationConfig
import com.melvalia.compose.ai.voice.services.AsrService
import com.melvalia.data_saver.core.SavePolicy
import com.melvalia.data_saver.core.mutableDataSaverStateOf
import com.melvalia.translation.AppConfig
import com.melvalia.translation.getAppSettings
import com.melvalia.translation.setNeedToTransConfig
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.ClipBoardUtil
import com.melvalia.translation.helper.getDataSaverUtils
import com.melvalia.translation.helper.toast
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.LocaleUtils
import com.melvalia.translation.helper.getLanguageCode
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.translate.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.TreeMap

class AsrViewModel : ViewModel() {
    /**
     * One service instance serves the whole ViewModel: connecting, config updates, corrections and
     * audio chunks all go through it.
     */
    internal val asrService = AsrService(OkHttpUtils.okHttpClient, JsonX.formatter)
    /**
     * Replaced by refreshAudioInputCapabilityInternal during init and again before every
     * recording, so a reference held elsewhere goes stale.
     */
    internal var audioRecorder: AudioRecorder = platformAudioRecorder(AudioInputMode.Speaker)
    /**
     * Internal so that helpers in this package can push their own state changes into the same flow
     * the UI observes.
     */
    internal val _uiState = MutableStateFlow(AsrUiState())
    val uiState: StateFlow<AsrUiState> = _uiState.asStateFlow()

    // 校正后的全文和单条原文缓存
    private var correctedFullTranscript: String = ""
    /**
     * Keyed by utterance index and filled by setCorrectedTranslationText. It is cleared only by a
     * non-continuation start, and copyOriginalText and copyContrastTranslation read it before
     * falling back to getCorrectedText.
     */
    private val correctedTranscripts: MutableMap<Int, String> = mutableMapOf()
    /**
     * The config last built for a session. It is null when the mode was not ASR_WITH_TRANSLATION
     * at start, and updateModel then does nothing.
     */
    private var translationConfig: TranslationConfig? = null

    var allowReverseTranslation by mutableDataSaverStateOf(getDataSaverUtils(), "ASR_ALLOW_REVERSE_TRANSLATION", false, savePolicy = SavePolicy.IMMEDIATELY, async = true)
    var targetLanguage by mutableDataSaverStateOf(getDataSaverUtils(), "ASR_TARGET_LANG", AppConfig.sDefaultTargetLanguage.value, savePolicy = SavePolicy.IMMEDIATELY, async = true)  // 默认目标语言
    /**
     * The user's chosen source, persisted. The mode actually used sits in uiState.audioInputMode
     * and can fall back to Speaker when system capture lacks permission.
     */
    private var preferredAudioInputMode by mutableDataSaverStateOf(getDataSaverUtils(), "ASR_AUDIO_INPUT_MODE", AudioInputMode.Speaker, savePolicy = SavePolicy.IMMEDIATELY, async = true)

    // 当前使用的翻译模式（默认为BALANCED）
    private var _translationMode by mutableDataSaverStateOf(getDataSaverUtils(), "ASR_TRANSLATION_MODE", TranslationMode.BALANCED, savePolicy = SavePolicy.IMMEDIATELY, async = true)

    /**
     * Lazy, so it is built on first use. Its callback forwards correction updates straight to the
     * service.
     */
    val asrOptimizeHelper by lazy { AsrOptimizeHelper(_uiState, getAppSettings(), viewModelScope) { asrService.updateCorrections(it) } }  // 文本优化辅助类



    val retryTranslationHelper by lazy { RetryTranslationHelper(_uiState, this) }

    /**
     * This and volcAccessKey reach AsrConfig only when the app settings enable custom keys and the
     * value is non-empty; otherwise null is sent.
     */
    var volcAppId by mutableDataSaverStateOf(getDataSaverUtils(), "ASR_VOLC_APP_ID", "", savePolicy = SavePolicy.IMMEDIATELY, async = true)
    var volcAccessKey by mutableDataSaverStateOf(getDataSaverUtils(), "ASR_VOLC_ACCESS_KEY", "", savePolicy = SavePolicy.IMMEDIATELY, async = true)

    // ASR任务Job
    internal var asrJob: Job? = null
    /**
     * Reset at each recording start and stopped by stopRecording.
     */
    internal val recordTimer = RecordTimer(viewModelScope)

    /**
     * When it fires it calls stopRecording. pauseRecording starts it, while stopRecording and
     * every updateStage to a stage other than ReceivingRemain reset it.
     */
    val autoStopTimer = AutoStopTimer(viewModelScope) { stopRecording() }

    /**
     * Serializes applyCorrectionIfNeed, so two translations handled concurrently cannot both pass
     * the duplicate filter with the same correction.
     */
    private val mutex = Mutex()  // 保护校正应用操作的互斥锁

    /**
     * observeModel only launches a collector here. The input-mode refresh sets the real recorder
     * and mode before the UI first reads them.
     */
    init {
        observeModel()
        refreshAudioInputCapabilityInternal()
        _uiState.update { it.copy(translationMode = _translationMode) }  // 初始化UI状态
    }

    // region 状态查询
    private fun getUserJwtToken(): String {
        // An empty token makes prepareForRecording refuse to start.
        return AppConfig.getJwtToken()
    }
    // endregion

    // region 设置相关
    companion object {
        private const val TAG = "AsrViewModel"
        /**
         * Written by setModel and read by observeModel on every emission of enabled models.
         */
        private const val MODEL_SELECTED_KEY = "asr_selected_model"
    }


    /**
     * 观察模型变更
     */
    private fun observeModel() {
        // Runs for as long as viewModelScope lives. Each new list of enabled models re-resolves
        // the selection.
        viewModelScope.launch(Dispatchers.IO) {
            // The id is read for every list of enabled models, so the model chosen last (setModel
            // saves it) stays selected, falling back to the first enabled model.
            ModelManager.getEnabledModels().collect { models ->
                val currentId = getDataSaverUtils().readData(MODEL_SELECTED_KEY, getAppSettings().defaultAsrTranslationModelId)
                // Example: if the saved id is no longer enabled, the first enabled model wins. If
                // the list is empty, the previous selectedModel stays in state untouched.
                val model = models.find { it.chatBotId == currentId } ?: models.firstOrNull()
                if (model != null) {
                    // setModel saves the chosen id again, so a fallback model becomes the
                    // persisted choice.
                    setModel(model)
                    Logger.d(TAG, "Model changed: ${model.name} (ID: ${model.chatBotId})")
                } else {
                    Logger.w(TAG, "No model found for ASR service")
                }
            }
        }
    }

    /**
     * 设置ASR模式
     */
    fun setMode(mode: AsrMode) {
        // Read by startRecordingInternal when it connects. Nothing is sent to a connection that is
        // already open.
        _uiState.update { it.copy(mode = mode) }
    }

    /**
     * 设置翻译模式
     * 保存模式，已连接时立即更新翻译配置
     */
    fun setTranslationMode(mode: TranslationMode) {
        _translationMode = mode
        _uiState.update { it.copy(translationMode = mode) }

        // While disconnected the mode is only stored; the next start builds its config from
        // uiState.translationMode.
        if(_uiState.value.isConnected) {
            updateTranslationConfig(
                TranslationConfig(
                    sourceLang = LocaleUtils.getLanguageCode(),
                    targetLang = targetLanguage.displayText,
                    chatbotId = _uiState.value.selectedModel?.chatBotId ?: getAppSettings().defaultAsrTranslationModelId,
                    enableTranslation = true,
                    allowReverseTranslation = allowReverseTranslation,
                    translationMode = mode
                ).also { translationConfig = it }
            )
        }

        Logger.d(TAG, "Translation mode set to: ${mode.name}")
    }

    /**
     * 更新模型
     */
    fun setModel(model: Model) {
        // Only persists the selection and shows it in state. Pushing the new chatbot id to a live
        // session is left to updateModel.
        _uiState.update { it.copy(selectedModel = model) }
        getDataSaverUtils().saveData(MODEL_SELECTED_KEY, model.chatBotId)
        Logger.d(TAG, "Selected model: ${model.name} (ID: ${model.chatBotId})")
    }


    /**
     * 设置补充上下文配置
     */
    fun setContextConfig(context: String) {
        // Used at the next connect, and only when non-empty.
        _uiState.update { it.copy(contextConfig = context) }
    }

    /**
     * 设置页面
     */
    fun setPage(isSetupPage: Boolean) {
        _uiState.update { it.copy(isSetupPage = isSetupPage) }
    }

    /**
     * 更新ASR服务的翻译配置
     */
    fun updateTranslationConfig(config: TranslationConfig) {
        // Updates made while disconnected are dropped rather than queued; the next connection uses
        // the translationConfig built at start.
        if (_uiState.value.isConnected) {
            asrService.updateTranslationConfig(config)
        }
    }

    fun updateModel() {
        // Keeps every other field of the session's config and swaps only chatbotId, taking it from
        // the selected model or the default id.
        val originConfig = translationConfig ?: return
        translationConfig = originConfig.copy(
            chatbotId = _uiState.value.selectedModel?.chatBotId ?: getAppSettings().defaultAsrTranslationModelId
        )
        updateTranslationConfig(translationConfig!!)
    }

    /**
     * 更新校正表达
     */
    private fun updateCorrection(correction: Correction) {
        // Called only from applyCorrectionIfNeed. Offline corrections still end up in
        // appliedCorrections and are sent at the next connect.
        if (_uiState.value.isConnected) {
            asrService.addCorrection(correction = correction)
        }
    }

    fun cancelCorrection(correction: Correction) {
        // Removes every applied correction that is textually equal to this one, whatever its
        // originIndex.
        _uiState.update { it.copy(appliedCorrections = it.appliedCorrections.filter { applied -> !applied.textEquals(correction) }) }
        if (_uiState.value.isConnected) {
            asrService.removeCorrection(correction = correction)
        }
    }

    /**
     * 统一状态更新方法
     */
    fun updateStage(stage: AsrStage) {
        Logger.d(TAG, "updateStage: ${_uiState.value.stage} -> $stage")
        // 重置自动停止定时器（仅在 ReceivingRemain 状态才启动）
        if (stage != AsrStage.ReceivingRemain){
            // A pause sets ReceivingRemain and then starts the timer; any other stage change
            // cancels the pending auto stop.
            autoStopTimer.reset()
        }
        _uiState.update { it.copy(stage = stage) }
    }

    /**
     * Marks the session Stopped and shows the message. The recorder and asrJob are left as they
     * are.
     */
    internal fun updateError(error: String) {
        _uiState.update {
            it.copy(
                stage = AsrStage.Stopped,
                error = error
            )
        }
        appCtx.toast(error)
    }

    /**
     * 检测连接消息是否为成功状态
     * 判断消息中是否包含“连接成功”
     */
    internal fun isConnectionEstablished(message: String?): Boolean {
        // Null, empty or whitespace-only messages count as not connected.
        if (message.isNullOrBlank()) return false
        return message.contains("连接成功")
    }

    // endregion

    // region 设备相关

    /**
     * 刷新当前平台可用的音频输入能力。
     */
    private fun refreshAudioInputCapabilityInternal() {
        val systemSupported = SystemAudioCaptureSupport.isSupported()
        val hasPermission = systemSupported && SystemAudioCaptureSupport.hasPermission()
        // Example: support present, preference SystemInternal, permission missing gives Speaker
        // for now, while the stored preference stays SystemInternal for a later grant.
        val actualAudioInputMode = when {
            !systemSupported -> AudioInputMode.Speaker
            preferredAudioInputMode == AudioInputMode.SystemInternal && !hasPermission -> AudioInputMode.Speaker
            else -> preferredAudioInputMode
        }

        // Without platform support the preference itself is reset, so SystemInternal is not
        // retried on later launches.
        if (!systemSupported && preferredAudioInputMode == AudioInputMode.SystemInternal) {
            preferredAudioInputMode = AudioInputMode.Speaker
        }

        // Rebuilt here so the recorder always matches the mode just written to state.
        audioRecorder = platformAudioRecorder(actualAudioInputMode)
        _uiState.update {
            it.copy(
                audioInputMode = actualAudioInputMode,
                systemAudioSupported = systemSupported,
                systemAudioPermissionGranted = hasPermission
            )
        }
    }

    /**
     * 设置当前使用的声音来源，录音进行中不允许切换。
     */
    fun setAudioInputMode(mode: AudioInputMode) {
        viewModelScope.launch {
            val currentState = _uiState.value
            // Selecting the current mode is a no-op. Switching is refused unless the stage is Idle
            // or Stopped.
            if (currentState.audioInputMode == mode) {
                return@launch
            }

            if (currentState.stage != AsrStage.Idle && currentState.stage != AsrStage.Stopped) {
                appCtx.toast(ResStrings.asr_switch_audio_source_blocked)
                return@launch
            }

            when (mode) {
                AudioInputMode.Speaker -> {
                    // Only the preference and state change here. The recorder is rebuilt from
                    // uiState.audioInputMode at the next startRecordingInternal.
                    preferredAudioInputMode = AudioInputMode.Speaker
                    _uiState.update {
                        it.copy(
                            audioInputMode = AudioInputMode.Speaker
                        )
                    }
                }

                AudioInputMode.SystemInternal -> {
                    if (!currentState.systemAudioSupported) {
                        appCtx.toast(ResStrings.asr_system_audio_not_supported)
                        return@launch
                    }

                    // Accepted even without permission; the current grant is recorded, and
                    // prepareForRecording asks for permission when recording starts.
                    preferredAudioInputMode = AudioInputMode.SystemInternal
                    _uiState.update {
                        it.copy(
                            audioInputMode = AudioInputMode.SystemInternal,
                            systemAudioPermissionGranted = SystemAudioCaptureSupport.hasPermission()
                        )
                    }
                }
            }
        }
    }

    /**
     * 主动请求系统录音权限。
     */
    suspend fun requestSystemAudioPermission(): Boolean {
        if (!SystemAudioCaptureSupport.isSupported()) {
            return false
        }

        if (SystemAudioCaptureSupport.hasPermission()) {
            _uiState.update {
                it.copy(
                    systemAudioPermissionGranted = true
                )
            }
            return true
        }

        _uiState.update {
            it.copy(
                systemAudioPermissionRequesting = true
            )
        }

        // On cancellation the requesting flag is cleared before rethrowing, so the UI is not left
        // showing a pending request. Any other exception counts as a denial.
        val granted = try {
            SystemAudioCaptureSupport.requestPermission()
        } catch (error: kotlinx.coroutines.CancellationException) {
            _uiState.update {
                it.copy(systemAudioPermissionRequesting = false)
            }
            throw error
        } catch (_: Exception) {
            false
        }

        _uiState.update {
            it.copy(
                systemAudioPermissionGranted = granted,
                systemAudioPermissionRequesting = false
            )
        }

        // After a grant, refreshing switches the actual mode and recorder to match the preference,
        // which may be SystemInternal.
        if (granted) {
            refreshAudioInputCapabilityInternal()
        }

        return granted
    }
    // endregion

    // region 录音控制

    /**
     * 开始录音
     * 包含完整的错误检查：已录音检查、JWT认证、模型选择、权限检查
     * @param isContinuation 是否延续录音模式（true=保留历史内容，false=清空所有内容）
     */
    fun startRecording(isContinuation: Boolean = false) {
        viewModelScope.launch {
            // 检查是否已在录音
            if (_uiState.value.isRecording) return@launch
            // 前置检查：登录状态 -> 模型选择 -> 音频权限
            if (!prepareForRecording()) {
                return@launch
            }
            startRecordingInternal(isContinuation = isContinuation)
        }
    }

    /**
     * 录音前置检查：登录状态、模型选择、音频权限
     */
    private suspend fun prepareForRecording(): Boolean {
        // The checks run in order, and the first failure reports its own message and stops the
        // start.
        val currentState = _uiState.value
        // 1. 检查登录状态
        if (getUserJwtToken().isEmpty()) {
            updateError(ResStrings.asr_please_login)
            return false
        }

        // 2. 检查模型选择
        if (currentState.selectedModel == null) {
            updateError(ResStrings.please_select_model)
            return false
        }

        val hasPermission = when (currentState.audioInputMode) {
            AudioInputMode.Speaker -> true
            AudioInputMode.SystemInternal -> {
                if (!currentState.systemAudioSupported) {
                    appCtx.toast(ResStrings.asr_system_audio_not_supported)
                    return false
                }
                if (!SystemAudioCaptureSupport.hasPermission()) {
                    // May suspend while the platform asks the user; its result decides whether
                    // recording starts.
                    requestSystemAudioPermission()
                } else {
                    true
                }
            }
        }

        // Only a denied permission reaches this toast. The unsupported case returned earlier with
        // its own message.
        if (!hasPermission) {
            appCtx.toast(ResStrings.asr_system_audio_permission_needed)
        }

        // 3. 返回权限检查结果（SystemInternal 依赖系统捕获权限）
        return hasPermission
    }

    /**
     * 启动ASR服务连接和录音流程
     */
    private fun startRecordingInternal(isContinuation: Boolean) {
        // 捕获更新前的状态快照，用于拼接历史文本
        val previousState = _uiState.value
        // 立即更新状态，避免时间差
        _uiState.update { state ->
            val newStage = AsrStage.Connecting
            // A new TreeMap keeps the utterances ordered by index.
            val newPartialTranslations = if (isContinuation) state.partialTranslations else TreeMap()
            // 续录结果中的 index 需要以新的 utterances 列表为起点重新编号，避免旧的 utterance fallback 影响
            val newMaxUtteranceIndex = if (isContinuation) calcNewMaxIndex() else 0
            // Built from the snapshot taken before the update. Example: empty history and
            // fullTranscript "Hi there." give "Hi there. ", so the next text does not run into it.
            val newHistoryText = if (isContinuation) addSpaceIfNeed(previousState.historyText + previousState.fullTranscript) else ""
            // 续录时保留已应用的校正，否则清空
            val newAppliedCorrections = if (isContinuation) state.appliedCorrections else emptyList()
            state.copy(
                stage = newStage,
                partialTranslations = newPartialTranslations,
                maxUtteranceIndex = newMaxUtteranceIndex,
                historyText = newHistoryText,
                fullTranscript = "",
                billingInfo = if (isContinuation) state.billingInfo else BillingInfo.empty,
                error = null,
                lastUpdateTime = 0L,
                isOptimizing = false,
                appliedCorrections = newAppliedCorrections
            )
        }
        // The local correction caches follow the same rule as state: kept when continuing, wiped
        // when starting fresh.
        if (!isContinuation) {
            correctedTranscripts.clear()
            correctedFullTranscript = ""
        }

        // 重置计时器并按当前声音来源重建录音器
        recordTimer.reset()
        // The old recorder is stopped before it is replaced, so two recorders never capture at
        // once.
        audioRecorder.stopRecording()
        audioRecorder = platformAudioRecorder(_uiState.value.audioInputMode)
        // 开始录音并连接ASR服务
        val sourceLang = LocaleUtils.getLanguageCode()
        // An empty context is sent as null.
        val contextConfig = _uiState.value.contextConfig.takeIf { it.isNotEmpty() }
        val asrConfig = AsrConfig(
            sourceLang = sourceLang,
            contextConfig = contextConfig,
            asrAppId = if (getAppSettings().supportCustomAsrVolcKey && volcAppId.isNotEmpty()) volcAppId else null,
            asrAccessKey = if (getAppSettings().supportCustomAsrVolcKey && volcAccessKey.isNotEmpty()) volcAccessKey else null,
        )

        translationConfig = if (_uiState.value.mode == AsrMode.ASR_WITH_TRANSLATION) {
            TranslationConfig(
                sourceLang = sourceLang,
                targetLang = targetLanguage.displayText,
                chatbotId = _uiState.value.selectedModel?.chatBotId ?: getAppSettings().defaultAsrTranslationModelId,
                enableTranslation = true,
                allowReverseTranslation = allowReverseTranslation,
                translationMode = _uiState.value.translationMode
            )
        } else {
            null
        }

        // A new helper is created for every connection, and each incoming message is passed to it
        // together with this ViewModel.
        val incrementTextHelper = IncrementTextHelper()
        // 启动WebSocket连接并开始录音流程
        // 以 onEach 作为主消息通道，catch 捕获连接错误
        asrJob = asrService.connect(
            token = getUserJwtToken(),
            mode = _uiState.value.mode,
            asrConfig = asrConfig,
            translationConfig = translationConfig,
            maxUtteranceIndex = _uiState.value.maxUtteranceIndex,
            clientAsrText = _uiState.value.historyText,
            clientAsrUtterances = _uiState.value.partialTranslations.mapValues { it.value.originalText },
            clientAppliedCorrections = _uiState.value.appliedCorrections,
        ).onEach { message ->
            incrementTextHelper.handle(this@AsrViewModel, message)
        }.catch { error ->
            updateError(error.message ?: error.toString())
        }.launchIn(viewModelScope)
    }

    /**
     * 暂停录音
     */
    fun pauseRecording() {
        val currentState = _uiState.value
        // Pausing is allowed only while recording and not already paused. It uses the
        // ReceivingRemain stage and stops capture, but keeps the connection open.
        if (!currentState.isRecording || currentState.isPaused) {
            return
        }
        // 更新状态为暂停并停止音频采集
        updateStage(AsrStage.ReceivingRemain)
        audioRecorder.stopRecording()
        // 启动自动停止定时器
        autoStopTimer.start()
    }

    /**
     * 继续录音
     */
    fun continueRecording() {
        // Reuses the existing recorder. Chunks are dropped once asrJob is no longer active.
        if (!_uiState.value.isPaused) return

        updateStage(AsrStage.Recording)
        audioRecorder.startRecording { audioData ->
            if (asrJob?.isActive == true) {
                asrService.sendAudioChunk(audioData)
            }
        }
    }

    /**
     * 停止录音
     * 区分两种场景：
     * 1. 有活跃连接：发送 Stop 信号，等待剩余结果（ReceivingRemain）
     * 2. 无活跃连接（连接已断开但状态未同步）：直接重置为 Idle
     */
    fun stopRecording(error: String? = null) {
        val currentStage = _uiState.value.stage
        // Only Idle is ignored, so a Stopped session can still be cleaned up here.
        if (currentStage == AsrStage.Idle) return

        // 停止自动停止定时器
        autoStopTimer.reset()

        audioRecorder.stopRecording()
        recordTimer.stop()

        // Connected: send Stop, wait 200 ms, disconnect and cancel, then wait 300 ms more. The
        // last messages get time to land before the tail is filled and the stage becomes Stopped.
        if (_uiState.value.isConnected) {
            // 有活跃连接 -> 发送停止信号，等待剩余结果
            asrService.sendStop()
            // 延迟停止ASR服务，以便接收最后的消息
            viewModelScope.launch {
                delay(200)
                // 停止ASR服务
                asrService.disconnect()
                asrJob?.cancel()
                delay(300)
                fillRemainingUtterances()
                _uiState.update {
                    it.copy(
                        stage = AsrStage.Stopped,
                        error = error
                    )
                }
            }
        } else {
            // 连接已断开 -> 直接重置状态
            viewModelScope.launch {
                // No live connection: there is nothing more to wait for, so the session resets to
                // Idle without filling any tail.
                asrService.disconnect()
                asrJob?.cancel()
                _uiState.update {
                    it.copy(
                        stage = AsrStage.Idle,
                        error = error
                    )
                }
            }
        }
    }

    // endregion

    // region 文本编辑

    /**
     * 跳转到翻译页面
     * 优先使用校正后的全文作为待翻译文本
     */
    fun gotoTranslationPage(navController: NavController) {
        // An empty corrected text counts as none and falls back to the raw transcript.
        val transText = correctedFullTranscript.ifEmpty { _uiState.value.fullTranscript }
        // Fully qualified because another TranslationConfig class is imported; source is AUTO and
        // target is the saved targetLanguage.
        setNeedToTransConfig(com.melvalia.translation.bean.TranslationConfig(
            transText,
            Language.AUTO,
            targetLanguage,
            false
        ))
        navController.navigate("nav_trans_main")
    }

    /**
     * 填充剩余的utterances
     * 当全文转录比已有utterances多出后缀时，将后缀作为新的utterance添加到UI显示列表中
     * 这确保服务器返回的全文转录中实际包含但尚未被utterances覆盖的部分能展示给用户
     */
    private fun fillRemainingUtterances() {
        val currentState = _uiState.value
        // With no utterances there is nothing to anchor the tail to.
        if (currentState.partialTranslations.isEmpty()) return

        // 获取最后一个utterance的索引和文本
        val lastIndex = currentState.partialTranslations.keys.maxOrNull() ?: 0
        val lastUtterance = currentState.partialTranslations[lastIndex] ?: return
        val fullText = currentState.fullTranscript

        // 在全文中查找最后一个utterance的起始位置
        val lastUtteranceStart = fullText.lastIndexOf(lastUtterance.originalText)
        if (lastUtteranceStart == -1) return

        // 如果最后一个utterance已经是全文的最后部分，无需填充
        if (lastUtteranceStart + lastUtterance.originalText.length == fullText.length) return
        // 提取后缀文本作为新的utterance
        val remainingText = fullText.substring(lastUtteranceStart + lastUtterance.originalText.length)
        // 将后缀添加到partialTranslations
        _uiState.value.partialTranslations[lastIndex + 1] = Translation(
            index = lastIndex + 1,
            originalText = remainingText.trim(),
            force = true
        )
        Logger.d(TAG, "Filled remaining utterance: ${_uiState.value.partialTranslations[lastIndex + 1]}")
    }

    /**
     * 复制全文转录文字
     * 优先使用校正后的全文
     */
    fun copyTranscript() {
        val transText = correctedFullTranscript.ifEmpty { _uiState.value.fullTranscript }
        if (transText.isNotEmpty()) {
            ClipBoardUtil.copy(transText)
        }
    }

    /**
     * 复制所有翻译文字（合并为一段）
     */
    fun copyTranslation() {
        // Blank translations are skipped before joining, and nothing is copied if all are blank.
        val translations = _uiState.value.partialTranslations.values
            .mapNotNull { it.translatedText.takeIf { text -> text.isNotEmpty() } }
        if (translations.isNotEmpty()) {
            ClipBoardUtil.copy(connectTranslations(translations))
        }
    }

    /**
     * 复制原文（单条utterance）
     */
    fun copyOriginalText(translationIndex: Int) {
        val translation = _uiState.value.partialTranslations[translationIndex]
        translation?.let {
            // The per-utterance cache wins; otherwise the state derives corrected text from the
            // original text and its index.
            ClipBoardUtil.copy(correctedTranscripts[translationIndex] ?: _uiState.value.getCorrectedText(it.originalText, translationIndex))
        }
    }

    /**
     * 复制单条翻译
     */
    fun copySingleTranslation(translationIndex: Int) {
        val translation = _uiState.value.partialTranslations[translationIndex]
        translation?.let {
            if (it.translatedText.isNotEmpty()) {
                ClipBoardUtil.copy(it.translatedText)
            }
        }
    }

    /**
     * 复制对照原文
     * 格式：每条原文和翻译交替排列，方便逐条对照
     */
    fun copyContrastTranslation() {
        // Sorted explicitly by index, so the output follows utterance order whatever map type
        // holds them.
        val translations = _uiState.value.partialTranslations.values
            .sortedBy { it.index }
        if (translations.isEmpty()) return

        val contrastText = buildString {
            translations.forEach { translation ->
                // 获取该条目的原文文本（可能已经被校正）
                val originalText = if(translation.originalText.isEmpty() && translation.translatedText.isEmpty()) {
                    return@forEach
                } else {
                    correctedTranscripts[translation.index] ?: _uiState.value.getCorrectedText(translation.originalText, translation.index)
                }

                // 添加原文
                if (originalText.isNotEmpty()) {
                    append(originalText)
                    append('\n')
                }
                // 添加翻译
                if (translation.translatedText.isNotEmpty()) {
                    append(translation.translatedText)
                    append('\n')
                }
                // 条目之间添加一个空行
                append('\n')
            }
        }.trimEnd()

        if (contrastText.isNotEmpty()) {
            ClipBoardUtil.copy(contrastText)
        }
    }

    /**
     * 设置校正后的全文
     * 复制全文和跳转翻译时优先使用校正后的文本
     */
    fun setCorrectedFullTranscript(correctedText: String) {
        // Read by copyTranscript and gotoTranslationPage. Setting an empty string falls back to
        // the raw transcript again.
        correctedFullTranscript = correctedText
    }

    /**
     * 设置校正后的原文文本（单条）
     */
    fun setCorrectedTranslationText(translationIndex: Int, correctedText: String) {
        // Read by copyOriginalText and copyContrastTranslation for the same index.
        correctedTranscripts[translationIndex] = correctedText
    }
    // endregion

    // region 缓存和工具方法

    /**
     * 连接翻译文本列表
     * 根据标点符号智能添加空格
     */
    private fun connectTranslations(translations: List<String>): String {
        if (translations.isEmpty()) return ""
        if (translations.size == 1) return translations.first()

        // 逐步拼接，智能处理空格
        var result = translations.first()
        for (i in 1 until translations.size) {
            // Example: ["Hello.", "你好"] gives "Hello. 你好", while ["你好。", "再见"] gives "你好。再见",
            // because '。' is neither listed nor an ASCII letter.
            result = addSpaceIfNeed(result) + translations[i]
        }
        return result
    }

    internal suspend fun applyCorrectionIfNeed(translation: Translation) {
        // A corrections list counts only with flag 1 and a changed text, and only if no textually
        // equal correction is already applied.
        if (translation.corrections.isEmpty()) return
        // 使用协程锁保护校正操作，确保线程安全
        mutex.withLock {
            // 过滤掉已经应用过的 correction，防止重复显示
            val exists = _uiState.value.appliedCorrections
            val newCorrections = translation
                .corrections
                .filter { it.corrected != it.original && it.flag == 1 }
                .filter { correction -> exists.none { it.textEquals(correction) } }
                .map { correction ->
                    // 设置 index
                    correction
                        .copy(
                            originIndex = translation.index
                        )
                        .also {
                            updateCorrection(correction = it)
                        }
                }
            // Appended inside the lock, so the next caller's duplicate check sees these
            // corrections.
            _uiState.update {
                it.copy(
                    appliedCorrections = it.appliedCorrections + newCorrections
                )
            }
        }
    }

    /**
     * 清理资源
     * ViewModel销毁时自动调用
     */
    override fun onCleared() {
        // Only a connected session is stopped; otherwise nothing is released here.
        if (_uiState.value.isConnected) {
            stopRecording()
            Logger.d(TAG, "ASR service disconnected on ViewModel cleared")
        }
    }

    private fun calcNewMaxIndex(): Int {
        // The -1 default makes an empty map yield 0, the same start index as a fresh recording.
        val currentMaxTranslationIndex = _uiState.value.partialTranslations.keys.maxOrNull() ?: -1
        return currentMaxTranslationIndex + 1
    }

    /**
     * 根据末尾字符决定是否添加空格，防止相邻的结果被连在一起。
     * 拉丁字母和常见标点结尾时，需要一个空格分隔后续文本。
     */
    private fun addSpaceIfNeed(text: String): String {
        // trimEnd is used only to find the last visible character; the returned text keeps its own
        // trailing spaces. Example: "Hi" gives "Hi ", "你好" stays as it is, and an empty string
        // gives "".
        val needSpace = text.trimEnd().lastOrNull()?.let { lastChar ->
            charArrayOf('.', '!', '?', ',', ';', ':').contains(lastChar) || lastChar.isLetter() && lastChar.code < 128
        } ?: false
        return if (needSpace) "$text " else text
    }
    // endregion


}
