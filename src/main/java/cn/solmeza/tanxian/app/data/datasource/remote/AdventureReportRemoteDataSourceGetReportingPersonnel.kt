/*
 * Passes planId, keyword and pageIndex to apiService in the same order and returns its result.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingPersonnel(
    planId: Int,
    keyword: String,
    pageIndex: Int
) = apiService.getReportingPersonnel(planId, keyword, pageIndex)
