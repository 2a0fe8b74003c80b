/*
 * Streams text generation from locally imported models through one shared llama.cpp engine,
 * reporting stage events before token events. Every public call takes the same mutex, so
 * generation, token counting and truncation run one at a time against a consistent loaded model.
 * Each call first runs prepareModel, which initialises the runtime on first use and reloads only
 * when the load parameters differ from the last load. generate then reapplies the system prompt
 * only if it has changed. Streamed chunks pass through LocalLlamaThinkingParser, which splits them
 * into thinking tokens and content tokens at the configured tags.
 */
package com.melvalia.compose.ai.local

import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.local.runtime.LocalLlamaRuntimeManager
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.llama_cpp.LlamaChatMessage
import com.melvalia.translation.llama_cpp.LlamaCompletionParams
import com.melvalia.translation.llama_cpp.LlamaContentPart
import com.melvalia.translation.llama_cpp.LlamaCpp
import com.melvalia.translation.llama_cpp.LlamaCppEngine
import com.melvalia.translation.llama_cpp.LlamaModelLoadParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs local models on the shared llama.cpp engine: one model is loaded at a time, and calls take
 * turns on it.
 */
object LocalLlamaModelRunner {
    private const val TAG = "LocalLlamaModelRunner"

    /** The shared engine; tests put an engine over a stand-in bridge here. */
    internal var llamaEngine: LlamaCppEngine = LlamaCpp.engine()

    /**
     * Held for the whole generate collection, not just its setup, so a second caller waits until
     * the first stream finishes or is cancelled.
     */
    private val mutex = Mutex()
    /**
     * Compared together with engine.modelPath, so its initial value on its own never causes a load
     * to be skipped.
     */
    private var loadedModelKey = ""
    /**
     * Tracks the prompt the engine currently holds. Each load resets it to the model's own
     * systemPrompt, because loadParams passes that prompt in.
     */
    private var appliedSystemPrompt = ""

    /**
     * Wraps the text as one user message with a single text part, and passes the given system
     * prompt instead of the model's default.
     */
    fun generate(model: Model, systemPrompt: String, text: String): Flow<LocalLlamaGenerationEvent> {
        return generate(model, listOf(LlamaChatMessage("user", listOf(LlamaContentPart.Text(text)))), systemPrompt)
    }

    /**
     * Returns a cold flow, so nothing runs until it is collected, and the lock is taken inside the
     * collecting coroutine.
     */
    fun generate(
        model: Model,
        messages: List<LlamaChatMessage>,
        systemPrompt: String = model.localOptions?.systemPrompt.orEmpty(),
    ): Flow<LocalLlamaGenerationEvent> = flow {
        // Throws before the lock is taken when localOptions is missing or modelPath is blank.
        val options = model.requireLocalOptions()
        mutex.withLock {
            prepareModel(options) { stage, message ->
                emit(LocalLlamaGenerationEvent.Stage(stage, message))
            }
            // Repeated calls with the same prompt skip setSystemPrompt. Right after a model load,
            // the comparison is against options.systemPrompt.
            if (systemPrompt != appliedSystemPrompt) {
                emit(LocalLlamaGenerationEvent.Stage(LocalLlamaGenerationStage.APPLYING_SYSTEM_PROMPT, "正在应用系统提示词"))
                llamaEngine.setSystemPrompt(systemPrompt)
                appliedSystemPrompt = systemPrompt
            }
            emit(LocalLlamaGenerationEvent.Stage(LocalLlamaGenerationStage.PREPARING_GENERATION, "正在准备生成"))
            // This is only an announcement: the stage is emitted when any message carries a Media
            // part, and no work is done here for it.
            if (messages.any { message -> message.contentParts.any { it is LlamaContentPart.Media } }) {
                emit(LocalLlamaGenerationEvent.Stage(LocalLlamaGenerationStage.ENCODING_IMAGE, "正在编码图片"))
            }
            val thinking = options.thinking
            // A maxOutputTokens of 0 or less falls back to 512. For example, the Model default of
            // 0 gives 512, while 2048 stays 2048.
            val params = LlamaCompletionParams(
                messages = messages,
                predictLength = model.maxOutputTokens.takeIf { it > 0 } ?: 512,
                temperature = options.temperature,
                topK = options.topK,
                topP = options.topP,
                repeatPenalty = options.repeatPenalty,
                seed = options.seed,
                enableThinking = thinking.isActive(),
                thinkingForcedOpen = thinking.forcedOpen,
                thinkingStartTag = thinking.startTag,
                thinkingEndTag = thinking.endTag,
                reasoningBudgetTokens = thinking.budgetTokens,
                reasoningBudgetMessage = thinking.budgetMessage,
            )
            // With thinking on and no start tag, the model begins straight with its thinking.
            val parser = LocalLlamaThinkingParser(thinking.startTag, thinking.endTag, thinking.isActive() && thinking.startTag.isEmpty())
            var generationStarted = false
            try {
                // collect suspends while the engine streams, and each emit here also suspends
                // until the downstream collector has handled the event.
                llamaEngine.generate(params).collect { chunk ->
                    Logger.d(TAG, "Chunk: $chunk")
                    // Announce the generating stage once, on the first chunk
                    if (!generationStarted) {
                        // Set before emitting, so a failing emit never causes a second announcement.
                        generationStarted = true
                        emit(
                            LocalLlamaGenerationEvent.Stage(
                                LocalLlamaGenerationStage.GENERATING,
                                "开始生成"
                            )
                        )
                    }
                    // Every chunk, including the first, reaches the parser after any stage event.
                    parser.consume(chunk) { event -> emit(event) }
                }
                // Reached only when the engine stream completes normally. It flushes any held
                // partial tag and closes an open thinking block.
                parser.finish { event -> emit(event) }
            } catch (e: CancellationException) {
                // The engine's native loop blocks its thread, so the stop is sent from here.
                // Failures from stopGeneration are logged, never thrown.
                runCatching {
                    llamaEngine.stopGeneration()
                }.onFailure { throwable ->
                    Logger.w(TAG, "stopGeneration failed after cancellation", throwable)
                }
                // Rethrown so the cancellation still propagates, and withLock then releases the
                // mutex.
                throw e
            }
        }
    }

