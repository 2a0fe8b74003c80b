/*
 * Keeps a localized template and fills its single argument with an error text, supplied as a
 * string, through the Libres formatString call.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatRetryTranslationFailedError(
  private val `value`: String,
) {
  public fun format(itError: String): String {
    val args = arrayOf(itError)
    return formatString(value, args)
  }
}
