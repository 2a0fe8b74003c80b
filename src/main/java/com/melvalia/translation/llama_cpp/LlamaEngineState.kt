/*
 * A closed set of engine lifecycle states, so a `when` over them must cover every case; only
 * RuntimeReady, ModelReady and Error carry data.
 */
package com.melvalia.translation.llama_cpp

sealed interface LlamaEngineState {
    data object Idle : LlamaEngineState
    data object InitializingRuntime : LlamaEngineState
    data class RuntimeReady(val directory: String) : LlamaEngineState
    data object LoadingModel : LlamaEngineState
    data class ModelReady(val modelPath: String) : LlamaEngineState
    data object Generating : LlamaEngineState
    data object Releasing : LlamaEngineState
    /**
     * The cause is optional, so a failure can be reported with only a message.
     */
    data class Error(
        val message: String,
        val throwable: Throwable? = null
    ) : LlamaEngineState
}
