/*
 * Holds a localized template and returns it with one error message filled in by passing a
 * single-element array to Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatTranslationFailed(
  private val `value`: String,
) {
  public fun format(errorMessage: String): String {
    val args = arrayOf(errorMessage)
    return formatString(value, args)
  }
}
