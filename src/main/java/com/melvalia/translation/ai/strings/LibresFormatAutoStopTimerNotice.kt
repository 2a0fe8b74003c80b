/*
 * Wraps a localized template and fills its single argument with the remaining seconds, already
 * formatted as a string, through Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatAutoStopTimerNotice(
  private val `value`: String,
) {
  public fun format(remainingSeconds: String): String {
    val args = arrayOf(remainingSeconds)
    return formatString(value, args)
  }
}
