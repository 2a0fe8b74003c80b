/*
 * Holds one image for the screen-translate overlay and translates a chosen region of it. setImage
 * resets the selection to the whole image and clears earlier results. translate crops the region
 * off the main thread, posts it as a base64 PNG inside JSON, and shifts the returned parts into
 * the image's pixels as displayParts, while translateStage moves from Translating to Finished or
 * Failed. When auto-translate is on, setImage, updateSelection and toggleAuto start a countdown
 * job that calls translate when it reaches zero. At most one translate job and one countdown job
 * are tracked at a time, and starting a new one cancels the previous one.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.BaseViewModel
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateActionHintUi
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateActionType
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateDisplayPart
import com.melvalia.translation.translate.ui.image.TranslateStage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Base64
import javax.imageio.ImageIO
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

private const val TAG = "ScreenTranslateOverlay"
/**
 * Stored through DataSaverUtils; once it is saved as true, playIntroHints starts false in every
 * later view model.
 */
private const val KEY_INTRO_HINTS_PLAYED = "screen_translate_intro_hints_played"

/**
 * JSON body for the region endpoint, where image holds the base64-encoded PNG of the crop.
 */
@Serializable
private data class ImageRegionTranslateRequest(
    val image: String,
    @SerialName("target_language") val targetLanguage: String,
)

/**
 * parts defaults to an empty list when the field is missing, so such a reply yields no display
 * parts.
 */
@Serializable
private data class ImageRegionTranslateResponse(
    val parts: List<ImageRegionPart> = emptyList(),
)

/** A part's box is in the pixels of the image sent, i.e. of the cropped region. */
@Serializable
private data class ImageRegionPart(
    val target: String,
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
)

/**
 * For example, an 800x600 size gives the rect from (0,0) to (800,600).
 */
internal fun IntSize.toFullScreenRect(): IntRect = IntRect(
    left = 0,
    top = 0,
    right = width,
    bottom = height
)

/**
 * One image (a screen capture or a picked file): the region to translate, its translation as parts
 * placed over the image in the image's pixels, and the auto-translate countdown.
 */
class ScreenTranslateOverlayViewModel : BaseViewModel() {
    var imageBitmap by mutableStateOf<ImageBitmap?>(null)
        private set
    var imageSize by mutableStateOf(IntSize.Zero)
        private set
    /**
     * Given in image pixels; it is null after closeImage.
     */
    var selection by mutableStateOf<IntRect?>(null)
        private set
    var selectingRegion by mutableStateOf(false)
        private set
    var translateStage by mutableStateOf(TranslateStage.Idle)
        private set
    /**
     * Already offset by the crop's corner, so the parts sit in the full image's pixels.
     */
    internal var displayParts by mutableStateOf<List<ScreenTranslateDisplayPart>>(emptyList())
        private set
    internal val actionHints = mutableStateListOf<ScreenTranslateActionHintUi>()
    /**
     * Starts true only until onIntroHintsConsumed has saved the key.
     */
    var playIntroHints by mutableStateOf(!DataSaverUtils.readData(KEY_INTRO_HINTS_PLAYED, false))
        private set
    val autoTranslateState = ScreenTranslateAutoTranslateState()

    /**
     * The BufferedImage is kept for cropping, while imageBitmap is the copy that gets drawn.
     */
    private var image: BufferedImage? = null
    private var translateJob: Job? = null
    private var countdownJob: Job? = null

    /**
     * Returns false and leaves the current image unchanged when reading throws or when ImageIO
     * returns null for an unsupported file.
     */
    fun loadImage(path: String): Boolean {
        val read = runCatching { ImageIO.read(File(path)) }
            .onFailure { Logger.e(TAG, "read image failed: $path", it) }
            .getOrNull() ?: return false
        setImage(read)
        return true
    }

    fun setImage(newImage: BufferedImage) {
        // Cancels any translate in flight so its parts cannot be written over the new image.
        stopTranslate()
        image = newImage
        imageBitmap = newImage.toComposeImageBitmap()
        imageSize = IntSize(newImage.width, newImage.height)
        // The whole image is the selection until a region is chosen.
        selection = imageSize.toFullScreenRect()
        displayParts = emptyList()
        translateStage = TranslateStage.Idle
        if (autoTranslateState.enabled) startCountdown()
    }

    fun closeImage() {
        stopTranslate()
        stopAutoTranslate()
        image = null
        imageBitmap = null
        imageSize = IntSize.Zero
        selection = null
        displayParts = emptyList()
    }

    fun updateSelection(rect: IntRect?) {
        selection = rect
        // Each change restarts the countdown, so auto-translate waits until the region settles.
        if (autoTranslateState.enabled && !translateStage.canStop) startCountdown()
    }

