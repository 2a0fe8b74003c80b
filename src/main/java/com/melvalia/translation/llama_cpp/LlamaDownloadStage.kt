/*
 * Names the phase a download progress report is in.
 */
package com.melvalia.translation.llama_cpp

enum class LlamaDownloadStage {
    Connecting,
    Downloading,
    Extracting,
    Completed
}
