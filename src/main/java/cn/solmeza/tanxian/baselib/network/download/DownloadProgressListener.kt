/*
 * Callback that receives a TransferProgress snapshot while a download runs.
 */
package cn.solmeza.tanxian.baselib.network.download

import cn.solmeza.tanxian.baselib.network.upload.TransferProgress

fun interface DownloadProgressListener {
    fun onProgress(progress: TransferProgress)
}
