/*
 * Builds the desktop engine by wiring a JVM engine to the desktop native bridge and library
 * loader; LlamaCpp calls this to fill its shared instance.
 */
package com.melvalia.translation.llama_cpp

import com.melvalia.translation.llama_cpp.internal.DesktopLlamaNativeBridge
import com.melvalia.translation.llama_cpp.internal.DesktopLlamaNativeLibraryLoader
import com.melvalia.translation.llama_cpp.internal.JvmLlamaCppEngine

public fun createLlamaCppEngine(): LlamaCppEngine {
  // Each call makes a new engine, so callers wanting the shared one use LlamaCpp.engine().
  return JvmLlamaCppEngine(
    platform = LlamaPlatform.Desktop,
    bridge = DesktopLlamaNativeBridge(),
    nativeLibraryLoader = DesktopLlamaNativeLibraryLoader,
    tag = "DesktopLlamaCppEngine",
  )
}
