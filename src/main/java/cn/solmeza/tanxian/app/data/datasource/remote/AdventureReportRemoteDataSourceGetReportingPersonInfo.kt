/*
 * Forwards to apiService with personId moved ahead of infoType and returns the result unchanged.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingPersonInfo(
    infoType: Int,
    personId: String
) = apiService.getReportingPersonInfo(personId, infoType)
