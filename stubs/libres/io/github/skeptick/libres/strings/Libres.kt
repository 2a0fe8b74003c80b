// Stand-in for the Libres string library, which no registry here serves: only the members the
// strings packages call. The language code is set by helper.LocaleUtils ("en" or "zh").
package io.github.skeptick.libres.strings

@Volatile
var currentLanguageCode: String = "zh"

@JvmName("languageCode")
fun getCurrentLanguageCode(): String = currentLanguageCode

private val placeholder = Regex("""%(\d+)\$[sd]""")

/** Fills positional templates such as "%1$s of %2$s": each index picks that argument, 1-based. */
fun formatString(value: String, args: Array<out String>): String =
    placeholder.replace(value) { match -> args.getOrNull(match.groupValues[1].toInt() - 1) ?: match.value }

@JvmName("formatReceiver")
fun String.formatString(vararg args: String): String = formatString(this, args)
