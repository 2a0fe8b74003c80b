// Stand-in for the server's voice recognition websocket "ai/asr/stream?token=": JSON control frames
// (start / stop / corrections / translation config) and binary PCM16 mono 16 kHz audio. Speech is
// found by silence: 20 ms frames louder than -36 dBFS are voice, 500 ms of quiet ends an utterance.
// The recognised "text" of an utterance is computed from its audio (index, duration, level); with
// translation on, each utterance gets a tagged rendering streamed as JSON parts, then billing.
// "stop" is answered with the last utterance, "end" and a normal close.
package stubs.server

import com.melvalia.compose.ai.voice.model.BillingInfo
import com.melvalia.compose.ai.voice.model.ClientAsrConfig
import com.melvalia.compose.ai.voice.model.ClientAsrMessage
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.PartialTranslation
import com.melvalia.compose.ai.voice.model.ServerAsrResponse
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.compose.ai.voice.model.Utterance
import com.melvalia.compose.ai.voice.viewmodel.AsrMode
import com.melvalia.compose.ai.voice.viewmodel.TranslationMode
import com.melvalia.translation.helper.JsonX
import io.ktor.server.routing.Route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText
import java.util.Locale
import kotlin.math.log10
import kotlin.math.sqrt

fun Route.asrRoutes() {
    webSocket("/ai/asr/stream") {
        val session = AsrStubSession(this)
        if (call.request.queryParameters["token"].isNullOrEmpty()) {
            session.send(ServerAsrResponse("error", message = "请先登录"))
            close(CloseReason(CloseReason.Codes.NORMAL, "no token"))
            return@webSocket
        }
        for (frame in incoming) {
            when (frame) {
                is Frame.Binary -> session.onAudio(frame.readBytes())
                is Frame.Text -> if (!session.onControl(frame.readText())) break
                else -> {}
            }
        }
    }
}

private class AsrStubSession(private val ws: DefaultWebSocketServerSession) {
    private var config = ClientAsrConfig()
    private val corrections = mutableListOf<Correction>()
    private val texts = mutableListOf<String>()
    private var nextIndex = 0

    // 当前语音段：总时长、结尾的静音时长、有声帧的平方和与样本数
    private var segmentMs = 0
    private var silentMs = 0
    private var voicedSquares = 0.0
    private var voicedSamples = 0
    private var rest = ByteArray(0)

    suspend fun send(response: ServerAsrResponse) = ws.send(Frame.Text(JsonX.toJson(response)))

    suspend fun onControl(text: String): Boolean {
        when (val message = JsonX.fromJson<ClientAsrMessage>(text)) {
            is ClientAsrMessage.Start -> {
                config = message.config
                corrections += config.clientAppliedCorrections
                nextIndex = config.maxUtteranceIndex
                send(ServerAsrResponse("connected", message = "连接成功"))
            }
            is ClientAsrMessage.Stop -> {
                finishSegment()
                send(ServerAsrResponse("end"))
                ws.close(CloseReason(CloseReason.Codes.NORMAL, "stopped"))
                return false
            }
            is ClientAsrMessage.UpdateTranslation -> config = config.copy(translation = message.config)
            is ClientAsrMessage.AddCorrection -> corrections += message.correction
            is ClientAsrMessage.RemoveCorrection -> corrections.removeAll { it.textEquals(message.correction) }
            is ClientAsrMessage.UpdateCorrections -> {
                corrections.clear()
                corrections += message.corrections
            }
            ClientAsrMessage.Pause, ClientAsrMessage.Resume -> {}
        }
        return true
    }

    suspend fun onAudio(bytes: ByteArray) {
        val data = rest + bytes
        val frameBytes = 640  // 20 ms
        var offset = 0
        while (offset + frameBytes <= data.size) {
            var squares = 0.0
            for (i in offset until offset + frameBytes step 2) {
                val sample = ((data[i + 1].toInt() shl 8) or (data[i].toInt() and 0xff)).toDouble()
                squares += sample * sample
            }
            offset += frameBytes
            val voiced = sqrt(squares / (frameBytes / 2)) > 520  // about -36 dBFS
            if (voiced) {
                segmentMs += 20
                silentMs = 0
                voicedSquares += squares
                voicedSamples += frameBytes / 2
            } else if (segmentMs > 0) {
                segmentMs += 20
                silentMs += 20
                if (silentMs >= 500) finishSegment()
            }
        }
        rest = data.copyOfRange(offset, data.size)
    }

    private suspend fun finishSegment() {
        val durationMs = segmentMs - silentMs
        val rms = if (voicedSamples > 0) sqrt(voicedSquares / voicedSamples) else 0.0
        segmentMs = 0; silentMs = 0; voicedSquares = 0.0; voicedSamples = 0
        if (durationMs < 100) return
        val index = nextIndex++
        val db = 20 * log10(rms / 32768)
        // 已应用的校正直接作用于识别结果
        val text = corrections.fold(String.format(Locale.ROOT, "segment %d, %.2f s at %.0f dBFS.", index + 1, durationMs / 1000.0, db)) { acc, c ->
            acc.replace(c.original, c.corrected)
        }
        texts += text
        send(ServerAsrResponse("transcript", text = texts.joinToString(" "), utterances = listOf(Utterance(text, index))))
        var billing = BillingInfo(asrCost = durationMs / 1000.0 / 1000.0)
        val translation = config.translation
        if (config.mode == AsrMode.ASR_WITH_TRANSLATION && translation != null) {
            val found = proofread(text).map { it.copy(flag = 1, originIndex = index, translationIndex = index) }
            val corrected = found.fold(text) { acc, c -> acc.replace(c.original, c.corrected) }
            val translated = tagTranslation(translation.targetLang, corrected)
            if (translation.translationMode == TranslationMode.EFFICIENCY) {
                send(ServerAsrResponse("translation", translation = PartialTranslation(index, tagTranslation(translation.targetLang, text), text, isQuick = true, modelId = translation.chatbotId)))
            }
            val json = JsonX.toJson(Translation(text, corrected, translated, found, index = index, modelId = translation.chatbotId))
            val parts = json.chunked(24)
            parts.forEachIndexed { i, part ->
                send(ServerAsrResponse("translation", translation = PartialTranslation(index, part, text, isFinal = i == parts.lastIndex, modelId = translation.chatbotId)))
            }
            billing = billing.copy(translationCost = cost(text))
        }
        send(ServerAsrResponse("billing", billing = billing))
    }
}
