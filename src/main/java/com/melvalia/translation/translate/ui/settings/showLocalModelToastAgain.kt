package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

/**
 * Identical to showLocalModelToast: plain text of message shown through the same toastState.
 */
internal suspend fun showLocalModelToastAgain(message: CharSequence) {
    toastState.show(message.toString())
}
