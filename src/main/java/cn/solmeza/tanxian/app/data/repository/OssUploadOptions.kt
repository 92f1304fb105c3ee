package cn.solmeza.tanxian.app.data.repository

/**
 * OSS 上传的配置选项
 */
data class OssUploadOptions(
    val maxBytes: Long = 10 * 1024 * 1024,
    val cacheDirName: String = "oss_upload",
    val tempFilePrefix: String = "oss_upload",
    val defaultExtension: String = "jpg",
    val objectKeyExtension: String = "",
    val contentType: String? = null
)
