/*
 * Builds a message by passing one engine-version string to formatString together with the stored
 * template.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginEngineStarted(private val value: String) {
    fun format(jsConfigJsEngineVersion: String) = formatString(value, arrayOf(jsConfigJsEngineVersion))
}
