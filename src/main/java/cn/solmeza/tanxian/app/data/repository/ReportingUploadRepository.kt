/*
 * Uploads a report image by passing its Uri to the shared OSS uploader under report-specific temp
 * file settings.
 */
package cn.solmeza.tanxian.app.data.repository

import android.net.Uri

import cn.solmeza.tanxian.app.data.datasource.remote.AdventureReportRemoteDataSource

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 上报内容的图片上传
 */
@Singleton
class ReportingUploadRepository @Inject constructor(
    private val remoteDataSource: AdventureReportRemoteDataSource,
    private val ossUploadRepository: OssUploadRepository
) {

    suspend fun uploadReport(
        uri: Uri
    ): AdventureOssUploadData {
        // Only the cache directory and temp prefix change; maxBytes, extension and contentType
        // keep their defaults.
        val options = OssUploadOptions(
            cacheDirName = "reporting_upload",
            tempFilePrefix = "reporting"
        )
        return ossUploadRepository.uploadImage(uri, options)
    }

    companion object
}
