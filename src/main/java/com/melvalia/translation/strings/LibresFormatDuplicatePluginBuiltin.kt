package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatDuplicatePluginBuiltin internal constructor(
    private val value: String
) {
    /**
     * pluginName is the only argument and is forwarded positionally to formatString.
     */
    fun format(pluginName: String): String {
        return value.formatString(pluginName)
    }
}
