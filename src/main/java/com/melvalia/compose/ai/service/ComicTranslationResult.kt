/*
 * Represents a comic translation outcome: either a success carrying image locations, trial and
 * cost details, or an error carrying only a message.
 */
package com.melvalia.compose.ai.service

sealed class ComicTranslationResult {
    data class Success(
        val localImagePath: String,
        val remoteImageUrl: String,
        val isTrial: Boolean,
        val cost: String,
        val trialInfo: TrialInfo?,
        /** 翻译后图片宽度（像素），0 表示未知 */
        val imageWidth: Int = 0,
        /** 翻译后图片高度（像素），0 表示未知 */
        val imageHeight: Int = 0
    ) : ComicTranslationResult()

    /**
     * A sealed hierarchy lets a `when` over the result cover Success and Error exhaustively
     * without an else branch.
     */
    data class Error(val message: String) : ComicTranslationResult()
}
