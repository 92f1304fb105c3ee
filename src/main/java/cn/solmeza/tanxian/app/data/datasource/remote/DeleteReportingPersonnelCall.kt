package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal suspend fun AdventureReportRemoteDataSource.deleteReportingPersonnelCall(
    personnelId: Int
): ApiEnvelope<Any> {
    // personnelId is forwarded unvalidated, and the envelope comes back as is.
    return apiService.deleteReportingPersonnel(personnelId)
}
