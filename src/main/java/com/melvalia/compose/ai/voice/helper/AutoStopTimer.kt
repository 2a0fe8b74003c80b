/*
 * Ends a voice input session after a period of silence. Each receiveData call cancels any pending
 * wait or countdown and starts a fresh 3-second delay. When that delay finishes, countdown runs
 * from 10 down to 0 and then onTimeout fires. Because countdown is Compose state, a UI can show
 * the remaining seconds; -1 means no countdown is running.
 */
package com.melvalia.compose.ai.voice.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  自动停止定时器，用于结束语音识别
 *  logic: start() 被调用后，经过 3 秒，进行初始化参数 countdown = 10 ，每过一秒，
 *         countdown -1.直到 countdown 为 0 时，调用 onTimeout() 回调 ，结束接收数据
 *         如果一直收到数据（receiveData），则一直 reset
 */
class AutoStopTimer(private val scope: CoroutineScope, private val onTimeout: () -> Unit) {
    private var job: Job? = null
    private var countdownJob: Job? = null

    /**
     * Holds -1 while idle or waiting, and 10 down to 0 during the countdown.
     */
    var countdown by mutableIntStateOf(-1)

    fun reset() {
        countdown = -1
        countdownJob?.takeIf { it.isActive }?.apply {
            cancel()
            countdownJob = null
        }
        job?.takeIf { it.isActive }?.apply {
            cancel()
            job = null
        }
    }

    /**
     * Calling reset first matters because start overwrites job without cancelling it, which would
     * leave an older delay still running.
     */
    fun receiveData() {
        reset()
        start()
    }

    /**
     * 开始 3s 的延迟任务
     */
    fun start() {
        job = scope.launch {
            delay(3000)
            startCountdown()
        }
    }

    private fun startCountdown() {
        countdown = 10
        countdownJob = scope.launch {
            // It takes ten one-second steps from 10, so onTimeout runs about 13 seconds after the
            // last receiveData.
            while (countdown > 0) {
                delay(1000)
                countdown -= 1
            }
            onTimeout()
        }
    }

}
