package cn.solmeza.tanxian.baselib.network.download

import cn.solmeza.tanxian.app.manager.AppUpdateProgressForwarder

interface FileDownloader {

    /**
     * Passing null for progressListener skips all progress callbacks during download.
     */
    suspend fun download(
        request: DownloadRequest,
        progressListener: AppUpdateProgressForwarder? = null
    ): DownloadResult
}
