/*
 * Holds one process-wide engine, built lazily under a lock on the first engine() call.
 */
package com.melvalia.translation.llama_cpp

public object LlamaCpp {
  private val sharedEngine: LlamaCppEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    createLlamaCppEngine()
  }

  public fun engine(): LlamaCppEngine = sharedEngine
}
