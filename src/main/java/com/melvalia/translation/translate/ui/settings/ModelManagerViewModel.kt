package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.Uri
import com.melvalia.compose.ai.bean.Model
import com.melvalia.translation.helper.toastOnUi
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.deleteSource
import com.melvalia.translation.translate.ui.TranslateScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelManagerViewModel {
    private suspend fun CoroutineScope.confirmDeleteSource(
        deleteSource: Boolean,
        sourceUri: Uri?,
        importedModel: Model
    ) {
        // Deletion runs only when requested and a source URI exists; the edit route below is set
        // in every case.
        if (deleteSource && sourceUri != null) {
            // A deletion that throws counts as not deleted
            val deleted = runCatching { sourceUri.deleteSource() }.getOrDefault(false)
            // A failed deletion only shows a toast and does not stop navigation.
            if (!deleted) {
                appCtx.toastOnUi("\u5916\u90e8\u539f\u6587\u4ef6\u672a\u5220\u9664\uff0c\u4f60\u53ef\u4ee5\u624b\u52a8\u5220\u9664\u6216\u7ee7\u7eed\u4fdd\u7559\u3002")
            }
        }
        // The route is assigned on the KMPMain dispatcher, whichever dispatcher the caller uses.
        withContext(Dispatchers.KMPMain) {
            pendingEditRoute = TranslateScreen.localModelEditRoute(importedModel, true)
        }
    }

    private fun finishImport(importedModel: Model) {
        importing = false
        pendingEditRoute = TranslateScreen.localModelEditRoute(importedModel, true)
    }

    private fun stopImporting() {
        importing = false
    }
}
