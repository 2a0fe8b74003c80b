package com.melvalia.compose.ai.local

/**
 * Stage callback that ignores every stage and message, so invoking it does nothing.
 */
internal class TruncateStageCallback {
    suspend operator fun invoke(stage: LocalLlamaGenerationStage, message: String) = Unit
}
