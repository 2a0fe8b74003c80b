/*
 * Shows the editor for one local model. The route form looks the model up first among the models
 * opened for editing, then among the saved local models, and shows nothing when neither has it.
 * The model form builds a view model keyed by the model's persistKeyId and lays out its sections
 * from the field specs in LocalModelEditSpec, reading and writing every value through the view
 * model by field key. File dialogs hand a new model file, mmproj file or config to the view model,
 * and export writes the view model's JSON to the chosen file. Back, by button or Alt+Left, may ask
 * before discarding, and save leaves the page only when the view model reports success.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.rememberFileLauncher
import com.melvalia.translation.kmp.writeText
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.ui.TranslateScreen
import com.melvalia.translation.translate.ui.settings.bean.LocalModelEditSpec
import com.melvalia.translation.translate.ui.settings.bean.ModelEditorSwitchFieldSpec
import com.melvalia.translation.translate.ui.settings.bean.ModelEditorTextFieldSpec

/** The editor of the route `local_model_edit/{id}?isNew={isNew}`: id is the model's persistKeyId. */
@Composable
fun LocalModelEditScreen(id: String, isNew: Boolean) {
    // Remembered per id, so the lookup runs once; editingModels comes first because a new import
    // is not among the saved models until the editor saves it.
    val model = remember(id) {
        TranslateScreen.editingModels[id] ?: LocalModelManager.modelState.value.find { it.persistKeyId == id }
    } ?: return
    LocalModelEditScreen(model, isNew)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalModelEditScreen(model: Model, isNew: Boolean) {
    // The factory runs only when the store owner has no view model under this key; the effect
    // calls bindSourceModel again whenever model or isNew change.
    val vm = viewModel(key = model.persistKeyId) { LocalModelEditViewModel(model, isNew) }
    LaunchedEffect(model, isNew) { vm.bindSourceModel(model, isNew) }
    val navController = LocalNavController.current
    var confirmDiscard by remember { mutableStateOf(false) }
    // Shared by the app bar button and Alt+Left, so both go through the same discard check.
    val onBack = {
        if (vm.shouldConfirmDiscard()) confirmDiscard = true else navController.popBackStack()
    }
    // Each launcher filters the dialog by extension; a cancelled dialog calls back with nothing.
    val modelLauncher = rememberFileLauncher("gguf") { vm.replaceEditingModelFile(it) }
    val mmprojLauncher = rememberFileLauncher("gguf") { vm.replaceEditingMmprojFile(it) }
    val configLauncher = rememberFileLauncher("json") { vm.importEditingConfig(it) }
    // Nothing is written or announced when buildEditingConfigJson gives null; writeText creates
    // missing parent folders.
    val exportLauncher = rememberFileLauncher("json", save = true) { uri ->
        vm.buildEditingConfigJson()?.let {
            uri.writeText(it)
            appCtx.toast("分享配置已导出")
        }
    }

    Column(
        Modifier.fillMaxSize().onPreviewKeyEvent {
            // Alt+Left goes back through the same check as the back button
            if (it.type == KeyEventType.KeyDown && it.isAltPressed && it.key == Key.DirectionLeft) {
                onBack()
                true
            } else {
                false
            }
        }
    ) {
        // Export opens its dialog only when canExportEditingConfig allows it, and save pops the
        // page only when saveEditingModel returns true.
        TopAppBar(
            title = { Text(if (vm.editingIsNewImport) "导入本地模型" else "编辑本地模型") },
            navigationIcon = {
                IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            },
            actions = {
                IconButton(onClick = { configLauncher.launch() }) { Icon(Icons.Default.FileOpen, contentDescription = "导入配置") }
                IconButton(onClick = {
                    if (vm.canExportEditingConfig()) exportLauncher.launch(vm.suggestedExportFileName())
                }) { Icon(Icons.Default.Share, contentDescription = "导出配置") }
                IconButton(onClick = {
                    if (vm.saveEditingModel()) navController.popBackStack()
                }) { Icon(Icons.Default.Save, contentDescription = ResStrings.save) }
            }
        )
        // weight(1f) gives the scrolling column all the height below the app bar.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            EditorSection("基本信息") {
                // The model path is shown, not typed: it changes only through the file dialog.
                LocalFileRow("模型文件", vm.textFieldValue(LocalModelEditSpec.FIELD_MODEL_PATH)) { modelLauncher.launch() }
                LocalModelEditSpec.basicTextFieldSpecs.forEach { EditorTextField(vm, it) }
            }
            EditorSection("模型能力") {
                // Each capability has its prompt button and its switch; the button passes spec.key
                // to openPromptEditor, and the prompt dialog below appears while
                // editingPromptCapabilityKey is set.
                LocalModelEditSpec.capabilitySpecs.forEach { spec ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        SpecTexts(spec.title, spec.description, Modifier.weight(1f))
                        TextButton(onClick = { vm.openPromptEditor(spec.key) }) { Text("提示词") }
                        Switch(
                            checked = vm.isCapabilityEnabled(spec.key),
                            onCheckedChange = { vm.setCapabilityEnabled(spec.key, it) }
                        )
                    }
                }
            }
            EditorSection("运行参数") {
                LocalModelEditSpec.runtimeTextFieldSpecs.forEach { EditorTextField(vm, it) }
                LocalModelEditSpec.runtimeSwitchFieldSpecs.forEach { EditorSwitch(vm, it) }
            }
            EditorSection("图片输入") {
                LocalModelEditSpec.imageSwitchFieldSpecs.forEach { EditorSwitch(vm, it) }
                // The mmproj row and the image size fields appear only while editingSupportsImage
                // is true.
                if (vm.editingSupportsImage) {
                    LocalFileRow("mmproj 文件", vm.textFieldValue(LocalModelEditSpec.FIELD_MMPROJ_PATH)) { mmprojLauncher.launch() }
                    LocalModelEditSpec.imageTextFieldSpecs.forEach { EditorTextField(vm, it) }
                }
            }
            EditorSection("深度思考") {
                LocalModelEditSpec.thinkingSwitchFieldSpecs.forEach { EditorSwitch(vm, it) }
                LocalModelEditSpec.thinkingTextFieldSpecs.forEach { EditorTextField(vm, it) }
            }
        }
    }

    // The key must be one of the capabilitySpecs keys, since first throws when nothing matches.
    // Confirm and dismiss both call dismissPromptEditor: each edit already goes to the view model
    // as it is typed.
    vm.editingPromptCapabilityKey?.let { key ->
        val spec = LocalModelEditSpec.capabilitySpecs.first { it.key == key }
        AlertDialog(
            onDismissRequest = vm::dismissPromptEditor,
            confirmButton = { TextButton(onClick = vm::dismissPromptEditor) { Text(ResStrings.confirm) } },
            title = { Text(spec.title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The field shows the effective prompt, the default included, so the
                    // placeholder shows only when that value is empty.
                    OutlinedTextField(
                        value = vm.effectivePromptValue(key),
                        onValueChange = { vm.updatePromptValue(key, it) },
                        placeholder = { Text(spec.placeholder) },
                        minLines = 4,
                        maxLines = 10,
                        modifier = Modifier.fillMaxWidth()
                    )
                    if (spec.variables.isNotEmpty()) {
                        Text("可用变量：" + spec.variables.joinToString(" "), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        )
    }

    // With no buttons and an empty dismiss handler, this dialog cannot be closed by the user; it
    // goes away only when isImporting turns false.
    if (vm.isImporting) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text(vm.importingMessage) },
            text = { CircularProgressIndicator() }
        )
    }

    // discardEditing runs before the page is popped; for a new import the message warns that the
    // files copied into the app folder are deleted.
    if (confirmDiscard) {
        AlertDialog(
            onDismissRequest = { confirmDiscard = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDiscard = false
                    vm.discardEditing()
                    navController.popBackStack()
                }) { Text(ResStrings.discard) }
            },
            dismissButton = { TextButton(onClick = { confirmDiscard = false }) { Text(ResStrings.cancel) } },
            title = { Text("放弃编辑？") },
            text = {
                Text(
                    if (vm.editingIsNewImport) "模型还没有保存，放弃后会删除已复制到应用目录的文件。"
                    else "修改还没有保存，放弃后不会生效。"
                )
            }
        )
    }
}

