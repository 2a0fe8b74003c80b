/*
 * Passes the message, as a String, to the shared toastState for display.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.translation.helper.toastState

private suspend fun showSetAudioInputModeToast(message: CharSequence) {
    toastState.show(message.toString())
}
