package com.melvalia.translation.translate

import com.melvalia.compose.ai.bean.LocalModelPromptTemplates
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.compose.ai.bean.ModelUsageScene
import com.melvalia.compose.ai.local.LocalLlamaGenerationEvent
import com.melvalia.compose.ai.local.LocalLlamaModelRunner
import com.melvalia.compose.ai.local.LocalLlamaTokenType
import com.melvalia.compose.ai.service.TextTranslateRequest
import com.melvalia.compose.ai.service.aiService
import com.melvalia.compose.ai.service.asFlow
import com.melvalia.compose.ai.service.asPartFlow
import com.melvalia.compose.ai.service.asStreamMessageFlow
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.translate.ui.settings.bean.LocalModelEditSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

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

    private fun translateCloud(text: String, sourceLanguage: Language, targetLanguage: Language): Flow<String> =
        aiService.translateStream(TextTranslateRequest(text, sourceLanguage.code, targetLanguage.code, model.chatBotId))
            .asFlow().asStreamMessageFlow().asPartFlow()

    // The model's text translation template (or its default) is filled and sent as the user's text
    private fun translateLocal(text: String, sourceLanguage: Language, targetLanguage: Language): Flow<String> {
        // The template the local model editor shows for text translation, its default included
        val prompt = LocalModelEditSpec.capabilitySpecs.first { it.key == LocalModelEditSpec.CAPABILITY_TEXT_TRANSLATION }
            .effectivePromptValue(model.localOptions?.promptTemplates ?: LocalModelPromptTemplates())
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
