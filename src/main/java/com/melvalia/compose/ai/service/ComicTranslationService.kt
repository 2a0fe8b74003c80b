/*
 * Sends a comic page to a remote AI translation service and keeps the translated image on local
 * storage. The URI overload reads the page and an optional reference image into bytes and passes
 * them to the byte overload. That overload Base64-encodes them, builds a ComicTranslateRequest and
 * calls aiService. On success, downloadAndSaveImage stores the returned image URL's content in a
 * per-project folder, and the result holds both the local path and the remote URL. Failures inside
 * either overload's try block come back as ComicTranslationResult.Error with a message instead of
 * being thrown.
 */
package com.melvalia.compose.ai.service

import com.melvalia.translation.AppConfig
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.BitmapUtil
import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.withLocale
import com.melvalia.translation.network.CommonData
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.translate.Language
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

class ComicTranslationService {

    companion object {
        private const val MAX_IMAGE_SIZE = 2048
        private const val MAX_FILE_SIZE = 5 * 1024 * 1024L
    }

    /**
     * Uses okio's standard Base64 alphabet, with padding.
     */
    private fun convertToBase64(imageBytes: ByteArray): String {
        return imageBytes.toByteString().base64()
    }

    /**
     * Writes to comic_translations/<projectId>/<imageId>.jpg, so a later call with the same ids
     * overwrites the earlier file. Returns the absolute path, or null on a non-2xx status or any
     * exception.
     */
    private suspend fun downloadAndSaveImage(
        imageUrl: String,
        projectId: String,
        imageId: String
    ): String? = withContext(Dispatchers.IO) {
        try {
            val privateDir = CacheManager.fileDir.resolve("comic_translations/$projectId")
            if (!privateDir.exists()) {
                privateDir.mkdirs()
            }

            val fileName = "$imageId.jpg"
            val localFile = File(privateDir, fileName)

            // use closes the response whether or not the copy succeeds.
            OkHttpUtils.getResponse(imageUrl).use { response ->
                if (!response.isSuccessful) {
                    // Labelled return exits the whole withContext block, so the caller gets null
                    // rather than a path to a file that was never written.
                    return@withContext null
                }
                response.body?.byteStream()?.use { input ->
                    FileOutputStream(localFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            localFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 检查漫画翻译免费次数
     */
    suspend fun checkTranslationQuota(): CommonData<TrialInfo>? {
        // The quota is keyed on the device's androidId, the same value sent as did in translation
        // requests.
        return aiService.checkComicTranslationQuota(AppConfig.androidId)
    }

    suspend fun translateImage(
        imageBytes: ByteArray,
        targetLang: Language,
        projectId: String,
        imageId: String,
        imageIndex: Int,
        customPrompt: String? = null,
        coloring: Boolean? = null,
        translate: Boolean? = null,
        referenceImageBytes: ByteArray? = null,
        skipTrans: Boolean = false
    ): ComicTranslationResult? = withContext(Dispatchers.IO) {
        try {
            val imageBase64 = convertToBase64(imageBytes)
            val referenceBase64 = if (referenceImageBytes != null) {
                convertToBase64(referenceImageBytes)
            } else {
                null
            }

            // displayText is read under a Chinese locale, so the language name sent to the service
            // does not depend on the device's locale.
            val targetLanguageName = withLocale(Locale.CHINESE) { targetLang.displayText }
            val androidId = AppConfig.androidId

            // Blank or whitespace-only prompts such as "  " are sent as null, the same as passing
            // no prompt at all.
            val prompt = if (!customPrompt.isNullOrBlank()) customPrompt else null

            val request = ComicTranslateRequest(
                imageBase64 = imageBase64,
                refImageBase64 = referenceBase64,
                targetLang = targetLanguageName,
                did = androidId,
                customPrompt = prompt,
                coloring = coloring,
                translate = translate,
                projectId = projectId,
                imageIndex = imageIndex,
                skipTrans = skipTrans
            )

            Logger.d("ComicTranslationService", "Translating image, req: $request")
            val resp = aiService.translateComicImage(
                request = request
            )

            // Both a success flag and non-null data are required; any other response becomes an
            // Error carrying the server's display message.
            if (resp.isSuccess && resp.data != null) {
                val responseData = resp.data!!
                Logger.d("ComicTranslationService", "Translation successful, resp: $responseData")

                // Download and save the translated image
                val localPath = downloadAndSaveImage(responseData.translatedImageUrl, projectId, imageId)
                // A null path means the server produced a translation but storing it locally
                // failed, and this is still reported as an Error.
                if (localPath != null) {
                    ComicTranslationResult.Success(
                        localImagePath = localPath,
                        remoteImageUrl = responseData.translatedImageUrl,
                        isTrial = responseData.isTrial,
                        cost = responseData.cost,
                        trialInfo = responseData.trialInfo,
                        imageWidth = responseData.imageWidth,
                        imageHeight = responseData.imageHeight
                    )
                } else {
                    ComicTranslationResult.Error(ResStrings.download_translated_image_failed)
                }
            } else {
                ComicTranslationResult.Error(resp.displayErrorMsg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If the exception has no message, the formatted text contains the literal "null".
            ComicTranslationResult.Error(ResStrings.translation_failed.format(e.message.toString()))
        }
    }

    suspend fun translateImage(
        imageUri: String,
        targetLang: Language,
        projectId: String,
        imageId: String,
        imageIndex: Int,
        customPrompt: String? = null,
        coloring: Boolean? = null,
        translate: Boolean? = null,
        referenceImageUri: String? = null,
        skipTrans: Boolean = false
    ): ComicTranslationResult? = withContext(Dispatchers.IO) {
        try {
            // An unreadable main image ends the call early with cannot_read_image.
            val imageBytes = BitmapUtil.getBitmapFromUri(imageUri)
                ?: return@withContext ComicTranslationResult.Error(ResStrings.cannot_read_image)

            // A blank reference URI counts as absent. An unreadable reference also becomes null
            // and is simply left out, without causing an error.
            val referenceBytes = if (!referenceImageUri.isNullOrBlank()) {
                BitmapUtil.getBitmapFromUri(referenceImageUri)
            } else {
                null
            }

            // The byte overload catches its own exceptions, so this catch only reports failures
            // that happen while reading the images.
            translateImage(
                imageBytes,
                targetLang,
                projectId,
                imageId,
                imageIndex,
                customPrompt,
                coloring,
                translate,
                referenceBytes,
                skipTrans
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ComicTranslationResult.Error(ResStrings.read_image_failed.format(e.message.toString()))
        }
    }
}
