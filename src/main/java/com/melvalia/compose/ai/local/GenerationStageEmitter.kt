package com.melvalia.compose.ai.local

import kotlinx.coroutines.flow.FlowCollector

internal class GenerationStageEmitter(
    private val flow: FlowCollector<LocalLlamaGenerationEvent>
) {
    /**
     * Wraps the stage and message as a Stage event and emits it downstream.
     */
    suspend operator fun invoke(stage: LocalLlamaGenerationStage, message: String) {
        flow.emit(LocalLlamaGenerationEvent.Stage(stage, message))
    }
}
