/*
 * Sends an UploadRequest as one multipart/form-data HTTP call through OkHttp and reports how many
 * file bytes have been written. upload adds the form fields first, then each file wrapped in
 * ProgressRequestBody, copies the headers, and runs the call synchronously on Dispatchers.IO. It
 * reads the whole response into an UploadResult. The client comes from clientProvider, or is a new
 * OkHttpClient whenever the provider returns null.
 */
package cn.solmeza.tanxian.baselib.network.upload

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.source

/**
 * 文件上传客户端
 */
class OkHttpFileUploader(
    private val clientProvider: () -> OkHttpClient? = { null },
) : FileUploader {

    internal class ProgressRequestBody(
        private val file: File,
        private val mediaType: String,
        private val progressListener: UploadProgressListener?,
    ) : RequestBody() {
        override fun contentType(): MediaType? = mediaType.toMediaTypeOrNull()

        override fun contentLength(): Long = file.length()

        @Throws(IOException::class)
        override fun writeTo(sink: BufferedSink) {
            val contentLength = contentLength()
            val progressSink =
                object : ForwardingSink(sink) {
                    // The counter lives in the sink built for this writeTo call, so each file
                    // part, and each repeated write of the same part, starts from zero.
                    private var totalBytesRead: Long = 0

                    @Throws(IOException::class)
                    override fun write(
                        source: Buffer,
                        byteCount: Long,
                    ) {
                        super.write(source, byteCount)
                        totalBytesRead += byteCount
                        // Reports cumulative bytes for this part only, on the thread running the
                        // call. Example: a 10,000-byte file written as 6,000 then 4,000 bytes
                        // gives (6000, 10000) then (10000, 10000).
                        progressListener?.onProgress(totalBytesRead, contentLength)
                    }
                }

            val bufferedSink = progressSink.buffer()
            file.source().use { bufferedSink.writeAll(it) }
            // Without this flush the last buffered bytes, and their final progress callback, would
            // not be written before writeTo returns.
            bufferedSink.flush()
        }
    }

    override suspend fun upload(
        request: UploadRequest,
        progressListener: UploadProgressListener?,
    ): UploadResult =
        withContext(Dispatchers.IO) {
            // use closes the response after its body is read fully as a string; a missing body
            // becomes an empty string, and a failed call throws out of upload.
            val execute: suspend () -> UploadResult = {
                // 使用 multipart/form-data 进行上传
                val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                request.formFields.forEach { (name, value) -> requestBuilder.addFormDataPart(name, value) }
                request.files.forEach { part ->
                    requestBuilder.addFormDataPart(
                        part.fieldName,
                        part.fileName,
                        ProgressRequestBody(part.file, part.mediaType, progressListener),
                    )
                }

                val httpRequest =
                    Request.Builder()
                        .url(request.url)
                        .apply { request.headers.forEach { (name, value) -> header(name, value) } }
                        .method(request.httpMethod, requestBuilder.build())
                        .build()

                val client = clientProvider() ?: OkHttpClient()
                client.newCall(httpRequest).execute().use { response ->
                    UploadResult(
                        successful = response.isSuccessful,
                        code = response.code,
                        body = response.body?.string().orEmpty(),
                        headers = response.headers.toMultimap(),
                    )
                }
            }
            execute()
        }
}
