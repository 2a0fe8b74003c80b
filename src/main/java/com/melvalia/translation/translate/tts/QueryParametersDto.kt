/*
 * Serialized query parameters: default key-value pairs plus per-platform override maps, both empty
 * when absent.
 */
package com.melvalia.translation.translate.tts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QueryParametersDto(
    val default: Map<String, String> = emptyMap(),
    @SerialName("platform_overrides")
    val platformOverrides: Map<String, Map<String, String>> = emptyMap(),
)
