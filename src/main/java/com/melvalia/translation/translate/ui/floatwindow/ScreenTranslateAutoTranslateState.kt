/*
 * Keeps the screen-translate overlay's auto-translate switch, the countdown length and the live
 * countdown as Compose state, so composables that read these properties recompose when they
 * change. enabled and countdownSeconds delegate to AppConfig.sFloatWindowAutoTranslate and
 * sFloatWindowCountdownSeconds, and the other values live only in this object. beginCountdown
 * starts a countdown, updateCountdown ticks it and clearCountdown resets it, and countdownProgress
 * is computed from those values.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntRect
import com.melvalia.translation.AppConfig

@Stable
class ScreenTranslateAutoTranslateState {
    private val enabledState = AppConfig.sFloatWindowAutoTranslate
    private val countdownSecondsState = AppConfig.sFloatWindowCountdownSeconds
    private val countdownActiveState = mutableStateOf(false)
    private val countdownRemainingSecondsState = mutableIntStateOf(0)
    private val countdownTargetRegionState = mutableStateOf<IntRect?>(null)
    private val countdownTotalSecondsState = mutableIntStateOf(0)

    var enabled by enabledState
    var countdownSeconds by countdownSecondsState
    var countdownActive by countdownActiveState
    var countdownRemainingSeconds by countdownRemainingSecondsState
    var countdownTargetRegion by countdownTargetRegionState
    private var countdownTotalSeconds by countdownTotalSecondsState

    val countdownProgress: Float
        get() {
            // Returns 0 while idle, and also after clearCountdown sets the total to 0, so the
            // division below never divides by zero.
            if (!countdownActive || countdownTotalSeconds <= 0) return 0f
            // For example, 3 of 5 seconds left gives 0.6, which falls toward 0 as ticks arrive.
            return countdownRemainingSeconds.toFloat() / countdownTotalSeconds
        }

    fun beginCountdown(seconds: Int, targetRegion: IntRect?) {
        // A zero or negative length becomes 1, so a started countdown always has a nonzero total
        // and at least one tick.
        val safeSeconds = seconds.coerceAtLeast(1)
        countdownActive = true
        countdownTotalSeconds = safeSeconds
        countdownRemainingSeconds = safeSeconds
        countdownTargetRegion = targetRegion
    }

    fun updateCountdown(remainingSeconds: Int) {
        // Negative values are clamped to 0, so progress never drops below 0.
        countdownRemainingSeconds = remainingSeconds.coerceAtLeast(0)
    }

    fun clearCountdown() {
        countdownActive = false
        countdownRemainingSeconds = 0
        countdownTotalSeconds = 0
        countdownTargetRegion = null
    }

    fun updateCountdownTargetRegion(region: IntRect?) {
        countdownTargetRegion = region
    }
}
