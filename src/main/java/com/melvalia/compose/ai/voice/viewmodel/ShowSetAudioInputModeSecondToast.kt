/*
 * Shows the given message as a String toast through the shared toastState.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.translation.helper.toastState

private suspend fun showSetAudioInputModeSecondToast(message: CharSequence) {
    toastState.show(message.toString())
}
