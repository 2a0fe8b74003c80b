/*
 * Streams speech audio to a server over one WebSocket and turns the server's JSON text frames into
 * a Flow of ServerAsrResponse values. connect builds the socket inside a callbackFlow. When the
 * socket opens, the listener stores it in the shared webSocket field, sends the start
 * configuration and then calls onConnected. Audio goes out as binary frames and control messages
 * as JSON text, all through that field, so anything sent before onOpen or after disconnect is
 * silently dropped.
 */
package com.melvalia.compose.ai.voice.services

import com.melvalia.compose.ai.voice.model.AsrConfig
import com.melvalia.compose.ai.voice.model.ClientAsrConfig
import com.melvalia.compose.ai.voice.model.ClientAsrMessage
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.ServerAsrResponse
import com.melvalia.compose.ai.voice.model.TranslationConfig
import com.melvalia.compose.ai.voice.viewmodel.AsrMode
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.network.ServiceCreator
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString

/**
 * ASR WebSocket 服务
 *
 * 通过 WebSocket 与服务端通信，发送音频流并接收识别结果。
 * - Binary 帧：传送 PCM 16-bit 音频块
 * - Text 帧：传送控制消息 (start / stop / update_translation)
 */
class AsrService(
    private val okHttpClient: OkHttpClient,
    private val json: Json
) {
    /**
     * Assigned only in onOpen and cleared only in disconnect; while null, every send method does
     * nothing.
     */
    private var webSocket: WebSocket? = null
    private val baseUrl: String = if (ServiceCreator.BASE_URL.startsWith("http://")) {
        // http:// 转换为 ws://，否则 https:// 转换为 wss://
        ServiceCreator.BASE_URL.replace("http://", "ws://")
    } else {
        ServiceCreator.BASE_URL.replace("https://", "wss://")
    }.also { Logger.d(TAG, "WebSocket base URL: $it") }

    /**
     * 连接到 ASR WebSocket 服务
     * @param token 鉴权 token
     * @param translationConfig 可选,首次连接时携带
     * @param onConnected 连接成功回调（start 配置发送后调用）
     * @return 返回 ServerAsrResponse Flow
     */
    fun connect(
        token: String,
        mode: AsrMode = AsrMode.ASR_ONLY,
        asrConfig: AsrConfig = AsrConfig(),
        translationConfig: TranslationConfig? = null,
        maxUtteranceIndex: Int = 0,
        clientAsrText: String = "",
        clientAsrUtterances: Map<Int, String> = emptyMap(),
        clientAppliedCorrections: List<Correction> = emptyList(),
        onConnected: () -> Unit = {}
    ): Flow<ServerAsrResponse> = callbackFlow {
        // BASE_URL carries no trailing "/", so the path starts with one.
        val request = Request.Builder()
            .url("${baseUrl}/ai/asr/stream?token=$token")
            .build()

        // OkHttp calls these callbacks on its own threads, so results reach the flow through
        // trySend, which does not suspend.
        val listener = object : WebSocketListener() {
            override fun onOpen(ws: WebSocket, response: Response) {
                webSocket = ws
                // Start is sent before onConnected, so any audio the caller sends from that
                // callback reaches the socket after the configuration.
                sendStartConfig(mode, asrConfig, translationConfig, maxUtteranceIndex, clientAsrText, clientAsrUtterances, clientAppliedCorrections)
                onConnected()
            }

            override fun onMessage(ws: WebSocket, text: String) {
                try {
                    // A frame that fails to decode does not end the flow; it is turned into an
                    // "error" response instead.
                    val response = json.decodeFromString<ServerAsrResponse>(text)
                    trySend(response)
                } catch (e: Exception) {
                    trySend(ServerAsrResponse(type = "error", message = "Failed to parse server message: ${e.message}"))
                }
            }

            override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
                // The error item is queued before close(t), so collectors see the message and then
                // the flow fails with t.
                trySend(ServerAsrResponse(type = "error", message = "Connection failed: ${t.message}"))
                close(t)
            }

            override fun onClosing(ws: WebSocket, code: Int, reason: String) {
                Logger.d(TAG, "WebSocket closing: code=$code, reason=$reason")
                // Answers the server's close with the normal code 1000 and completes the flow
                // without an exception.
                ws.close(1000, null)
                close()
            }
        }

        // This returns at once; the socket can be used only after onOpen has assigned the field.
        okHttpClient.newWebSocket(request, listener)

        // Runs when the collector cancels or the channel closes, and closes whatever socket onOpen
        // stored.
        awaitClose {
            webSocket?.close(1000, "Client closing connection")
        }
    }

    /**
     * 发送 start 配置消息，指定 ASR 引擎和（可选的）翻译配置
     */
    fun sendStartConfig(
        mode: AsrMode,
        asrConfig: AsrConfig,
        translationConfig: TranslationConfig?,
        maxUtteranceIndex: Int = 0,
        clientAsrText: String = "",
        clientAsrUtterances: Map<Int, String> = emptyMap(),
        clientAppliedCorrections: List<Correction> = emptyList(),
    ) {
        Logger.d(TAG, "Sending ASR start config: mode=$mode, asr=$asrConfig, translation=$translationConfig, maxUtteranceIndex=$maxUtteranceIndex, clientAsrText='$clientAsrText', clientAsrUtterances=$clientAsrUtterances, clientAppliedCorrections=$clientAppliedCorrections")
        // Besides the mode and engine settings, the client's existing text, utterances keyed by
        // index and applied corrections are passed through unchanged.
        val msg = ClientAsrMessage.Start(
            config = ClientAsrConfig(
                mode = mode,
                asr = asrConfig,
                translation = translationConfig,
                maxUtteranceIndex = maxUtteranceIndex,
                clientAsrText = clientAsrText,
                clientAsrUtterances = clientAsrUtterances,
                clientAppliedCorrections = clientAppliedCorrections,
            )
        )
        send(msg)
    }

    /**
     * 发送音频数据块
     */
    fun sendAudioChunk(chunk: ByteArray) {
        // Audio is sent as raw binary frames, unlike the JSON control messages.
        webSocket?.send(chunk.toByteString())
    }

    /**
     * 发送停止识别信号
     */
    fun sendStop() {
        // Stop only signals the server; the socket stays open until disconnect or a server close.
        send(ClientAsrMessage.Stop)
    }

    /**
     * 更新翻译配置
     */
    fun updateTranslationConfig(config: TranslationConfig) {
        send(ClientAsrMessage.UpdateTranslation(config = config))
    }

    /**
     * 添加用户自定义纠错词条
     */
    fun addCorrection(correction: Correction) {
        // add and remove send one entry each, while updateCorrections sends the whole list to
        // replace it.
        send(ClientAsrMessage.AddCorrection(correction = correction))
    }

    /**
     * 移除用户自定义纠错词条
     */
    fun removeCorrection(correction: Correction) {
        send(ClientAsrMessage.RemoveCorrection(correction = correction))
    }

    /**
     * 全量替换用户自定义纠错词条
     */
    fun updateCorrections(corrections: List<Correction>) {
        send(ClientAsrMessage.UpdateCorrections(corrections = corrections))
    }

    /**
     * 发送结构化消息 (JSON 序列化)
     */
    private fun send(message: ClientAsrMessage) {
        Logger.d(TAG, "Sending message: $message")
        // Every message subtype is encoded with the ClientAsrMessage serializer.
        val jsonStr = json.encodeToString(ClientAsrMessage.serializer(), message)
        webSocket?.send(jsonStr)
    }

    /**
     * 断开 WebSocket 连接
     */
    fun disconnect() {
        webSocket?.close(1000, "Client disconnected")
        // After the field is cleared, later sends do nothing and a later awaitClose has no socket
        // to close.
        webSocket = null
    }

    companion object {
        private const val TAG = "AsrService"
    }
}
