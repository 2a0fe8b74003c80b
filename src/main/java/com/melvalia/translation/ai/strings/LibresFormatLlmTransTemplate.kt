/*
 * Fills a stored template with four strings passed to formatString in the fixed order input1,
 * output1, input2, output2, so swapping two arguments changes which slot each lands in.
 */
package com.melvalia.translation.ai.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.formatString

@StabilityInferred(parameters = 1)
public class LibresFormatLlmTransTemplate(
  private val `value`: String,
) {
  public fun format(
    input1: String,
    output1: String,
    input2: String,
    output2: String,
  ): String {
    val args = arrayOf(input1, output1, input2, output2)
    return formatString(value, args)
  }
}
