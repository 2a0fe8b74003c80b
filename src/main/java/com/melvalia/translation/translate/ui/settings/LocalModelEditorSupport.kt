/*
 * Imports local AI models and manages their files. parseImportedLocalModel decodes either a share
 * config or a bare model and picks a usable local id. It also chooses a name that no local or
 * cloud model uses, fills missing token limits and image settings from an optional catalog model
 * or fixed defaults, and then passes the result to LocalModelManager.createImportedModel. Model
 * files go under the local_models folder of CacheManager.fileDir, using sanitized names and a path
 * containment check. Smaller helpers delete model files, check JSON names and http(s) URLs, and
 * show toasts.
 */
package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.Uri
import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.LocalModelShareConfig
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelFileTypes
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.toastState
import java.io.File

internal const val LOCAL_MODEL_IMAGE_MIME = "image/*"

internal fun parseImportedLocalModel(
    json: String,
    fallbackName: String,
    catalogModel: Model? = null,
    localModels: List<Model>,
    cloudModels: List<Model>
): Model {
    // Accept either a share config wrapper or a bare model
    val sharedModel = runCatching {
        // If decoding as LocalModelShareConfig throws, the input is decoded as a Model; if that
        // also fails, the exception reaches the caller.
        JsonX.formatter.decodeFromString(LocalModelShareConfig.serializer(), json).model
    }.getOrElse {
        JsonX.formatter.decodeFromString(Model.serializer(), json)
    }

    // A shared id is kept only if sanitizing leaves it unchanged, so "qwen_1.5" stays while "../x"
    // (sanitized to "x") falls back to a generated id.
    val localId = sharedModel.localOptions?.localId?.takeIf { it.isUsableLocalModelId() } ?: buildLocalModelId(catalogModel ?: sharedModel)
    val desiredName = sharedModel.name.trim().ifBlank {
        buildInitialLocalModelName(
            sourceName = fallbackName,
            catalogModel = catalogModel
        )
    }

    // The catalog model is the base when given, and shared fields override it. Token limits take
    // the first positive value from shared, then catalog, then 4096 or 1024. localOptions always
    // gets the chosen localId.
    return (catalogModel ?: sharedModel).copy(
        name = ensureUniqueLocalModelName(
            desiredName = desiredName,
            localModels = localModels,
            cloudModels = cloudModels
        ),
        description = sharedModel.description.ifBlank { catalogModel?.description.orEmpty() },
        maxContextTokens = sharedModel.maxContextTokens.takeIf { it > 0 } ?: catalogModel?.maxContextTokens ?: 4096,
        maxOutputTokens = sharedModel.maxOutputTokens.takeIf { it > 0 } ?: catalogModel?.maxOutputTokens ?: 1024,
        downloadUrl = sharedModel.downloadUrl,
        downloadFileName = sharedModel.downloadFileName,
        capabilities = sharedModel.capabilities,
        inputFileTypes = normalizeLocalModelInputFileTypes(
            source = sharedModel.inputFileTypes,
            supportImage = (sharedModel.localOptions?.image?.supportImage == true) ||
                sharedModel.inputFileTypes.supportImage ||
                sharedModel.capabilities.imageTranslation
        ),
        localOptions = (sharedModel.localOptions ?: catalogModel?.localOptions
        ?: LocalModelOptions(localId = localId)).copy(localId = localId),
    ).let { importedModel ->
        LocalModelManager.createImportedModel(
            sourcePath = sharedModel.localOptions?.modelPath.orEmpty(),
            displayName = importedModel.name,
            catalogModel = importedModel,
            sourceRuntimeDirectory = sharedModel.localOptions?.runtimeDirectory.orEmpty(),
            localId = localId
        )
    }
}

/**
 * "." and ".." pass sanitizing unchanged, so they are rejected explicitly because they would
 * resolve to the base folder or its parent.
 */
private fun String.isUsableLocalModelId(): Boolean =
    isNotBlank() && this != "." && this != ".." && this == sanitizeLocalModelFileName(this)

internal fun buildLocalModelId(catalogModel: Model?): String {
    // A missing or blank catalogId gives an id like "custom_<millis>", so two calls in the same
    // millisecond produce the same id.
    val prefix = catalogModel?.catalogId?.ifBlank { "custom" } ?: "custom"
    return "${prefix}_${System.currentTimeMillis()}"
}

