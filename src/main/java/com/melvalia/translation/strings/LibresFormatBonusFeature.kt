/*
 * Holds a template string, set only within this module, and substitutes feature into it via
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatBonusFeature internal constructor(
    private val value: String
) {
    fun format(feature: String): String {
        return value.formatString(feature)
    }
}
