package cn.solmeza.tanxian.baselib.network.download

import cn.solmeza.tanxian.baselib.network.retry.RetryPolicy
import java.io.File

/**
 * 单次下载任务参数。
 *
 * 关键配置：
 * - [overwrite]：目标文件存在时是否覆盖；
 * - [resumeFromBreakpoint]：是否从现有文件尾部续传（通过 `Range` 请求头）；
 * - [retryPolicy]：下载重试策略。
 */
data class DownloadRequest(
    val url: String,
    val targetFile: File,
    val headers: Map<String, String> = emptyMap(),
    val overwrite: Boolean = true,
    val resumeFromBreakpoint: Boolean = false,
    val retryPolicy: RetryPolicy = RetryPolicy()
)
