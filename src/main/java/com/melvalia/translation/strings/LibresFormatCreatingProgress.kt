/*
 * Fills a stored template through formatString with processedImages then totalImages, passed
 * positionally, so their order matters.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCreatingProgress internal constructor(
    private val value: String
) {
    fun format(processedImages: String, totalImages: String): String {
        return value.formatString(processedImages, totalImages)
    }
}
