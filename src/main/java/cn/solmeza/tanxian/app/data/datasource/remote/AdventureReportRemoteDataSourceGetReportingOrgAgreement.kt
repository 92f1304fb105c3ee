/*
 * Passes orgId straight to apiService's agreement call and returns its result unchanged.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingOrgAgreement(orgId: String) =
    apiService.getReportingOrgAgreement(orgId)
