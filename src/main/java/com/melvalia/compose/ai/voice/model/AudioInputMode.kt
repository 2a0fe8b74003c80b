/*
 * Two audio sources a recording can use: the microphone or the system's own audio output.
 */
package com.melvalia.compose.ai.voice.model

/**
 * 声音来源：麦克风或系统内录
 */
enum class AudioInputMode {
    Speaker,
    SystemInternal,
}
