/*
 * Mirrors the local llama runtime manager's install state into Compose state and runs its
 * install/update and delete actions, reporting results through toasts. The init block starts
 * collecting the manager's state flow and requests a refresh. The actions run inside submit
 * coroutines and switch to the main dispatcher for every write to Compose state. updateProgress
 * sets all three progress fields together, and resetProgress clears them.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melvalia.compose.ai.local.runtime.LlamaRuntimeInstallState
import com.melvalia.compose.ai.local.runtime.LocalLlamaRuntimeManager
import com.melvalia.translation.helper.BaseViewModel
import com.melvalia.translation.helper.toastOnUi
import com.melvalia.translation.kmp.KMPMain
import com.melvalia.translation.kmp.appCtx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class LlamaRuntimeManagerViewModel : BaseViewModel() {
    /**
     * Starts from the manager's current value, so the screen has a state before the first flow
     * emission arrives.
     */
    var state: LlamaRuntimeInstallState by mutableStateOf(LocalLlamaRuntimeManager.state.value)
    var progress by mutableFloatStateOf(0f)
    var showProgress by mutableStateOf(false)
    var progressMessage by mutableStateOf("")

    init {
        // Mirror the manager's install state into Compose state on the main dispatcher
        submit {
            LocalLlamaRuntimeManager.state.collectLatest {
                withContext(Dispatchers.KMPMain) {
                    state = it
                }
            }
        }
        LocalLlamaRuntimeManager.refresh(true)
    }

    fun refresh() {
        resetProgress()
        LocalLlamaRuntimeManager.refresh(true)
    }

    fun installOrUpdate() {
        submit {
            // This is captured before installing, so the toasts describe what the user asked for
            // rather than the state after the install.
            val isUpdate = state.isInstalled
            withContext(Dispatchers.KMPMain) {
                updateProgress(
                    value = 0f,
                    message = "正在准备下载…",
                    visible = true
                )
            }
            runCatching {
                LocalLlamaRuntimeManager.installOrUpdate { value, msg ->
                    submit(context = Dispatchers.KMPMain) {
                        // A null value keeps the previous progress. The bar stays visible while
                        // there is either a value or a non-blank message. For example, a callback
                        // of (null, "") keeps the last progress but hides the bar.
                        updateProgress(
                            value = value ?: progress,
                            message = msg,
                            visible = value != null || msg.isNotBlank()
                        )
                    }
                }
            }.onSuccess {
                // Progress is reset on both success and failure, so the bar never stays visible
                // after the call ends.
                withContext(Dispatchers.KMPMain) {
                    resetProgress()
                }
                // Both toast texts ask the user to restart the app.
                appCtx.toastOnUi(if (isUpdate) "本地运行时已更新，请重启应用以生效" else "本地运行时已下载并安装，请重启应用以生效")
            }.onFailure { throwable ->
                withContext(Dispatchers.KMPMain) {
                    resetProgress()
                }
                val action = if (isUpdate) "更新" else "下载"
                appCtx.toastOnUi("${action}本地运行时失败：${throwable.message ?: "未知错误"}")
            }
        }
    }

    fun deleteRuntime() {
        submit {
            withContext(Dispatchers.KMPMain) {
                // Clears any leftover progress. Deletion reports no progress of its own.
                resetProgress()
            }
            runCatching {
                // Returns how many runtimes were removed. Zero means there was nothing to delete,
                // which gets its own toast.
                LocalLlamaRuntimeManager.clearAllRuntimes()
            }.onSuccess { deletedRuntimeCount ->
                val message = if (deletedRuntimeCount > 0) {
                    "本地运行时已删除"
                } else {
                    "当前没有可删除的运行时"
                }
                appCtx.toastOnUi(message)
            }.onFailure { throwable ->
                appCtx.toastOnUi("删除运行时失败：${throwable.message ?: "未知错误"}")
            }
        }
    }

    private fun updateProgress(
        value: Float,
        message: String,
        visible: Boolean
    ) {
        progress = value
        progressMessage = message
        showProgress = visible
    }

    private fun resetProgress() {
        updateProgress(value = 0f, message = "", visible = false)
    }
}
