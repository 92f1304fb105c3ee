/*
 * Forwards safety class detail and paged list requests to the API service, running each call
 * inside the injected network call executor.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

/** 安全课堂远程数据源实现。 */
@Singleton
class SafetyClassRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor,
) {
    suspend fun getSafetyClassDetail(id: Int) =
        networkCallExecutor.execute { apiService.getSafetyClassDetail(id) }

    /**
     * Page, page length and category id are passed on unchanged and in this order, with no range
     * or empty-string check here.
     */
    suspend fun getSafetyClassList(
        page:Int, lengthPage: Int, categoryId: String) =
        networkCallExecutor.execute { apiService.getSafetyClassList(page, lengthPage, categoryId) }
}
