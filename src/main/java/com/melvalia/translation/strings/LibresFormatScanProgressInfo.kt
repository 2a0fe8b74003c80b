/*
 * Fills the stored template through formatString, passing the found image count first and the
 * scanned file count second.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatScanProgressInfo(private val value: String) {
    fun format(foundImages: String, scannedFiles: String): String = formatString(value, arrayOf(foundImages, scannedFiles))
}
