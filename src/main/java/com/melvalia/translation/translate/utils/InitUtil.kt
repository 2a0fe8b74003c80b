package com.melvalia.translation.translate.utils

import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.kmp.KMPContext

/** The setup every platform shares. */
object InitUtil

suspend fun InitUtil.initCommon() {
    // The settings states are made here, outside any composition
    Logger.i("InitUtil", "version ${AppConfig.versionCode}, files in ${CacheManager.fileDir}")
}

/** Logs an uncaught exception, also to crash.log in the files folder. */
object DesktopUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {
    fun init(context: KMPContext) {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Logger.e("Crash", "uncaught exception in ${thread.name}", throwable)
        runCatching { CacheManager.fileDir.resolve("crash.log").appendText("${throwable.stackTraceToString()}\n") }
    }
}
