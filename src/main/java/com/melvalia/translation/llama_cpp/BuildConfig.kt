/*
 * Build constants for this module, read as fixed values at runtime; DEBUG is true and BUILD_TYPE
 * is Debug.
 */
package com.melvalia.translation.llama_cpp

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object BuildConfig {
  public val FLAVOR: String = "common"

  public val VERSION_NAME: String = "3.0.0"

  public val VERSION_CODE: Int = 72

  public val DEBUG: Boolean = true

  public val BUILD_TYPE: String = "Debug"

  public val MAGIC_KEY: String = "MAGIC_KEY_PLACEHOLDER"
}
