/*
 * Exposes fixed build values, such as version name and build type, through one singleton object.
 */
package com.melvalia.translation.translate

object BuildConfig {

    val FLAVOR = "common"
    val VERSION_NAME = "3.0.0"
    val VERSION_CODE = 72
    val DEBUG = true
    val BUILD_TYPE = "Debug"
    val MAGIC_KEY = "YOUR_MAGIC_KEY"
}
