/*
 * Draws one game card that falls as card.progress grows, with source text, a divider, translated
 * text and a colored dot that marks card.isCorrect. A looping sway value from an infinite
 * transition gives side-to-side drift and tilt, both scaled by (1 - progress) so they shrink to
 * zero at the bottom. A danger value smoothed from progress past 0.8 feeds the color, scale,
 * elevation, text fading and an error border together.
 */
package com.melvalia.translation.translate.ui.game.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvalia.translation.translate.ui.game.GameCard
import kotlin.math.roundToInt

/**
 * 带有动画的下落卡片组件
 * 根据下落进度显示不同的视觉效果
 */
@Composable
fun AnimatedFallingCard(
    card: GameCard,
    modifier: Modifier = Modifier
) {
    // The transition lives across recompositions. Its sway runs from -1 to 1 over 2000 ms and then
    // back, forever, at a constant speed.
    val infiniteTransition = rememberInfiniteTransition()
    
    // 摇摆动画
    val shakeOffset = infiniteTransition.animateFloat(
        initialValue = -1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    
    // 危险状态动画
    val dangerGlowAlpha by animateFloatAsState(
        targetValue = if (card.progress > 0.8f) (card.progress - 0.8f) * 5f else 0f,
        animationSpec = tween(300)
    )
    
    // The danger target is (progress - 0.8) * 5 above 0.8, so 0.9 gives 0.5 and 1.0 gives 1; the
    // 300 ms tween eases it there. This branch is chosen while the animated value is still above
    // zero.
    val cardColor = if (dangerGlowAlpha > 0f) {
        // The alpha goes from 0.8 toward 1 as danger rises; for example, danger 0.5 gives 0.9.
        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.8f + dangerGlowAlpha * 0.2f)
    } else {
        // The normal color returns only after the danger animation has fully settled back to 0.
        MaterialTheme.colorScheme.primaryContainer
    }
    
    // Sway is read inside the offset and graphicsLayer lambdas, not during composition, so each
    // frame of sway only re-places or redraws the card.
    Card(
        modifier = modifier
            .fillMaxWidth(0.8f)
            .height(110.dp)
            .offset {
                // Worked example: at progress 0.5 and sway 1, x is 10 * 0.5 = 5 px, and y is half
                // of 750 dp in pixels. At progress 1, x is always 0.
                IntOffset(
                    x = (shakeOffset.value * 10f * (1f - card.progress)).roundToInt(),
                    y = (card.progress * 750.dp.toPx()).roundToInt()
                )
            }
            .graphicsLayer {
                // Scale peaks at 1.05 when danger reaches 1. Elevation below likewise grows from 6
                // dp to 10 dp.
                scaleX = 1f + dangerGlowAlpha * 0.05f
                scaleY = 1f + dangerGlowAlpha * 0.05f
                // Tilt is at most ±2 degrees at the top and fades to none at progress 1.
                rotationZ = shakeOffset.value * 2f * (1f - card.progress)
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardColor
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp + (dangerGlowAlpha * 4).dp
        )
    ) {
        // Children of this Box stack in order, so the border overlay and the dot draw over the
        // text column.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Inside the column, the source text and translated text are each capped at two lines
            // and dimmed to 70% alpha at full danger. The translated text is bold only for correct
            // cards.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 原文
                Text(
                    text = card.sourceText,
                    fontSize = 16.sp,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    modifier = Modifier.alpha(1f - dangerGlowAlpha * 0.3f)
                )
                
                // The divider's alpha drops from 0.3 to 0.2 as danger rises to 1.
                Spacer(modifier = Modifier.height(8.dp))
                
                // 分隔线
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .height(1.5.dp)
                        .background(
                            color = MaterialTheme.colorScheme.outline.copy(
                                alpha = 0.3f - dangerGlowAlpha * 0.1f
                            )
                        )
                )
                
                // The translated text color falls from 0.85 to 0.65 alpha at full danger, on top
                // of the column fade.
                Spacer(modifier = Modifier.height(8.dp))
                
                // 译文
                Text(
                    text = card.translatedText,
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(
                        alpha = 0.85f - dangerGlowAlpha * 0.2f
                    ),
                    fontWeight = if (card.isCorrect) FontWeight.Bold else FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    modifier = Modifier.alpha(1f - dangerGlowAlpha * 0.3f)
                )
            }
            
            // 危险状态覆盖层
            if (dangerGlowAlpha > 0f) {
                // The border uses the same 20 dp corner as the card so it traces its outline. Its
                // opacity equals the danger value, so it is invisible below progress 0.8.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            width = 2.dp,
                            color = MaterialTheme.colorScheme.error.copy(alpha = dangerGlowAlpha),
                            shape = RoundedCornerShape(20.dp)
                        )
                )
            }
            
            // 正误指示器
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .size(12.dp)
                    .background(
                        color = if (card.isCorrect) 
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.8f)
                        else 
                            MaterialTheme.colorScheme.error.copy(alpha = 0.8f),
                        shape = CircleShape
                    )
            )
        }
    }
}
