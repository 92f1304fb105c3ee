/*
 * Adapts the discovery and community endpoints of DiscoverRemoteDataSource into paged results for
 * list screens. Each fetch or search method calls one remote method. On success it keeps the
 * server code and message and wraps the returned items in a PagePayload. That payload's page is
 * the offset passed in, and its hasMore is true whenever the page came back non-empty. Failures
 * are handed back untouched, the two reply methods also carry the server's total count, and
 * publishPost forwards a new post without reshaping the result.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.DiscoverRemoteDataSource
import cn.solmeza.tanxian.app.data.model.DiscoverMasterArticleBean
import cn.solmeza.tanxian.app.data.model.DiscoverSafetyGuideArticleBean
import cn.solmeza.tanxian.app.data.model.CommunitySearchResultBean
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.data.model.CommunityChildReplyPageBean
import cn.solmeza.tanxian.app.data.model.CommunityReplyPageBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

class DiscoverRepository @Inject constructor(
    val remoteDataSource: DiscoverRemoteDataSource,
) {
    /**
     * Loads one page of community posts; search and uid go to the data source unchanged.
     */
    suspend fun fetchCommunityPage(
        offset: Int,
        limit: Int,
        search: Int,
        uid: Int,
    ): NetworkResult<PagePayload<CommunityPostBean>> {
        // The when covers Success and Failure, so only a Success is rebuilt and a Failure is
        // returned as it came.
        return when (val result = remoteDataSource.getCommunityList(offset, limit, search, uid)) {
            is NetworkResult.Success -> {
                // A null data list becomes empty, which gives a page with no items and hasMore
                // false.
                val items = result.data.orEmpty()
                // hasMore checks only for emptiness, not for a full page: with limit 20, a reply
                // of 5 items still yields hasMore true, and paging stops only when a later call
                // returns 0 items.
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = offset,
                        hasMore = items.isNotEmpty(),
                        items = items,
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Uses the same paging shape as fetchCommunityPage, but selects posts by topic name instead of
     * by search and uid.
     */
    suspend fun fetchCommunityTopicPage(
        offset: Int,
        limit: Int,
        topicName: String,
    ): NetworkResult<PagePayload<CommunityPostBean>> {
        return when (val result = remoteDataSource.getCommunityTopicList(offset, limit, topicName)) {
            is NetworkResult.Success -> {
                val items = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = offset,
                        hasMore = items.isNotEmpty(),
                        items = items,
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchSafetyGuidePage(
        offset: Int,
        limit: Int,
        typeId: Int,
        sortType: Int,
    ): NetworkResult<PagePayload<DiscoverSafetyGuideArticleBean>> {
        // The data source takes typeId first, with offset and limit in the middle, so this call
        // reorders the arguments; keep both orders in step if either signature changes.
        return when (val result = remoteDataSource.getSafetyGuideArticleList(typeId, offset, limit, sortType)) {
            is NetworkResult.Success -> {
                val items = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = offset,
                        hasMore = items.isNotEmpty(),
                        items = items,
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Loads a page of replies to an article and pairs that page with the server's total reply
     * count.
     */
    suspend fun fetchArticleRepliesPage(
        articleId: Int,
        uid: Int,
        offset: Int,
        limit: Int,
    ): NetworkResult<CommunityReplyPageResult> {
        return when (val result = remoteDataSource.getArticleReplies(articleId, uid, offset, limit)) {
            is NetworkResult.Success -> {
                // Reply endpoints return an object holding list and count rather than a bare list,
                // so both values are read from it.
                val pageData = result.data
                // If data is null, the page is empty and totalCount falls back to 0, so a missing
                // body looks the same as an article with no replies.
                val items = pageData?.list.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = CommunityReplyPageResult(
                        totalCount = pageData?.count ?: 0,
                        payload = PagePayload(
                            page = offset,
                            hasMore = items.isNotEmpty(),
                            items = items,
                        ),
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchMasterArticlePage(
        offset: Int,
        limit: Int,
        masterId: Int,
        typeId: Int,
    ): NetworkResult<PagePayload<DiscoverMasterArticleBean>> {
        // The data source call takes masterId first and typeId last, which differs from this
        // method's own parameter order.
        return when (val result = remoteDataSource.getArticleList(masterId, offset, limit, typeId)) {
            is NetworkResult.Success -> {
                val items = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = offset,
                        hasMore = items.isNotEmpty(),
                        items = items,
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Saves a new community post. The save endpoint takes the cover, its "width,height" size, the
     * title, the body, the image URLs and the three tag lists in that order.
     */
    suspend fun publishPost(
        loginToken: String,
        content: String,
        communityId: Int,
        imageList: List<String>,
        coverImage: String,
        coverSize: String,
        customTitle: String,
        description: String,
        tag1List: List<String>,
        tag2List: List<String>,
        tag3List: List<String>,
    ): NetworkResult<Any> = remoteDataSource.saveCommunityPost(
        loginToken,
        communityId,
        coverImage,
        coverSize,
        customTitle,
        content,
        imageList,
        tag1List,
        tag2List,
        tag3List,
    )

    /**
     * Searches the community by key and value; items are CommunitySearchResultBean rather than
     * posts, but hasMore follows the same emptiness rule.
     */
    suspend fun searchCommunityPage(
        offset: Int,
        limit: Int,
        searchKey: String,
        searchValue: String,
    ): NetworkResult<PagePayload<CommunitySearchResultBean>> {
        return when (val result = remoteDataSource.searchCommunity(offset, limit, searchKey, searchValue)) {
            is NetworkResult.Success -> {
                val items = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = offset,
                        hasMore = items.isNotEmpty(),
                        items = items,
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Works like fetchArticleRepliesPage, but for the replies on a community post.
     */
    suspend fun fetchCommunityRepliesPage(
        communityId: Int,
        uid: Int,
        offset: Int,
        limit: Int,
    ): NetworkResult<CommunityReplyPageResult> {
        return when (val result = remoteDataSource.getCommunityReplies(communityId, uid, offset, limit)) {
            is NetworkResult.Success -> {
                val pageData = result.data
                val items = pageData?.list.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = CommunityReplyPageResult(
                        totalCount = pageData?.count ?: 0,
                        payload = PagePayload(
                            page = offset,
                            hasMore = items.isNotEmpty(),
                            items = items,
                        ),
                    ),
            )
        }

        is NetworkResult.Failure -> result
    }
}

    /**
     * Loads the nested replies under one parent reply; unlike the other reply methods it takes no
     * uid, and it reports the server count the same way, with 0 when data is null.
     */
    suspend fun fetchCommunityChildRepliesPage(
        parentId: Int,
        offset: Int,
        limit: Int,
    ): NetworkResult<CommunityChildReplyPageResult> {
        return when (val result = remoteDataSource.getCommunityChildReplies(parentId, offset, limit)) {
            is NetworkResult.Success -> {
                val pageData = result.data
                val items = pageData?.list.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = CommunityChildReplyPageResult(
                        totalCount = pageData?.count ?: 0,
                        payload = PagePayload(
                            page = offset,
                            hasMore = items.isNotEmpty(),
                            items = items,
                        ),
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    companion object
}
