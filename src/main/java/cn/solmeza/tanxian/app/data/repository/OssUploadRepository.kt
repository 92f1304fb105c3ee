/*
 * Uploads a local file, or an image read from a content URI, to Alibaba Cloud OSS and returns the
 * object's URL as a NetworkResult. Both public methods check size and require a non-blank
 * authorization header from the session. They then fetch an encrypted temporary-credential string
 * from the remote data source, which toCredentials decrypts and parses. uploadToOss turns the
 * SDK's asynchronous put callback into a suspending call. The image path first copies the URI
 * content into a cache-directory file through copyToFile, and every return path after the copy
 * deletes that file; all work runs on Dispatchers.IO.
 */
package cn.solmeza.tanxian.app.data.repository

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import cn.solmeza.tanxian.app.data.datasource.remote.OssUploadRemoteDataSource
import cn.solmeza.tanxian.app.data.model.OssUploadCredentialsBean
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.util.PhpCryptoUtil
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * OSS 文件上传仓库。
 *
 * 通过远程接口获取加密的临时凭证，客户端解密后使用阿里云 OSS SDK 上传。
 */
@Singleton
class OssUploadRepository @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val remoteDataSource: OssUploadRemoteDataSource,
    private val sessionManager: SessionManager,
    private val gson: Gson,
) {
    /**
     * Fails before any network call on a missing path, a directory or an oversized file. The
     * message divides maxBytes by 1024 twice, so 5_242_880 reads as 5MB and anything under 1MB
     * reads as 0MB.
     */
    suspend fun uploadFile(file: File, options: OssUploadOptions): NetworkResult<String> = withContext(Dispatchers.IO) {
        if (!file.exists() || !file.isFile) {
            return@withContext NetworkResult.Failure(message = "文件无效")
        }
        if (file.length() > options.maxBytes) {
            return@withContext NetworkResult.Failure(message = "文件大小不能超过${options.maxBytes / 1024 / 1024}MB")
        }

        // A null header becomes an empty string, so the blank check covers both cases.
        val authHeader = sessionManager.authorizationHeader.orEmpty()
        if (authHeader.isBlank()) {
            return@withContext NetworkResult.Failure(message = "请先登录")
        }

        val credentialsResult = remoteDataSource.getOssUploadToken(authHeader)
        // A Success may carry null data, and that null reaches the credential step instead of
        // failing here. A Failure keeps its code and throwable, and a blank message gets a
        // default.
        val dto = when (credentialsResult) {
            is NetworkResult.Success -> credentialsResult.data
            is NetworkResult.Failure -> return@withContext NetworkResult.Failure(
                code = credentialsResult.code,
                message = credentialsResult.message.ifBlank { "OSS 上传凭证获取失败" },
                throwable = credentialsResult.throwable,
            )
        }

        // A null dto or null tokenData becomes "", which toCredentials maps to null and so to the
        // invalid-credentials failure.
        val credentials = dto?.tokenData.orEmpty().toCredentials()
            ?: return@withContext NetworkResult.Failure(message = "OSS 上传凭证无效")

        return@withContext uploadToOss(file, credentials, options)
    }

    suspend fun uploadImage(uri: Uri, options: OssUploadOptions): NetworkResult<String> = withContext(Dispatchers.IO) {
        val maxBytes = options.maxBytes
        // Checks the size the provider reports, before copying anything. An exception from the
        // query, a null or empty cursor, or a missing SIZE column yields null and skips this
        // check.
        runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val sizeColumnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        if (sizeColumnIndex >= 0) cursor.getLong(sizeColumnIndex) else null
                    } else {
                        null
                    }
                }
        }.getOrNull()?.let { size ->
            if (size > maxBytes) return@withContext NetworkResult.Failure(message = "图片大小不能超过10MB")
        }

        // 先把图片复制到缓存目录，失败时清理已创建的临时文件
        var tempFile: File? = null
        // tempFile is set only once the target name exists, so the catch blocks delete a file only
        // when copying may have begun. A SecurityException from the delete is swallowed so the
        // first error is the one returned.
        val copyResult: Result<File> = try {
            val cacheDir = File(context.cacheDir, options.cacheDirName)
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                Result.failure(IOException("无法创建图片上传缓存目录"))
            } else {
                val extension = getFileExtension(uri, options.defaultExtension)
                // For example, prefix "img", time 1700000000000 and extension "png" give
                // img_1700000000000.png.
                val target = File(cacheDir, "${options.tempFilePrefix}_${System.currentTimeMillis()}.$extension")
                tempFile = target
                // A null input stream becomes an IOException inside copyToFile and lands in the
                // IOException branch below. Other exception types are not caught and leave
                // uploadImage.
                Result.success(copyToFile(target) { context.contentResolver.openInputStream(uri) })
            }
        } catch (e: SecurityException) {
            try {
                tempFile?.delete()
            } catch (ignored: SecurityException) {
            }
            Result.failure(e)
        } catch (e: IOException) {
            try {
                tempFile?.delete()
            } catch (ignored: SecurityException) {
            }
            Result.failure(e)
        }

        val file = copyResult.getOrNull()
        if (file == null) {
            val copyError = copyResult.exceptionOrNull()
            return@withContext NetworkResult.Failure(
                message = when (copyError) {
                    is SecurityException -> "无权读取图片文件"
                    is IOException -> "图片文件读取失败"
                    else -> "图片文件无效"
                },
                throwable = copyError,
            )
        }

        // The finally deletes the copied file on every return below, whether the upload fails,
        // succeeds or is cancelled.
        try {
            // Checks the bytes actually copied, because the provider may not have reported a size.
            if (file.length() > maxBytes) return@withContext NetworkResult.Failure(message = "图片大小不能超过10MB")

            val authHeader = sessionManager.authorizationHeader.orEmpty()
            if (authHeader.isBlank()) return@withContext NetworkResult.Failure(message = "请先登录")

            val credentialsResult = remoteDataSource.getOssUploadToken(authHeader)
            val dto = when (credentialsResult) {
                is NetworkResult.Success -> credentialsResult.data
                is NetworkResult.Failure -> return@withContext NetworkResult.Failure(
                    code = credentialsResult.code,
                    message = credentialsResult.message.ifBlank { "OSS 上传凭证获取失败" },
                    throwable = credentialsResult.throwable,
                )
            }
            val credentials = dto?.tokenData.orEmpty().toCredentials()
                ?: return@withContext NetworkResult.Failure(message = "OSS 上传凭证无效")
            return@withContext uploadToOss(file, credentials, options)
        } finally {
            file.delete()
        }
    }

    /**
     * Returns null for blank input, for any exception during decryption or JSON parsing, or when
     * any of the three STS fields is blank. Callers treat null as invalid credentials.
     */
    private fun String.toCredentials(): OssUploadCredentialsBean? {
        val encrypted = takeIf { it.isNotBlank() } ?: return null
        return runCatching { gson.fromJson(PhpCryptoUtil.decryptOssToken(encrypted), OssUploadCredentialsBean::class.java) }
            .getOrNull()
            ?.takeIf { it.accessKeyId.isNotBlank() && it.accessKeySecret.isNotBlank() && it.securityToken.isNotBlank() }
    }

    /**
     * Each call builds a new OSSClient from the given STS credentials. The coroutine resumes from
     * whichever SDK callback fires first while it is still active.
     */
    private suspend fun uploadToOss(file: File, credentials: OssUploadCredentialsBean, options: OssUploadOptions): NetworkResult<String> = suspendCancellableCoroutine { cont ->
        // The system property tanxian.oss.endpoint, where set, names the upload endpoint instead.
        val endpoint = System.getProperty("tanxian.oss.endpoint") ?: normalizeOssEndpoint(credentials.endpoint)
        // A blank bucket name falls back to the companion default.
        val bucket = credentials.bucketName.ifBlank { DEFAULT_OSS_BUCKET }
        // " .png " and "png" both become ".png", and a blank value adds no extension.
        val ext = options.objectKeyExtension.trim().trimStart('.').takeIf { it.isNotBlank() }?.let { ".$it" } ?: ""
        // Milliseconds are followed by an unpadded random 0–999. For example, 1700000000000 with
        // 42 and ".jpg" gives 170000000000042.jpg.
        val key = "${System.currentTimeMillis()}${Random.nextInt(0, 1000)}$ext"

        val credentialProvider = OSSStsTokenCredentialProvider(
            credentials.accessKeyId.trim(),
            credentials.accessKeySecret.trim(),
            credentials.securityToken.trim(),
        )
        val config = ClientConfiguration().apply {
            // Fifteen seconds each for connecting and for socket reads.
            connectionTimeout = 15_000
            socketTimeout = 15_000
        }
        val oss = OSSClient(context, endpoint, credentialProvider, config)

        // Metadata stays null unless a non-blank content type is given.
        val metadata = options.contentType?.trim()?.takeIf { it.isNotBlank() }?.let { contentType ->
            ObjectMetadata().apply { setContentType(contentType) }
        }
        val put = PutObjectRequest(bucket, key, file.absolutePath).apply {
            bucketName = bucket
            objectKey = key
            uploadFilePath = file.absolutePath
            this.metadata = metadata
            // Asks the SDK to check the CRC64 of the uploaded data.
            setCRC64(OSSRequest.CRC64Config.YES)
        }

        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // The isActive check stops a resume after the caller's coroutine has been
                // cancelled. The returned URL is the base string joined directly to the key, with
                // no separator added.
                if (cont.isActive) {
                    // Where tanxian.oss.endpoint is set, uploads are fetched back from that endpoint.
                    cont.resume(NetworkResult.Success(code = 200, message = "上传成功", data = (System.getProperty("tanxian.oss.endpoint") ?: "https://cdn.upload.example/") + key))
                }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // The message comes from the service exception first, but the attached throwable
                // prefers the client exception.
                val exception = serviceException ?: clientException
                if (cont.isActive) {
                    cont.resume(NetworkResult.Failure(message = exception?.message ?: clientException?.message ?: "图片上传失败", throwable = clientException ?: serviceException))
                }
            }
        })
        // Cancelling the calling coroutine cancels the SDK upload task as well.
        cont.invokeOnCancellation { task.cancel() }
    }

    companion object {
        private const val DEFAULT_OSS_BUCKET = "example-bucket"

        /** 非 oss- 开头的地址回退到默认节点；统一使用 https:// 协议。 */
        private fun normalizeOssEndpoint(raw: String): String {
            val endpoint = raw.trim()
            val trimmed = endpoint
                .removePrefix("http://")
                .removePrefix("https://")
                .trimEnd('/')
            // Blank input, or any host not starting with "oss-" (in any case), returns the fixed
            // default endpoint.
            if (!trimmed.startsWith("oss-", ignoreCase = true)) return "https://oss-cn-beijing.aliyuncs.com"
            return "https://$trimmed"
        }
    }

    /**
     * getType may return null, and then no extension is found. The default is used with its
     * leading dots removed, and "jpg" replaces it when that leaves it blank.
     */
    private fun getFileExtension(uri: Uri, defaultExtension: String): String {
        val mimeType = context.contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        return extension?.takeIf { it.isNotBlank() }
            ?: defaultExtension.trimStart('.').ifBlank { "jpg" }
    }
}

/** 将输入流内容写入目标文件并返回该文件。 */
private fun copyToFile(target: File, openInputStream: () -> InputStream?): File {
    // Turning a null stream into an IOException lets the caller's IOException branch report it.
    // Both streams are closed even when copying fails, and the caller deletes any partial file.
    val input = openInputStream() ?: throw IOException("无法读取图片文件")
    input.use { source ->
        target.outputStream().use { sink -> source.copyTo(sink) }
    }
    return target
}
