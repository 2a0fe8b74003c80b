/*
 * Downloads single files and zipped runtimes over HTTP as cold flows of progress events, with the
 * body running on the IO dispatcher. Both public entry points go through downloadAndVerify, which
 * runs downloadFileOnce and then checks the result with verifyFile. downloadFileOnce may resume
 * through an HTTP range request, streams the body into the target file and emits a progress event
 * after each buffer it writes. The runtime path then unpacks the verified zip into the output
 * directory, and LlamaDownloaderPlatform maps entry names and post-processes each written file.
 * Failures end the flow with an IOException, and each new collection starts the work again.
 */
package com.melvalia.translation.llama_cpp.internal

import com.melvalia.translation.helper.createParentDirIfNotExist
import com.melvalia.translation.llama_cpp.LlamaDownloadProgress
import com.melvalia.translation.llama_cpp.LlamaDownloadRequest
import com.melvalia.translation.llama_cpp.LlamaDownloadStage
import com.melvalia.translation.llama_cpp.LlamaRuntimeDownloadRequest
import com.melvalia.translation.network.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.CacheControl
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipInputStream

internal object LlamaDownloader {
    fun downloadFile(request: LlamaDownloadRequest): Flow<LlamaDownloadProgress> {
        // The flow is cold, so nothing is fetched until it is collected, and each collection
        // downloads again.
        return flow { downloadFileBody(request) }.flowOn(Dispatchers.IO)
    }

    private suspend fun FlowCollector<LlamaDownloadProgress>.downloadFileBody(request: LlamaDownloadRequest) {
        val targetFile = File(request.outputPath)
        downloadAndVerify(request, targetFile)
        // Sent only after verification passes, so the Completed event reports the verified file
        // length as both downloaded and total bytes.
        emit(
            LlamaDownloadProgress(
                stage = LlamaDownloadStage.Completed,
                url = request.url,
                targetPath = targetFile.absolutePath,
                downloadedBytes = targetFile.length(),
                totalBytes = targetFile.length()
            )
        )
    }

    private suspend fun FlowCollector<LlamaDownloadProgress>.downloadAndVerify(
        request: LlamaDownloadRequest,
        targetFile: File
    ) {
        // A successful download reports events in the order Connecting, one or more Downloading,
        // then Completed.
        downloadFileOnce(request, targetFile, request.allowResume)
        try {
            verifyFile(targetFile, request.expectedBytes, request.md5)
        } catch (e: IOException) {
            // A resumed file that fails verification may hold a stale part; it is fetched once
            // more from the start.
            if (!request.allowResume || !isVerificationFailure(e)) throw e
            // There is only one retry: if this second verification also fails, its exception
            // propagates unchanged.
            downloadFileOnce(request, targetFile, allowResume = false)
            verifyFile(targetFile, request.expectedBytes, request.md5)
        }
    }

    private suspend fun FlowCollector<LlamaDownloadProgress>.downloadRuntimeBody(
        request: LlamaRuntimeDownloadRequest
    ) {
        val outputDir = File(request.outputDirectory)
        // Without an archive path the zip goes next to the output directory.
        val archiveFile = File(request.archivePath ?: "${outputDir.absolutePath}.zip")
        downloadAndVerify(
            LlamaDownloadRequest(
                url = request.url,
                outputPath = archiveFile.absolutePath,
                expectedBytes = request.expectedBytes,
                md5 = request.md5,
                headers = request.headers,
                allowResume = request.allowResume
            ),
            archiveFile
        )
        emit(
            LlamaDownloadProgress(
                stage = LlamaDownloadStage.Extracting,
                url = request.url,
                targetPath = outputDir.absolutePath,
                downloadedBytes = archiveFile.length(),
                totalBytes = archiveFile.length(),
                message = "正在解压运行时…"
            )
        )
        // Old files are removed only when the caller asks for it. A failed delete aborts the
        // extraction rather than mixing old and new files.
        if (request.cleanBeforeExtract && outputDir.exists() && !outputDir.deleteRecursively()) {
            throw IOException("无法清理运行时目录: ${outputDir.absolutePath}")
        }
        outputDir.mkdirs()
        extractRuntimeArchive(archiveFile, outputDir)
        emit(
            LlamaDownloadProgress(
                stage = LlamaDownloadStage.Completed,
                url = request.url,
                targetPath = outputDir.absolutePath,
                downloadedBytes = archiveFile.length(),
                totalBytes = archiveFile.length()
            )
        )
    }

    private suspend fun FlowCollector<LlamaDownloadProgress>.downloadFileOnce(
        request: LlamaDownloadRequest,
        targetFile: File,
        allowResume: Boolean
    ) {
        // Without resume, any existing file is deleted first. The download then starts from byte
        // zero, and a file that cannot be removed stops the call.
        if (!allowResume && targetFile.exists() && !targetFile.delete()) {
            throw IOException("无法删除旧文件: ${targetFile.absolutePath}")
        }
        // Bytes already on disk count as progress only when resuming. For example, a 1,000-byte
        // partial file starts the counter at 1000.
        var downloadedBytes = if (allowResume && targetFile.exists()) targetFile.length() else 0L
        emit(
            LlamaDownloadProgress(
                stage = LlamaDownloadStage.Connecting,
                url = request.url,
                targetPath = targetFile.absolutePath,
                downloadedBytes = downloadedBytes,
                totalBytes = request.expectedBytes
            )
        )

        val requestBuilder = Request.Builder()
            .url(request.url)

        // The cache is bypassed only for fresh downloads. A resumed request keeps the default
        // cache behaviour.
        if (!allowResume) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
            requestBuilder.header("Cache-Control", "no-cache, no-store")
            requestBuilder.header("Pragma", "no-cache")
        }

