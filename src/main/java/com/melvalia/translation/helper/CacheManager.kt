/*
 * Resolves the app's data folders under one base directory.
 */
package com.melvalia.translation.helper

import java.io.File

/** The app's folders: `app.home` (a system property) or ~/.transtation. */
object CacheManager {
    private val baseDir: File
        get() = File(System.getProperty("app.home") ?: File(System.getProperty("user.home"), ".transtation").path)
    /**
     * Each access creates the folder if it is missing.
     */
    val fileDir: File get() = baseDir.resolve("files").apply { mkdirs() }
    val cacheDir: File get() = baseDir.resolve("cache").apply { mkdirs() }
}

fun File.createParentDirIfNotExist(): File = apply { parentFile?.mkdirs() }
