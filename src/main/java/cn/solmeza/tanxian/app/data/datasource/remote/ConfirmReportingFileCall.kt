package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.confirmReportingFileCall(
    reportingId: String,
    fileId: Int,
    fileUrl: String
): ApiEnvelope<Any> {
    // The payload is typed Any, so callers get no typed result to read.
    return apiService.confirmReportingFile(reportingId, fileId, fileUrl)
}
