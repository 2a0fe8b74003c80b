/*
 * Holds a localized template and returns it with one argument, the number of selected
 * optimizations as a string, inserted by Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatAppliedOptimizationSuggestions(
  private val `value`: String,
) {
  public fun format(selectedOptimizationsSize: String): String {
    val args = arrayOf(selectedOptimizationsSize)
    return formatString(value, args)
  }
}
