package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

/**
 * Converts the message to a String and suspends while the toast shows.
 */
internal suspend fun LocalModelEditViewModel.showParsePositiveIntToast(message: CharSequence) {
    toastState.show(message.toString())
}
