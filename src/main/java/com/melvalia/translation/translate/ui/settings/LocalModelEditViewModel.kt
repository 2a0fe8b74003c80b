/*
 * Backs a screen that edits one local model: it keeps the model being edited plus Compose state
 * for text fields, switches, capabilities, prompt templates and image support, and turns that
 * state back into a checked Model for saving or for a shared JSON config. The constructor and
 * bindSourceModel fill the state from a model through applyEditState and the build helpers, the
 * update methods change it one field at a time, and buildEditingModel parses it, stopping with a
 * toast at the first bad value. A baseline taken by resetBaseline is compared in hasEditingChanges
 * to decide whether leaving needs confirmation. File copies and config imports run inside submit,
 * and their results are written back on Dispatchers.KMPMain.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.runtime.mutableStateOf
import com.eygraber.uri.Uri
import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.LocalModelPromptTemplates
import com.melvalia.compose.ai.bean.LocalModelShareConfig
import com.melvalia.compose.ai.bean.LocalModelThinkingConfig
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelCapabilities
import com.melvalia.compose.ai.bean.ModelDeployType
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.helper.BaseViewModel
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.toastOnUi
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.translate.ui.settings.bean.LocalModelEditSpec
import com.melvalia.translation.translate.ui.settings.bean.ModelCapabilityEditorSpec
import com.melvalia.translation.translate.ui.settings.bean.toFileName
import java.io.File
import com.melvalia.translation.helper.scope
import com.melvalia.translation.helper.toastState
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.copyToFile
import com.melvalia.translation.kmp.displayName
import com.melvalia.translation.kmp.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalModelEditViewModel(
    initialModel: Model,
    isNewImport: Boolean,
) : BaseViewModel() {
    /**
     * Must be declared first: the initializers below read it in declaration order and use
     * localOptions!!, which holds because ensureEditableModel always fills localOptions.
     */
    private val initialEditableModel: Model = ensureEditableModel(initialModel)
    /**
     * Holds values the form does not show, such as persistKeyId, localId and inputFileTypes, which
     * buildEditingModel copies forward; the user's edits live in the separate state maps below.
     */
    private val editingModelState = mutableStateOf(initialEditableModel)
    var editingModel: Model
        get() = editingModelState.value
        private set(value) {
            editingModelState.value = value
        }

    /**
     * Values stay raw strings keyed by LocalModelEditSpec field keys until buildEditingModel
     * parses them, so half-typed or invalid input can sit here without error.
     */
    private val editingTextFieldsState = mutableStateOf(
        buildEditingTextFields(
            model = initialEditableModel,
            localOptions = initialEditableModel.localOptions!!,
        ),
    )
    var editingTextFields: Map<String, String>
        get() = editingTextFieldsState.value
        private set(value) {
            editingTextFieldsState.value = value
        }

    private val editingCapabilitiesState = mutableStateOf(initialEditableModel.capabilities)
    var editingCapabilities: ModelCapabilities
        get() = editingCapabilitiesState.value
        private set(value) {
            editingCapabilitiesState.value = value
        }

    private val editingPromptTemplatesState = mutableStateOf(
        initialEditableModel.localOptions!!.promptTemplates,
    )
    var editingPromptTemplates: LocalModelPromptTemplates
        get() = editingPromptTemplatesState.value
        private set(value) {
            editingPromptTemplatesState.value = value
        }

    private val editingSwitchFieldsState = mutableStateOf(
        buildEditingSwitchFields(initialEditableModel.localOptions!!),
    )
    var editingSwitchFields: Map<String, Boolean>
        get() = editingSwitchFieldsState.value
        private set(value) {
            editingSwitchFieldsState.value = value
        }

    /**
     * Starts true if any of three sources says so; a model whose capabilities.imageTranslation is
     * true opens with image support on even when image.supportImage is false.
     */
    private val editingSupportsImageState = mutableStateOf(
        initialEditableModel.localOptions!!.image.supportImage ||
            initialEditableModel.inputFileTypes.supportImage ||
            initialEditableModel.capabilities.imageTranslation,
    )
    var editingSupportsImage: Boolean
        get() = editingSupportsImageState.value
        private set(value) {
            editingSupportsImageState.value = value
        }

    /**
     * Null means no prompt editor is open; applyEditState sets it back to null whenever the state
     * is rebuilt.
     */
    private val editingPromptCapabilityKeyState = mutableStateOf<String?>(null)
    var editingPromptCapabilityKey: String?
        get() = editingPromptCapabilityKeyState.value
        private set(value) {
            editingPromptCapabilityKeyState.value = value
        }

    /**
     * While true, shouldConfirmDiscard always asks and discardEditing deletes the copied files;
     * saveEditingModel clears it.
     */
    private val editingIsNewImportState = mutableStateOf(isNewImport)
    var editingIsNewImport: Boolean
        get() = editingIsNewImportState.value
        private set(value) {
            editingIsNewImportState.value = value
        }

    /**
     * Set true by replaceEditingLocalFile before the copy starts and set false on the main
     * dispatcher after the copy succeeds or fails.
     */
    private val isImportingState = mutableStateOf(false)
    var isImporting: Boolean
        get() = isImportingState.value
        private set(value) {
            isImportingState.value = value
        }

    private val importingMessageState = mutableStateOf("正在导入模型文件…")
    var importingMessage: String
        get() = importingMessageState.value
        private set(value) {
            importingMessageState.value = value
        }

    /**
     * Records the last bound source so that bindSourceModel can ignore repeated calls with an
     * equal model, which would otherwise wipe the user's edits.
     */
    private var sourceModelHash: Int = initialEditableModel.hashCode()
    private var sourceIsNewImport: Boolean = isNewImport
    /**
     * Baseline for hasEditingChanges; editingModel itself is not part of it, so a change shows up
     * only through these five values.
     */
    private var initialEditingTextFields: Map<String, String> = editingTextFields
    private var initialEditingCapabilities: ModelCapabilities = editingCapabilities
    private var initialEditingPromptTemplates: LocalModelPromptTemplates = editingPromptTemplates
    private var initialEditingSwitchFields: Map<String, Boolean> = editingSwitchFields
    private var initialEditingSupportsImage: Boolean = editingSupportsImage

    /**
     * Compares the hash of the editable form of the model and the import flag with the last bound
     * source; if both match it returns, otherwise it rebuilds all state and the baseline.
     */
    fun bindSourceModel(model: Model, isNewImport: Boolean) {
        val editableModel = ensureEditableModel(model)
        val modelHash = editableModel.hashCode()
        if (sourceModelHash == modelHash && sourceIsNewImport == isNewImport) {
            return
        }
        sourceModelHash = modelHash
        sourceIsNewImport = isNewImport
        applyEditState(editableModel, isNewImport, resetBaseline = true)
    }

    /**
     * Unknown or missing keys read as an empty string.
     */
    fun textFieldValue(key: String): String = editingTextFields[key].orEmpty()

    /**
     * Builds a new map rather than mutating the old one, so the state holder sees a new value and
     * the baseline map kept by resetBaseline stays untouched.
     */
    fun updateTextField(key: String, value: String) {
        editingTextFields = editingTextFields.toMutableMap().apply {
            this[key] = value
            // Setting the model path fills an empty download file name from that path via
            // toFileName; a name the user already typed is kept.
            if (key == LocalModelEditSpec.FIELD_MODEL_PATH && this[LocalModelEditSpec.FIELD_DOWNLOAD_FILE_NAME].isNullOrBlank()) {
                this[LocalModelEditSpec.FIELD_DOWNLOAD_FILE_NAME] = value.toFileName()
            }
        }
    }

    fun switchFieldValue(key: String): Boolean = editingSwitchFields[key] ?: false

    /**
     * Switching image support off also clears the imageTranslation capability, because
     * buildEditingModel treats that capability alone as image support and would still demand an
     * mmproj file.
     */
    fun updateSwitchField(key: String, enabled: Boolean) {
        editingSwitchFields = editingSwitchFields + (key to enabled)
        if (key == LocalModelEditSpec.SWITCH_SUPPORT_IMAGE) {
            editingSupportsImage = enabled
            if (!enabled && editingCapabilities.imageTranslation) {
                editingCapabilities = editingCapabilities.copy(imageTranslation = false)
            }
        }
    }

    fun setCapabilityEnabled(key: String, enabled: Boolean) {
        val spec = findCapabilitySpec(key) ?: return
        editingCapabilities = spec.updateEnabled(editingCapabilities, enabled)
        if (key == LocalModelEditSpec.CAPABILITY_IMAGE_TRANSLATION) {
            // Enabling the capability forces the switch on, while disabling it keeps the switch as
            // it was: switch on, capability turned off, gives false || true, so image support
            // stays on.
            editingSupportsImage = enabled || switchFieldValue(LocalModelEditSpec.SWITCH_SUPPORT_IMAGE)
            editingSwitchFields = editingSwitchFields + (LocalModelEditSpec.SWITCH_SUPPORT_IMAGE to editingSupportsImage)
        }
    }

    /**
     * Unknown keys count as disabled.
     */
    fun isCapabilityEnabled(key: String): Boolean {
        return findCapabilitySpec(key)?.isEnabled?.invoke(editingCapabilities) ?: false
    }

    fun openPromptEditor(key: String) {
        editingPromptCapabilityKey = key
    }

    fun dismissPromptEditor() {
        editingPromptCapabilityKey = null
    }

    fun effectivePromptValue(key: String): String {
        // Unknown keys give an empty string.
        return findCapabilitySpec(key)?.effectivePromptValue?.invoke(editingPromptTemplates).orEmpty()
    }

    /**
     * Unknown keys are ignored.
     */
    fun updatePromptValue(key: String, value: String) {
        val spec = findCapabilitySpec(key) ?: return
        editingPromptTemplates = spec.updatePromptValue(editingPromptTemplates, value)
    }

    /**
     * Compares by value, so editing a field and then typing the old text back counts as no change.
     */
    fun hasEditingChanges(): Boolean {
        return editingTextFields != initialEditingTextFields ||
            editingCapabilities != initialEditingCapabilities ||
            editingPromptTemplates != initialEditingPromptTemplates ||
            editingSwitchFields != initialEditingSwitchFields ||
            editingSupportsImage != initialEditingSupportsImage
    }

    /**
     * A new import always asks, since discarding it deletes the files already copied for it.
     */
    fun shouldConfirmDiscard(): Boolean = editingIsNewImport || hasEditingChanges()

    /**
     * Only a new import has its files deleted; an existing model keeps its files. The paths come
     * from editingModel, which the replace callbacks keep in step with the path fields, and both
     * deletions run in one submit block.
     */
    fun discardEditing() {
        if (!editingIsNewImport) return
        val modelPath = editingModel.localOptions?.modelPath.orEmpty()
        val mmprojPath = editingModel.localOptions?.image?.mmprojPath.orEmpty()
        if (modelPath.isBlank() && mmprojPath.isBlank()) return
        submit {
            deleteEditingLocalFile(modelPath)
            deleteEditingLocalFile(mmprojPath)
        }
    }

    /**
     * Returns false when buildEditingModel rejects the form, which has already shown its toast. On
     * success it stores and enables the model, adopts it as editingModel, clears the new-import
     * flag and resets the baseline, so hasEditingChanges turns false and discardEditing no longer
     * deletes anything.
     */
    fun saveEditingModel(): Boolean {
        val updatedModel = buildEditingModel(requireModelPath = true) ?: return false
        // Read before the flag is cleared below, so the toast can tell an import from an update.
        val wasNewImport = editingIsNewImport
        LocalModelManager.addOrReplace(updatedModel)
        ModelManager.updateModelEnabled(updatedModel, true)
        editingModel = updatedModel
        editingIsNewImport = false
        resetBaseline()
        appCtx.toastOnUi(if (wasNewImport) "本地模型已导入" else "本地模型已更新")
        return true
    }

    fun replaceEditingModelFile(uri: Uri) {
        replaceEditingLocalFile(
            uri = uri,
            pathFieldKey = LocalModelEditSpec.FIELD_MODEL_PATH,
            importingHint = "正在复制模型文件…",
        ) { targetFile, localId ->
            if (textFieldValue(LocalModelEditSpec.FIELD_DOWNLOAD_FILE_NAME).isBlank()) {
                updateTextField(LocalModelEditSpec.FIELD_DOWNLOAD_FILE_NAME, targetFile.name)
            }
            // The localId used for the target file is written back so later copies and saves use
            // the same id.
            val localOptions = editingModel.localOptions
            editingModel = editingModel.copy(
                localOptions = localOptions?.copy(
                    localId = localId,
                    modelPath = targetFile.absolutePath,
                ),
            )
        }
    }

    fun replaceEditingMmprojFile(uri: Uri) {
        replaceEditingLocalFile(
            uri = uri,
            pathFieldKey = LocalModelEditSpec.FIELD_MMPROJ_PATH,
            importingHint = "正在复制 mmproj 文件…",
        ) { targetFile, _ ->
            val localOptions = editingModel.localOptions ?: return@replaceEditingLocalFile
            editingModel = editingModel.copy(
                localOptions = localOptions.copy(
                    image = localOptions.image.copy(mmprojPath = targetFile.absolutePath),
                ),
            )
        }
    }

    fun importEditingConfig(uri: Uri) {
        // Reading and parsing run inside submit; the result is applied back on the main dispatcher
        // by importEditingConfigBlock.
        submit { importEditingConfigBlock(uri) }
    }

    fun suggestedExportFileName(): String {
        // Falls back from the name field to the model's name and then to a fixed default, for
        // example a blank field and a blank model name give the sanitized default with ".json"
        // appended.
        val name = textFieldValue(LocalModelEditSpec.FIELD_NAME).ifBlank { editingModel.name }.ifBlank { "local_model" }
        return "${sanitizeLocalModelFileName(name)}.json"
    }

    /**
     * Runs the full export checks, so a false result comes with the same toast the export itself
     * would show.
     */
    fun canExportEditingConfig(): Boolean = buildValidatedExportModel() != null

    fun buildEditingConfigJson(): String? {
        val exportModel = buildValidatedExportModel() ?: return null
        val localOptions = exportModel.localOptions
        // Local paths and ids are stripped from the shared config
        val sharedModel = exportModel.copy(
            localOptions = localOptions?.copy(
                localId = "",
                modelPath = "",
                runtimeDirectory = "",
                promptTemplates = promptTemplatesWithDefaults(localOptions.promptTemplates),
                image = localOptions.image.copy(mmprojPath = ""),
            ),
        )
        val shareConfig = LocalModelShareConfig(model = sharedModel)
        return JsonX.formatterPretty.encodeToString(LocalModelShareConfig.serializer(), shareConfig)
    }

    /**
     * Builds the model without requiring a model path, then requires a valid download URL and,
     * only when an mmproj path is set, a valid mmproj download URL; each failure shows its toast
     * and returns null.
     */
    private fun buildValidatedExportModel(): Model? {
        val model = buildEditingModel(requireModelPath = false) ?: return null
        val downloadUrl = model.downloadUrl.trim()
        if (downloadUrl.isBlank()) {
            appCtx.toastOnUi("导出分享配置前，请先填写模型下载链接")
            return null
        }
        if (!downloadUrl.isValidHttpUrl()) {
            appCtx.toastOnUi("模型下载链接格式不正确，请填写完整的 http 或 https 地址")
            return null
        }
        val localOptions = model.localOptions
        val imageOptions = localOptions?.image
        val mmprojPath = imageOptions?.mmprojPath.orEmpty().trim()
        val mmprojDownloadUrl = imageOptions?.mmprojDownloadUrl.orEmpty().trim()
        if (mmprojPath.isNotBlank()) {
            if (mmprojDownloadUrl.isBlank()) {
                appCtx.toastOnUi("导出分享配置前，请先填写 mmproj 下载链接")
                return null
            }
            if (!mmprojDownloadUrl.isValidHttpUrl()) {
                appCtx.toastOnUi("mmproj 下载链接格式不正确，请填写完整的 http 或 https 地址")
                return null
            }
        }
        // The returned copy carries the trimmed URLs and mmproj path; when localOptions or its
        // image options are absent the options are passed through unchanged.
        return model.copy(
            downloadUrl = downloadUrl,
            localOptions = if (localOptions != null && imageOptions != null) {
                localOptions.copy(
                    image = imageOptions.copy(
                        mmprojPath = mmprojPath,
                        mmprojDownloadUrl = mmprojDownloadUrl,
                    ),
                )
            } else {
                localOptions
            },
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast, so a blank
     * name is the only error reported even when other fields are also invalid.
     */
    private fun buildEditingModel(requireModelPath: Boolean): Model? {
        val name = textFieldValue(LocalModelEditSpec.FIELD_NAME).trim()
        if (name.isBlank()) {
            appCtx.toastOnUi("请先填写模型名称")
            return null
        }
        // Among local models the one with the same persistKeyId is skipped, so saving under an
        // unchanged name passes; any cloud model with the same name is a conflict.
        if (isModelNameConflict(name, currentPersistKeyId = editingModel.persistKeyId)) {
            appCtx.toastOnUi("模型名称已存在，请换一个更容易区分的名称")
            return null
        }
        val modelPath = textFieldValue(LocalModelEditSpec.FIELD_MODEL_PATH).trim()
        if (requireModelPath && modelPath.isBlank()) {
            appCtx.toastOnUi("请先选择模型文件")
            return null
        }
        // Each parser shows its own toast and returns null, and the elvis returns null at once, so
        // later fields are not checked.
        val maxContextTokens = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_MAX_CONTEXT_TOKENS), "最大上下文 Token") ?: return null
        val maxOutputTokens = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_MAX_OUTPUT_TOKENS), "最大输出 Token") ?: return null
        val contextSize = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_CONTEXT_SIZE), "运行上下文长度") ?: return null
        val batchSize = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_BATCH_SIZE), "批处理大小") ?: return null
        val temperature = parseFloatValue(textFieldValue(LocalModelEditSpec.FIELD_TEMPERATURE), "Temperature") ?: return null
        val topK = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_TOP_K), "Top K") ?: return null
        val topP = parseFloatValue(textFieldValue(LocalModelEditSpec.FIELD_TOP_P), "Top P") ?: return null
        val repeatPenalty = parseFloatValue(textFieldValue(LocalModelEditSpec.FIELD_REPEAT_PENALTY), "Repeat Penalty") ?: return null
        val seed = parseIntValue(textFieldValue(LocalModelEditSpec.FIELD_SEED), "随机种子") ?: return null
        val imageMaxWidth = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_IMAGE_MAX_WIDTH), "图片最大宽度") ?: return null
        val imageMaxHeight = parsePositiveInt(textFieldValue(LocalModelEditSpec.FIELD_IMAGE_MAX_HEIGHT), "图片最大高度") ?: return null
        // Unlike the other counts, the thinking budget accepts -1 and 0.
        val thinkingMaxTokens = parseThinkingBudget(textFieldValue(LocalModelEditSpec.FIELD_THINKING_BUDGET_TOKENS)) ?: return null

        val thinkingEnabled = switchFieldValue(LocalModelEditSpec.SWITCH_THINKING_ENABLED)
        val thinkingStartTag = textFieldValue(LocalModelEditSpec.FIELD_THINKING_START_TAG).trim()
        val thinkingEndTag = textFieldValue(LocalModelEditSpec.FIELD_THINKING_END_TAG).trim()
        // The end tag is needed whenever thinking is on; the start tag may be blank.
        if (thinkingEnabled && thinkingEndTag.isBlank()) {
            appCtx.toastOnUi("开启深度思考时请填写思考结束标签")
            return null
        }

        // Fresh options are built only if editingModel has none.
        val localOptions = editingModel.localOptions ?: LocalModelOptions(localId = buildLocalModelId(editingModel))
        // Image support counts as on if either the switch or the image translation capability is
        // on, so the capability alone already requires an mmproj file.
        val supportImage = switchFieldValue(LocalModelEditSpec.SWITCH_SUPPORT_IMAGE) || editingCapabilities.imageTranslation
        val mmprojPath = textFieldValue(LocalModelEditSpec.FIELD_MMPROJ_PATH).trim()
        if (supportImage && mmprojPath.isBlank()) {
            appCtx.toastOnUi("开启图片输入后，请先选择 mmproj 文件")
            return null
        }

        val updatedCapabilities = editingCapabilities.copy(
            imageTranslation = editingCapabilities.imageTranslation && supportImage,
        )

        // Copies the existing options so fields the form does not edit, such as localId and
        // runtimeDirectory, are kept.
        val updatedLocalOptions = localOptions.copy(
            modelPath = modelPath,
            systemPrompt = textFieldValue(LocalModelEditSpec.FIELD_SYSTEM_PROMPT).trim(),
            promptTemplates = editingPromptTemplates,
            contextSize = contextSize,
            batchSize = batchSize,
            useMmap = switchFieldValue(LocalModelEditSpec.SWITCH_USE_MMAP),
            useMlock = switchFieldValue(LocalModelEditSpec.SWITCH_USE_MLOCK),
            temperature = temperature,
            topK = topK,
            topP = topP,
            repeatPenalty = repeatPenalty,
            seed = seed,
            image = localOptions.image.copy(
                supportImage = supportImage,
                mmprojPath = mmprojPath,
                mmprojDownloadUrl = textFieldValue(LocalModelEditSpec.FIELD_MMPROJ_DOWNLOAD_URL).trim(),
                maxWidth = imageMaxWidth,
                maxHeight = imageMaxHeight,
            ),
            thinking = LocalModelThinkingConfig(
                enabled = thinkingEnabled,
                supported = thinkingEnabled,
                forcedOpen = thinkingEnabled && thinkingStartTag.isBlank() && thinkingEndTag.isNotBlank(),
                startTag = thinkingStartTag,
                endTag = thinkingEndTag,
                budgetTokens = thinkingMaxTokens,
                budgetMessage = textFieldValue(LocalModelEditSpec.FIELD_THINKING_BUDGET_MESSAGE).trim(),
            ),
        )

        // Blank description keeps the previous one; the download file name falls back from the
        // field to a name derived from the model path and then to the previous name. The type is
        // always set to LOCAL.
        return editingModel.copy(
            name = name,
            description = textFieldValue(LocalModelEditSpec.FIELD_DESCRIPTION).trim().ifBlank { editingModel.description },
            downloadFileName = textFieldValue(LocalModelEditSpec.FIELD_DOWNLOAD_FILE_NAME).trim()
                .ifBlank { modelPath.toFileName() }
                .ifBlank { editingModel.downloadFileName },
            downloadUrl = textFieldValue(LocalModelEditSpec.FIELD_DOWNLOAD_URL).trim(),
            maxContextTokens = maxContextTokens,
            maxOutputTokens = maxOutputTokens,
            type = ModelDeployType.LOCAL,
            inputFileTypes = normalizeLocalModelInputFileTypes(editingModel.inputFileTypes, supportImage),
            capabilities = updatedCapabilities,
            localOptions = updatedLocalOptions,
        )
    }

    /**
     * The importing flag and message are set at once, before submit, so progress can show before
     * the copy begins.
     */
    private fun replaceEditingLocalFile(
        uri: Uri,
        pathFieldKey: String,
        importingHint: String,
        onSuccess: LocalModelEditViewModel.(File, String) -> Unit,
    ) {
        isImporting = true
        importingMessage = importingHint
        submit {
            replaceEditingLocalFileBlock(
                uri = uri,
                pathFieldKey = pathFieldKey,
                onSuccess = onSuccess,
            )
        }
    }

    /**
     * Takes the current paths from the text fields, meaning what the user sees, rather than from
     * editingModel. It keeps the import flag and does not reset the baseline, so imported values
     * count as unsaved changes and leaving asks for confirmation.
     */
    internal fun applyImportedConfigToEditor(importedModel: Model) {
        val currentLocalId = editingModel.localOptions?.localId.orEmpty()
        val currentModelPath = textFieldValue(LocalModelEditSpec.FIELD_MODEL_PATH)
        val currentMmprojPath = textFieldValue(LocalModelEditSpec.FIELD_MMPROJ_PATH)
        val importedOptions = importedModel.localOptions
        // Keep the current local id and file paths unless the imported config provides them
        val mergedModel = importedModel.copy(
            localOptions = importedOptions?.copy(
                localId = currentLocalId.ifBlank { importedOptions.localId },
                modelPath = importedOptions.modelPath.ifBlank { currentModelPath },
                image = importedOptions.image.copy(
                    mmprojPath = importedOptions.image.mmprojPath.ifBlank { currentMmprojPath },
                ),
            ),
        )
        applyEditState(mergedModel, editingIsNewImport, resetBaseline = false)
    }

    /**
     * All values are derived from the model first and then assigned together; any open prompt
     * editor is closed. Only bindSourceModel resets the baseline.
     */
    private fun applyEditState(model: Model, isNewImport: Boolean, resetBaseline: Boolean) {
        val editableModel = ensureEditableModel(model)
        val localOptions = editableModel.localOptions!!
        val textFields = buildEditingTextFields(editableModel, localOptions)
        val capabilities = editableModel.capabilities
        val promptTemplates = localOptions.promptTemplates
        val switchFields = buildEditingSwitchFields(localOptions)
        val supportsImage = localOptions.image.supportImage ||
            editableModel.inputFileTypes.supportImage ||
            editableModel.capabilities.imageTranslation

        editingModel = editableModel
        editingTextFields = textFields
        editingCapabilities = capabilities
        editingPromptTemplates = promptTemplates
        editingSwitchFields = switchFields
        editingSupportsImage = supportsImage
        editingPromptCapabilityKey = null
        editingIsNewImport = isNewImport
        if (resetBaseline) {
            resetBaseline()
        }
    }

    /**
     * Stores the current objects; since every update assigns a new map or copy, later edits never
     * alter these baseline values.
     */
    private fun resetBaseline() {
        initialEditingTextFields = editingTextFields
        initialEditingCapabilities = editingCapabilities
        initialEditingPromptTemplates = editingPromptTemplates
        initialEditingSwitchFields = editingSwitchFields
        initialEditingSupportsImage = editingSupportsImage
    }

    /**
     * Checks local models from LocalModelManager and cloud models from ModelManager.
     */
    private fun isModelNameConflict(name: String, currentPersistKeyId: String?): Boolean {
        val localModels = LocalModelManager.modelState.value
        val cloudModels = ModelManager.getList(ModelManager.modelState.value)
        return localModels.any { it.persistKeyId != currentPersistKeyId && it.name == name } ||
            cloudModels.any { it.name == name }
    }

    /**
     * Each blank template is filled from effectivePromptValue of its capability key; non-blank
     * templates are kept.
     */
    private fun promptTemplatesWithDefaults(source: LocalModelPromptTemplates): LocalModelPromptTemplates {
        return source.copy(
            textTranslation = source.textTranslation.ifBlank { effectivePromptValue(LocalModelEditSpec.CAPABILITY_TEXT_TRANSLATION) },
            imageTranslation = source.imageTranslation.ifBlank { effectivePromptValue(LocalModelEditSpec.CAPABILITY_IMAGE_TRANSLATION) },
            chatSystemPrompt = source.chatSystemPrompt.ifBlank { effectivePromptValue(LocalModelEditSpec.CAPABILITY_TEXT_PROCESSING) },
        )
    }

    /**
     * When the callback is invoked, the error is logged only if one is passed, and the toast is
     * shown in either case.
     */
    internal fun deleteEditingLocalFile(path: String) {
        deleteLocalModelFile(path) { throwable ->
            throwable?.let { Logger.e(TAG, "Delete local file failed", it) }
            appCtx.toastOnUi("本地文件删除失败，请稍后手动清理")
        }
    }

    private fun findCapabilitySpec(key: String): ModelCapabilityEditorSpec? {
        // If several specs share a key, the first one wins.
        return LocalModelEditSpec.capabilitySpecs.firstOrNull { it.key == key }
    }

    /**
     * Returns a copy whose localOptions is never null, building fresh options with a new local id
     * when the model has none.
     */
    private fun ensureEditableModel(model: Model): Model {
        return model.copy(
            localOptions = model.localOptions ?: LocalModelOptions(localId = buildLocalModelId(model)),
        )
    }

    /**
     * The two path fields are put last, so they override any spec that reads the same key; among
     * the spec groups, a later group wins on a duplicate key.
     */
    private fun buildEditingTextFields(model: Model, localOptions: LocalModelOptions): Map<String, String> {
        return buildMap {
            (
                LocalModelEditSpec.basicTextFieldSpecs +
                    LocalModelEditSpec.runtimeTextFieldSpecs +
                    LocalModelEditSpec.imageTextFieldSpecs +
                    LocalModelEditSpec.thinkingTextFieldSpecs
                ).forEach { spec ->
                put(spec.key, spec.readValue(model, localOptions))
            }
            put(LocalModelEditSpec.FIELD_MODEL_PATH, localOptions.modelPath)
            put(LocalModelEditSpec.FIELD_MMPROJ_PATH, localOptions.image.mmprojPath)
        }
    }

    /**
     * associate keeps the last value for a duplicate key.
     */
    private fun buildEditingSwitchFields(localOptions: LocalModelOptions): Map<String, Boolean> {
        return (
            LocalModelEditSpec.runtimeSwitchFieldSpecs +
                LocalModelEditSpec.imageSwitchFieldSpecs +
                LocalModelEditSpec.thinkingSwitchFieldSpecs
            ).associate { it.key to it.readValue(localOptions) }
    }

    private fun parsePositiveInt(value: String, label: String): Int? {
        // Trims and accepts only values above zero: " 12 " gives 12, while "0", "-3", "abc" and
        // "3000000000", which is beyond the Int range, all fail.
        value.trim().toIntOrNull()?.takeIf { it > 0 }?.let { return it }
        appCtx.toastOnUi("$label 需要填写大于 0 的整数")
        return null
    }

    private fun parseIntValue(value: String, label: String): Int? {
        // Negative values and zero are accepted here.
        value.trim().toIntOrNull()?.let { return it }
        appCtx.toastOnUi("$label 需要填写整数")
        return null
    }

    private fun parseThinkingBudget(value: String): Int? {
        // -1 and every value from 0 up pass, while -2 is rejected.
        value.trim().toIntOrNull()?.takeIf { it >= -1 }?.let { return it }
        appCtx.toastOnUi("最大思考 Token 需要填写 -1 或大于等于 0 的整数")
        return null
    }

    private fun parseFloatValue(value: String, label: String): Float? {
        // Trims before parsing; any number parsed as a Float is accepted with no range check.
        value.trim().toFloatOrNull()?.let { return it }
        appCtx.toastOnUi("$label 需要填写数字")
        return null
    }

    private suspend fun importEditingConfigBlock(uri: Uri) {
        // The base model and the lists of other local models, excluding the one being edited, and
        // of cloud models are passed to parseImportedLocalModel along with the file text and its
        // display name.
        runCatching {
            val content = uri.readText()
            val fileName = uri.displayName().orEmpty()
            // A blank name field falls back to the name of the model being edited
            parseImportedLocalModel(
                content,
                fileName,
                editingModel.copy(
                    name = textFieldValue(LocalModelEditSpec.FIELD_NAME).ifBlank { editingModel.name },
                ),
                LocalModelManager.modelState.value.filter { it.persistKeyId != editingModel.persistKeyId },
                ModelManager.getList(ModelManager.modelState.value),
            )
        }.onSuccess { importedModel ->
            withContext(Dispatchers.KMPMain) {
                // Editor state is written on the main dispatcher.
                applyImportedConfigToEditor(importedModel)
            }
        }.onFailure { error ->
            Logger.e(TAG, "Import editing config failed", error)
            // The failure toast goes through a new coroutine on scope with toastState.
            scope.launch {
                toastState.show("导入配置失败：${error.message ?: "未知错误"}")
            }
        }
    }

    /**
     * 替换本地模型关联的文件（复制新文件 -> 成功后删除旧文件并回写路径；失败则清理目标文件并提示）。
     */
    private suspend fun replaceEditingLocalFileBlock(
        uri: Uri,
        pathFieldKey: String,
        onSuccess: LocalModelEditViewModel.(File, String) -> Unit
    ): Result<Unit> {
        val originalName = uri.displayName().orEmpty()
        // A missing or blank local id is replaced by one built from the model, and the same id is
        // handed to onSuccess.
        val localId = (editingModel.localOptions?.localId?.ifBlank { null })
            ?: buildLocalModelId(editingModel)
        val targetFile = resolveLocalModelTargetFile(localId, originalName, editingModel)
        // Read before the copy so the file that was in use can be removed once the new copy
        // exists.
        val oldPath = textFieldValue(pathFieldKey)

        val result = runCatching {
            copyToFile(uri, targetFile)
        }
        result.onSuccess {
            // When the target path equals the old one the copy has just overwritten it, so it must
            // not be deleted.
            if (oldPath.isNotBlank() && oldPath != targetFile.absolutePath) {
                deleteEditingLocalFile(oldPath)
            }
            withContext(Dispatchers.KMPMain) {
                replaceEditingLocalFileAndNotify(pathFieldKey, targetFile, onSuccess, localId)
            }
        }.onFailure { e ->
            Logger.e(TAG, "Replace local file failed: field=$pathFieldKey", e)
            // Removes a partly written target after a failed copy.
            targetFile.delete()
            withContext(Dispatchers.KMPMain) {
                isImporting = false
            }
            appCtx.toastOnUi("复制文件失败：${e.message ?: "未知错误"}")
        }
        return result
    }

    private fun replaceEditingLocalFileAndNotify(
        pathFieldKey: String,
        targetFile: File,
        onSuccess: LocalModelEditViewModel.(File, String) -> Unit,
        localId: String,
    ) {
        // The path field is set before onSuccess, so updateTextField's download name fill runs
        // first; the importing flag is cleared last.
        updateTextField(pathFieldKey, targetFile.absolutePath)
        onSuccess(targetFile, localId)
        isImporting = false
    }

    private suspend fun showParseFloatValueToast(message: CharSequence) {
        toastState.show(message.toString())
    }

    private suspend fun showParseIntValueToast(message: CharSequence) {
        toastState.show(message.toString())
    }

    private suspend fun showParsePositiveIntToast(message: CharSequence) {
        toastState.show(message.toString())
    }

    private suspend fun showParseThinkingBudgetToast(message: CharSequence) {
        toastState.show(message.toString())
    }

    private suspend fun showSaveEditingModelToast(message: CharSequence) {
        toastState.show(message.toString())
    }

    companion object {
        private const val TAG = "LocalModelEditVM"
    }
}
