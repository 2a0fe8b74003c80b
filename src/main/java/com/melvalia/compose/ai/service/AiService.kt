/*
 * Sends JSON POST requests to the server's AI endpoints and turns the streamed responses into
 * flows. Each endpoint returns an OkHttp Call that has not yet run. asFlow executes the Call on
 * the IO dispatcher and emits each non-blank line, and asStreamMessageFlow decodes each line into
 * a StreamMessage. asPartFlow then keeps only the text parts and turns an error message into an
 * IOException. askAndProcess chains all three and joins the parts into a single string.
 */
package com.melvalia.compose.ai.service

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.StreamMessage
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException

/**
 * 服务端的 AI 接口；流式接口的回复每行一个 StreamMessage JSON
 */
class AiService {
    fun askStream(request: AskStreamRequest): Call = post("ai/ask/stream", JsonX.toJson(request))

    fun asrStreamRetranslate(request: AsrStreamRetranslateRequest): Call = post("ai/asr/stream_retranslate", JsonX.toJson(request))

    fun translateStream(request: TextTranslateRequest): Call = post("ai/translate/stream", JsonX.toJson(request))

    /**
     * Every request carries the token from AppConfig as a bearer header, read when the Call is
     * built rather than when it runs.
     */
    private fun post(path: String, body: String): Call = OkHttpUtils.okHttpClient.newCall(
        Request.Builder()
            .url("${ServiceCreator.BASE_URL}/$path")
            .header("Authorization", "Bearer ${AppConfig.getJwtToken()}")
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
    )
}

val aiService = AiService()

/**
 * 执行请求，逐行发出回复内容
 */
fun Call.asFlow(): Flow<String> = flow {
    // execute() blocks, which is why flowOn(Dispatchers.IO) is used; use closes the response
    // whether reading ends normally or throws.
    execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val source = response.body!!.source()
        while (true) {
            // readUtf8Line returns null at the end of the body, which ends the loop.
            val line = source.readUtf8Line() ?: break
            if (line.isNotBlank()) emit(line)
        }
    }
}.flowOn(Dispatchers.IO)

/**
 * A line that is not valid StreamMessage JSON throws from decodeFromString and fails the whole
 * flow.
 */
fun Flow<String>.asStreamMessageFlow(): Flow<StreamMessage> = map { JsonX.formatter.decodeFromString(StreamMessage.serializer(), it) }

/**
 * 只发出回复的各部分；出错时抛出异常
 */
fun Flow<StreamMessage>.asPartFlow(): Flow<String> = transform { msg ->
    when (msg) {
        is StreamMessage.Part -> emit(msg.part)
        is StreamMessage.Error -> throw IOException(msg.error)
        is StreamMessage.End -> {}
    }
}

/**
 * 流式提问并拼接完整回复；出错时抛出异常
 */
suspend fun AiService.askAndProcess(request: AskStreamRequest, model: Model): String {
    val result = StringBuilder()
    askStream(request).asFlow().asStreamMessageFlow().asPartFlow().collect { result.append(it) }
    return result.toString()
}

/** A text translation by a cloud model. */
@Serializable
data class TextTranslateRequest(
    val text: String,
    @SerialName("source_lang") val sourceLang: String,
    @SerialName("target_lang") val targetLang: String,
    @SerialName("chat_bot_id") val chatBotId: Int,
)