    /**
     * Loads the model if needed but drops the stage callbacks, so callers see no progress events.
     * The engine's result, null included, is returned as it is.
     */
    suspend fun countTokens(model: Model, text: String): Int? = mutex.withLock {
        prepareModel(model.requireLocalOptions()) { _, _ -> }
        llamaEngine.countTokens(text)
    }

    suspend fun countTokens(model: Model, messages: List<LlamaChatMessage>): Int? = mutex.withLock {
        prepareModel(model.requireLocalOptions()) { _, _ -> }
        llamaEngine.countTokens(messages)
    }

    /**
     * Uses the same preparation as countTokens and passes maxTokenLength to the engine unchanged.
     */
    suspend fun truncateText(model: Model, text: String, maxTokenLength: Int): String? = mutex.withLock {
        prepareModel(model.requireLocalOptions()) { _, _ -> }
        llamaEngine.truncateText(text, maxTokenLength)
    }

    private fun Model.requireLocalOptions(): LocalModelOptions {
        // A blank modelPath fails the same way as missing options, with the model's name in the
        // message.
        return requireNotNull(localOptions?.takeIf { it.modelPath.isNotBlank() }) { "本地模型未配置模型文件：$name" }
    }

    /** Initialises the runtime once, then loads the model unless the same one is already loaded. */
    private suspend fun prepareModel(
        options: LocalModelOptions,
        onStage: suspend (LocalLlamaGenerationStage, String) -> Unit,
    ) {
        // Reads llamaEngine once, so the whole preparation works on a single instance.
        val engine = llamaEngine
        // A null runtimeDirectory means the engine was never initialised. options.runtimeDirectory
        // is resolved only on that first pass, and later calls keep the resulting runtime.
        if (engine.runtimeDirectory == null) {
            onStage(LocalLlamaGenerationStage.INITIALIZING_RUNTIME, "正在初始化运行时")
            val runtimeDirectory = LocalLlamaRuntimeManager.resolveRuntimeDirectory(options.runtimeDirectory)
            engine.initialize(runtimeDirectory)
            onStage(LocalLlamaGenerationStage.RUNTIME_READY, "运行时已就绪")
        }
        // mmprojPath is passed only when image support is on and is empty otherwise, so toggling
        // supportImage changes the key and forces a reload.
        val loadParams = LlamaModelLoadParams(
            modelPath = options.modelPath,
            mmprojPath = options.image.mmprojPath.takeIf { options.image.supportImage }.orEmpty(),
            contextSize = options.contextSize,
            batchSize = options.batchSize,
            useMmap = options.useMmap,
            useMlock = options.useMlock,
            systemPrompt = options.systemPrompt,
        )
        // The key is the string form of the load parameters; two loads count as the same model
        // only when those strings are equal.
        val modelKey = loadParams.toString()
        // Skips both unload and load only when a model is present and its key matches.
        if (engine.modelPath != null && modelKey == loadedModelKey) return
        // UNLOADING_MODEL is emitted only when something is loaded, so a first load goes straight
        // to LOADING_MODEL.
        if (engine.modelPath != null) {
            onStage(LocalLlamaGenerationStage.UNLOADING_MODEL, "正在卸载模型")
            engine.unloadModel()
        }
        onStage(LocalLlamaGenerationStage.LOADING_MODEL, "正在加载模型")
        engine.loadModel(loadParams)
        // Set only after loadModel returns; if loading throws, the key is left unchanged.
        loadedModelKey = modelKey
        // loadParams carried options.systemPrompt, so that prompt becomes the applied one that
        // generate compares against next.
        appliedSystemPrompt = options.systemPrompt
        onStage(LocalLlamaGenerationStage.MODEL_READY, "模型已就绪")
    }

