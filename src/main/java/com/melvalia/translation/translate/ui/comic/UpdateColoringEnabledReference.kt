/*
 * Turns a ComicProjectDetailViewModel into a (Boolean) -> Unit callback that passes each value on
 * to updateColoringEnabled.
 */
package com.melvalia.translation.translate.ui.comic

import kotlin.jvm.internal.FunctionReferenceImpl

private class UpdateColoringEnabledReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ComicProjectDetailViewModel::class.java, "updateColoringEnabled", "updateColoringEnabled(Z)V", 0), (Boolean) -> Unit {
    /**
     * The arity of 1 and the "(Z)V" signature passed above match this single Boolean parameter and
     * Unit result.
     */
    override fun invoke(enabled: Boolean) {
        (this.receiver as ComicProjectDetailViewModel).updateColoringEnabled(enabled)
    }
}
