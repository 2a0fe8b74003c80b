/*
 * Serializable settings: model id 0, custom key unsupported by default.
 */
package com.melvalia.translation.bean

import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    val defaultAsrTranslationModelId: Int = 0,
    val supportCustomAsrVolcKey: Boolean = false,
)
