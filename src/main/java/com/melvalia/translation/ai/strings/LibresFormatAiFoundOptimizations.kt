/*
 * Wraps one localized template and fills its single placeholder with an optimization count,
 * already given as text, through the Libres formatString call.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatAiFoundOptimizations(
  private val `value`: String,
) {
  public fun format(optimizationsSize: String): String {
    val args = arrayOf(optimizationsSize)
    return formatString(value, args)
  }
}
