/*
 * Holds a localized template and returns it with one error message string filled in through Libres
 * formatString with a one-element array.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatReadImageFailed(
  private val `value`: String,
) {
  public fun format(errorMessage: String): String {
    val args = arrayOf(errorMessage)
    return formatString(value, args)
  }
}
