/*
 * Runs llama.cpp inference on the JVM by loading the native runtime through the loader and then
 * driving the native bridge through backend setup, model loading, token counting, truncation and
 * streamed generation. The volatile engineState reports progress. Each success ends in
 * updateReadyState, and each failure stores an Error before rethrowing. Bridge work runs on a
 * single-slot IO dispatcher, so the operations queue one at a time, while stopGeneration runs
 * outside it to interrupt a running generation through the shared generationStopped flag. The
 * normal order is initialize (or let loadModel start it), then loadModel, then the model-bound
 * calls, and finally unloadModel or release.
 */
package com.melvalia.translation.llama_cpp.internal

import com.melvalia.translation.helper.Logger
import com.melvalia.translation.llama_cpp.LlamaChatMessage
import com.melvalia.translation.llama_cpp.LlamaCompletionParams
import com.melvalia.translation.llama_cpp.LlamaCppEngine
import com.melvalia.translation.llama_cpp.LlamaDownloadProgress
import com.melvalia.translation.llama_cpp.LlamaDownloadRequest
import com.melvalia.translation.llama_cpp.LlamaEngineState
import com.melvalia.translation.llama_cpp.LlamaModelLoadParams
import com.melvalia.translation.llama_cpp.LlamaPlatform
import com.melvalia.translation.llama_cpp.LlamaRuntimeDownloadRequest
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class JvmLlamaCppEngine(
    override val platform: LlamaPlatform,
    private val bridge: LlamaNativeBridge,
    private val nativeLibraryLoader: LlamaNativeLibraryLoader,
    private val tag: String,
) : LlamaCppEngine {
    /**
     * Volatile because the state getter may be read from any thread, and stopGeneration writes it
     * from outside the dispatcher.
     */
    @Volatile
    private var engineState: LlamaEngineState = LlamaEngineState.Idle

    override val state: LlamaEngineState
        get() = engineState

    @Volatile
    override var runtimeDirectory: String? = null
        private set

    @Volatile
    override var modelPath: String? = null
        private set

    /**
     * Limited to one parallel task, so withContext blocks and generation flows on this dispatcher
     * never overlap in calls to the bridge.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Set by stopGeneration, unloadModel, release and cancellation, and cleared by loadModel and
     * at the start of each generation; the generate loop checks it before every chunk.
     */
    @Volatile
    private var generationStopped = false

    override suspend fun initialize(runtimeDirectory: String?) {
        withContext(dispatcher) {
            try {
                engineState = LlamaEngineState.InitializingRuntime
                // The directory that the loader returns is the one stored, not the argument, and
                // it is stored only after initBackend succeeds, so a failed start leaves
                // runtimeDirectory null and loadModel will try again.
                val loadedDir = nativeLibraryLoader.load(runtimeDirectory)
                bridge.initBackend(loadedDir)
                this@JvmLlamaCppEngine.runtimeDirectory = loadedDir
                Logger.i(tag, bridge.systemInfo())
                // No model is loaded at first start, so this normally yields RuntimeReady with the
                // loaded directory.
                updateReadyState()
            } catch (t: Throwable) {
                engineState = LlamaEngineState.Error("初始化 llama runtime 失败", t)
                throw t
            }
        }
    }

    /**
     * Downloads touch neither the bridge nor the engine state, so they skip the dispatcher and are
     * handed to LlamaDownloader as cold flows.
     */
    override fun downloadModel(request: LlamaDownloadRequest): Flow<LlamaDownloadProgress> {
        return LlamaDownloader.downloadFile(request)
    }

    override fun downloadRuntime(request: LlamaRuntimeDownloadRequest): Flow<LlamaDownloadProgress> {
        return LlamaDownloader.downloadRuntime(request)
    }

    override suspend fun loadModel(params: LlamaModelLoadParams) {
        withContext(dispatcher) {
            try {
                if (runtimeDirectory == null) {
                    // This nested withContext uses the same dispatcher instance as the caller, so
                    // it runs inline instead of waiting for the single slot this block already
                    // holds.
                    initialize()
                }

                val modelFile = File(params.modelPath)
                // These require checks throw IllegalArgumentException before the state moves to
                // LoadingModel, and the catch below still turns that into an Error state.
                require(modelFile.exists() && modelFile.isFile) { "模型文件不存在: ${modelFile.absolutePath}" }
                require(modelFile.canRead()) { "模型文件不可读: ${modelFile.absolutePath}" }

                engineState = LlamaEngineState.LoadingModel
                // Clears a stop left over from an earlier generation so the next generate starts
                // clean.
                generationStopped = false
                val loadCode = bridge.loadModel(
                    modelPath = modelFile.absolutePath,
                    mmprojPath = params.mmprojPath,
                    contextSize = params.contextSize,
                    batchSize = params.batchSize,
                    useMmap = params.useMmap,
                    useMlock = params.useMlock,
                )
                // Any nonzero code is a failure. It becomes a message through errorMessage, for
                // example 2 gives the contextSize hint, and modelPath is not updated.
                if (loadCode != 0) {
                    throw IllegalArgumentException(errorMessage(loadCode))
                }

                // modelPath must be set before setSystemPrompt, because that call rejects the
                // request through ensureModelLoaded while modelPath is null. A blank prompt skips
                // the bridge call.
                modelPath = modelFile.absolutePath
                updateReadyState()
                if (params.systemPrompt.isNotBlank()) {
                    setSystemPrompt(params.systemPrompt)
                }
            } catch (t: Throwable) {
                engineState = LlamaEngineState.Error("加载模型失败", t)
                throw t
            }
        }
    }

    /**
     * Any failure, including the missing-model check, puts the engine into Error, unlike the
     * token-counting calls.
     */
    override suspend fun setSystemPrompt(prompt: String) {
        withContext(dispatcher) {
            try {
                ensureModelLoaded()
                val code = bridge.setSystemPrompt(prompt)
                if (code != 0) {
                    throw IllegalArgumentException("系统提示词处理失败: $code")
                }
                updateReadyState()
            } catch (t: Throwable) {
                engineState = LlamaEngineState.Error("设置系统提示词失败", t)
                throw t
            }
        }
    }

    override suspend fun countTokens(text: String): Int {
        return withContext(dispatcher) {
            ensureModelLoaded()
            val count = bridge.countTextTokens(text)
            // A negative count from the bridge is treated as failure. The state is left unchanged
            // and only the exception reaches the caller.
            if (count < 0) {
                throw IllegalStateException("文本 token 计数失败: $count")
            }
            count
        }
    }

    override suspend fun countTokens(messages: List<LlamaChatMessage>): Int {
        return withContext(dispatcher) {
            ensureModelLoaded()
            // Runs after the model check, so with no model loaded an empty list reports the
            // missing model rather than the empty list.
            check(messages.isNotEmpty()) { "messages 不能为空" }
            val nativeMessages = messages.map { it.toNativeMessage() }.toTypedArray()
            val count = bridge.countMessageTokens(nativeMessages)
            if (count < 0) {
                throw IllegalStateException("消息 token 计数失败: $count")
            }
            count
        }
    }

    override suspend fun truncateText(text: String, maxTokenLength: Int): String {
        return withContext(dispatcher) {
            ensureModelLoaded()
            // Returns an empty string without calling the bridge, for example when maxTokenLength
            // is 0 or negative, or when the text is empty.
            if (maxTokenLength <= 0 || text.isEmpty()) {
                return@withContext ""
            }

            bridge.truncateTextTokens(text, maxTokenLength)
        }
    }

    // An unlimited buffer keeps emit from suspending, so a generation holds the dispatcher until it
    // ends and no other bridge call runs in between, whatever the collector's pace.
    override fun generate(params: LlamaCompletionParams): Flow<String> = flow {
        // The flow is cold, so these checks and the state change run only when it is collected,
        // not when generate is called.
        check(params.messages.isNotEmpty()) { "messages 不能为空" }
        ensureModelLoaded()
        generationStopped = false
        engineState = LlamaEngineState.Generating

        // With thinking off, the tags become empty and the budget becomes -1, so the native side
        // gets neutral values and none of the tag-insertion branches below can fire.
        val thinkingEnabled = params.enableThinking
        val thinkingForcedOpen = thinkingEnabled && params.thinkingForcedOpen
        val thinkingStartTag = if (thinkingEnabled) params.thinkingStartTag else ""
        val thinkingEndTag = if (thinkingEnabled) params.thinkingEndTag else ""
        val reasoningBudgetTokens = if (thinkingEnabled) params.reasoningBudgetTokens else -1
        val reasoningBudgetMessage = if (thinkingEnabled) params.reasoningBudgetMessage else ""
        // 方便我们从 思考 切换到 总结
        var previousChunkType = NativeChunkType.CONTENT

        try {
            currentCoroutineContext().ensureActive()
            val nativeMessages = params.messages.map { it.toNativeMessage() }.toTypedArray()
            val startCode = bridge.startCompletion(
                messages = nativeMessages,
                predictLength = params.predictLength,
                temperature = params.temperature,
                topK = params.topK,
                topP = params.topP,
                repeatPenalty = params.repeatPenalty,
                seed = params.seed,
                enableThinking = thinkingEnabled,
                thinkingForcedOpen = thinkingForcedOpen,
                thinkingStartTag = thinkingStartTag,
                thinkingEndTag = thinkingEndTag,
                reasoningBudgetTokens = reasoningBudgetTokens,
                reasoningBudgetMessage = reasoningBudgetMessage
            )
            // A nonzero start code is ignored when a stop has already been requested; the loop
            // then exits at its first check and the flow completes normally.
            if (startCode != 0 && generationStopped.not()) {
                throw IllegalStateException(startCompletionErrorMessage(startCode))
            }

            while (true) {
                if (generationStopped) break
                currentCoroutineContext().ensureActive()
                // A null chunk means the native side has finished, so the loop ends.
                val chunk = bridge.generateNextChunk() ?: break
                currentCoroutineContext().ensureActive()
                val type = NativeChunkType.from(chunk.type)
                val text = chunk.text
                if (type == NativeChunkType.ERROR) {
                    throw IllegalStateException(text.ifBlank { "本地模型推理失败" })
                }
                // Wraps reasoning in tags where the chunk type changes. previousChunkType starts
                // as CONTENT, so the chunks THINKING "a" and then CONTENT "b" emit the start tag,
                // "a", the end tag and "b".
                if (
                    thinkingEnabled &&
                    previousChunkType == NativeChunkType.THINKING &&
                    type == NativeChunkType.CONTENT &&
                    thinkingEndTag.isNotEmpty()
                ) {
                    emit(thinkingEndTag)
                }
                if (
                    thinkingEnabled &&
                    previousChunkType == NativeChunkType.CONTENT &&
                    type == NativeChunkType.THINKING &&
                    thinkingStartTag.isNotEmpty()
                ) {
                    emit(thinkingStartTag)
                }
                previousChunkType = type
                // A chunk whose whole text is a tag is dropped, so a tag the native side emits
                // itself is not doubled by the tags inserted above.
                val outputText = if (thinkingEnabled && (text == thinkingStartTag || text == thinkingEndTag)) {
                    ""
                } else {
                    text
                }
                if (outputText.isNotEmpty()) {
                    emit(outputText)
                }
            }
            // Closes reasoning that is still open when the stream ends, so the consumer always
            // sees the start and end tags in pairs.
            if (
                thinkingEnabled &&
                previousChunkType == NativeChunkType.THINKING &&
                thinkingEndTag.isNotEmpty()
            ) {
                emit(thinkingEndTag)
            }
        } catch (t: CancellationException) {
            generationStopped = true
            bridge.abortGeneration()
            throw t
        } catch (t: Throwable) {
            engineState = LlamaEngineState.Error("流式推理失败", t)
            throw t
        } finally {
            // Restores ModelReady after success, a stop or cancellation, but keeps an Error
            // recorded by the catch above.
            if (engineState !is LlamaEngineState.Error) {
                updateReadyState()
            }
        }
    }.buffer(Channel.UNLIMITED).flowOn(dispatcher)

    /**
     * Not run on the dispatcher, because a running generation holds it. It sets the flag, aborts,
     * and updates the state at once, even while the generate loop is still finishing.
     */
    override suspend fun stopGeneration() {
        generationStopped = true
        bridge.abortGeneration()
        if (engineState !is LlamaEngineState.Error) {
            updateReadyState()
        }
    }

    /**
     * Aborts first so that no chunk is requested from a model that is being unloaded. The runtime
     * stays loaded, so the state falls back to RuntimeReady.
     */
    override suspend fun unloadModel() {
        withContext(dispatcher) {
            generationStopped = true
            bridge.abortGeneration()
            if (modelPath != null) {
                bridge.unloadModel()
                modelPath = null
            }
            if (engineState !is LlamaEngineState.Error) {
                updateReadyState()
            }
        }
    }

    /**
     * Tears down in the order abort, model, backend. If a step throws, modelPath and
     * runtimeDirectory keep their values and the state becomes Error instead of Idle.
     */
    override suspend fun release() {
        withContext(dispatcher) {
            try {
                engineState = LlamaEngineState.Releasing
                generationStopped = true
                bridge.abortGeneration()
                if (modelPath != null) {
                    bridge.unloadModel()
                }
                if (runtimeDirectory != null) {
                    bridge.shutdown()
                }
                modelPath = null
                runtimeDirectory = null
                engineState = LlamaEngineState.Idle
            } catch (t: Throwable) {
                engineState = LlamaEngineState.Error("释放 llama 资源失败", t)
                throw t
            }
        }
    }

    private fun ensureModelLoaded() {
        if (modelPath == null) {
            throw IllegalStateException("请先加载模型")
        }
    }

    /**
     * A loaded model takes precedence over the runtime. With both set the state is ModelReady,
     * with only the runtime it is RuntimeReady, and with neither it is Idle.
     */
    private fun updateReadyState() {
        val loadedModelPath = modelPath
        val loadedRuntimeDirectory = runtimeDirectory
        engineState = when {
            loadedModelPath != null -> LlamaEngineState.ModelReady(loadedModelPath)
            loadedRuntimeDirectory != null -> LlamaEngineState.RuntimeReady(loadedRuntimeDirectory)
            else -> LlamaEngineState.Idle
        }
    }

    /**
     * Maps the codes returned by bridge.loadModel. Codes outside ErrorCode keep their number in
     * the message.
     */
    private fun errorMessage(code: Int): String {
        return when (code) {
            ErrorCode.MODEL_LOAD_FAILED -> "模型加载失败，请确认 GGUF 文件有效"
            ErrorCode.CONTEXT_INIT_FAILED -> "上下文初始化失败，请降低 contextSize 或更换模型"
            ErrorCode.BACKEND_NOT_LOADED -> "ggml backend 未正确加载，请检查运行库目录或重新初始化 runtime"
            ErrorCode.MMPROJ_LOAD_FAILED -> "mmproj 加载失败，请确认多模态投影文件与模型匹配"
            ErrorCode.VISION_NOT_SUPPORTED -> "当前 mmproj 不支持视觉输入，请更换正确的视觉投影文件"
            else -> "未知 native 错误: $code"
        }
    }

    /**
     * Maps the codes returned by startCompletion using literal values. The same numbers mean
     * different things here than in ErrorCode.
     */
    private fun startCompletionErrorMessage(code: Int): String {
        return when (code) {
            1 -> "本地模型尚未加载"
            2 -> "输入内容为空或聊天模板处理失败"
            3 -> "输入消息包含不支持的内容"
            4 -> "输入内容超过当前 contextSize 上限，请缩短文本，或在本地模型设置中调大 contextSize 后重试"
            else -> "启动推理失败: $code"
        }
    }

    /**
     * Return codes of bridge.loadModel, used only by errorMessage.
     */
    private object ErrorCode {
        const val MODEL_LOAD_FAILED = 1
        const val CONTEXT_INIT_FAILED = 2
        const val BACKEND_NOT_LOADED = 3
        const val MMPROJ_LOAD_FAILED = 4
        const val VISION_NOT_SUPPORTED = 5
    }
}
