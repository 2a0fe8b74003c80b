package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

/**
 * Suspends while toastState shows the thinking-budget message, converted to a String.
 */
internal suspend fun LocalModelEditViewModel.showParseThinkingBudgetToast(message: CharSequence) {
    toastState.show(message.toString())
}
