/*
 * Tests LocalLlamaModelRunner and JvmLlamaCppEngine over StandInBridge, which records its calls
 * and replays fixed chunks, and StandInLoader, which returns the runtime directory it is given.
 * Each test makes a fresh engine with useBridge, which also installs it as
 * LocalLlamaModelRunner.llamaEngine, and a Model whose files sit in a temporary directory. The
 * tests check how chunk types and thinking tags turn into ThinkingStart, Token and ThinkingEnd
 * events, which stage events appear, that cancelling the collector aborts the bridge, and that a
 * token count waits for a generation to end.
 */
package com.melvalia.compose.ai.local

import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.LocalModelThinkingConfig
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.compose.ai.local.LocalLlamaGenerationEvent.ThinkingEnd
import com.melvalia.compose.ai.local.LocalLlamaGenerationEvent.ThinkingStart
import com.melvalia.compose.ai.local.LocalLlamaGenerationEvent.Token
import com.melvalia.compose.ai.local.LocalLlamaTokenType.THINKING
import com.melvalia.translation.llama_cpp.LlamaChatMessage
import com.melvalia.translation.llama_cpp.LlamaCompletionParams
import com.melvalia.translation.llama_cpp.LlamaContentPart
import com.melvalia.translation.llama_cpp.LlamaEngineState
import com.melvalia.translation.llama_cpp.LlamaModelLoadParams
import com.melvalia.translation.llama_cpp.LlamaPlatform
import com.melvalia.translation.llama_cpp.internal.DesktopLlamaNativeLibraryLoader
import com.melvalia.translation.llama_cpp.internal.JvmLlamaCppEngine
import com.melvalia.translation.llama_cpp.internal.LlamaNativeBridge
import com.melvalia.translation.llama_cpp.internal.LlamaNativeChunk
import com.melvalia.translation.llama_cpp.internal.LlamaNativeLibraryLoader
import com.melvalia.translation.llama_cpp.internal.LlamaNativeMessage
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/** Stand-in for the native bridge: answers each completion with the given chunks (type 0 content, 1 thinking). */
private class StandInBridge(private val chunks: Sequence<LlamaNativeChunk>) : LlamaNativeBridge {
    val calls = mutableListOf<String>()
    /**
     * Volatile so the test thread sees writes made by whichever thread calls the bridge.
     */
    @Volatile var chunkCalls = 0
    @Volatile var aborted = false
    /**
     * Reset by each startCompletion, so every completion replays the chunks from the start; a
     * chunk request before any start throws.
     */
    private lateinit var remaining: Iterator<LlamaNativeChunk>
    override fun initBackend(runtimeDirectory: String) { calls += "init" }
    override fun systemInfo() = "stand-in"
    override fun loadModel(modelPath: String, mmprojPath: String, contextSize: Int, batchSize: Int, useMmap: Boolean, useMlock: Boolean) =
        0.also { calls += "load" }
    override fun setSystemPrompt(prompt: String) = 0.also { calls += "system:$prompt" }
    /**
     * Returns the text length and records how many chunk requests had been made by then.
     */
    override fun countTextTokens(text: String) = text.length.also { calls += "count after $chunkCalls chunks" }
    override fun countMessageTokens(messages: Array<LlamaNativeMessage>) = messages.size
    override fun truncateTextTokens(text: String, maxTokenLength: Int) = text.take(maxTokenLength)
    /**
     * single throws unless the last message has exactly one part.
     */
    override fun startCompletion(
        messages: Array<LlamaNativeMessage>, predictLength: Int, temperature: Float, topK: Int, topP: Float,
        repeatPenalty: Float, seed: Int, enableThinking: Boolean, thinkingForcedOpen: Boolean, thinkingStartTag: String,
        thinkingEndTag: String, reasoningBudgetTokens: Int, reasoningBudgetMessage: String,
    ) = 0.also { calls += "start:${messages.last().parts.single().text}:thinking=$enableThinking"; remaining = chunks.iterator() }
    /**
     * Every call is counted, including the last one that returns null to end generation; the sleep
     * makes each chunk take at least 2ms.
     */
    override fun generateNextChunk(): LlamaNativeChunk? {
        chunkCalls++
        Thread.sleep(2)
        return if (!aborted && remaining.hasNext()) remaining.next() else null
    }
    override fun abortGeneration() { aborted = true }
    override fun unloadModel() {}
    override fun shutdown() {}
}

/**
 * The !! makes a null runtime directory fail at once.
 */
private object StandInLoader : LlamaNativeLibraryLoader {
    override fun load(runtimeDirectory: String?) = runtimeDirectory!!
    override val defaultRuntimeLibFiles = emptyList<String>()
}

class LocalLlamaModelRunnerTest {
    private val dir = createTempDirectory("llama-runner").toFile()

    /**
     * Writes each file DesktopLlamaNativeLibraryLoader lists into the runtime folder, plus
     * model.gguf, so the paths point at existing files; thinking sets both supported and enabled.
     */
    private fun model(thinking: Boolean, startTag: String = "<think>"): Model {
        val runtime = dir.resolve("runtime").apply { mkdirs() }
        DesktopLlamaNativeLibraryLoader.defaultRuntimeLibFiles.forEach { runtime.resolve(it).writeText("placeholder") }
        val modelFile = dir.resolve("model.gguf").apply { writeText("gguf") }
        return Model(
            name = "Local", type = ModelDeployType.LOCAL,
            localOptions = LocalModelOptions(
                localId = "t", modelPath = modelFile.path, runtimeDirectory = runtime.path,
                thinking = LocalModelThinkingConfig(supported = thinking, enabled = thinking, startTag = startTag),
            ),
        )
    }

