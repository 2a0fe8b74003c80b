/*
 * Converts the message to a String and shows it through the shared toastState.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.translation.helper.toastState

private suspend fun showPrepareForRecordingToast(message: CharSequence) {
    toastState.show(message.toString())
}
