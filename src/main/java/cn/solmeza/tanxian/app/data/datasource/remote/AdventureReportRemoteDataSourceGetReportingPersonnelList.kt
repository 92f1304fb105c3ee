/*
 * Forwards planId and keyword to apiService and supplies an empty string as the third argument.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingPersonnelList(
    planId: Int,
    keyword: String
) = apiService.getReportingPersonnelList(planId, keyword, "")
