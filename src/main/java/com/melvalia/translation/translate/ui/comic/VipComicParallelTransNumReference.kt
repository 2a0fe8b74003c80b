/*
 * Binds an AppSettings object as a read-only property reference whose get returns its current
 * vipComicParallelTransNum as a boxed Int.
 */
package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.bean.AppSettings
import kotlin.jvm.internal.PropertyReference0Impl

private class VipComicParallelTransNumReference(receiver: Any?) :
    PropertyReference0Impl(receiver, AppSettings::class.java, "vipComicParallelTransNum", "getVipComicParallelTransNum()I", 0) {
    override fun get(): Any? {
        // The value is read on each call, not captured once, so later changes to the settings
        // object show up.
        return (this.receiver as AppSettings).vipComicParallelTransNum
    }
}
