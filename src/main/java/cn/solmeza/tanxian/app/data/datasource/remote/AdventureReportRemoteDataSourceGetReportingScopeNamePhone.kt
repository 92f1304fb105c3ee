/*
 * Forwards to apiService with orgId moved ahead of scopeType and pageIndex and returns the result
 * unchanged.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingScopeNamePhone(
    scopeType: Int,
    pageIndex: Int,
    orgId: String
) = apiService.getReportingScopeNamePhone(orgId, scopeType, pageIndex)
