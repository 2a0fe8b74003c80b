/*
 * Compile-time constants describing the build flavor, version, debug state and build type.
 */
package com.melvalia.translation.codeeditor

object BuildConfig {
    val FLAVOR: String = "common"
    val VERSION_NAME: String = "3.0.0"
    val VERSION_CODE: Int = 72
    val DEBUG: Boolean = true
    val BUILD_TYPE: String = "Debug"
    val MAGIC_KEY: String = "MAGIC_KEY_PLACEHOLDER"
}
