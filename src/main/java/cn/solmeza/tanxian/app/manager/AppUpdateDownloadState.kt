/*
 * Outcomes of an update download: progress with a percent and byte counts, success holding the
 * file, or failure with a code that may be null.
 */
package cn.solmeza.tanxian.app.manager

import java.io.File

sealed interface AppUpdateDownloadState {
    data class Progress(
        val percent: Int,
        val bytesDownloaded: Long,
        val totalBytes: Long,
    ) : AppUpdateDownloadState

    data class Success(val file: File) : AppUpdateDownloadState

    data class Failure(val code: Int?) : AppUpdateDownloadState
}
