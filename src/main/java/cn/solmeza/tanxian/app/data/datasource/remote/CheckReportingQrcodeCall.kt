package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.ReportingCheckQrcodeBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.checkReportingQrcodeCall(
    qrcodeContent: String
): ApiEnvelope<ReportingCheckQrcodeBean> {
    // The envelope is returned as is, and callers must handle any error inside it.
    return apiService.checkReportingQrcode(qrcodeContent)
}
