/*
 * Holds one text together with an integer index, serializable with kotlinx.serialization.
 */
package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.Serializable

@Serializable
data class Utterance(val text: String, val index: Int)
