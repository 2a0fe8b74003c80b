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
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * 服务端的 AI 接口；流式接口的回复每行一个 StreamMessage JSON
 */
class AiService {
    fun askStream(request: AskStreamRequest): Call = post("ai/ask/stream", JsonX.toJson(request))

    fun asrStreamRetranslate(request: AsrStreamRetranslateRequest): Call = post("ai/asr/stream_retranslate", JsonX.toJson(request))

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
    execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val source = response.body!!.source()
        while (true) {
            val line = source.readUtf8Line() ?: break
            if (line.isNotBlank()) emit(line)
        }
    }
}.flowOn(Dispatchers.IO)

fun Flow<String>.asStreamMessageFlow(): Flow<StreamMessage> = map { JsonX.formatter.decodeFromString(StreamMessage.serializer(), it) }

/**
 * 流式提问并拼接完整回复；出错时抛出异常
 */
suspend fun AiService.askAndProcess(request: AskStreamRequest, model: Model): String {
    val result = StringBuilder()
    askStream(request).asFlow().asStreamMessageFlow().collect { msg ->
        when (msg) {
            is StreamMessage.Part -> result.append(msg.part)
            is StreamMessage.Error -> throw IOException(msg.error)
            is StreamMessage.End -> {}
        }
    }
    return result.toString()
}
