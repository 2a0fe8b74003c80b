/*
 * Shows the speech recognition screen by reading uiState from AsrViewModel and switching between
 * ModeSelectionScreen and RecordingScreen whenever isSetupPage changes. When the screen leaves
 * composition it stops the system audio capture service. Three private drawing helpers follow: one
 * draws a waveform as vertical bars, one draws concentric ripple rings, and one builds a linear
 * gradient whose direction turns with a progress value.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.melvalia.compose.ai.voice.model.SystemAudioCaptureSupport
import com.melvalia.compose.ai.voice.viewmodel.AsrViewModel
import com.melvalia.translation.kmp.viewModel
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun AsrScreen() {
    val vm = viewModel<AsrViewModel>()
    // Each change of isSetupPage starts the transition below. Moving to setup slides the new page
    // in from the right while the old page leaves to the left, and moving back mirrors this; the
    // fade-in takes 600 ms and the fade-out 400 ms.
    val uiState by vm.uiState.collectAsState()

    // The Unit key runs this effect once, so onDispose fires only when AsrScreen leaves
    // composition. Capture then stops even if the user leaves in the middle of recording.
    DisposableEffect(Unit) {
        onDispose {
            SystemAudioCaptureSupport.stopService()
        }
    }

    // 页面切换动画
    AnimatedContent(
        targetState = uiState.isSetupPage,
        transitionSpec = {
            (slideInHorizontally(
                initialOffsetX = { fullWidth -> if (targetState) fullWidth else -fullWidth },
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            ) + fadeIn(
                animationSpec = tween(600),
                initialAlpha = 0.0f
            )) togetherWith (slideOutHorizontally(
                targetOffsetX = { fullWidth -> if (targetState) -fullWidth else fullWidth },
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            ) + fadeOut(
                animationSpec = tween(400),
                targetAlpha = 0.0f
            ))
        },
        label = "screen_transition"
    ) { isSetupPage ->
        if (isSetupPage) {
            // The lambda receives the state for its own page, so during a transition both pages
            // are composed with the current uiState.
            ModeSelectionScreen(vm, uiState)
        } else {
            RecordingScreen(vm, uiState)
        }
    }
}

// 波形绘制函数
private fun DrawScope.drawWaveform(
    amplitudes: List<Float>,
    color: Color,
    strokeWidth: Float = 4f
) {
    // The early return also keeps the division at the barWidth line from dividing by zero.
    if (amplitudes.isEmpty()) return

    val width = size.width
    val height = size.height
    val centerY = height / 2
    // For a width of 400 and 100 amplitudes, barWidth is 4, so the bars are centred at x = 2, 6,
    // 10 and so on.
    val barWidth = width / amplitudes.size

    amplitudes.forEachIndexed { index, amplitude ->
        val x = index * barWidth + barWidth / 2
        // The height works out to amplitude × height × 0.4. On a 200 px canvas an amplitude of 1
        // gives an 80 px bar, drawn from y = 60 to y = 140.
        val barHeight = amplitude * height / 2 * 0.8f

        drawLine(
            color = color,
            start = Offset(x, centerY - barHeight / 2),
            end = Offset(x, centerY + barHeight / 2),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )
    }
}

// 脉冲涟漪效果
private fun DrawScope.drawRippleEffect(
    center: Offset,
    radius: Float,
    color: Color,
    strokeWidth: Float = 3f
) {
    val rippleCount = 3
    val maxRadius = radius * 2

    repeat(rippleCount) { index ->
        val currentRadius = maxRadius * (index + 1) / rippleCount
        // The three rings get radii of 2r/3, 4r/3 and 2r and final alphas of 0.3, 0.2 and 0.1, so
        // outer rings are fainter.
        val alpha = 1f - (index.toFloat() / rippleCount)

        drawCircle(
            color = color.copy(alpha = alpha * 0.3f),
            radius = currentRadius,
            center = center,
            style = Stroke(width = strokeWidth)
        )
    }
}

// 动态渐变效果
private fun createDynamicGradient(
    colors: List<Color>,
    animationProgress: Float
): Brush {
    val angle = animationProgress * 360f
    val radians = angle * PI / 180f
    // Start and end are opposite points on a unit circle around the origin. For example, a
    // progress of 0.25 gives start (0, 1) and end (0, -1).
    val start = Offset(
        x = cos(radians).toFloat(),
        y = sin(radians).toFloat()
    )
    val end = Offset(
        x = -cos(radians).toFloat(),
        y = -sin(radians).toFloat()
    )

    return Brush.linearGradient(
        colors = colors,
        start = start,
        end = end
    )
}
