package com.melvalia.compose.ai.local

import kotlinx.coroutines.flow.FlowCollector

internal class EventForwarder(
    private val flow: FlowCollector<LocalLlamaGenerationEvent>
) {
    /**
     * Passes the event through unchanged and suspends until the collector accepts it.
     */
    suspend operator fun invoke(event: LocalLlamaGenerationEvent) {
        flow.emit(event)
    }
}
