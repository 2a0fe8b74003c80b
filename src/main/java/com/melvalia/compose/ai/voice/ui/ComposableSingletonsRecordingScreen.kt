/*
 * Gathers the icons, menu labels and list spacer used as fixed slot content, each a shared
 * composable lambda held as an object property. Icons draw Material vector images, tinted from
 * MaterialTheme where a tint is given. The three copy menu entries each pair a ResStrings label
 * with the same ContentCopy icon. Content descriptions vary: some come from ResStrings, some are
 * hard-coded literals, and the menu and reverse-order icons pass null, so accessibility services
 * skip them.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.FlipToBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.ui.SpacerHeight

object ComposableSingletonsRecordingScreen {

    /**
     * The content description is the fixed literal "back" instead of a ResStrings entry.
     */
    internal val backIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
            "back",
            tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * Reuses the ResStrings.select_model text as the icon's content description, so screen readers
     * announce that label.
     */
    internal val modelSettingsIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.Settings,
            ResStrings.select_model,
            tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * No tint is passed, so Icon falls back to its default LocalContentColor tint taken from the
     * enclosing component.
     */
    internal val reverseOrderIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.FlipToBack,
            contentDescription = null
        )
    }

    internal val copyTranscriptMenuText: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_copy_transcript)
    }

    internal val copyTranscriptMenuIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.ContentCopy,
            contentDescription = null
        )
    }

    internal val copyTranslationMenuText: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_copy_translation)
    }

    internal val copyTranslationMenuIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.ContentCopy,
            contentDescription = null
        )
    }

    internal val copyContrastMenuText: @Composable (() -> Unit) = @Composable {
        Text(text = ResStrings.asr_copy_contrast)
    }

    internal val copyContrastMenuIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Default.ContentCopy,
            contentDescription = null
        )
    }

    /**
     * The LazyItemScope receiver means this is emitted as a lazy list item. It adds 72 dp of empty
     * height wherever it is placed, for example after the last entry.
     */
    internal val bottomSpacer: @Composable (LazyItemScope.() -> Unit) = @Composable {
        SpacerHeight(72.dp)
    }

    /**
     * Uses the same icon as the copy menu items but at 14 dp, with a literal content description.
     * The two button icons below use 12 dp instead.
     */
    internal val copyTranscriptButtonIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.ContentCopy,
            contentDescription = "复制转录",
            modifier = Modifier.size(14.dp),
            tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Matches copyTranslationButtonIcon except for its literal content description, so screen
     * readers can tell the two buttons apart.
     */
    internal val copyOriginalButtonIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.ContentCopy,
            contentDescription = "复制原文",
            modifier = Modifier.size(12.dp),
            tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    internal val copyTranslationButtonIcon: @Composable (() -> Unit) = @Composable {
        androidx.compose.material3.Icon(
            imageVector = androidx.compose.material.icons.Icons.Default.ContentCopy,
            contentDescription = "复制翻译",
            modifier = Modifier.size(12.dp),
            tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
