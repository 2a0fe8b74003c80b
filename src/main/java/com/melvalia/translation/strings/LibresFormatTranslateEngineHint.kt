/*
 * Fills the stored template by passing the engine text as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslateEngineHint(private val value: String) {
    fun format(engine: String): String = formatString(value, arrayOf(engine))
}
