package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

/**
 * Converts the parse message to a plain String and suspends while toastState shows it.
 */
internal suspend fun LocalModelEditViewModel.showParseFloatValueToast(message: CharSequence) {
    toastState.show(message.toString())
}
