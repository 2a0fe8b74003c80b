/*
 * Wraps one localized template and inserts an optimization count, supplied as text, by handing a
 * one-element argument array to Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatFoundOptimizationSuggestions(
  private val `value`: String,
) {
  public fun format(optimizationsSize: String): String {
    val args = arrayOf(optimizationsSize)
    return formatString(value, args)
  }
}
