package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.checkReportingPlanCall(
    reportingId: String,
    reportType: Int,
    planCode: String,
    planName: String
): ApiEnvelope<ReportingCommonBean> {
    // planCode and planName are both Strings passed by position, so a swap still compiles.
    return apiService.checkReportingPlan(
        reportingId,
        reportType,
        planCode,
        planName
    )
}
