/*
 * Fills the stored template by passing the file name as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSavedToAlbumWithFileName(private val value: String) {
    fun format(fileName: String): String = formatString(value, arrayOf(fileName))
}
