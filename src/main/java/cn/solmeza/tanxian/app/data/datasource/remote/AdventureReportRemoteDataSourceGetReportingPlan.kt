/*
 * Passes planId, which is a String here, straight to apiService's plan call.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

internal suspend fun AdventureReportRemoteDataSource.getReportingPlan(planId: String) =
    apiService.getReportingPlan(planId)
