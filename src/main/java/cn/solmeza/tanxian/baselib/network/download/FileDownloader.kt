/*
 * Contract for suspending downloads that turn a DownloadRequest into a DownloadResult.
 */
package cn.solmeza.tanxian.baselib.network.download


interface FileDownloader {

    suspend fun download(
        request: DownloadRequest,
        progressListener: DownloadProgressListener? = null
    ): DownloadResult
}
