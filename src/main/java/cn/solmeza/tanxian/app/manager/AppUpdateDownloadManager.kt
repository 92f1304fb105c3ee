/*
 * Downloads an update APK and reports it as a cold flow of states. downloadApk picks a target file
 * and hands a request to FileDownloader. Each progress callback passes through a per-call emission
 * gate that drops updates adding nothing new. When the download finishes normally, the last state
 * is Success or Failure. The file goes to the external downloads folder when it can be prepared,
 * else to internal storage, unless a resolver given to the primary constructor chooses it.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.os.Environment
import cn.solmeza.tanxian.baselib.network.download.DownloadRequest
import cn.solmeza.tanxian.baselib.network.download.DownloadProgressListener
import cn.solmeza.tanxian.baselib.network.download.FileDownloader
import cn.solmeza.tanxian.baselib.network.upload.TransferProgress
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

@Singleton
class AppUpdateDownloadManager(
    @ApplicationContext private val appContext: Context?,
    private val fileDownloader: FileDownloader,
    private val targetFileResolver: ((String) -> File)? = null,
) {
    /**
     * Injection entry point. It passes no resolver, so target files always come from the context's
     * directories.
     */
    @Inject
    constructor(
        @ApplicationContext appContext: Context,
        fileDownloader: FileDownloader,
    ) : this(
        appContext = appContext,
        fileDownloader = fileDownloader,
        targetFileResolver = null,
    )

    fun downloadApk(
        url: String,
        fileName: String,
    ): Flow<AppUpdateDownloadState> = channelFlow {
        // A blank or whitespace-only URL fails at once with no code and no request.
        val normalizedUrl = url.trim()
        if (normalizedUrl.isBlank()) {
            send(AppUpdateDownloadState.Failure(null))
            return@channelFlow
        }

        // Resolved outside runCatching, so an exception here, such as the one for a missing
        // context, reaches the collector instead of becoming Failure. The gate is new on each
        // call, so one download never suppresses another's progress.
        val targetFile = resolveTargetFile(fileName)
        val emissionGate = AppUpdateProgressEmissionGate()

        runCatching {
            // The identity encoding asks for an uncompressed body, so the counted bytes and the
            // content length describe the same data.
            val result = fileDownloader.download(
                request = DownloadRequest(
                    url = normalizedUrl,
                    targetFile = targetFile,
                    headers = mapOf(ACCEPT_ENCODING_HEADER to IDENTITY_ENCODING),
                ),
                progressListener = object : DownloadProgressListener {
                    override fun onProgress(transferProgress: TransferProgress) {
                        val progress = emissionGate.gateProgress(
                            bytesDownloaded = transferProgress.bytesTransferred,
                            totalBytes = transferProgress.contentLength,
                        )
                        if (progress != null) {
                            // The listener cannot suspend, so trySend is used, and an update is
                            // dropped when the flow's buffer is full.
                            trySend(progress)
                        }
                    }
                },
            )
            val file = result.file
            // A reported success still counts as a failure if the file is missing or empty, and
            // that failure carries the result code.
            if (result.successful && file.exists() && file.length() > 0L) {
                send(AppUpdateDownloadState.Success(file = file))
            } else {
                send(AppUpdateDownloadState.Failure(code = result.code))
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // Rethrown so that cancelling the collector stops the flow instead of emitting a
                // Failure.
                throw throwable
            }
            // Any other exception becomes Failure with no code.
            send(AppUpdateDownloadState.Failure(null))
        }
    }

    private fun resolveTargetFile(fileName: String): File {
        // A supplied resolver takes precedence, and prepareFile is not applied to the file it
        // returns.
        targetFileResolver?.let { resolver ->
            return resolver(fileName)
        }
        val resolvedContext = appContext
            ?: throw IllegalArgumentException("Application context is required when no update target resolver is provided.")
        // A blank name uses the default. Slashes and backslashes become underscores so the name
        // cannot leave the update folder, for example a/b.apk becomes a_b.apk.
        val safeFileName = fileName.ifBlank { DEFAULT_APK_FILE_NAME }
            .replace("/", "_")
            .replace("\\", "_")

        val externalUpdateFile = resolvedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.let { File(File(it, UPDATE_DIRECTORY_NAME), safeFileName) }
        // External storage can be unavailable or impossible to prepare, and in either case the
        // internal files folder is used instead.
        if (externalUpdateFile != null && prepareFile(externalUpdateFile)) {
            return externalUpdateFile
        }

        return File(File(resolvedContext.filesDir, FALLBACK_DIRECTORY_NAME), safeFileName)
            .also { prepareFile(it) }
    }

    /**
     * Returns true only when the parent folder exists or was created and no earlier file remains.
     * Any thrown exception gives false.
     */
    private fun prepareFile(file: File): Boolean {
        return runCatching {
            file.parentFile?.let { parent ->
                if (!parent.exists() && !parent.mkdirs()) {
                    return@runCatching false
                }
            }
            if (file.exists()) {
                file.delete()
            } else {
                true
            }
        }.getOrDefault(false)
    }

    /**
     * Turns raw byte counts into Progress states and returns null for updates that add nothing
     * new. It keeps state between calls, so each download needs its own instance.
     */
    class AppUpdateProgressEmissionGate {
        private var lastPercent: Int? = null
        private var lastUnknownTotalBytes: Long? = null

        fun gateProgress(
            bytesDownloaded: Long,
            totalBytes: Long,
        ): AppUpdateDownloadState.Progress? {
            // With a known total, the percent is rounded down and clamped. For example, 1,500 of
            // 3,000 bytes gives 50, and a count past the total still gives 100.
            val percent = if (totalBytes > 0L) {
                ((bytesDownloaded.coerceAtLeast(0L).toDouble() / totalBytes) * 100.0)
                    .toInt()
                    .coerceIn(0, 100)
            } else {
                0
            }
            if (totalBytes > 0L) {
                // A repeated percent is suppressed, so progress that only climbs emits at most one
                // state per percent.
                if (lastPercent == percent) {
                    return null
                }
                lastPercent = percent
            } else {
                // Without a known total, only emit after another step of bytes has arrived.
                val normalizedBytes = bytesDownloaded.coerceAtLeast(0L)
                val previousBytes = lastUnknownTotalBytes
                // With the 512 KiB step, after a state at 0 bytes the next comes at 524,288 bytes.
                // A count lower than the last emitted one is emitted at once.
                if (previousBytes != null && normalizedBytes >= previousBytes &&
                    normalizedBytes - previousBytes < UNKNOWN_TOTAL_PROGRESS_STEP_BYTES
                ) {
                    return null
                }
                lastUnknownTotalBytes = normalizedBytes
            }
            return AppUpdateDownloadState.Progress(
                percent = percent,
                bytesDownloaded = bytesDownloaded,
                totalBytes = totalBytes,
            )
        }
    }

    private companion object {
        private const val DEFAULT_APK_FILE_NAME = "app_update.apk"
        private const val UPDATE_DIRECTORY_NAME = "updates"
        private const val FALLBACK_DIRECTORY_NAME = "app_update"
        private const val ACCEPT_ENCODING_HEADER = "Accept-Encoding"
        private const val IDENTITY_ENCODING = "identity"
        private const val UNKNOWN_TOTAL_PROGRESS_STEP_BYTES = 512L * 1024L
    }
}
