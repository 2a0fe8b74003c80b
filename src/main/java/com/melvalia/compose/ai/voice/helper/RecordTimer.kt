/*
 * Measures recording time by adding wall-clock deltas to recordDuration, which is Compose state. A
 * coroutine adds these deltas every 200 ms while the timer is running and not paused. pause adds
 * the partial interval and cancels that coroutine. resume starts a new loop from a fresh
 * lastStartTime. stop ends the loop, and reset also sets the total back to zero.
 */
package com.melvalia.compose.ai.voice.helper

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Stable
internal class RecordTimer(private val scope: CoroutineScope) {
    var recordDuration by mutableLongStateOf(0L) // 记录录音时长
        private set

    private var isPaused by mutableStateOf(false) // 是否暂停
    private var isRunning by mutableStateOf(false) // 是否正在计时
    private var job: Job? = null

    /**
     * Marks where the time not yet counted begins; each addition moves it forward so no span is
     * counted twice.
     */
    private var lastStartTime: Long = 0L

    fun start() {
        // Without this guard a second call would launch a second loop, and both would add to
        // recordDuration.
        if (isRunning) return
        isRunning = true
        isPaused = false
        lastStartTime = System.currentTimeMillis()
        job =
            scope.launch {
                while (isActive && isRunning && !isPaused) {
                    // For example, if the delay resumes after 205 ms, this adds 205 and moves the
                    // mark to now.
                    recordDuration += System.currentTimeMillis() - lastStartTime
                    lastStartTime = System.currentTimeMillis()
                    delay(200) // 每0.2s更新一次
                }
            }
    }

    fun pause() {
        if (isRunning && !isPaused) {
            isPaused = true
            job?.cancel()
            // Adds the time since the last tick, for example 120 ms if the pause comes partway
            // through a 200 ms wait.
            recordDuration += System.currentTimeMillis() - lastStartTime
        }
    }

    fun resume() {
        if (isRunning && isPaused) {
            isPaused = false
            lastStartTime = System.currentTimeMillis()
            job =
                scope.launch {
                    while (isActive && isRunning && !isPaused) {
                        recordDuration += System.currentTimeMillis() - lastStartTime
                        lastStartTime = System.currentTimeMillis()
                        delay(200)
                    }
                }
        }
    }

    /**
     * Time since the last tick is not added here, so up to about 200 ms can go uncounted.
     */
    fun stop() {
        isRunning = false
        isPaused = false
        job?.cancel()
    }

    fun reset() {
        stop()
        recordDuration = 0L
    }
}
