package com.melvalia.translation.translate.ui

import com.melvalia.compose.ai.bean.Model

/** The app's pages and their routes. */
sealed class TranslateScreen(val route: String) {
    data object MainScreen : TranslateScreen("nav_trans_main")
    data object ImageTranslateScreen : TranslateScreen("image_trans")
    data object AsrScreen : TranslateScreen("asr")
    data object SettingScreen : TranslateScreen("settings")
    data object ModelManagerScreen : TranslateScreen("model_manager")
    data object LlamaRuntimeManagerScreen : TranslateScreen("llama_runtime_manager")
    data object LocalModelEditScreen : TranslateScreen("local_model_edit/{id}?isNew={isNew}")

    companion object {
        /** The models opened in the editor by their persistKeyId: a new import is saved only by the editor. */
        internal val editingModels = mutableMapOf<String, Model>()

        fun localModelEditRoute(model: Model, isNew: Boolean): String {
            editingModels[model.persistKeyId] = model
            return "local_model_edit/${model.persistKeyId}?isNew=$isNew"
        }
    }

}
