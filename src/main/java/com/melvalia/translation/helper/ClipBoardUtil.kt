/*
 * Copies text to and reads text from the system clipboard through AWT.
 */
package com.melvalia.translation.helper

import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection

object ClipBoardUtil {
    fun copy(text: CharSequence) {
        Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text.toString()), null)
    }

    fun read(): String = runCatching {
        // Any failure, or content that is not text, gives an empty string.
        Toolkit.getDefaultToolkit().systemClipboard.getData(DataFlavor.stringFlavor) as? String
    }.getOrNull().orEmpty()
}
