/*
 * Wraps a localized template and inserts one cost value, given as a string, by passing a
 * single-element array to Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatTotalBillingCost(
  private val `value`: String,
) {
  public fun format(arg1: String): String {
    val args = arrayOf(arg1)
    return formatString(value, args)
  }
}
