/*
 * Shows the message through the shared toastState after converting it to a String.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.translation.helper.toastState

private suspend fun showStartRecordingToast(message: CharSequence) {
    toastState.show(message.toString())
}
