/*
 * Reports system audio capture as unavailable: every check returns false and stopping does
 * nothing.
 */
package com.melvalia.compose.ai.voice.model

/**
 * 系统内录能力；桌面端不支持，只能使用麦克风
 */
object SystemAudioCaptureSupport {
    fun isSupported(): Boolean = false

    fun hasPermission(): Boolean = false

    suspend fun requestPermission(): Boolean = false

    fun stopService() {}
}