    fun toggleSelect() {
        selectingRegion = !selectingRegion
    }

    fun translate(region: IntRect? = selection) {
        val source = image ?: return
        stopAutoTranslate()
        // A null or zero-area region falls back to the whole image, so a drag of zero width
        // translates everything.
        val rect = region?.takeIf { it.width > 0 && it.height > 0 } ?: imageSize.toFullScreenRect()
        translateJob?.cancel()
        translateStage = TranslateStage.Translating
        displayParts = emptyList()
        translateJob = viewModelScope.launch {
            try {
                // Encoding and the HTTP call block, so they run on the IO dispatcher.
                val parts = withContext(Dispatchers.IO) { requestParts(source, rect) }
                // Parts come back in the crop's pixels; shifted by its corner they sit in the image's.
                displayParts = parts.map {
                    ScreenTranslateDisplayPart(it.target, rect.left + it.left, rect.top + it.top, it.width, it.height)
                }
                translateStage = TranslateStage.Finished
            } catch (e: Exception) {
                // Cancellation from stopTranslate or from a newer translate is rethrown, so it
                // ends the job without setting Failed or showing a toast.
                if (e is CancellationException) throw e
                Logger.e(TAG, "translate region failed", e)
                translateStage = TranslateStage.Failed
                appCtx.toast(ResStrings.translation_failed_with_msg.format(e.message.toString()))
            }
        }
    }

    fun stopTranslate() {
        translateJob?.cancel()
        translateJob = null
        // Only an in-progress stage goes back to Idle, so Finished and Failed stay visible.
        if (translateStage.canStop) translateStage = TranslateStage.Idle
    }

    fun toggleAuto() {
        autoTranslateState.enabled = !autoTranslateState.enabled
        if (autoTranslateState.enabled) startCountdown() else stopAutoTranslate()
    }

    fun stopAutoTranslate() {
        countdownJob?.cancel()
        countdownJob = null
        autoTranslateState.clearCountdown()
    }

    internal fun onHintVisibilityChanged(actionType: ScreenTranslateActionType, text: String, visible: Boolean) {
        val hint = ScreenTranslateActionHintUi(actionType, text, visible)
        // Keeps one entry per action type, replacing it if present and appending it otherwise.
        val index = actionHints.indexOfFirst { it.actionType == actionType }
        if (index >= 0) actionHints[index] = hint else actionHints.add(hint)
    }

    fun onIntroHintsConsumed() {
        playIntroHints = false
        DataSaverUtils.saveData(KEY_INTRO_HINTS_PLAYED, true)
    }

    private fun startCountdown() {
        // With no image there is nothing to translate, so closeImage followed by a selection
        // change starts nothing.
        if (image == null) return
        countdownJob?.cancel()
        val state = autoTranslateState
        // The current selection becomes the target, and because updateSelection restarts the
        // countdown, the target follows the latest selection.
        state.beginCountdown(state.countdownSeconds, selection)
        countdownJob = viewModelScope.launch {
            // For example, with 3 seconds the loop reports 2, then 1, then 0 after one-second
            // delays, and then it translates.
            var remaining = state.countdownRemainingSeconds
            while (remaining > 0) {
                delay(1_000)
                remaining--
                state.updateCountdown(remaining)
            }
            val target = state.countdownTargetRegion
            // Cleared before translate, whose call to stopAutoTranslate would otherwise cancel
            // this running coroutine; the countdown state is still cleared.
            countdownJob = null
            translate(target)
        }
    }

    /** Sends the selected region, cropped, as a PNG to the app's server. */
    private fun requestParts(source: BufferedImage, rect: IntRect): List<ImageRegionPart> {
        // The rect must lie inside the source image, because getSubimage throws otherwise, and
        // translate reports that as Failed.
        val crop = source.getSubimage(rect.left, rect.top, rect.width, rect.height)
        val png = ByteArrayOutputStream().use {
            ImageIO.write(crop, "png", it)
            it.toByteArray()
        }
        val body = JsonX.toJson(
            ImageRegionTranslateRequest(
                image = Base64.getEncoder().encodeToString(png),
                targetLanguage = AppConfig.sDefaultTargetLanguage.value.code,
            )
        ).toRequestBody("application/json".toMediaType())
        val request = Request.Builder()
            .url("${ServiceCreator.BASE_URL}/api/image/translate_region")
            .post(body)
            .build()
        // execute blocks on the IO dispatcher, and use closes the response; any non-2xx code
        // throws an IOException that translate turns into Failed and a toast.
        OkHttpUtils.okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            return JsonX.fromJson<ImageRegionTranslateResponse>(response.body?.string().orEmpty()).parts
        }
    }
}
