/*
 * Keeps a localized template and produces the final text by passing the selected-optimization
 * count, given as a string, to Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatApplySelectedSuggestions(
  private val `value`: String,
) {
  public fun format(selectedOptimizationsSize: String): String {
    val args = arrayOf(selectedOptimizationsSize)
    return formatString(value, args)
  }
}
