/*
 * Holds composable lambdas as object properties, so every caller gets the same instances to pass
 * as slot content for fields, dialogs, buttons and animated blocks. Most render one ResStrings
 * entry as Text. The rest supply an empty slot, a check indicator chosen by a Boolean, and a
 * dimmed description. Theme values are read at composition time, so each lambda follows the
 * MaterialTheme around its call site.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvalia.translation.ai.strings.ResStrings

object ComposableSingletonsModeSelectionScreen {

    /**
     * Renders nothing, so passing it fills a required slot with no visible content.
     */
    internal val emptyContent: @Composable (() -> Unit) = @Composable {

    }

    /**
     * Invoked with the AnimatedContent target state. True draws an 18 dp check tinted onPrimary,
     * and false draws an 18 dp Spacer. Both states take the same space, so the surrounding row
     * does not shift when the selection toggles.
     */
    internal val selectionCheck: @Composable (AnimatedContentScope.(Boolean) -> Unit) = @Composable { isSelected ->
        if (isSelected) {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Default.Check,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(18.dp),
                tint = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary
            )
        } else {
            androidx.compose.foundation.layout.Spacer(Modifier.size(18.dp))
        }
    }

    internal val contextHintPlaceholder: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_context_hint)
    }

    /**
     * The AnimatedVisibilityScope receiver means this lambda only fits AnimatedVisibility content.
     * The 0.6 alpha on onSecondaryContainer dims the text.
     */
    internal val reverseTranslationDescription: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
        Text(
            text = ResStrings.asr_allow_reverse_translation_description,
            modifier = androidx.compose.ui.Modifier.padding(start = 4.dp, top = 4.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.6f),
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Uses a hard-coded literal instead of a ResStrings entry, unlike the other texts here.
     */
    internal val closeButtonText: @Composable (RowScope.() -> Unit) = @Composable {
        Text("关闭")
    }

    internal val strategyDialogTitle: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.select_translation_strategy)
    }

    internal val volcAppIdLabel: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_app_id)
    }

    internal val volcAppIdPlaceholder: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_app_id_hint)
    }

    internal val volcAccessKeyLabel: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_access_key)
    }

    internal val volcAccessKeyPlaceholder: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_access_key_hint)
    }
}
