package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

/**
 * Suspends while toastState shows the parse message as a plain String.
 */
internal suspend fun LocalModelEditViewModel.showParseIntValueToast(message: CharSequence) {
    toastState.show(message.toString())
}
