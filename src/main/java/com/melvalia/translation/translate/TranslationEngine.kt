package com.melvalia.translation.translate

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.compose.ai.bean.ModelUsageScene
import com.melvalia.compose.ai.bean.StreamMessage
import com.melvalia.compose.ai.local.LocalLlamaGenerationEvent
import com.melvalia.compose.ai.local.LocalLlamaModelRunner
import com.melvalia.compose.ai.local.LocalLlamaTokenType
import com.melvalia.compose.ai.service.asFlow
import com.melvalia.compose.ai.service.asStreamMessageFlow
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** A model that translates text: a cloud one through the app's server, a local one on this machine. */
class TranslationEngine(val model: Model) {
    val name: String get() = model.name
    val key: String get() = model.persistKeyId

    // One engine per model, whichever load of the model list it came from
    override fun equals(other: Any?) = other is TranslationEngine && other.key == key
    override fun hashCode() = key.hashCode()

    /** The translation of text, part by part as the model gives it. */
    fun translate(text: String, sourceLanguage: Language, targetLanguage: Language): Flow<String> =
        if (model.type == ModelDeployType.LOCAL) translateLocal(text, sourceLanguage, targetLanguage)
        else translateCloud(text, sourceLanguage, targetLanguage)

    private fun translateCloud(text: String, sourceLanguage: Language, targetLanguage: Language): Flow<String> {
        val body = JsonX.toJson(TextTranslateRequest(text, sourceLanguage.code, targetLanguage.code, model.chatBotId))
        val call = OkHttpUtils.okHttpClient.newCall(
            Request.Builder()
                .url("${ServiceCreator.BASE_URL}/ai/translate/stream")
                .header("Authorization", "Bearer ${AppConfig.getJwtToken()}")
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
        )
        return call.asFlow().asStreamMessageFlow().transform { msg ->
            when (msg) {
                is StreamMessage.Part -> emit(msg.part)
                is StreamMessage.Error -> throw IOException(msg.error)
                is StreamMessage.End -> {}
            }
        }
    }

    // The model's text translation template (or its default) is filled and sent as the user's text
    private fun translateLocal(text: String, sourceLanguage: Language, targetLanguage: Language): Flow<String> {
        // The default is the one the local model editor shows for this template
        val prompt = model.localOptions?.promptTemplates?.textTranslation.orEmpty()
            .ifBlank { "将以下文本翻译为{target_language}，注意只需要输出翻译后的结果，不要额外解释：\n\n{source_text}" }
            .replace("{source_language}", sourceLanguage.displayText)
            .replace("{target_language}", targetLanguage.displayText)
            .replace("{source_text}", text)
            .replace("{src_text_with_format}", text)
            .replace("{context}", "")
        return LocalLlamaModelRunner.generate(model, model.localOptions?.systemPrompt.orEmpty(), prompt).transform { event ->
            if (event is LocalLlamaGenerationEvent.Token && event.type == LocalLlamaTokenType.CONTENT) emit(event.text)
        }
    }

    companion object {
        /** The enabled models usable for text translation, as engines. */
        val enabledEngines: Flow<List<TranslationEngine>> =
            ModelManager.getUsableModels(ModelUsageScene.TEXT_TRANSLATION).map { models -> models.map(::TranslationEngine) }
    }
}

@Serializable
private data class TextTranslateRequest(
    val text: String,
    @SerialName("source_lang") val sourceLang: String,
    @SerialName("target_lang") val targetLang: String,
    @SerialName("chat_bot_id") val chatBotId: Int,
)
