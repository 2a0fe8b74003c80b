package com.melvalia.translation.kmp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.eygraber.uri.Uri
import com.eygraber.uri.toURI
import com.melvalia.translation.helper.createParentDirIfNotExist
import java.awt.FileDialog
import java.awt.Frame
import java.io.File

// On the desktop every Uri the app handles is a file: Uri from the file dialog.

fun Uri.toFile(): File = File(toURI())

fun Uri.displayName(): String? = toFile().name

fun Uri.readText(): String = toFile().readText()

fun Uri.writeText(text: String) = toFile().createParentDirIfNotExist().writeText(text)

/** Deletes the source file; true when it is gone. */
fun Uri.deleteSource(): Boolean = toFile().let { it.delete() || !it.exists() }

fun copyToFile(uri: Uri, target: File) {
    uri.toFile().inputStream().use { input ->
        target.createParentDirIfNotExist().outputStream().use { input.copyTo(it) }
    }
}

/** A file dialog: [launch] opens it, the chosen file goes to the callback, a cancel gives nothing. */
class FileLauncher(
    private val save: Boolean,
    private val extensions: List<String>,
    private val title: String = "",
    private val onResult: (Uri) -> Unit,
) {
    fun launch(suggestedName: String? = null) {
        val dialog = FileDialog(null as Frame?, title, if (save) FileDialog.SAVE else FileDialog.LOAD)
        if (extensions.isNotEmpty()) {
            dialog.setFilenameFilter { _, name -> extensions.any { name.lowercase().endsWith(".$it") } }
        }
        suggestedName?.let { dialog.file = it }
        dialog.isVisible = true
        val name = dialog.file ?: return
        onResult(Uri.parse(File(dialog.directory, name).toURI().toString()))
    }
}

/** A dialog to choose a file of the given extensions (all files when none). */
@Composable
fun rememberFileLauncher(vararg extensions: String, save: Boolean = false, title: String = "", onResult: (Uri) -> Unit): FileLauncher {
    val callback by rememberUpdatedState(onResult)
    return remember(save, extensions.toList(), title) { FileLauncher(save, extensions.toList(), title) { callback(it) } }
}
