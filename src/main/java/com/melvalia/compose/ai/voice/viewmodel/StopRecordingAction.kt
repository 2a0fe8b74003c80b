/*
 * Wraps the view model's stopRecording call as a no-argument function value.
 */
package com.melvalia.compose.ai.voice.viewmodel

private class StopRecordingAction(private val receiver: AsrViewModel) : () -> Unit {
    override fun invoke() {
        receiver.stopRecording()
    }
}