internal fun buildInitialLocalModelName(
    sourceName: String,
    catalogModel: Model?
): String {
    // Falls back from the catalog name to the source file name without its last extension
    // ("qwen.gguf" gives "qwen"), then to the fixed default.
    return catalogModel?.name?.trim().orEmpty().ifBlank {
        sourceName.substringBeforeLast(".", sourceName).trim().ifBlank {
            "本地模型"
        }
    }
}

internal fun resolveLocalModelTargetFile(
    localId: String,
    sourceName: String,
    catalogModel: Model?
): File {
    val fileName = sanitizeLocalModelFileName(
        sourceName.ifBlank {
            catalogModel?.downloadFileName?.ifBlank { "model.gguf" } ?: "model.gguf"
        }
    )
    val baseDir = CacheManager.fileDir.resolve("local_models")
    val target = baseDir.resolve("$localId/$fileName")
    // Resolving canonical paths rejects ids that escape the base folder. The appended separator
    // also rejects the base folder itself and siblings such as "local_models2".
    require(target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
        "Invalid local model id: $localId"
    }
    return target
}

internal fun sanitizeLocalModelFileName(fileName: String): String {
    // Keeps only the part after the last / or \ and turns every other character into "_", so
    // "dir/a b.gguf" becomes "a_b.gguf". Only an empty remainder becomes "model.gguf".
    return fileName.substringAfterLast('/').substringAfterLast('\\')
        .replace(Regex("[^a-zA-Z0-9._-]"), "_")
        .ifBlank { "model.gguf" }
}

internal fun ensureUniqueLocalModelName(
    desiredName: String,
    localModels: List<Model>,
    cloudModels: List<Model>
): String {
    val cloudNames = cloudModels.mapTo(mutableSetOf()) { it.name }
    val localNames = localModels.mapTo(mutableSetOf()) { it.name }
    if (desiredName !in cloudNames && desiredName !in localNames) {
        return desiredName
    }

    // Numbering starts at 2, so a taken "Qwen" becomes "Qwen (2)", then "Qwen (3)". The loop ends
    // because the name sets are finite.
    var index = 2
    while (true) {
        val candidate = "$desiredName ($index)"
        if (candidate !in cloudNames && candidate !in localNames) {
            return candidate
        }
        index += 1
    }
}

internal fun normalizeLocalModelInputFileTypes(
    source: ModelFileTypes,
    supportImage: Boolean
): ModelFileTypes {
    return if (supportImage) {
        source.copy(
            supportImage = true,
            imageMimeList = source.imageMimeList.ifEmpty { arrayOf(LOCAL_MODEL_IMAGE_MIME) },
            maxImageNum = source.maxImageNum.takeIf { it > 0 } ?: 1
        )
    } else {
        source.copy(
            supportImage = false,
            imageMimeList = emptyArray(),
            maxImageNum = 0
        )
    }
}

internal fun deleteLocalModelFile(
    path: String,
    onFailure: (Throwable?) -> Unit
) {
    if (path.isBlank()) {
        return
    }
    // A refused delete reports null, while thrown exceptions go to onFailure. The parent folder is
    // checked even after a failed delete.
    runCatching {
        val file = File(path)
        if (file.exists() && !file.delete()) {
            onFailure(null)
        }
        // Remove the containing directory once it is empty
        file.parentFile?.takeIf { it.isDirectory && it.list().isNullOrEmpty() }?.delete()
    }.onFailure(onFailure)
}

/**
 * The extension check ignores case, so "MODEL.JSON" matches.
 */
internal fun String.isJsonConfigFile(): Boolean = lowercase().endsWith(".json")

internal fun String.isValidHttpUrl(): Boolean {
    // Parse errors count as invalid, and valid URLs need an http or https scheme plus a non-blank
    // host.
    val uri = runCatching { Uri.parse(trim()) }.getOrNull() ?: return false
    val scheme = uri.scheme?.lowercase().orEmpty()
    return scheme in setOf("http", "https") && !uri.host.isNullOrBlank()
}

/**
 * The message is flattened with toString, so any text styling is lost.
 */
internal suspend fun showLocalModelToast(message: CharSequence) {
    toastState.show(message.toString())
}

internal suspend fun showLocalModelToastAgain(message: CharSequence) {
    toastState.show(message.toString())
}
