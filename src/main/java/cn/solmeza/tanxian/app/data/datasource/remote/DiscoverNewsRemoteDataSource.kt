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
        newsType: String,
    ) = networkCallExecutor.execute {
        apiService.getDiscoverNewsList(
            newsType = newsType,
            page = page,
            pageSize = pageSize,
        )
    }

    /**
     * newsType is an Int here but a String in getNewsList, so callers holding one form must
     * convert it before fetching the detail.
     */
    suspend fun getNewsDetail(
        newsType: Int,
        newsId: String,
    ) = networkCallExecutor.execute {
        apiService.getDiscoverNewsDetail(
            newsType = newsType,
            id = newsId,
        )
    }
}
