package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

internal suspend fun showLocalModelToast(message: CharSequence) {
    // toString keeps only the characters, so any styling spans on the message are dropped.
    toastState.show(message.toString())
}
