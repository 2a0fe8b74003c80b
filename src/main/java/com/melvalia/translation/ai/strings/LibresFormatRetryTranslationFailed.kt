/*
 * Wraps a localized template and inserts a single reason string into it by passing a one-element
 * argument array to Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatRetryTranslationFailed(
  private val `value`: String,
) {
  public fun format(reason: String): String {
    val args = arrayOf(reason)
    return formatString(value, args)
  }
}
