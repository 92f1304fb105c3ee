/*
 * Fetches discover news pages and single news items from AppApiService. Each call is wrapped in
 * NetworkCallExecutor.execute, and the method returns whatever that executor yields. Callers pass
 * the authorization token on every call, since this class holds no state.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

@Singleton
class DiscoverNewsRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor,
) {
    suspend fun getNewsList(
        page: Int,
        pageSize: Int,
        authorization: String,
    ) = networkCallExecutor.execute {
        // pageSize is sent as the service's limit argument.
        apiService.getDiscoverNewsList(
            token = authorization,
            page = page,
            limit = pageSize,
        )
    }

    suspend fun getNewsDetail(
        newsId: Int,
        authorization: String,
    ) = networkCallExecutor.execute {
        apiService.getDiscoverNewsDetail(
            token = authorization,
            id = newsId,
        )
    }
}
