/*
 * Renders the audio source picker as two filter chips bound to uiState.audioInputMode, and each
 * click passes the chosen mode to the view model. The system audio chip is enabled only when
 * uiState.systemAudioSupported is true, and a hint explains why when it is false. While a session
 * is neither idle nor stopped, a notice says that switching is blocked. The chips themselves are
 * not disabled by the stage.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.melvalia.compose.ai.voice.model.AudioInputMode
import com.melvalia.compose.ai.voice.viewmodel.AsrStage
import com.melvalia.compose.ai.voice.viewmodel.AsrUiState
import com.melvalia.compose.ai.voice.viewmodel.AsrViewModel
import com.melvalia.translation.ai.strings.ResStrings

/**
 * 声音来源选择；系统内录不支持时不可选，录音中不可切换
 */
@Composable
fun AudioInputModeMenu(vm: AsrViewModel, uiState: AsrUiState) {
    // Switching is allowed only before the first start or after a stop. Connecting, recording and
    // paused-for-remaining-results all block it.
    val switchable = uiState.stage == AsrStage.Idle || uiState.stage == AsrStage.Stopped
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(ResStrings.asr_audio_source)
        Text(ResStrings.asr_audio_source_hint, style = MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = uiState.audioInputMode == AudioInputMode.Speaker,
                onClick = { vm.setAudioInputMode(AudioInputMode.Speaker) },
                label = { Text(ResStrings.asr_audio_source_speaker) }
            )
            // This chip is greyed out when system capture is unsupported, so Speaker remains the
            // only mode that can be picked.
            FilterChip(
                selected = uiState.audioInputMode == AudioInputMode.SystemInternal,
                onClick = { vm.setAudioInputMode(AudioInputMode.SystemInternal) },
                label = { Text(ResStrings.asr_audio_source_system) },
                enabled = uiState.systemAudioSupported
            )
        }
        if (!uiState.systemAudioSupported) {
            Text(ResStrings.asr_system_audio_not_supported, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // This only adds a notice. The clicks above still reach setAudioInputMode in any stage.
        if (!switchable) {
            ComposableSingletonsAudioInputModeMenu.switchBlockedNotice()
        }
    }
}
