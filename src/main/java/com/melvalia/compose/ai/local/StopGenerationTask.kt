package com.melvalia.compose.ai.local

import com.melvalia.translation.helper.Logger

internal class StopGenerationTask {
    suspend operator fun invoke(): Result<Unit> {
        // Failures from stopGeneration are logged and returned as a Result, never thrown.
        return runCatching {
            LocalLlamaModelRunner.llamaEngine.stopGeneration()
        }.onFailure { throwable ->
            Logger.w("LocalLlamaModelRunner", "stopGeneration failed after cancellation", throwable)
        }
    }
}
