package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.deleteMineReportingCall(
    reportingId: String
): ApiEnvelope<ReportingCommonBean> {
    // The envelope returns untouched, since no success check happens at this layer.
    return apiService.deleteMineReporting(reportingId)
}
