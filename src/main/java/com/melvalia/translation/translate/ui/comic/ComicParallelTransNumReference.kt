/*
 * Binds an AppSettings object as a read-only property reference whose get returns its current
 * comicParallelTransNum as a boxed Int.
 */
package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.bean.AppSettings
import kotlin.jvm.internal.PropertyReference0Impl

private class ComicParallelTransNumReference(receiver: Any?) :
    PropertyReference0Impl(receiver, AppSettings::class.java, "comicParallelTransNum", "getComicParallelTransNum()I", 0) {
    override fun get(): Any? {
        // Casting the receiver on every read means a receiver that is not AppSettings throws
        // ClassCastException here.
        return (this.receiver as AppSettings).comicParallelTransNum
    }
}
