/*
 * Provides one shared composable lambda that shows the ResStrings.asr_switch_audio_source_blocked
 * text as small body text tinted with the theme's onSurfaceVariant color.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.melvalia.translation.ai.strings.ResStrings

object ComposableSingletonsAudioInputModeMenu {

    internal val switchBlockedNotice: @Composable (() -> Unit) = @Composable {
        Text(
            text = ResStrings.asr_switch_audio_source_blocked,
            color = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            style = androidx.compose.material3.MaterialTheme.typography.bodySmall
        )
    }
}
