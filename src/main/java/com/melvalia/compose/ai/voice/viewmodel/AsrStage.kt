/*
 * Names the values AsrUiState's stage field takes; Idle is its default.
 */
package com.melvalia.compose.ai.voice.viewmodel

enum class AsrStage {
    Idle,
    Connecting,
    Recording,
    ReceivingRemain,
    Stopped
}
