/*
 * Wraps a localized template and inserts a speech-recognition cost, already combined with its unit
 * as one string, through Libres formatString.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatVoiceRecognitionCost(
  private val `value`: String,
) {
  public fun format(asrCostWithUnit: String): String {
    val args = arrayOf(asrCostWithUnit)
    return formatString(value, args)
  }
}
