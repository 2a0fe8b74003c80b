/*
 * Runs TranslationEngine with a local model through JvmLlamaCppEngine wired to EchoBridge and a
 * loader that reads no files, so no native library or model is ever loaded. Because the bridge
 * echoes the last message, the answer shows the filled prompt template. The test checks both that
 * the template was filled with the language labels and source text, and that the thinking chunk is
 * left out of the answer.
 */
package com.melvalia.translation.translate

import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.LocalModelPromptTemplates
import com.melvalia.compose.ai.bean.LocalModelThinkingConfig
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.compose.ai.local.LocalLlamaModelRunner
import com.melvalia.translation.llama_cpp.LlamaPlatform
import com.melvalia.translation.llama_cpp.internal.DesktopLlamaNativeLibraryLoader
import com.melvalia.translation.llama_cpp.internal.JvmLlamaCppEngine
import com.melvalia.translation.llama_cpp.internal.LlamaNativeBridge
import com.melvalia.translation.llama_cpp.internal.LlamaNativeChunk
import com.melvalia.translation.llama_cpp.internal.LlamaNativeLibraryLoader
import com.melvalia.translation.llama_cpp.internal.LlamaNativeMessage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals

/** Stand-in for the native bridge: thinks a moment, then answers with the prompt it was given. */
private class EchoBridge : LlamaNativeBridge {
    /**
     * Filled by startCompletion and drained by generateNextChunk, which returns null once the
     * queue is empty.
     */
    private val chunks = ArrayDeque<LlamaNativeChunk>()
    override fun initBackend(runtimeDirectory: String) {}
    override fun systemInfo() = "stand-in"
    override fun loadModel(modelPath: String, mmprojPath: String, contextSize: Int, batchSize: Int, useMmap: Boolean, useMlock: Boolean) = 0
    override fun setSystemPrompt(prompt: String) = 0
    /**
     * Counts one token per character and never truncates, so token budgets see the prompt's plain
     * length.
     */
    override fun countTextTokens(text: String) = text.length
    override fun countMessageTokens(messages: Array<LlamaNativeMessage>) = messages.size
    override fun truncateTextTokens(text: String, maxTokenLength: Int) = text
    override fun startCompletion(
        messages: Array<LlamaNativeMessage>, predictLength: Int, temperature: Float, topK: Int, topP: Float,
        repeatPenalty: Float, seed: Int, enableThinking: Boolean, thinkingForcedOpen: Boolean, thinkingStartTag: String,
        thinkingEndTag: String, reasoningBudgetTokens: Int, reasoningBudgetMessage: String,
    ) = 0.also { chunks += listOf(LlamaNativeChunk("hmm", 1), LlamaNativeChunk(messages.last().parts.single().text!!, 0)) }
    override fun generateNextChunk() = chunks.removeFirstOrNull()
    override fun abortGeneration() {}
    override fun unloadModel() {}
    override fun shutdown() {}
}

class TranslationEngineTest {
    @Test
    fun localEngineFillsTheTemplateAndGivesOnlyTheAnswer() = runBlocking {
        val loader = object : LlamaNativeLibraryLoader {
            // Reports the given directory as loaded without touching any file; a null directory
            // would throw here.
            override fun load(runtimeDirectory: String?) = runtimeDirectory!!
            override val defaultRuntimeLibFiles = emptyList<String>()
        }
        // Replaces the engine held by LocalLlamaModelRunner; nothing here resets it afterwards.
        LocalLlamaModelRunner.llamaEngine = JvmLlamaCppEngine(LlamaPlatform.Desktop, EchoBridge(), loader, "test")
        val dir = createTempDirectory("engine").toFile()
        val runtime = dir.resolve("runtime").apply { mkdirs() }
        // Every file name the desktop loader lists must exist in the runtime folder, but the
        // loader above never reads the contents.
        DesktopLlamaNativeLibraryLoader.defaultRuntimeLibFiles.forEach { runtime.resolve(it).writeText("placeholder") }
        val model = Model(
            name = "Local", type = ModelDeployType.LOCAL,
            localOptions = LocalModelOptions(
                localId = "e", modelPath = dir.resolve("m.gguf").apply { writeText("gguf") }.path, runtimeDirectory = runtime.path,
                promptTemplates = LocalModelPromptTemplates(textTranslation = "{source_language}>{target_language}: {source_text}"),
                thinking = LocalModelThinkingConfig(supported = true, enabled = true),
            ),
        )
        // translate emits the answer in pieces; joining them gives the whole text.
        val answer = TranslationEngine(model).translate("Hallo", Language.GERMANY, Language.ENGLISH).toList().joinToString("")
        assertEquals("${Language.GERMANY.displayText}>${Language.ENGLISH.displayText}: Hallo", answer)
    }
}
