/*
 * Turns a ComicProjectDetailViewModel into a (Boolean) -> Unit callback that passes each value on
 * to updateTranslateEnabled.
 */
package com.melvalia.translation.translate.ui.comic

import kotlin.jvm.internal.FunctionReferenceImpl

private class UpdateTranslateEnabledReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ComicProjectDetailViewModel::class.java, "updateTranslateEnabled", "updateTranslateEnabled(Z)V", 0), (Boolean) -> Unit {
    /**
     * The receiver is cast on every call, so a receiver that is not the view model throws
     * ClassCastException.
     */
    override fun invoke(enabled: Boolean) {
        (this.receiver as ComicProjectDetailViewModel).updateTranslateEnabled(enabled)
    }
}
