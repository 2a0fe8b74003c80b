package com.melvalia.translation.translate.ui.settings

import com.melvalia.translation.helper.toastState

internal suspend fun LocalModelEditViewModel.showSaveEditingModelToast(message: CharSequence) {
    // toString drops any spans or styling the CharSequence carries.
    toastState.show(message.toString())
}
