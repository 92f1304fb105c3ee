/*
 * Receives the cumulative bytes written for a file part and that part's length.
 */
package cn.solmeza.tanxian.baselib.network.upload

/**
 * 上传进度监听器
 */
fun interface UploadProgressListener {
    fun onProgress(bytesTransferred: Long, contentLength: Long)
}
