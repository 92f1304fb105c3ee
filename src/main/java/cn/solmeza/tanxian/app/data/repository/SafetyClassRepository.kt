package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.SafetyClassRemoteDataSource
import cn.solmeza.tanxian.app.data.model.SafetyClassBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

import javax.inject.Inject

class SafetyClassRepository @Inject constructor(
    private val remoteDataSource: SafetyClassRemoteDataSource
) {
    suspend fun fetchSafetyClassPage(
        page: Int,
        pageSize: Int,
        keyword: String?
    ): NetworkResult<PagePayload<SafetyClassBean>> {
        return when (
            val result = remoteDataSource.getSafetyClassList(page, pageSize, keyword.orEmpty())
        ) {
            is NetworkResult.Success -> {
                // Null data is treated as an empty page, which stops paging.
                val items = result.data.orEmpty()
                // hasMore ignores pageSize and is true for any non-empty page, so paging ends only
                // after a request returns no rows.
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        items = items,
                        hasMore = items.isNotEmpty(),
                        page = page
                    )
                )
            }
            is NetworkResult.Failure -> result
        }
    }
}
