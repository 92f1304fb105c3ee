/*
 * Forwards to apiService with personId moved ahead of verificationType and pageIndex, so the
 * argument order differs from this function's parameters.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingPersonVerificationDetail(
    verificationType: Int,
    pageIndex: Int,
    personId: String
) = apiService.getReportingPersonVerificationDetail(personId, verificationType, pageIndex)
