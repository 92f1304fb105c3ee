/*
 * Forwards to apiService with orgId moved ahead of verificationType and pageIndex, so callers and
 * apiService use different argument orders.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingOrgVerificationDetail(
    verificationType: Int,
    pageIndex: Int,
    orgId: String
) = apiService.getReportingOrgVerificationDetail(orgId, verificationType, pageIndex)
