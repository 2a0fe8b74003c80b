/*
 * Adds lifecycle predicates over LlamaEngineState, compiled into a JVM class named LlamaCppKt.
 */
@file:JvmName("LlamaCppKt")

package com.melvalia.translation.llama_cpp

/**
 * False while Generating, even though a model is loaded.
 */
public val LlamaEngineState.isReady: Boolean
  get() = this is LlamaEngineState.RuntimeReady || this is LlamaEngineState.ModelReady

/**
 * Also true during generation, but false at RuntimeReady.
 */
public val LlamaEngineState.isModelReady: Boolean
  get() = this is LlamaEngineState.ModelReady || this is LlamaEngineState.Generating
