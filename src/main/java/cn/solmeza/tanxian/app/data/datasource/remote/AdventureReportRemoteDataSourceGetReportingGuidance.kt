/*
 * Passes guidanceId straight to apiService's guidance call and returns its result.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingGuidance(guidanceId: Int) =
    apiService.getReportingGuidance(guidanceId)
