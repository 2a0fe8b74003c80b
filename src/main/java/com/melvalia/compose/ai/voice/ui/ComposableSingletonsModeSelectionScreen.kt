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

object `ComposableSingletons$ModeSelectionScreenKt` {

    /**
     * Renders nothing, so a slot that requires content can be filled with an empty body.
     */
    internal val `lambda$-1966674280`: @Composable (() -> Unit) = @Composable {

    }

    /**
     * Both branches occupy 18.dp, so the row keeps the same width whether or not the check shows.
     * Content does not shift as the selection animates.
     */
    internal val `lambda$1699944764`: @Composable (AnimatedContentScope.(Boolean) -> Unit) = @Composable { isSelected ->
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

    internal val `lambda$1227810493`: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_context_hint)
    }

    /**
     * Indented 4.dp and drawn at 60% alpha of onSecondaryContainer so it reads as a subordinate
     * note beneath its option.
     */
    internal val `lambda$743511009`: @Composable (AnimatedVisibilityScope.() -> Unit) = @Composable {
        Text(
            text = ResStrings.asr_allow_reverse_translation_description,
            modifier = androidx.compose.ui.Modifier.padding(start = 4.dp, top = 4.dp),
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.6f),
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall
        )
    }

    internal val `lambda$1860454973`: @Composable (RowScope.() -> Unit) = @Composable {
        // The label is a fixed literal rather than a ResStrings entry.
        Text("关闭")
    }

    internal val `lambda$-191178154`: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.select_translation_strategy)
    }

    /**
     * The label and hint pairs for the app id and access key fields are separate lambdas, each
     * reading its string when composed.
     */
    internal val `lambda$91867905`: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_app_id)
    }

    internal val `lambda$1437622112`: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_app_id_hint)
    }

    internal val `lambda$1838959992`: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_access_key)
    }

    internal val `lambda$-1971370473`: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_volc_access_key_hint)
    }
}
