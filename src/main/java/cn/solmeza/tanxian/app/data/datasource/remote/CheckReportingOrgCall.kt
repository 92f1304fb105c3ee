package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.checkReportingOrgCall(
    reportingId: String,
    reportType: Int,
    orgCode: String,
    orgName: String,
    pageIndex: Int,
    pageSize: Int
): ApiEnvelope<ReportingCommonBean> {
    // Arguments pass by position. Swapping orgCode and orgName, or pageIndex and pageSize, still
    // compiles, so keep this order.
    return apiService.checkReportingOrg(
        reportingId,
        reportType,
        orgCode,
        orgName,
        pageIndex,
        pageSize
    )
}
