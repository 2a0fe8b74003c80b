/*
 * Shows the message as a toast through the shared toastState, as a String.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.translation.helper.toastState

private suspend fun showPrepareForRecordingLambdaToast(message: CharSequence) {
    toastState.show(message.toString())
}
