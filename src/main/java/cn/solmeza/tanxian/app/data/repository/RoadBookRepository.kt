/*
 * Wraps the road-book remote data source with login and token checks, and merges locally stored
 * routes into the user's own route list. Most authenticated calls first go through
 * routeRequestTokens, which yields both the session's login header and a usable token, and then
 * pass the two to the remote call. For page one of status 1, fetchMineRoutePage reads local routes
 * and pairs pending ones with remote routes via RoadBookRouteMatchPolicy. It deletes the matched
 * local copies, and it falls back to a local-only page when login or the remote call fails. After
 * an upload, resolveUploadedRouteId and verifyUploadedRouteHasPoints confirm the remote route,
 * either by id or by matching.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalRouteStore
import cn.solmeza.tanxian.app.data.datasource.remote.RoadBookRemoteDataSource
import cn.solmeza.tanxian.app.data.model.RoadBookImportUploadRequest
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteListBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRoutePage
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteDetailBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteUploadResult
import cn.solmeza.tanxian.app.data.model.extractRouteId
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookRouteMatchPolicy
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.ui.list.PagePayload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 路书相关的联网业务入口。
 *
 * Repository 统一处理 token 和本地成功态托底，让页面不需要了解路书接口细节。
 */
class RoadBookRepository @Inject constructor(
    internal val remoteDataSource: RoadBookRemoteDataSource,
    private val tokenRepository: AppTokenRepository,
    internal val sessionManager: SessionManager,
    private val localRouteStore: RoadBookLocalRouteStore
) {

    /**
     * Pairs the session's authorization header with the token from AppTokenRepository; every
     * authenticated remote call here sends both, as loginToken and headerToken.
     */
    data class RoadBookRouteRequestTokens(
        val loginToken: String,
        val usableToken: String
    )

    /**
     * Checks login before asking AppTokenRepository for a token, so a logged-out session fails
     * with the login prompt without touching the token repository. A blank authorization header
     * counts as logged out. On success the data is never null.
     */
    suspend fun routeRequestTokens(): NetworkResult<RoadBookRouteRequestTokens?> {
        val loginToken = sessionManager.authorizationHeader.orEmpty()
        if (!sessionManager.isLoggedIn || loginToken.isBlank()) {
            return NetworkResult.Failure(message = "请先登录")
        }
        val usableToken = tokenRepository.ensureUsableToken()
        return NetworkResult.Success(
            code = 0,
            message = "",
            data = RoadBookRouteRequestTokens(
                loginToken = loginToken,
                usableToken = usableToken
            )
        )
    }

    /**
     * Extends a first page of status-1 mine routes with later pages so that pending local routes
     * can be matched against more than page one. Requests always use status 1, the only status for
     * which fetchMineRoutePage loads local routes. Paging stops at the first short page, on any
     * failure (keeping what was gathered), or after page 20. Example: 10 initial routes, page 2
     * returns 10 and page 3 returns 4, giving 24 routes.
     */
    suspend fun collectUnpublishedRoutesForReconciliation(
        tokens: RoadBookRouteRequestTokens,
        initialRoutes: List<RoadBookMineRouteBean>
    ): List<RoadBookMineRouteBean> {
        val merged = initialRoutes.toMutableList()
        // 远端每页 10 条，最多向后翻到第 20 页
        if (initialRoutes.size < 10) {
            // Fewer than 10 routes means page one was the last page, so no further request is
            // made.
            return merged
        }
        var page = 2
        while (page <= 20) {
            val nextPage = remoteDataSource.getMineRoutes(
                page,
                1,
                loginToken = tokens.loginToken,
                headerToken = tokens.usableToken
            )
            // A failed page ends the scan quietly; reconciliation then works with the pages
            // already merged.
            val pageRoutes = when (nextPage) {
                is NetworkResult.Failure -> return merged
                is NetworkResult.Success -> nextPage.data?.routes.orEmpty()
            }
            merged += pageRoutes
            if (pageRoutes.size < 10) {
                return merged
            }
            page++
        }
        return merged
    }

    /**
     * Searches the user's routes with the given status, page by page, for one matching localRoute;
     * a non-blank id from the match policy counts as a match. Returns Success with an empty id
     * when nothing matched, and Failure when the tokens or any page request fail.
     */
    suspend fun findMineRouteId(
        localRoute: RoadBookLocalRouteBean,
        routeStatus: Int
    ): NetworkResult<String> {
        val tokens = when (val tokenResult = routeRequestTokens()) {
            is NetworkResult.Failure -> return tokenResult
            is NetworkResult.Success -> tokenResult.data ?: return NetworkResult.Failure(
                message = "请先登录"
            )
        }
        var page = 1
        while (true) {
            val result = remoteDataSource.getMineRoutes(
                page,
                routeStatus,
                loginToken = tokens.loginToken,
                headerToken = tokens.usableToken
            )
            when (result) {
                is NetworkResult.Failure -> return result
                is NetworkResult.Success -> {
                    val routes = result.data?.routes.orEmpty()
                    val matchedRouteId = RoadBookRouteMatchPolicy.matchRouteId(routes, localRoute)
                    // A short page is the last one, so its result, matched or blank, is returned
                    // with that page's code and message. Example: pages 1 and 2 hold 10 unmatched
                    // routes each and page 3 holds 6, so the blank result from page 3 is returned.
                    if (matchedRouteId.isNotBlank() || routes.size < 10) {
                        return NetworkResult.Success(code = result.code, message = result.message, data = matchedRouteId)
                    }
                    // After 20 full pages without a match the search gives up and reports success
                    // with a blank id and code 200, which resolveUploadedRouteId turns into a
                    // failure.
                    page++
                    if (page > 20) {
                        return NetworkResult.Success(code = 200, message = "", data = "")
                    }
                }
            }
        }
    }

    /**
     * pageSize is not sent to the remote call and only decides hasMore. A page holding at least
     * pageSize routes is assumed to have a successor, so an exactly full last page leads to one
     * more request that comes back empty.
     */
    suspend fun fetchFeaturedRoutePage(page: Int, pageSize: Int): NetworkResult<PagePayload<RoadBookRouteBean>> {
        return when (val result = remoteDataSource.getFeaturedRoutes(page)) {
            is NetworkResult.Failure -> result
            is NetworkResult.Success -> {
                val routes = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = page,
                        hasMore = routes.size >= pageSize,
                        items = routes
                    )
                )
            }
        }
    }

    suspend fun searchRoutePage(page: Int, pageSize: Int, keyword: String): NetworkResult<PagePayload<RoadBookRouteBean>> {
        // The keyword is trimmed, and an empty or blank one is replaced by DEFAULT_SEARCH_KEYWORD
        // before the request; hasMore is derived as in fetchFeaturedRoutePage.
        return when (val result = remoteDataSource.searchRoutes(page = page, keyword = keyword.trim().ifBlank { DEFAULT_SEARCH_KEYWORD })) {
            is NetworkResult.Failure -> result
            is NetworkResult.Success -> {
                val routes = result.data.orEmpty()
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = PagePayload(
                        page = page,
                        hasMore = routes.size >= pageSize,
                        items = routes
                    )
                )
            }
        }
    }

    /**
     * Loads one page of the user's routes and, for page one of status 1, puts locally stored
     * routes not yet found remotely in front of the remote ones. Local routes are read first, on
     * the IO dispatcher, so they can still be shown when the login check or the remote request
     * fails. A missing current user id yields no local routes.
     */
    suspend fun fetchMineRoutePage(routeStatus: Int, page: Int, pageSize: Int): NetworkResult<RoadBookMineRoutePage> {
        val localRoutes = if (routeStatus == 1 && page == 1) {
            withContext(Dispatchers.IO) {
                localRouteStore.currentUserId()?.let(localRouteStore.fileStorage::listRouteBeans).orEmpty()
            }
        } else {
            emptyList()
        }
        val tokens = when (val tokenResult = routeRequestTokens()) {
            is NetworkResult.Failure -> {
                return localRoutesPage(page = page, localRoutes = localRoutes, fallback = tokenResult)
            }
            is NetworkResult.Success -> tokenResult.data ?: return NetworkResult.Failure(
                message = "请先登录"
            )
        }
        val remoteResult = remoteDataSource.getMineRoutes(
            page,
            routeStatus,
            loginToken = tokens.loginToken,
            headerToken = tokens.usableToken
        )
        val remoteSuccess = when (remoteResult) {
            is NetworkResult.Failure -> {
                return localRoutesPage(page = page, localRoutes = localRoutes, fallback = remoteResult)
            }
            is NetworkResult.Success -> remoteResult
        }
        // A success without data is treated as an empty list with no notice text.
        val remotePayload = remoteSuccess.data ?: RoadBookMineRouteListBean()
        val remoteRoutes = remotePayload.routes.orEmpty()
        // Extra remote pages are fetched only when some local route has localUploadState 1. Those
        // pages serve matching only; the returned items and hasMore still come from this page's
        // remoteRoutes alone.
        val allRemoteRoutes = if (localRoutes.any { it.localUploadState == 1 }) {
            collectUnpublishedRoutesForReconciliation(tokens, remoteRoutes)
        } else {
            remoteRoutes
        }
        // 本地待上传路书逐条匹配远端路书，每条远端路书只能被匹配一次
        val cleanupCandidateIds = ArrayList<String>()
        // Keeps the ids already paired so each remote route can clear at most one local route.
        // Example: with two identical pending local routes and one matching remote route, the
        // first is paired and deleted, while the second finds nothing and stays in the list.
        val matchedRemoteIds = LinkedHashSet<Int>()
        localRoutes.forEach { localRoute ->
            val matchedRemoteId = if (localRoute.localUploadState == 1) {
                RoadBookRouteMatchPolicy.matchRouteId(
                    allRemoteRoutes.filterNot { it.id in matchedRemoteIds },
                    localRoute
                ).toIntOrNull()
            } else {
                null
            }
            if (matchedRemoteId != null) {
                cleanupCandidateIds.add(localRoute.mainId)
                matchedRemoteIds.add(matchedRemoteId)
            }
        }
        if (cleanupCandidateIds.isNotEmpty()) {
            // Matched local copies are deleted on the IO dispatcher before the page is built, so
            // they are gone from storage as well as from this result.
            withContext(Dispatchers.IO) {
                cleanupCandidateIds.forEach { localRouteStore.deleteRoute(it) }
            }
        }
        // Unmatched local routes of every upload state come first, converted to the mine-route
        // model, followed by this page's remote routes.
        val pendingItems = localRoutes
            .filterNot { it.mainId in cleanupCandidateIds }
            .map { it.toRoadBookMineRouteBean() }
        return NetworkResult.Success(
            code = remoteSuccess.code,
            message = remoteSuccess.message,
            data = RoadBookMineRoutePage(
                noticeText = remotePayload.text.orEmpty(),
                items = pendingItems + remoteRoutes,
                hasMore = remoteRoutes.size >= pageSize,
                page = page
            )
        )
    }

    /**
     * Passes longitude before latitude to the remote call, the reverse of this method's parameter
     * order.
     */
    suspend fun fetchNoteDetail(noteId: String, latitude: Double, longitude: Double) =
        remoteDataSource.getRouteNoteDetail(noteId, longitude, latitude)

    suspend fun saveRouteVisit(routeId: String) = remoteDataSource.saveRouteVisit(routeId)

    suspend fun fetchRouteDetail(routeId: String): NetworkResult<RoadBookRouteDetailBean?> {
        // A blank id fails locally without a request.
        if (routeId.isBlank()) {
            return NetworkResult.Failure(message = "路线数据异常")
        }
        return remoteDataSource.getRouteDetail(routeId)
    }

    /**
     * deleteMineRoute, publishMineRoute and fetchRouteSettings share one pattern: obtain both
     * tokens through routeRequestTokens, return its failure unchanged, then send the tokens with
     * the request.
     */
    suspend fun deleteMineRoute(routeId: Int): NetworkResult<Any?> {
        val tokens = when (val tokenResult = routeRequestTokens()) {
            is NetworkResult.Failure -> return tokenResult
            is NetworkResult.Success -> tokenResult.data ?: return NetworkResult.Failure(
                message = "请先登录"
            )
        }
        return remoteDataSource.deleteMineRoute(
            routeId = routeId,
            loginToken = tokens.loginToken,
            headerToken = tokens.usableToken
        )
    }

    suspend fun publishMineRoute(routeId: Int): NetworkResult<Any?> {
        val tokens = when (val tokenResult = routeRequestTokens()) {
            is NetworkResult.Failure -> return tokenResult
            is NetworkResult.Success -> tokenResult.data ?: return NetworkResult.Failure(
                message = "请先登录"
            )
        }
        return remoteDataSource.publishMineRoute(
            routeId = routeId,
            loginToken = tokens.loginToken,
            headerToken = tokens.usableToken
        )
    }

    suspend fun fetchRouteSettings(): NetworkResult<RoadBookRouteSettingsBean?> {
        val tokens = when (val tokenResult = routeRequestTokens()) {
            is NetworkResult.Failure -> return tokenResult
            is NetworkResult.Success -> tokenResult.data ?: return NetworkResult.Failure(
                message = "请先登录"
            )
        }
        return remoteDataSource.getRouteSettings(
            loginToken = tokens.loginToken,
            headerToken = tokens.usableToken
        )
    }

    /**
     * Requires a logged-in session with a non-blank authorization header, but unlike the other
     * authenticated calls it fetches no usable token and passes none to the upload. The route id
     * is extracted from the raw response, which is kept alongside it in the result.
     */
    suspend fun uploadRecordedRoute(request: RoadBookImportUploadRequest): NetworkResult<RoadBookRouteUploadResult> {
        if (!sessionManager.isLoggedIn || sessionManager.authorizationHeader.isNullOrBlank()) {
            return NetworkResult.Failure(message = "请先登录")
        }
        return when (val result = remoteDataSource.uploadImportedRoute(request)) {
            is NetworkResult.Failure -> result
            is NetworkResult.Success -> NetworkResult.Success(
                code = result.code,
                message = result.message,
                data = RoadBookRouteUploadResult(
                    routeId = extractRouteId(result.data),
                    rawData = result.data
                )
            )
        }
    }

    /**
     * Prefers the trimmed id from the upload response. When that is blank, it looks the route up
     * among the user's routes with findMineRouteId and turns a blank lookup result into a failure
     * whose message says the local route is kept.
     */
    suspend fun resolveUploadedRouteId(
        upload: RoadBookRouteUploadResult,
        localRoute: RoadBookLocalRouteBean,
        routeStatus: Int
    ): NetworkResult<String> {
        val directRouteId = upload.routeId.trim()
        if (directRouteId.isNotBlank()) {
            return NetworkResult.Success(code = 0, message = "", data = directRouteId)
        }
        return when (val matchedRouteId = findMineRouteId(localRoute, routeStatus)) {
            is NetworkResult.Failure -> matchedRouteId
            is NetworkResult.Success -> {
                if (matchedRouteId.data.orEmpty().isBlank()) {
                    NetworkResult.Failure(message = "上传成功但未确认远端路书，已保留本地路书")
                } else {
                    matchedRouteId
                }
            }
        }
    }

    /**
     * Returns Success(true) only when the fetched detail has at least one point. Missing detail or
     * an empty point list gives Success(false), and a blank id or a failed fetch gives Failure.
     */
    suspend fun verifyUploadedRouteHasPoints(routeId: String): NetworkResult<Boolean> {
        if (routeId.isBlank()) {
            return NetworkResult.Failure(message = "上传成功但未确认远端路书，已保留本地路书")
        }
        return when (val result = fetchRouteDetail(routeId)) {
            is NetworkResult.Failure -> result
            is NetworkResult.Success -> NetworkResult.Success(
                code = result.code,
                message = result.message,
                data = result.data?.points.orEmpty().isNotEmpty()
            )
        }
    }

    /**
     * Builds the fallback when login or the remote call fails in fetchMineRoutePage. Only page one
     * with at least one local route becomes a success, carrying hasMore false, the failure's
     * message, and its code or 0. Any other case returns the original failure, so a failing page
     * two or an empty local store still reports the error.
     */
    private fun localRoutesPage(
        page: Int,
        localRoutes: List<RoadBookLocalRouteBean>,
        fallback: NetworkResult.Failure
    ): NetworkResult<RoadBookMineRoutePage> {
        val localPage = if (page == 1 && localRoutes.isNotEmpty()) {
            val filteredRoutes = localRoutes
            RoadBookMineRoutePage(
                items = filteredRoutes.map { it.toRoadBookMineRouteBean() },
                hasMore = false,
                page = page
            )
        } else {
            null
        }
        return localPage?.let { NetworkResult.Success(code = fallback.code ?: 0, message = fallback.message, data = it) } ?: fallback
    }

    private companion object {
        /**
         * Used in place of a blank or empty search keyword.
         */
        const val DEFAULT_SEARCH_KEYWORD = "0"
    }
}
