/*
 * Turns the remote draft list into a draft count, keeping the success code and message and passing
 * any failure result through unchanged.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.AdventureReportRemoteDataSource
import cn.solmeza.tanxian.baselib.network.NetworkResult

class AdventureReportRepository @Inject constructor(
    val remoteDataSource: AdventureReportRemoteDataSource,
) {
    suspend fun fetchDraftCount(): NetworkResult<Int> {
        return when (val result = remoteDataSource.getDraftList()) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = result.code,
                message = result.message,
                data = result.data?.count ?: 0,
            )

            is NetworkResult.Failure -> result
        }
    }
}
