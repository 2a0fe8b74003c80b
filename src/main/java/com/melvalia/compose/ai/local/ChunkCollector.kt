package com.melvalia.compose.ai.local

import com.melvalia.translation.helper.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ChunkCollector(
    private val generationStarted: Ref.BooleanRef,
    private val flow: FlowCollector<LocalLlamaGenerationEvent>,
    private val parser: LocalLlamaModelRunner.LocalLlamaThinkingParser
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Logger.d("LocalLlamaModelRunner", "Chunk: $value")
        // Announce the generating stage once, on the first chunk
        if (!generationStarted.element) {
            // Set before emitting, so a failing emit never causes a second announcement.
            generationStarted.element = true
            flow.emit(
                LocalLlamaGenerationEvent.Stage(
                    LocalLlamaGenerationStage.GENERATING,
                    "开始生成"
                )
            )
        }
        // Every chunk, including the first, reaches the parser after any stage event.
        parser.consume(value) { event -> flow.emit(event) }
    }
}
