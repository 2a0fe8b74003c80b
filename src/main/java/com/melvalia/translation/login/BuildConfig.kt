package com.melvalia.translation.login

/**
 * This is shim class of BuildConfig.
 */
object BuildConfig {
    /**
     * Plain vals rather than const, so they cannot serve as annotation arguments.
     */
    val FLAVOR = "common"
    val VERSION_NAME = "3.0.0"
    val VERSION_CODE = 72
    val DEBUG = true
    val BUILD_TYPE = "Debug"
    val MAGIC_KEY = "MAGIC_KEY_PLACEHOLDER"
    val GOOGLE_WEB_CLIENT_ID = ""
}
