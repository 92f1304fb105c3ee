/*
 * Runs each of its two message API calls inside NetworkCallExecutor.execute, so callers get
 * whatever execute returns rather than the raw service response.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

/**
 * 消息中心的远程数据源。
 */
@Singleton
class MessageRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor
) {
    suspend fun getOfficeMessageCategories() =
        networkCallExecutor.execute { apiService.getOfficeMessageCategories() }

    /**
     * messageKey, pageNumber and pageSize go to the service unchanged, with no range or empty
     * checks here.
     */
    suspend fun getOfficeMessageDetailList(
        messageKey: String,
        pageNumber: Int,
        pageSize: Int
    ) = networkCallExecutor.execute {
        apiService.getOfficeMessageDetailList(messageKey, pageNumber, pageSize)
    }
}
