/*
 * Turns one streamed partial result into a Translation and writes it into the UI state at slot
 * idx.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.compose.ai.voice.model.PartialTranslation
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.extractJsonFromPartial
import kotlinx.coroutines.flow.update

internal suspend fun AsrViewModel.handleTrulyTextUpdated(
    curText: String,
    data: PartialTranslation,
    idx: Int
) {
    Logger.d("AsrViewModel", "trulyTextUpdated: $curText")
    // Full results are built from the JSON extracted from the partial text and may get corrections
    // applied, while quick results use the raw text as is.
    val translation: Translation = if (!data.isQuick) {
        data.toTranslationFull(curText.extractJsonFromPartial()).also { applyCorrectionIfNeed(it) }
    } else {
        data.toTranslationQuick(curText)
    }
    // The slot is replaced in place, and updated() supplies the state value stored.
    _uiState.update {
        it.partialTranslations[idx] = translation
        it.updated()
    }
}
