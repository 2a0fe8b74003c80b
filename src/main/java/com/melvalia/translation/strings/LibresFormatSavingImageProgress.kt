/*
 * Fills the stored template through formatString, passing the capture index plus one first and the
 * total image count second.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSavingImageProgress(private val value: String) {
    fun format(captureIndexPlusOne: String, totalImages: String): String = formatString(value, arrayOf(captureIndexPlusOne, totalImages))
}
