/*
 * Forwards a certificate request to apiService and returns its result unchanged.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingCertificate() =
    apiService.getReportingCertificate()
