/*
 * Loading and Failure use Nothing, so they fit any LoadingState<T>.
 */
package com.melvalia.compose.loading

/**
 * 加载状态：加载中、成功（带数据）、失败（带异常）。
 */
sealed class LoadingState<out T> {
    data object Loading : LoadingState<Nothing>()

    data class Success<T>(val data: T) : LoadingState<T>()

    data class Failure(val error: Throwable) : LoadingState<Nothing>()
}