    /**
     * Each call makes a new engine and replaces the runner's shared engine, so tests do not share
     * engine state.
     */
    private fun useBridge(bridge: StandInBridge) = JvmLlamaCppEngine(LlamaPlatform.Desktop, bridge, StandInLoader, "test")
        .also { LocalLlamaModelRunner.llamaEngine = it }

    @Test
    fun thinkingChunksBecomeThinkingEventsThenContent() = runBlocking {
        val bridge = StandInBridge(sequenceOf(
            LlamaNativeChunk("let me ", 1), LlamaNativeChunk("think", 1), LlamaNativeChunk("Hello", 0), LlamaNativeChunk(" world", 0),
        ))
        useBridge(bridge)
        val events = LocalLlamaModelRunner.generate(model(thinking = true), "sys", "hi").toList()

        // Type 1 chunks become THINKING tokens between ThinkingStart and ThinkingEnd, and the
        // first type 0 chunk closes thinking before its token.
        assertEquals(
            listOf(ThinkingStart, Token("let me ", THINKING), Token("think", THINKING), ThinkingEnd, Token("Hello"), Token(" world")),
            events.filter { it !is LocalLlamaGenerationEvent.Stage },
        )
        // List minus elements keeps order, so every other stage must appear once, in declaration
        // order.
        assertEquals(
            LocalLlamaGenerationStage.entries - LocalLlamaGenerationStage.UNLOADING_MODEL - LocalLlamaGenerationStage.ENCODING_IMAGE,
            events.filterIsInstance<LocalLlamaGenerationEvent.Stage>().map { it.stage },
        )
        assertEquals(listOf("init", "load", "system:sys", "start:hi:thinking=true"), bridge.calls)
    }

    @Test
    fun anEmptyStartTagStartsInsideThinking() = runBlocking {
        useBridge(StandInBridge(sequenceOf(LlamaNativeChunk("reas", 1), LlamaNativeChunk("oning", 1), LlamaNativeChunk("answer", 0))))
        val events = LocalLlamaModelRunner.generate(model(thinking = true, startTag = ""), "", "hi").toList()

        assertEquals(
            listOf(ThinkingStart, Token("reas", THINKING), Token("oning", THINKING), ThinkingEnd, Token("answer")),
            events.filter { it !is LocalLlamaGenerationEvent.Stage },
        )
    }

    @Test
    fun tagsCutAcrossChunksAreParsed() = runBlocking {
        // Thinking is off and every chunk is type 0, so thinking comes only from tags in the text:
        // "<think>" arrives as "<thi" plus "nk>" and "</think>" as "</th" plus "ink>", and the
        // trailing "<", which could start a tag, is emitted when the stream ends.
        useBridge(StandInBridge(sequenceOf(LlamaNativeChunk("<thi", 0), LlamaNativeChunk("nk>a</th", 0), LlamaNativeChunk("ink>b<", 0))))
        val events = LocalLlamaModelRunner.generate(model(thinking = false), "", "hi").toList()

        assertEquals(
            listOf(ThinkingStart, Token("a", THINKING), ThinkingEnd, Token("b"), Token("<")),
            events.filter { it !is LocalLlamaGenerationEvent.Stage },
        )
    }

    @Test
    fun cancellingTheCollectorStopsGeneration() = runBlocking {
        // 100,000 chunks at 2ms or more each would take over 200 seconds, so finishing within 5
        // seconds shows that first stops the generation early.
        val bridge = StandInBridge(generateSequence { LlamaNativeChunk("a", 0) }.take(100_000))
        val engine = useBridge(bridge)
        withTimeout(5_000) { LocalLlamaModelRunner.generate(model(thinking = false), "", "hi").first { it is Token } }

        assertTrue(bridge.aborted)
        // No new chunk requests 100ms later shows the generation loop itself ended, not only the
        // collector.
        val calls = bridge.chunkCalls
        Thread.sleep(100)
        assertEquals(calls, bridge.chunkCalls)
        // An abort leaves the model loaded.
        assertTrue(engine.state is LlamaEngineState.ModelReady, "${engine.state}")
    }

    @Test
    fun aSlowCollectorKeepsOtherBridgeCallsOutOfAGeneration() = runBlocking {
        val bridge = StandInBridge(generateSequence { LlamaNativeChunk("a", 0) }.take(200))
        val engine = useBridge(bridge)
        engine.initialize(dir.path)
        engine.loadModel(LlamaModelLoadParams(model(thinking = false).localOptions!!.modelPath))
        val message = LlamaChatMessage("user", listOf(LlamaContentPart.Text("hi")))
        var count: Deferred<Int>? = null
        engine.generate(LlamaCompletionParams(listOf(message))).collect {
            // Started during the first chunk, on another dispatcher, while the 5ms delays keep the
            // generation running.
            if (count == null) count = async(Dispatchers.Default) { engine.countTokens("four") }
            delay(5)
        }

        assertEquals(4, count!!.await())
        // 201 is the 200 chunks plus the final null request, so the count reached the bridge only
        // after the generation loop ended.
        assertEquals("count after 201 chunks", bridge.calls.last())
    }
}
