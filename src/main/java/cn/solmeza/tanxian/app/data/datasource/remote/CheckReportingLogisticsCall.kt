package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.checkReportingLogisticsCall(
    reportingId: String,
    reportType: Int,
    companyCode: String,
    logisticsNo: String
): ApiEnvelope<ReportingCommonBean> {
    // Arguments pass by position. Swapping companyCode and logisticsNo still compiles, so keep
    // this order.
    return apiService.checkReportingLogistics(
        reportingId,
        reportType,
        companyCode,
        logisticsNo
    )
}
