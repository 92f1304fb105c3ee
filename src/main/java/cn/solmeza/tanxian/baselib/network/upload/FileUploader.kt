package cn.solmeza.tanxian.baselib.network.upload

/**
 * 文件上传器
 */
interface FileUploader {

    /**
     * 上传请求中的表单字段与文件，并返回服务端响应
     */
    suspend fun upload(
        request: UploadRequest,
        progressListener: UploadProgressListener? = null,
    ): UploadResult
}
