/*
 * Holds a template string, created only inside this module, and substitutes dir into it through
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatAllImagesSavedToDirectoryInAlbum internal constructor(
    private val value: String
) {
    fun format(dir: String): String {
        return value.formatString(dir)
    }
}
