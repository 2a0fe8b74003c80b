/*
 * Orders translations by ascending index through compareValues, so equal indexes compare as zero.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.compose.ai.voice.model.Translation

private class ContrastTranslationComparator : Comparator<Translation> {
    override fun compare(a: Translation, b: Translation): Int = compareValues(a.index, b.index)
}
