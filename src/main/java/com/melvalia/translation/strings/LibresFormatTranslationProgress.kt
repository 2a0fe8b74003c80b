/*
 * Fills the stored template through formatString with three arguments in a fixed order: completed
 * count, total count, then progress percent.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationProgress(private val value: String) {
    fun format(completedCount: String, totalCount: String, progressPercent: String): String = formatString(value, arrayOf(completedCount, totalCount, progressPercent))
}
