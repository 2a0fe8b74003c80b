/*
 * Draws the floating column of four round action buttons (translate, region select, auto
 * translate, close) and a separate full-size overlay that places text hints beside them. The
 * buttons never draw their own hints. Each item reports its action type, current label and
 * intro-hint flag through onHintVisibilityChanged. The caller is expected to feed these back as
 * ScreenTranslateActionHintUi entries to ScreenTranslateActionHintOverlay. A timed intro coroutine
 * decides which hints show, and the shared size and spacing values keep the overlay's computed row
 * positions in line with the column's real layout.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melvalia.translation.translate.ui.floatwindow.ScreenTranslateAutoTranslateState
import com.melvalia.translation.translate.ui.image.TranslateStage
import kotlinx.coroutines.delay

/**
 * The overlay's pixel positions are derived from the button size and spacing, so changing either
 * one moves every hint row. At density 3 the row stride is (56 + 10) × 3 = 198 px.
 */
const val SCREEN_TRANSLATE_ACTION_BUTTON_SIZE_DP = 56
const val SCREEN_TRANSLATE_ACTION_BUTTON_SPACING_DP = 10
const val SCREEN_TRANSLATE_ACTION_BUTTON_PADDING_DP = 6

private val ScreenTranslateActionButtonSize = SCREEN_TRANSLATE_ACTION_BUTTON_SIZE_DP.dp
private val ScreenTranslateActionButtonSpacing = SCREEN_TRANSLATE_ACTION_BUTTON_SPACING_DP.dp
private val ScreenTranslateActionHintSpacing = 12.dp
private val ScreenTranslateActionIconSize = 24.dp

@Composable
internal fun ScreenTranslateActionButtons(
    modifier: Modifier = Modifier,
    selectingRegion: Boolean,
    autoTranslateState: ScreenTranslateAutoTranslateState,
    translateStage: TranslateStage,
    playIntroHints: Boolean,
    onTranslate: () -> Unit,
    onStopTranslate: () -> Unit,
    onToggleSelect: () -> Unit,
    onToggleAuto: () -> Unit,
    onStopAutoTranslate: () -> Unit,
    onHintVisibilityChanged: (ScreenTranslateActionType, String, Boolean) -> Unit,
    onIntroHintsConsumed: () -> Unit,
    onClose: () -> Unit,
) {
    // Fixed order in which intro hints appear and disappear. It is remembered so the list instance
    // stays stable as a LaunchedEffect key.
    val introSequence = remember {
        listOf(
            ScreenTranslateActionType.Translate,
            ScreenTranslateActionType.Select,
            ScreenTranslateActionType.Auto,
            ScreenTranslateActionType.Close,
        )
    }
    // Snapshot-backed list, so adding or removing a type recomposes every button that checks
    // membership in it.
    val visibleIntroHints = remember { mutableStateListOf<ScreenTranslateActionType>() }

    // Reveal the hints one by one, keep them briefly, then hide them in the same order
    LaunchedEffect(playIntroHints, introSequence) {
        // Clearing first means a restart, such as playIntroHints changing mid-sequence and
        // cancelling the previous run, never leaves stale hints showing. It also hides the hints
        // at once when playIntroHints turns false.
        visibleIntroHints.clear()
        if (!playIntroHints) return@LaunchedEffect
        introSequence.forEach { action ->
            visibleIntroHints.add(action)
            // With four actions, the full run takes 4 × 130 + 1000 + 4 × 130 = 2040 ms before the
            // hints are consumed.
            delay(130)
        }
        delay(1_000)
        introSequence.forEach { action ->
            visibleIntroHints.remove(action)
            delay(130)
        }
        // Reached only if the sequence finishes without cancellation. If a key changes earlier,
        // the coroutine is cancelled inside a delay and this callback is skipped.
        onIntroHintsConsumed()
    }

    // The overlay places each hint row at the action type's index times (button size + spacing)
    // below the window top. This column's order and 10 dp spacing must therefore stay in step with
    // those indices.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(ScreenTranslateActionButtonSpacing),
    ) {
        // Recomputed only when translateStage changes. While canStop is true, the button becomes a
        // stop button and its click calls onStopTranslate instead of onTranslate.
        val translating = remember(translateStage) { translateStage.canStop }

        ScreenTranslateActionButtonItem(
            label = if (translating) "终止翻译" else "立即翻译",
            icon = {
                if (translating) {
                    // Drawn in the same centred Box as the stop icon, so the 28 dp spinner rings
                    // the 24 dp icon while translation runs.
                    CircularProgressIndicator(
                        modifier = Modifier.size(28.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 2.dp,
                    )
                }
                Icon(
                    imageVector = if (translating) Icons.Default.Stop else Icons.Default.Translate,
                    contentDescription = if (translating) "终止翻译" else "翻译",
                    modifier = Modifier.size(ScreenTranslateActionIconSize),
                )
            },
            showIntroHint = isIntroHintVisible(visibleIntroHints, ScreenTranslateActionType.Translate),
            onClick = if (translating) onStopTranslate else onTranslate,
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            actionType = ScreenTranslateActionType.Translate,
            onHintVisibilityChanged = onHintVisibilityChanged,
        )
        // The label switches while selecting. Because label is a key of the item's reporting
        // effect, the new text is also re-sent to onHintVisibilityChanged.
        ScreenTranslateActionButtonItem(
            label = if (selectingRegion) "退出框选" else "框选区域",
            icon = { Icon(Icons.Default.Crop, contentDescription = "框选", modifier = Modifier.size(ScreenTranslateActionIconSize)) },
            showIntroHint = isIntroHintVisible(visibleIntroHints, ScreenTranslateActionType.Select),
            onClick = onToggleSelect,
            containerColor = if (selectingRegion) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.secondaryContainer,
            contentColor = if (selectingRegion) MaterialTheme.colorScheme.onTertiary else MaterialTheme.colorScheme.onSecondaryContainer,
            actionType = ScreenTranslateActionType.Select,
            onHintVisibilityChanged = onHintVisibilityChanged,
        )
        // Its label, colours, icon and click handler depend on two flags of the auto-translate
        // state rather than one boolean.
        AutoTranslateActionButton(
            state = autoTranslateState,
            showIntroHint = isIntroHintVisible(visibleIntroHints, ScreenTranslateActionType.Auto),
            onToggleAuto = onToggleAuto,
            onStopAutoTranslate = onStopAutoTranslate,
            onHintVisibilityChanged = onHintVisibilityChanged,
        )
        // Uses fixed black and white instead of theme colours, so it looks the same in every
        // colour scheme.
        ScreenTranslateActionButtonItem(
            label = "关闭悬浮层",
            icon = { Icon(Icons.Default.Close, contentDescription = "关闭", modifier = Modifier.size(ScreenTranslateActionIconSize)) },
            showIntroHint = isIntroHintVisible(visibleIntroHints, ScreenTranslateActionType.Close),
            onClick = onClose,
            containerColor = Color.Black,
            contentColor = Color.White,
            actionType = ScreenTranslateActionType.Close,
            onHintVisibilityChanged = onHintVisibilityChanged,
        )
    }
}

