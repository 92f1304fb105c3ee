package cn.solmeza.tanxian.baselib.network.download

import java.io.File

/**
 * 下载执行结果。
 *
 * 说明：
 * - 非 2xx 状态在重试耗尽后不会抛异常，而是 `successful=false` 且保留 [code]；
 * - [bytesWritten] 表示目标文件已写入的字节数（续传场景包含已落盘部分）。
 */
data class DownloadResult(
    val successful: Boolean,
    val code: Int,
    val file: File,
    val bytesWritten: Long,
    val headers: Map<String, String>
)
