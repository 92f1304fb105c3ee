/*
 * Loads official-message data from MessageRemoteDataSource: the list of categories, and one page
 * of messages for a single category wrapped in a PagePayload. Both methods return a remote Failure
 * unchanged. On Success they build a new result with the same code and message, and null data
 * becomes an empty list.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.MessageRemoteDataSource
import cn.solmeza.tanxian.app.data.model.OfficeMessageCategoryBean
import cn.solmeza.tanxian.app.data.model.OfficeMessageDetailItemBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

class MessageRepository @Inject constructor(
    private val messageRemoteDataSource: MessageRemoteDataSource,
) {

    suspend fun fetchOfficeMessageCategories(): NetworkResult<List<OfficeMessageCategoryBean>> {
        val response = messageRemoteDataSource.getOfficeMessageCategories()
        if (response is NetworkResult.Failure) {
            return response
        }

        // Null data gives an empty list rather than a failure. Categories whose title matches the
        // fixed string exactly are dropped.
        val categories = (response as NetworkResult.Success).data.orEmpty()
            .filterNot { it.title == "用户消息" }
        return NetworkResult.Success(
            code = response.code,
            message = response.message,
            data = categories,
        )
    }

    suspend fun fetchOfficeMessageDetailPage(
        page: Int,
        pageSize: Int,
        categoryId: String,
    ): NetworkResult<PagePayload<OfficeMessageDetailItemBean>> {
        // categoryId is sent as messageKey, and page is passed through unchanged.
        val response = messageRemoteDataSource.getOfficeMessageDetailList(
            messageKey = categoryId,
            pageNumber = page,
            pageSize = pageSize,
        )
        if (response is NetworkResult.Failure) {
            return response
        }

        val items = (response as NetworkResult.Success).data.orEmpty()
        return NetworkResult.Success(
            code = response.code,
            message = response.message,
            data = PagePayload(
                page = page,
                hasMore = items.size >= pageSize,
                items = items,
            ),
        )
    }
}
