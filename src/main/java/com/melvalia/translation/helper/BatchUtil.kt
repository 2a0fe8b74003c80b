/*
 * Runs a suspending task over each list item on the IO dispatcher, with one coroutine per item and
 * a shared semaphore letting at most batchSize tasks work at once. Each outcome is kept as a
 * Result at its item's index, so the returned list follows input order. The indexed variant also
 * passes the position to the task, and the extensions split or count results by success.
 */
package com.melvalia.translation.helper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * 批量执行工具类
 * 使用 kotlinx.coroutines 的 Semaphore 和协程池来控制并发
 **/
public object BatchUtil {
    /**
     * 执行批量任务
     * @param items 待处理的项目列表
     * @param batchSize 批次大小，即同时执行的最大任务数
     * @param onProgress 进度回调
     * @param onItemStart 单项开始执行回调
     * @param onItemComplete 单项执行完成回调
     * @param task 单个任务的执行函数
     * @return 执行结果列表
     */
    public suspend fun <T, R> batchProcess(
        items: List<T>,
        batchSize: Int = 8,
        onProgress: suspend (current: Int, total: Int, item: T) -> Unit = { _, _, _ -> },
        onItemStart: suspend (index: Int, item: T) -> Unit = { _, _ -> },
        onItemComplete: suspend (index: Int, item: T, result: Result<R>) -> Unit = { _, _, _ -> },
        task: suspend (T) -> R
    ): List<Result<R>> = withContext(Dispatchers.IO) {
        // Semaphore needs at least one permit; with 10 items and batchSize 8, eight run while two
        // wait for a freed permit.
        val semaphore = kotlinx.coroutines.sync.Semaphore(batchSize)
        // Slots are filled by position rather than completion order.
        val results = Array<Result<R>?>(items.size) { null }
        
        // All coroutines start at once; only the semaphore limits how many proceed.
        val jobs = items.mapIndexed { index, item ->
            async {
                semaphore.withPermit {
                    onItemStart(index, item)
                    // The first argument is the item's index, not a count of finished items.
                    onProgress(index, items.size, item)
                    // A throwing task becomes a failed Result rather than cancelling sibling
                    // coroutines.
                    val result = runCatching {
                        task(item)
                    }
                    results[index] = result
                    onItemComplete(index, item, result)
                    result
                }
            }
        }
        
        // A throwing callback sits outside runCatching, so awaitAll rethrows it and no list is
        // returned.
        jobs.awaitAll()
        // After a normal awaitAll every slot is set, so the assertion holds; empty input gives an
        // empty list.
        results.map { it!! }
    }

    /**
     * 简化版本的批量执行，不需要外部管理进度和结果
     */
    public suspend fun <T, R> batchProcessSimple(
        items: List<T>,
        batchSize: Int = 8,
        task: suspend (T) -> R
    ): List<Result<R>> = batchProcess(items, batchSize, task = task)

    /**
     * 带索引的批量执行，传递索引给任务函数
     */
    public suspend fun <T, R> batchProcessWithIndex(
        items: List<T>,
        batchSize: Int = 8,
        onProgress: suspend (current: Int, total: Int, item: T) -> Unit = { _, _, _ -> },
        onItemStart: suspend (index: Int, item: T) -> Unit = { _, _ -> },
        onItemComplete: suspend (index: Int, item: T, result: Result<R>) -> Unit = { _, _, _ -> },
        task: suspend (index: Int, item: T) -> R
    ): List<Result<R>> = withContext(Dispatchers.IO) {
        val semaphore = kotlinx.coroutines.sync.Semaphore(batchSize)
        val results = Array<Result<R>?>(items.size) { null }
        
        val jobs = items.mapIndexed { index, item ->
            async {
                semaphore.withPermit {
                    onItemStart(index, item)
                    onProgress(index, items.size, item)
                    val result = runCatching {
                        // Same flow as batchProcess, except the task also gets the item's
                        // position.
                        task(index, item)
                    }
                    results[index] = result
                    onItemComplete(index, item, result)
                    result
                }
            }
        }
        
        jobs.awaitAll()
        results.map { it!! }
    }

    /**
     * 获取成功的结果
     */
    public fun <T> List<Result<T>>.getSuccessResults(): List<T> =
        mapNotNull { it.getOrNull() }

    /**
     * 获取失败的异常
     */
    public fun <T> List<Result<T>>.getFailureResults(): List<Throwable> =
        mapNotNull { it.exceptionOrNull() }

    /**
     * 获取成功的数量
     */
    public fun <T> List<Result<T>>.getSuccessCount(): Int =
        count { it.isSuccess }

    /**
     * 获取失败的数量
     */
    public fun <T> List<Result<T>>.getFailureCount(): Int =
        count { it.isFailure }
}
