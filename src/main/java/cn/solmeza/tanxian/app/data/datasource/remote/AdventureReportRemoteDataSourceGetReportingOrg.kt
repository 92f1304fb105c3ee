/*
 * Passes orgId straight to apiService's organization lookup and returns its result.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingOrg(orgId: String) =
    apiService.getReportingOrg(orgId)
