package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.endMineReportingAdventureCall(
    reportingId: String
): ApiEnvelope<ReportingCommonBean> {
    // reportingId is not checked here, and callers judge the returned envelope.
    return apiService.endMineReportingAdventure(reportingId)
}
