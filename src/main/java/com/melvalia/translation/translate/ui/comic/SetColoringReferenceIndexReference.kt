/*
 * Turns a ComicProjectDetailViewModel into an (Int) -> Unit callback that passes each index on to
 * setColoringReferenceIndex.
 */
package com.melvalia.translation.translate.ui.comic

import kotlin.jvm.internal.FunctionReferenceImpl

private class SetColoringReferenceIndexReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ComicProjectDetailViewModel::class.java, "setColoringReferenceIndex", "setColoringReferenceIndex(I)V", 0), (Int) -> Unit {
    /**
     * The arity of 1 and the "(I)V" signature passed above match this single Int parameter and
     * Unit result.
     */
    override fun invoke(index: Int) {
        (this.receiver as ComicProjectDetailViewModel).setColoringReferenceIndex(index)
    }
}
