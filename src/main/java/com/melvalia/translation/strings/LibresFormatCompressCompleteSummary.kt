/*
 * Fills a stored template through formatString with successCount then failureCount, passed
 * positionally, so swapping them swaps the output.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCompressCompleteSummary internal constructor(
    private val value: String
) {
    fun format(successCount: String, failureCount: String): String {
        return value.formatString(successCount, failureCount)
    }
}
