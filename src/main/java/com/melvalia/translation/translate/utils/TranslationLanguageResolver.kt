/*
 * Picks the source and target languages actually used for a translation request. resolveForText
 * first normalizes the target through normalizeTarget and fallbackTargetFor, which read the user
 * and build defaults from AppConfig. When auto-correction is enabled, it then asks a remote
 * detection endpoint, through the cached detectLanguage, what language the text is in. The
 * detected language can replace an AUTO source, or flip the direction when the text is already in
 * the target language. Detection results, including null for no result, are kept in one
 * mutex-guarded map shared by all callers.
 */
package com.melvalia.translation.translate.utils

import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import com.melvalia.translation.translate.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

object TranslationLanguageResolver {
    private const val TAG = "TranslationLanguageResolver"
    private const val MAX_DETECT_TEXT_LENGTH = 2_000
    /**
     * Keyed by the truncated text. A null value means detection was tried and gave no language, so
     * containsKey rather than get decides whether the cache already holds an answer.
     */
    private val detectCache = linkedMapOf<String, Language?>()
    private val detectCacheMutex = Mutex()

    /**
     * Never returns the source itself: it tries the user default, then the build default, then
     * English or Chinese. For example, user default AUTO, build default ENGLISH and source ENGLISH
     * give CHINESE.
     */
    fun fallbackTargetFor(sourceLanguage: Language): Language {
        val defaultLanguage = AppConfig.sDefaultTargetLanguage.value
        if (defaultLanguage != Language.AUTO && defaultLanguage != sourceLanguage) {
            return defaultLanguage
        }
        val buildDefaultLanguage = AppConfig.buildDefaultTargetLanguage
        if (buildDefaultLanguage != sourceLanguage) {
            return buildDefaultLanguage
        }
        return if (sourceLanguage == Language.ENGLISH) Language.CHINESE else Language.ENGLISH
    }

    fun normalizeTarget(sourceLanguage: Language, targetLanguage: Language): Language {
        // AUTO cannot be a target and a same-language pair cannot be translated, so both cases
        // fall back.
        return if (targetLanguage == Language.AUTO || targetLanguage == sourceLanguage) {
            fallbackTargetFor(sourceLanguage)
        } else targetLanguage
    }

    suspend fun resolveForText(
        text: String,
        sourceLanguage: Language,
        targetLanguage: Language,
    ): ResolvedTranslationLanguages {
        val normalizedTarget = normalizeTarget(sourceLanguage, targetLanguage)
        // With auto-correction off, or with blank text, the network call is skipped entirely.
        if (!AppConfig.sAutoCorrectTranslationLanguage.value || text.isBlank()) {
            return ResolvedTranslationLanguages(sourceLanguage, normalizedTarget)
        }

        val detectedLanguage = detectLanguage(text)
            ?: return ResolvedTranslationLanguages(sourceLanguage, normalizedTarget)

        // An AUTO source is replaced by the detected language unless that equals the target, which
        // the last branch handles.
        if (sourceLanguage == Language.AUTO && detectedLanguage != normalizedTarget) {
            Logger.i(
                TAG,
                "auto detected source language: $detectedLanguage, target=$normalizedTarget"
            )
            return ResolvedTranslationLanguages(
                actualSourceLanguage = detectedLanguage,
                actualTargetLanguage = normalizedTarget,
                detectedLanguage = detectedLanguage,
                corrected = true,
            )
        }

        // Text that is not in the target language keeps the caller's source and the normalized
        // target.
        if (detectedLanguage != normalizedTarget) {
            return ResolvedTranslationLanguages(sourceLanguage, normalizedTarget)
        }

        // Here the text is already in the target language, so the direction is flipped. For
        // example, CHINESE->ENGLISH with English text gives ENGLISH->CHINESE; with an AUTO source
        // the target comes from fallbackTargetFor(ENGLISH) instead.
        val correctedTarget = if (sourceLanguage != Language.AUTO && sourceLanguage != detectedLanguage) {
            sourceLanguage
        } else {
            fallbackTargetFor(detectedLanguage)
        }.let { normalizeTarget(detectedLanguage, it) }
        Logger.i(
            TAG,
            "auto corrected languages: $sourceLanguage->$targetLanguage, detected=$detectedLanguage, result=$detectedLanguage->$correctedTarget"
        )
        return ResolvedTranslationLanguages(
            actualSourceLanguage = detectedLanguage,
            actualTargetLanguage = correctedTarget,
            detectedLanguage = detectedLanguage,
            corrected = true,
        )
    }

    private suspend fun detectLanguage(text: String): Language? {
        // Only the first 2,000 characters are sent and used as the cache key, so longer texts
        // sharing that prefix share one result.
        val detectText = text.take(MAX_DETECT_TEXT_LENGTH)
        // The lock is held only around map access, not during the network request.
        detectCacheMutex.withLock {
            if (detectCache.containsKey(detectText)) {
                return detectCache[detectText]
            }
        }

        val result = detectLanguageRemote(detectText)
        detectCacheMutex.withLock {
            detectCache[detectText] = result
        }
        return result
    }

    private suspend fun detectLanguageRemote(text: String): Language? = withContext(Dispatchers.IO) {
        // Any exception, such as a network failure or malformed JSON, becomes null, and
        // detectLanguage caches that null like any other result.
        return@withContext try {
            val responseText = OkHttpUtils.get(
                url = "${ServiceCreator.BASE_URL}/api/language_detect",
                params = mapOf("text" to text),
                timeoutConfig = intArrayOf(5, 10, 5)
            )
            val json = JSONObject(responseText)
            if (json.optString("code") != "50") return@withContext null
            val languageText = json.optString("text")
            val language = languageText.toLanguageOrNull()
            Logger.d(TAG, "detectLanguage: code=$languageText, language=$language")
            language
        } catch (e: Exception) {
            Logger.w(TAG, "detectLanguage failed", e)
            null
        }
    }

    private fun String.toLanguageOrNull(): Language? {
        // Case and underscores are normalized first, so "zh_CN" and "ZH-cn" both match "zh-cn".
        // Simplified and traditional Chinese codes all map to CHINESE, and unknown codes give
        // null.
        return when (trim().lowercase(Locale.ROOT).replace('_', '-')) {
            "auto" -> Language.AUTO
            "en", "en-us", "en-gb" -> Language.ENGLISH
            "zh", "cmn", "zh-cn", "zh-hans", "zh-hant", "zh-hant-tw", "zh-hant-hk" -> Language.CHINESE
            "yue" -> Language.CHINESE_YUE
            "wyw", "lzh" -> Language.WENYANWEN
            "ja", "jp" -> Language.JAPANESE
            "ko", "kor" -> Language.KOREAN
            "ru" -> Language.RUSSIAN
            "fr", "fra" -> Language.FRENCH
            "es", "spa" -> Language.SPANISH
            "it" -> Language.ITALIAN
            "de" -> Language.GERMANY
            "pt" -> Language.PORTUGUESE
            "vi" -> Language.VIETNAMESE
            "th" -> Language.THAI
            "ug" -> Language.UYGHUR
            else -> null
        }
    }

}
