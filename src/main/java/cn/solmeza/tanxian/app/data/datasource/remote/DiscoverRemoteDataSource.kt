/*
 * Wraps every discovery and community endpoint of AppApiService in networkExecutor.execute and
 * returns its NetworkResult to callers. Most methods pass the call's result straight through.
 * getCommunityList and getCommunityTopicList rebuild a Success around the posts returned by
 * CommunityPostPayloadParser, and searchCommunity turns a loosely shaped JSON payload into
 * CommunitySearchResultBean rows by hand. In those three methods a Failure is returned unchanged.
 * The class keeps only its two injected dependencies and no mutable state, so its methods can be
 * called in any order.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.CommunityArticleDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityChildReplyPageBean
import cn.solmeza.tanxian.app.data.model.CommunityConfigBean
import cn.solmeza.tanxian.app.data.model.CommunityDetailBean
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.data.model.CommunityPublishSwitchBean
import cn.solmeza.tanxian.app.data.model.CommunityReplyPageBean
import cn.solmeza.tanxian.app.data.model.CommunitySearchResultBean
import cn.solmeza.tanxian.app.data.model.DiscoverMasterArticleBean
import cn.solmeza.tanxian.app.data.model.DiscoverSafetyGuideArticleBean
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult
import com.google.gson.JsonElement
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscoverRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkExecutor: NetworkCallExecutor
) {
    /**
     * The result is typed as CommunityPublishSwitchBean even though the endpoint called is
     * getAppSwitch.
     */
    suspend fun getPublishSwitch(): NetworkResult<CommunityPublishSwitchBean> =
        networkExecutor.execute { apiService.getAppSwitch() }

    suspend fun getArticleList(
        cate: Int,
        page: Int,
        pageSize: Int,
        order: Int
    ): NetworkResult<List<DiscoverMasterArticleBean>> = networkExecutor.execute {
        apiService.getArticleList(cate, page, pageSize, order)
    }

    /**
     * Takes the same four paging and filter arguments as getArticleList but calls a different
     * endpoint and maps to DiscoverSafetyGuideArticleBean.
     */
    suspend fun getSafetyGuideArticleList(
        cate: Int,
        page: Int,
        pageSize: Int,
        order: Int
    ): NetworkResult<List<DiscoverSafetyGuideArticleBean>> = networkExecutor.execute {
        apiService.getSafetyGuideArticleList(cate, page, pageSize, order)
    }

    suspend fun getCommunityList(
        type: Int,
        page: Int,
        pageSize: Int,
        sort: Int
    ): NetworkResult<List<CommunityPostBean>> {
        // On Success, the raw data is replaced by the parsed post list while code and message are
        // copied over, so callers see the server's status fields unchanged.
        return when (val result = networkExecutor.execute {
            apiService.getCommunityList(type, page, pageSize, sort)
        }) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = result.code,
                message = result.message,
                data = CommunityPostPayloadParser.parsePosts(result.data)
            )

            is NetworkResult.Failure -> result
        }
    }

    suspend fun getCommunityTopicList(
        page: Int,
        pageSize: Int,
        token: String
    ): NetworkResult<List<CommunityPostBean>> {
        return when (
            val result = networkExecutor.execute {
                // The token goes first here, although it is the last parameter of this method;
                // keep that order when editing either signature.
                apiService.getCommunityTopicList(token, page, pageSize)
            }
        ) {
            is NetworkResult.Success -> NetworkResult.Success(
                code = result.code,
                message = result.message,
                data = CommunityPostPayloadParser.parsePosts(result.data)
            )

            is NetworkResult.Failure -> result
        }
    }

    suspend fun searchCommunity(
        page: Int,
        pageSize: Int,
        title: String,
        provinceText: String
    ): NetworkResult<List<CommunitySearchResultBean>> {
        return when (
            val result = networkExecutor.execute {
                apiService.searchCommunity(page, pageSize, title, provinceText)
            }
        ) {
            is NetworkResult.Success -> {
                val rawData = result.data
                // The payload is either an array or an object that holds the array under one of these keys.
                val list = when {
                    rawData == null || rawData.isJsonNull -> emptyList<JsonElement>()
                    rawData.isJsonArray -> rawData.asJsonArray.toList()
                    rawData.isJsonObject -> {
                        val obj = rawData.asJsonObject
                        val arr = sequenceOf("list", "rows", "items", "data")
                            .mapNotNull { key -> obj.get(key) }
                            .firstOrNull { it.isJsonArray }
                            ?.asJsonArray
                            ?.toList()
                        arr ?: listOf(obj)
                    }
                    else -> emptyList()
                }
                // Elements that are not JSON objects are dropped, so [{"id":1}, 5, null] gives one
                // bean.
                val dataList = list
                    .mapNotNull { element ->
                        if (!element.isJsonObject) return@mapNotNull null
                        val obj = element.asJsonObject
                        // Any missing, null or unreadable value becomes an empty string, so every
                        // String field of the bean is non-null.
                        fun optString(key: String): String {
                            val value = obj.get(key)
                            if (value == null || value.isJsonNull) return ""
                            return runCatching { value.asString }.getOrDefault("")
                        }
                        // A value that asInt cannot read is retried as a string through
                        // toIntOrNull. If that also fails, it becomes 0. For example, "id":"abc"
                        // gives id = 0.
                        fun optInt(key: String): Int {
                            val value = obj.get(key)
                            if (value == null || value.isJsonNull) return 0
                            return runCatching { value.asInt }
                                .getOrElse { runCatching { value.asString.toIntOrNull() ?: 0 }.getOrDefault(0) }
                        }

                        CommunitySearchResultBean(
                            cate = optString("cate"),
                            id = optInt("id"),
                            title = optString("title"),
                            cover = optString("cover"),
                            visitCount = optInt("visit_count"),
                            provinceText = optString("province_text"),
                            uid = optString("uid"),
                            nickname = optString("nickname").ifBlank { optString("user_nickname") },
                            avatar = optString("avatar").ifBlank { optString("user_avatar") },
                            memberNo = optString("member_no").ifBlank { optString("user_member_no") },
                            coverSize = optString("cover_size"),
                            url = optString("url"),
                            authReal = optInt("auth_real"),
                            mileage = optString("mileage"),
                            routeCate = optInt("route_cate"),
                            createTime = run {
                                // Follows the same fallback chain as optInt, but at Long width. A
                                // missing, null or unparseable create_time gives 0L.
                                val rawCreateTime = obj.get("create_time")
                                if (rawCreateTime == null || rawCreateTime.isJsonNull) {
                                    0L
                                } else {
                                    runCatching { rawCreateTime.asLong }
                                        .getOrElse {
                                            runCatching { rawCreateTime.asString.toLongOrNull() ?: 0L }
                                                .getOrDefault(0L)
                                        }
                                }
                            }
                        )
                    }

                // dataList may be empty when the payload is null, is not an array or object, or
                // holds no objects. This is still reported as Success.
                NetworkResult.Success(code = result.code, message = result.message, data = dataList)
            }

            is NetworkResult.Failure -> result
        }
    }

    suspend fun getArticleReplies(
        id: Int,
        page: Int,
        pageSize: Int,
        order: Int,
    ): NetworkResult<CommunityReplyPageBean> = networkExecutor.execute {
        // The trailing 1 is fixed here, so callers control only id, page, pageSize and order.
        apiService.getArticleReplies(id, page, pageSize, order, 1)
    }

    suspend fun getCommunityReplies(
        id: Int,
        page: Int,
        pageSize: Int,
        order: Int
    ): NetworkResult<CommunityReplyPageBean> = networkExecutor.execute {
        apiService.getCommunityReplies(id, page, pageSize, order, 1)
    }

    suspend fun getCommunityChildReplies(
        id: Int,
        rr: Int,
        page: Int
    ): NetworkResult<CommunityChildReplyPageBean> = networkExecutor.execute {
        // Only id, rr and page vary. The 6 and the trailing 1 are fixed, and there is no page-size
        // parameter.
        apiService.getCommunityChildReplies(id, 6, rr, page, 1)
    }

    suspend fun addArticleReply(
        token: String,
        articleId: Int,
        pid: Int,
        content: String
    ): NetworkResult<Any> = networkExecutor.execute {
        apiService.addArticleReply(token, articleId, pid, content)
    }

    suspend fun deleteArticleReply(
        token: String,
        replyId: Int,
        articleId: Int,
        pid: Int,
    ): NetworkResult<Any> = networkExecutor.execute {
        // The argument order matches this method's signature: token, replyId, articleId, pid.
        apiService.deleteArticleReply(token, replyId, articleId, pid)
    }

    suspend fun addCommunityReply(
        token: String,
        communityId: Int,
        pid: Int,
        content: String
    ): NetworkResult<Any> = networkExecutor.execute {
        apiService.addCommunityReply(token, communityId, pid, content)
    }

    suspend fun deleteCommunityReply(
        replyId: Int,
        communityId: Int,
        token: String
    ): NetworkResult<Any> = networkExecutor.execute {
        // The token is passed first, although it is last in this method's signature, and the 3 is
        // fixed. Unlike deleteArticleReply, no pid is sent.
        apiService.deleteCommunityReply(token, replyId, communityId, 3)
    }

    suspend fun likeCommunity(
        token: String,
        id: Int
    ): NetworkResult<Any> = networkExecutor.execute { apiService.likeCommunity(token, id) }

    suspend fun collectCommunity(
        token: String,
        id: Int
    ): NetworkResult<Any> = networkExecutor.execute { apiService.collectCommunity(token, id) }

    suspend fun getCommunityArticleDetail(id: Int): NetworkResult<CommunityArticleDetailBean> =
        networkExecutor.execute {
            apiService.getCommunityArticleDetail(id)
        }

    suspend fun getCommunityDetail(id: Int): NetworkResult<CommunityDetailBean> = networkExecutor.execute {
        apiService.getCommunityDetail(id)
    }

    suspend fun getCommunityConfig(): NetworkResult<CommunityConfigBean> = networkExecutor.execute {
        apiService.getCommunityConfig()
    }

    /**
     * voteIds is passed as one String, so the caller must join the selected ids beforehand. No
     * token is sent, unlike likeCommunity and collectCommunity.
     */
    suspend fun submitCommunityVote(id: Int, voteIds: String): NetworkResult<Any> = networkExecutor.execute {
        apiService.submitCommunityVote(id, voteIds)
    }

    suspend fun saveCommunityPost(
        token: String,
        id: Int,
        title: String,
        content: String,
        cover: String,
        province: String,
        photos: List<String>,
        mileageList: List<String>,
        reviews: List<String>,
        vote: List<String>,
    ): NetworkResult<Any> = networkExecutor.execute {
        // The arguments are positional, with fixed 1, 0.0, 0.0 and "" slotted between the caller's
        // values. Reordering any entry shifts every later field sent to the API.
        apiService.saveCommunityPost(
            token,
            id,
            1,
            title,
            content,
            cover,
            0.0,
            0.0,
            province,
            photos,
            "",
            mileageList,
            reviews,
            vote
        )
    }
}