@Composable
private fun AutoTranslateActionButton(
    state: ScreenTranslateAutoTranslateState,
    showIntroHint: Boolean,
    onToggleAuto: () -> Unit,
    onStopAutoTranslate: () -> Unit,
    onHintVisibilityChanged: (ScreenTranslateActionType, String, Boolean) -> Unit,
) {
    // countdownActive is checked before enabled in each when here, so a running countdown shows
    // the stop state even while auto translate is enabled.
    ScreenTranslateActionButtonItem(
        label = when {
            state.countdownActive -> "停止自动翻译"
            state.enabled -> "关闭自动翻译"
            else -> "开启自动翻译"
        },
        icon = {
            if (state.countdownActive) {
                // Replaces the bolt icon with a progress ring and the remaining seconds for as
                // long as the countdown runs.
                AutoTranslateCountdownIcon(state)
            } else {
                Icon(imageVector = Icons.Default.Bolt, contentDescription = "自动", modifier = Modifier.size(ScreenTranslateActionIconSize))
            }
        },
        showIntroHint = showIntroHint,
        onClick = if (state.countdownActive) onStopAutoTranslate else onToggleAuto,
        containerColor = when {
            state.countdownActive -> MaterialTheme.colorScheme.errorContainer
            state.enabled -> MaterialTheme.colorScheme.tertiary
            else -> MaterialTheme.colorScheme.secondaryContainer
        },
        contentColor = when {
            state.countdownActive -> MaterialTheme.colorScheme.onErrorContainer
            state.enabled -> MaterialTheme.colorScheme.onTertiary
            else -> MaterialTheme.colorScheme.onSecondaryContainer
        },
        actionType = ScreenTranslateActionType.Auto,
        onHintVisibilityChanged = onHintVisibilityChanged,
    )
}

@Composable
private fun AutoTranslateCountdownIcon(state: ScreenTranslateAutoTranslateState) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // Progress is clamped to 0..1 so an out-of-range value cannot overfill or underfill the
        // ring. The lambda form reads the value when the ring is drawn.
        CircularProgressIndicator(
            progress = { state.countdownProgress.coerceIn(0f, 1f) },
            modifier = Modifier.size(32.dp),
            color = MaterialTheme.colorScheme.error,
            strokeWidth = 2.2.dp,
        )
        // Stacks the seconds number above a 12 dp stop glyph, centred inside the 32 dp ring.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = state.countdownRemainingSeconds.toString(),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Icon(
                imageVector = Icons.Default.Stop,
                contentDescription = "停止自动翻译",
                modifier = Modifier.size(12.dp),
            )
        }
    }
}

/**
 * Fills its parent so each hint can be offset in absolute pixels from actionWindowOffset, which is
 * treated as the button window's top-left corner on a screen screenWidthPx wide.
 */