        // Ask the server to continue from the bytes already on disk
        if (downloadedBytes > 0L) {
            requestBuilder.addHeader("Range", "bytes=$downloadedBytes-")
        }

        request.headers.forEach(requestBuilder::header)

        // execute() blocks, which is acceptable here because flowOn moves the collector body onto
        // Dispatchers.IO.
        OkHttpUtils.getClient().newCall(requestBuilder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("下载失败: ${response.code} ${response.message}")
            }
            // Only a 206 reply continues the partial file. Any other success code means the server
            // sent the whole file, so the counter resets and the file is overwritten.
            val responseIsResume = downloadedBytes > 0L && response.code == 206
            if (!responseIsResume) {
                downloadedBytes = 0L
            }
            // The caller's expected size wins. Otherwise, a 206 reply with Content-Length 500
            // after 1,000 bytes on disk gives a total of 1500, and an unknown length gives null.
            val totalBytes = request.expectedBytes
                ?: response.body?.contentLength()
                    ?.takeIf { it >= 0L }
                    ?.let { responseLength ->
                        if (responseIsResume) {
                            responseLength + downloadedBytes
                        } else {
                            responseLength
                        }
                    }

            targetFile.createParentDirIfNotExist()
            // The append flag follows responseIsResume, so a full response truncates what was on
            // disk. A missing body fails the call.
            response.body?.byteStream()?.use { input ->
                FileOutputStream(targetFile, responseIsResume).use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } >= 0) {
                        output.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        emit(
                            LlamaDownloadProgress(
                                stage = LlamaDownloadStage.Downloading,
                                url = request.url,
                                targetPath = targetFile.absolutePath,
                                downloadedBytes = downloadedBytes,
                                totalBytes = totalBytes
                            )
                        )
                    }
                    output.flush()
                }
            } ?: throw IOException("响应体为空")
        }
    }

    fun downloadRuntime(
        request: LlamaRuntimeDownloadRequest
    ): Flow<LlamaDownloadProgress> {
        return flow { downloadRuntimeBody(request) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * A null size or a blank MD5 skips that check. Size is compared first, so a wrong length fails
     * without hashing the file.
     */
    fun verifyFile(file: File, expectedBytes: Long?, md5: String?) {
        if (expectedBytes != null && file.length() != expectedBytes) {
            throw IOException("文件大小校验失败: expected=$expectedBytes actual=${file.length()}")
        }
        if (!md5.isNullOrBlank()) {
            val actual = file.computeMd5()
            if (!md5.equals(actual, ignoreCase = true)) {
                throw IOException("文件 MD5 校验失败: expected=$md5 actual=$actual")
            }
        }
    }

    private fun File.computeMd5(): String {
        val digest = MessageDigest.getInstance("MD5")
        inputStream().buffered().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val bytesRead = input.read(buffer)
                if (bytesRead < 0) break
                digest.update(buffer, 0, bytesRead)
            }
        }
        // Each byte becomes two lowercase hex digits, so the result is 32 characters long.
        // verifyFile compares it case-insensitively.
        return digest.digest().joinToString(separator = "") { byte ->
            "%02x".format(byte)
        }
    }

    /**
     * Recognises only the messages verifyFile throws, by their fixed prefixes. Network and HTTP
     * errors are therefore not retried.
     */
    fun isVerificationFailure(error: IOException): Boolean {
        val message = error.message.orEmpty()
        return message.startsWith("文件大小校验失败") || message.startsWith("文件 MD5 校验失败")
    }

    fun extractRuntimeArchive(
        archiveFile: File,
        outputDir: File
    ) {
        var extractedCount = 0
        val canonicalOutputDir = outputDir.canonicalFile
        // Directory entries are skipped, as are entries the platform maps to null. Parent folders
        // are created when a file needs them.
        ZipInputStream(BufferedInputStream(archiveFile.inputStream())).use { zipInput ->
            while (true) {
                val entry = zipInput.nextEntry ?: break
                if (!entry.isDirectory) {
                    val targetName = LlamaDownloaderPlatform.resolveRuntimeEntryName(entry.name)
                    if (targetName != null) {
                        val outputFile = outputDir.resolve(targetName)
                        val canonicalOutputFile = outputFile.canonicalFile
                        // Reject entries that would land outside the output directory
                        if (!canonicalOutputFile.path.startsWith(canonicalOutputDir.path + File.separator)) {
                            throw IOException("压缩包包含非法路径: ${entry.name}")
                        }
                        outputFile.parentFile?.mkdirs()
                        FileOutputStream(outputFile).buffered().use { output ->
                            zipInput.copyTo(output)
                        }
                        // The canonical path is passed so the platform hook works on the file that
                        // was actually written.
                        LlamaDownloaderPlatform.hardenExtractedRuntimeFile(canonicalOutputFile)
                        extractedCount += 1
                    }
                }
                zipInput.closeEntry()
            }
        }
        // An archive whose entries were all skipped counts as a failure, even though the zip
        // itself was read without error.
        if (extractedCount == 0) {
            throw IOException(LlamaDownloaderPlatform.noRuntimeEntryMessage())
        }
    }

}
