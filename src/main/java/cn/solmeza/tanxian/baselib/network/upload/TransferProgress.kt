/*
 * Holds the bytes transferred so far against the total content length.
 */
package cn.solmeza.tanxian.baselib.network.upload

data class TransferProgress(
    val bytesTransferred: Long,
    val contentLength: Long,
)
