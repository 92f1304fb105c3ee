package cn.solmeza.tanxian.baselib.network.upload

import cn.solmeza.tanxian.baselib.network.retry.RetryPolicy

/**
 * 上传请求
 */
data class UploadRequest(
    val url: String,
    val headers: Map<String, String>,
    val formFields: Map<String, String> = emptyMap(),
    val files: List<UploadFilePart> = emptyList(),
    val httpMethod: String = "POST",
    val retryPolicy: RetryPolicy = RetryPolicy.NONE,
)
