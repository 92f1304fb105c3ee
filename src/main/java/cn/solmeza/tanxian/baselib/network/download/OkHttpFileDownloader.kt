/*
 * Downloads a URL into a file with OkHttp on the IO dispatcher, wrapping each attempt in
 * executeWithRetry. download gets a connectivity observer once. performDownload builds the
 * request, adding a Range header when resuming, then streams the body to disk in 8 KiB chunks and
 * reports progress after each chunk. resolveTotalLength supplies the total size used in those
 * reports. HTTP status failures that escape the retries become an unsuccessful DownloadResult.
 */
package cn.solmeza.tanxian.baselib.network.download

import cn.solmeza.tanxian.baselib.common.dispatcher.AppDispatchers
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.retry.RetryableHttpStatusException
import cn.solmeza.tanxian.baselib.network.retry.executeWithRetry
import cn.solmeza.tanxian.baselib.network.upload.TransferProgress
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 文件下载实现。
 *
 * 关键能力：
 * - 流式写盘，避免大文件占用 JVM 内存；
 * - 回调下载进度；
 * - 支持断点续传（通过 `Range` 请求头 + `206` 判定）；
 * - 支持重试策略，重试耗尽后返回失败结果。
 */
class OkHttpFileDownloader(
    private val clientProvider: () -> OkHttpClient,
    private val connectivityProvider: () -> NetworkConnectivityObserver
) : FileDownloader {

    /**
     * Only RetryableHttpStatusException is mapped to a result; any other exception leaving
     * executeWithRetry, such as FileAlreadyExistsException or an I/O error, reaches the caller.
     */
    override suspend fun download(
        request: DownloadRequest,
        progressListener: DownloadProgressListener?
    ): DownloadResult = withContext(AppDispatchers.ioDispatcher) {
        val connectivityObserver = connectivityProvider()

        return@withContext try {
            executeWithRetry(
                policy = request.retryPolicy,
                observer = connectivityObserver
            ) {
                performDownload(request, progressListener)
            }
        } catch (ex: RetryableHttpStatusException) {
            // The failed result reports 0 bytes written even when an earlier resumed part is
            // already on disk.
            DownloadResult(
                successful = false,
                code = ex.statusCode,
                file = request.targetFile,
                bytesWritten = 0L,
                headers = ex.headers
            )
        }
    }

    private fun performDownload(
        request: DownloadRequest,
        progressListener: DownloadProgressListener?
    ): DownloadResult {
        val targetFile = request.targetFile
        // Resuming needs the flag, an existing file and overwrite off; an existing 1000-byte file
        // gives offset 1000 and the header Range: bytes=1000-.
        val resumeOffset = if (request.resumeFromBreakpoint && targetFile.exists() && !request.overwrite) {
            targetFile.length()
        } else {
            0L
        }
        // With overwrite and resume both off an existing file is kept: as with File.copyTo, the
        // download throws FileAlreadyExistsException before any request is sent.
        if (!request.overwrite && !request.resumeFromBreakpoint && targetFile.exists()) {
            throw FileAlreadyExistsException(targetFile)
        }

        // The client is fetched on every attempt, because performDownload runs inside the retry
        // block.
        val client = clientProvider()
        val httpRequest = Request.Builder()
            .url(request.url)
            .apply {
                request.headers.forEach { (name, value) ->
                    addHeader(name, value)
                }
                if (resumeOffset > 0L) {
                    addHeader("Range", "bytes=$resumeOffset-")
                }
            }
            .build()

        client.newCall(httpRequest).execute().use { response ->
            val responseCode = response.code
            // Repeated header names are joined into one comma-separated value.
            val responseHeaders = response.headers.toMultimap()
                .mapValues { it.value.joinToString(separator = ", ") }

            // Any non-2xx code is thrown as retryable so executeWithRetry sees it; if it outlasts
            // the retries, download turns it into a failed result.
            if (!response.isSuccessful) {
                throw RetryableHttpStatusException(
                    statusCode = responseCode,
                    message = "Download request failed with status $responseCode",
                    headers = responseHeaders
                )
            }

            // This is not a RetryableHttpStatusException, so download does not convert it into a
            // result.
            val body = response.body
                ?: throw IllegalArgumentException("Download response body is null.")

            // A 200 reply to a Range request carries the whole file, so the stream below opens
            // without append, which truncates the partial file and rewrites it from byte 0.
            val supportsResume = resumeOffset > 0L && responseCode == 206
            targetFile.parentFile?.mkdirs()
            // overwrite forces resumeOffset to 0, so here supportsResume is false and any existing
            // file is removed.
            if (request.overwrite && !supportsResume && targetFile.exists()) {
                targetFile.delete()
            }
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }

            val totalBytes = resolveTotalLength(
                contentLength = body.contentLength(),
                headers = response.headers,
                resumeOffset = resumeOffset,
                supportsResume = supportsResume
            )

            // Counting starts at the offset, so progress and bytesWritten include the part already
            // on disk.
            var downloadedBytes = if (supportsResume) resumeOffset else 0L
            body.byteStream().use { input ->
                FileOutputStream(targetFile, supportsResume).buffered().use { output ->
                    val buffer = ByteArray(DEFAULT_WRITE_BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloadedBytes += read
                        // Fires once per buffer read, on the IO dispatcher thread.
                        progressListener?.onProgress(
                            TransferProgress(
                                bytesTransferred = downloadedBytes,
                                contentLength = totalBytes
                            )
                        )
                    }
                    output.flush()
                }
            }

            return DownloadResult(
                successful = true,
                code = responseCode,
                file = targetFile,
                bytesWritten = downloadedBytes,
                headers = responseHeaders
            )
        }
    }

    /**
     * Prefers the total after the slash in Content-Range, so bytes 1000-4999/5000 gives 5000; a
     * missing slash, * or a non-positive value falls through. Next come the body length, then the
     * Content-Length header, adding the offset only for a 206 resume: 1000 plus 4000 gives 5000.
     * Returns -1 when no positive size is found.
     */
    private fun resolveTotalLength(
        contentLength: Long,
        headers: Headers,
        resumeOffset: Long,
        supportsResume: Boolean
    ): Long {
        val contentRange = headers["Content-Range"]
        val rangeTotal = contentRange
            ?.substringAfter("/", missingDelimiterValue = "")
            ?.trim()
            ?.toLongOrNull()
            ?.takeIf { it > 0L }
        if (rangeTotal != null) return rangeTotal

        if (contentLength > 0L) {
            return if (supportsResume) resumeOffset + contentLength else contentLength
        }

        val headerLength = headers["Content-Length"]
            ?.trim()
            ?.toLongOrNull()
            ?.takeIf { it > 0L }
        if (headerLength != null) {
            return if (supportsResume) resumeOffset + headerLength else headerLength
        }

        return -1L
    }

    companion object {
        const val DEFAULT_WRITE_BUFFER_SIZE: Int = 8 * 1024
    }
}