@Composable
private fun EditorSection(title: String, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each section is a card with a bold title above its fields.
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

@Composable
private fun SpecTexts(title: String, description: String, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(title)
        Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
private fun EditorTextField(vm: LocalModelEditViewModel, spec: ModelEditorTextFieldSpec) {
    // supportingText is null when the description is blank, so no empty line is reserved under the
    // field.
    OutlinedTextField(
        value = vm.textFieldValue(spec.key),
        onValueChange = { vm.updateTextField(spec.key, it) },
        label = { Text(spec.label) },
        supportingText = if (spec.description.isBlank()) null else ({ Text(spec.description) }),
        singleLine = spec.singleLine,
        minLines = spec.minLines,
        maxLines = spec.maxLines,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun EditorSwitch(vm: LocalModelEditViewModel, spec: ModelEditorSwitchFieldSpec) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        SpecTexts(spec.title, spec.description, Modifier.weight(1f))
        Switch(checked = vm.switchFieldValue(spec.key), onCheckedChange = { vm.updateSwitchField(spec.key, it) })
    }
}

@Composable
private fun LocalFileRow(title: String, path: String, onReplace: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A blank path shows as "未选择".
        SpecTexts(title, path.ifBlank { "未选择" }, Modifier.weight(1f))
        OutlinedButton(onClick = onReplace) { Text("选择文件") }
    }
}
