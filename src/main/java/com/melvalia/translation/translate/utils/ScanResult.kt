/*
 * Models each update a scan can report as one sealed case, so a `when` over ScanResult can cover
 * every case without an else branch.
 */
package com.melvalia.translation.translate.utils

/**
* 扫描结果数据类
*/
sealed class ScanResult() {
    data object Started : ScanResult()
    data class Progress(
        val foundImages: Int,
        val scannedFiles: Int
    ) : ScanResult()
    data class DirectoryScanned(
        val directoryPath: String,
        val fileCount: Int
    ) : ScanResult()
    data class Completed(
        val imageFiles: List<String>
    ) : ScanResult()

    data class Error(
        val message: String
    ) : ScanResult()
}
