/*
 * Holds the screen state for speech recognition: the stage, audio input settings, transcript,
 * billing, cached partial translations and applied corrections. The connection flags are derived
 * from the single stage field rather than stored separately. Corrections are applied to text by
 * plain string replacement, picked either by translation index or by having a non-empty reason.
 * updated() bumps a counter so the new copy never equals the previous state, even when no other
 * field changed.
 */
package com.melvalia.compose.ai.voice.viewmodel

import androidx.compose.runtime.Stable
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.voice.model.AudioInputMode
import com.melvalia.compose.ai.voice.model.BillingInfo
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.translation.helper.Logger
import java.util.TreeMap

@Stable
data class AsrUiState(
    val isSetupPage: Boolean = true,
    val stage: AsrStage = AsrStage.Idle,

    val mode: AsrMode = AsrMode.ASR_WITH_TRANSLATION,
    val audioInputMode: AudioInputMode = AudioInputMode.Speaker,
    val systemAudioSupported: Boolean = false,
    val systemAudioPermissionGranted: Boolean = false,
    val systemAudioPermissionRequesting: Boolean = false,
    val translationMode: TranslationMode = TranslationMode.BALANCED,

    val fullTranscript: String = "",
    val billingInfo: BillingInfo = BillingInfo.empty,
    val error: String? = null,
    val partialTranslations: TreeMap<Int, Translation> = TreeMap(), // 缓存部分翻译结果
    val updateFlag: Long = 0,
    val lastUpdateTime: Long = 0L,

    val selectedModel: Model? = null,
    val contextConfig: String = "",
    val isOptimizing: Boolean = false,
    val optimizedText: String = "",
    val maxUtteranceIndex: Int = 0,
    val historyText: String = "",
    val appliedCorrections: List<Correction> = emptyList()
) {
    val isRecording get() = stage == AsrStage.Recording
    val isPaused get() = stage == AsrStage.ReceivingRemain
    val isConnecting get() = stage == AsrStage.Connecting
    /**
     * A ReceivingRemain state counts as both paused and connected.
     */
    val isConnected get() = stage == AsrStage.Recording || stage == AsrStage.ReceivingRemain

    /**
     * Drops corrections whose reason is empty. getCorrectionsForTranslation does not apply this
     * filter.
     */
    val corrections get() = appliedCorrections.filter { it.reason.isNotEmpty() }

    /**
     * 获取对特定翻译应用的校正
     */
    fun getCorrectionsForTranslation(vararg translationIndex: Int): List<Correction> {
        // Matches each correction's index against the vararg array. A call with no indices returns
        // an empty list.
        val corrections = appliedCorrections.filter { it.translationIndex in translationIndex }
        if (corrections.isEmpty()) {
            Logger.d("AsrUiState", "No corrections found for translations: ${translationIndex.joinToString(", ")}")
        } else {
            Logger.d("AsrUiState", "Found corrections for translations: ${translationIndex.joinToString(", ")} -> $corrections")
        }
        return corrections
    }

    /**
     * 获取校正后的文本
     * @param text 原始文本
     * @param targetTranslationIndex 如果传入翻译索引，只应用特定翻译的校正
     */
    fun getCorrectedText(text: String, vararg targetTranslationIndex: Int): String {
        // With indices given, matching ignores the reason. With none, it falls back to the
        // reason-filtered list.
        val applicableCorrections = if (targetTranslationIndex.isNotEmpty()) {
            getCorrectionsForTranslation(*targetTranslationIndex)
        } else {
            corrections
        }

        // Applies corrections in list order, and each one replaces every occurrence in the
        // previous result. For example, "ab"→"b" followed by "b"→"c" turns "ab" into "c".
        return applicableCorrections.fold(text) { acc, correction ->
            acc.replace(correction.original, correction.corrected)
        }
    }

    fun updated(): AsrUiState {
        // copy is shallow, so the new state shares the same partialTranslations map instance with
        // the old one.
        return copy(updateFlag = updateFlag + 1)
    }
}
