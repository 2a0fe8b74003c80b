/*
 * Wraps an AsrService as a function value that passes each corrections list unchanged to its
 * updateCorrections method.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.services.AsrService

private class CorrectionsUpdater(private val receiver: AsrService) : (List<Correction>) -> Unit {
    override fun invoke(corrections: List<Correction>) {
        receiver.updateCorrections(corrections)
    }
}
