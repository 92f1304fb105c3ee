package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.DiscoverNewsRemoteDataSource
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

class DiscoverNewsRepository @Inject constructor(
    private val remoteDataSource: DiscoverNewsRemoteDataSource,
    private val appTokenRepository: AppTokenRepository,
) {
    /**
     * Paging stops only at an empty or missing page. A short last page that still has records
     * allows one more request.
     */
    suspend fun fetchNewsPage(page: Int, pageSize: Int): NetworkResult<PagePayload<*>> {
        // The token is checked before each request and refreshed when it has expired or is blank.
        val authorization = appTokenRepository.ensureUsableToken()
        return when (val result = remoteDataSource.getNewsList(page = page, pageSize = pageSize, authorization = authorization)) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = result.code,
                message = result.message,
                data = PagePayload(
                    page = page,
                    hasMore = !result.data.isNullOrEmpty(),
                    items = result.data.orEmpty(),
                ),
            )

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Returns the remote result unchanged, with the same token handling as the page request.
     */
    suspend fun fetchNewsDetail(newsId: Int): NetworkResult<*> {
        val authorization = appTokenRepository.ensureUsableToken()
        return remoteDataSource.getNewsDetail(newsId = newsId, authorization = authorization)
    }
}