    /**
     * Splits streamed text at the thinking tags into thinking and content tokens. A tag may arrive
     * cut across chunks, so a tail that could start a tag waits for the next chunk. [startsInThinking]
     * opens a thinking block before the first chunk.
     */
    class LocalLlamaThinkingParser(
        private val startTag: String,
        private val endTag: String,
        private var startsInThinking: Boolean = false,
    ) {
        /**
         * Holds a tail that could be the start of the next tag.
         */
        private var pending = ""
        /**
         * Decides which tag is searched for: startTag outside thinking and endTag inside.
         */
        private var inThinking = false

        suspend fun consume(chunk: String, emit: suspend (LocalLlamaGenerationEvent) -> Unit) {
            // One-shot: the forced opening happens on the first consume only, before any text is
            // emitted.
            if (startsInThinking) {
                startsInThinking = false
                inThinking = true
                emit(LocalLlamaGenerationEvent.ThinkingStart)
            }
            // The held tail goes back in front of the new chunk, so a tag split as "<thi" plus
            // "nk>" is found whole.
            var text = pending + chunk
            pending = ""
            while (true) {
                val tag = if (inThinking) endTag else startTag
                // An empty tag can never be found, so the rest of the text goes out in the current
                // mode and nothing is held.
                if (tag.isEmpty()) {
                    emitText(text, emit)
                    return
                }
                val index = text.indexOf(tag)
                // No whole tag is left, so the loop ends and the code checks for a partial tag at
                // the end.
                if (index < 0) break
                emitText(text.substring(0, index), emit)
                // Each tag found flips the mode and emits ThinkingStart or ThinkingEnd, and
                // scanning continues after the tag.
                inThinking = !inThinking
                emit(if (inThinking) LocalLlamaGenerationEvent.ThinkingStart else LocalLlamaGenerationEvent.ThinkingEnd)
                text = text.substring(index + tag.length)
            }
            val tag = if (inThinking) endTag else startTag
            // keep is the length of the longest proper prefix of the awaited tag that ends the
            // text. For example, tag "<think>" with text "abc<th" gives keep 3: "abc" is emitted
            // and "<th" is held. It is capped at tag length minus one, because a whole tag would
            // already have been found above.
            val keep = (minOf(tag.length - 1, text.length) downTo 1).firstOrNull { text.endsWith(tag.substring(0, it)) } ?: 0
            pending = text.takeLast(keep)
            emitText(text.dropLast(keep), emit)
        }

        /** Flushes a held tail and closes a thinking block the stream left open. */
        suspend fun finish(emit: suspend (LocalLlamaGenerationEvent) -> Unit) {
            // The held tail is flushed as ordinary text in the current mode, since no further
            // chunk can complete the tag.
            emitText(pending, emit)
            pending = ""
            if (inThinking) {
                inThinking = false
                emit(LocalLlamaGenerationEvent.ThinkingEnd)
            }
        }

        private suspend fun emitText(text: String, emit: suspend (LocalLlamaGenerationEvent) -> Unit) {
            // Empty pieces produce no event; for example, a chunk that starts right at a tag emits
            // no empty token before ThinkingStart.
            if (text.isEmpty()) return
            val type = if (inThinking) LocalLlamaTokenType.THINKING else LocalLlamaTokenType.CONTENT
            emit(LocalLlamaGenerationEvent.Token(text, type))
        }
    }
}
