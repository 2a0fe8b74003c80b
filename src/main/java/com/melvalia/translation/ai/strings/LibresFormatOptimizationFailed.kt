/*
 * Wraps a localized template and inserts one error message string into it by passing a
 * single-element array to Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatOptimizationFailed(
  private val `value`: String,
) {
  public fun format(eMessage: String): String {
    val args = arrayOf(eMessage)
    return formatString(value, args)
  }
}
