package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.RescueRemoteDataSource
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RescueRepository @Inject constructor(
    private val remoteDataSource: RescueRemoteDataSource
) {
    suspend fun fetchSosListPage(
        page: Int,
        pageSize: Int,
        keyword: String?,
        status: String?
    ): NetworkResult<PagePayload<MineRescueItemBean>> {
        return when (val result = remoteDataSource.fetchSosList(page, pageSize, keyword.orEmpty(), status.orEmpty())) {
            is NetworkResult.Success -> {
                // Null data becomes an empty page, which ends paging unless pageSize is zero or
                // less.
                val items = result.data.orEmpty()
                // A full page is taken to mean more rows may follow: pageSize 20 with 20 rows
                // gives hasMore true, even if the next page comes back empty.
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        items = items,
                        hasMore = items.size >= pageSize,
                        page = page
                    )
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchSosLocationListPage(
        page: Int,
        pageSize: Int,
        keyword: String?,
        status: String?
    ): NetworkResult<PagePayload<MineRescueItemBean>> {
        return when (val result = remoteDataSource.fetchSosLocationList(page, pageSize, keyword.orEmpty(), status.orEmpty())) {
            is NetworkResult.Success -> {
                // Same paging rule as the SOS list: hasMore only when the page came back full.
                val items = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        items = items,
                        hasMore = items.size >= pageSize,
                        page = page
                    )
                )
            }

            is NetworkResult.Failure -> result
        }
    }
}