@Composable
internal fun ScreenTranslateActionHintOverlay(
    hints: List<ScreenTranslateActionHintUi>,
    actionWindowOffset: IntOffset,
    screenWidthPx: Int,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val hintGapPx = with(density) { ScreenTranslateActionHintSpacing.roundToPx() }
    val buttonSizePx = with(density) { ScreenTranslateActionButtonSize.roundToPx() }
    val buttonStridePx = with(density) {
        (ScreenTranslateActionButtonSize + ScreenTranslateActionButtonSpacing).roundToPx()
    }
    // Clamped at 0 so a window touching the left screen edge never yields a negative edge.
    val hintRightEdgePx = (actionWindowOffset.x - hintGapPx).coerceAtLeast(0)
    val hintLeftEdgePx = actionWindowOffset.x + buttonSizePx + hintGapPx
    // Hints go on whichever side of the button has more room, and ties go left. Example at density
    // 3 (button 168 px, gap 36 px) on a 1080 px screen: at x = 900, 900 ≥ 1080 − 900 − 168 = 12,
    // so hints go left. At x = 20, 20 < 892, so hints go right.
    val placeHintOnLeft = actionWindowOffset.x >= screenWidthPx - actionWindowOffset.x - buttonSizePx

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Sorting only affects draw order. Each row's vertical position comes from its own index,
        // so two hints with the same type land on the same row.
        hints
            .sortedBy { it.actionType.index }
            .forEach { hint ->
                val buttonTopPx = actionWindowOffset.y + hint.actionType.index * buttonStridePx
                // Each row is full width and exactly one button tall at that offset. CenterEnd or
                // CenterStart alignment therefore centres the hint vertically on its button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ScreenTranslateActionButtonSize)
                        .offset { IntOffset(0, buttonTopPx) },
                    contentAlignment = if (placeHintOnLeft) Alignment.CenterEnd else Alignment.CenterStart,
                ) {
                    ScreenTranslateAnimatedHint(
                        text = hint.text,
                        visible = hint.visible,
                        modifier = Modifier.padding(
                            start = if (placeHintOnLeft) {
                                0.dp
                            } else {
                                // Puts the hint's left edge one gap to the right of the button. In
                                // the x = 20 example above, that is 20 + 168 + 36 = 224 px.
                                with(density) { hintLeftEdgePx.toDp() }
                            },
                            end = if (placeHintOnLeft) {
                                // The end padding is the distance from the hint's right edge to
                                // the screen's right edge. In the x = 900 example, the right edge
                                // is 900 − 36 = 864 px, the padding is 1080 − 864 = 216 px, and
                                // the hint ends 36 px before the button.
                                with(density) { (screenWidthPx - hintRightEdgePx).toDp() }
                            } else {
                                0.dp
                            },
                        ),
                    )
                }
            }
    }
}

@Composable
private fun ScreenTranslateActionButtonItem(
    label: String,
    icon: @Composable BoxScope.() -> Unit,
    showIntroHint: Boolean,
    onClick: () -> Unit,
    containerColor: Color,
    actionType: ScreenTranslateActionType,
    onHintVisibilityChanged: (ScreenTranslateActionType, String, Boolean) -> Unit,
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) {
    // Re-reports only when the type, label or intro flag changes, not on every recomposition. This
    // is the only way hint text and visibility leave the button column.
    LaunchedEffect(actionType, label, showIntroHint) {
        onHintVisibilityChanged(actionType, label, showIntroHint)
    }

    val interactionSource = remember { MutableInteractionSource() }
    // requiredSize forces exactly 56 dp whatever constraints the parent offers. This keeps the
    // real button positions matching the overlay's stride arithmetic.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .requiredSize(ScreenTranslateActionButtonSize)
            .semantics { role = Role.Button },
        shape = FloatingActionButtonDefaults.shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 6.dp,
        shadowElevation = 6.dp,
        interactionSource = interactionSource,
    ) {
        // Icons inside the lambda take their tint from LocalContentColor, so this makes them
        // follow the item's contentColor.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Box(contentAlignment = Alignment.Center) {
                icon()
            }
        }
    }
}

@Composable
private fun ScreenTranslateAnimatedHint(
    text: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // On enter, the hint fades in over 90 ms and slides over 130 ms from a fifth of its width to
    // the right; a 200 px hint starts 40 px right. On exit it fades over 150 ms and slides back
    // out over 180 ms, so the slide ends after the fade.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(durationMillis = 90)) +
            slideInHorizontally(animationSpec = tween(durationMillis = 130)) { fullWidth -> fullWidth / 5 },
        exit = fadeOut(animationSpec = tween(durationMillis = 150)) +
            slideOutHorizontally(animationSpec = tween(durationMillis = 180)) { fullWidth -> fullWidth / 5 },
    ) {
        ScreenTranslateActionHint(text = text)
    }
}

@Composable
private fun ScreenTranslateActionHint(
    text: String,
    modifier: Modifier = Modifier,
) {
    // A rounded pill, 80 % opaque black, with white label text and 12 × 8 dp inner padding.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(18.dp),
        color = Color.Black.copy(alpha = 0.8f),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Reading the snapshot list during composition subscribes the caller to it. Each button therefore
 * recomposes when the intro coroutine adds or removes its type.
 */
private fun isIntroHintVisible(
    visibleIntroHints: List<ScreenTranslateActionType>,
    action: ScreenTranslateActionType,
): Boolean {
    return action in visibleIntroHints
}
