package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.remote.HomeRemoteDataSource
import cn.solmeza.tanxian.app.data.model.ArticleItemBean
import cn.solmeza.tanxian.app.data.model.CommunityItemBean
import cn.solmeza.tanxian.app.data.model.HomeMapOverlayKeys
import cn.solmeza.tanxian.app.data.model.HomeMapScene
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanBean
import cn.solmeza.tanxian.app.data.model.HomeRecommendBean
import cn.solmeza.tanxian.app.data.model.HomeResourceState
import cn.solmeza.tanxian.app.data.model.ReliefDataBean
import cn.solmeza.tanxian.app.data.model.RouteItemBean
import cn.solmeza.tanxian.app.data.model.sanitize
import cn.solmeza.tanxian.app.data.model.sanitizeRecommend
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.network.cache.CacheSource
import cn.solmeza.tanxian.baselib.network.cache.GsonNetworkCacheSerializer
import cn.solmeza.tanxian.baselib.network.cache.NetworkCachePolicy
import cn.solmeza.tanxian.baselib.network.cache.NetworkCacheStore
import cn.solmeza.tanxian.baselib.network.cache.cachedCall
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapVisibleBounds
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.math.pow

/**
 * 首页数据仓库：协调网络缓存与远端请求，失败时回退到内置的默认数据。
 */
class HomeRepository @Inject constructor(
    private val remoteDataSource: HomeRemoteDataSource,
    private val localDataSource: HomeLocalDataSource,
    assembler: HomeMapSceneAssembler,
    private val cacheStore: NetworkCacheStore,
    private val connectivityObserver: NetworkConnectivityObserver,
    private val gson: Gson,
    private val logger: AppLogger,
) {
    private val reliefCachePolicy = NetworkCachePolicy()

    private val recommendCachePolicy = NetworkCachePolicy()


    /**
     * Both a Failure and a Success with null data become exceptions. Anything that escapes
     * cachedCall is turned into fallback data by getHomeRecommendState.
     */
    private suspend fun requestHomeRecommend(): HomeRecommendBean {
        return when (val result = remoteDataSource.fetchHomeRecommend()) {
            is NetworkResult.Success -> {
                result.data ?: error("HomeRecommendBean is empty")
            }

            is NetworkResult.Failure -> {
                // A blank server message is replaced so the exception always carries text.
                error(result.message.ifBlank { "Home recommend request failed" })
            }
        }
    }

    private suspend fun requestReliefData(): ReliefDataBean {
        return when (val result = remoteDataSource.fetchReliefData()) {
            is NetworkResult.Success -> {
                result.data ?: error("ReliefDataBean is empty")
            }

            is NetworkResult.Failure -> {
                error(result.message.ifBlank { "Relief data request failed" })
            }
        }
    }

    /**
     * This is the cache-write failure callback for both cached calls. It only logs and does not
     * change the returned result.
     */
    private fun logCacheWriteFailure(key: String, error: Throwable) {
        logger.error("HomeRepository", "Network cache write failed: $key", error)
    }

    /**
     * 请求官方路线规划；路线 id 或坐标无效时直接返回失败。
     */
    suspend fun requestRoute(
        routeId: Int,
        longitude: Double,
        latitude: Double,
        page: Int,
    ): NetworkResult<HomeOfficialRoutePlanBean?> {
        // An exact 0.0 on either axis is rejected along with NaN and infinities, so points on the
        // equator or prime meridian fail here without a request.
        if (
            routeId <= 0 ||
            longitude.isNaN() ||
            latitude.isNaN() ||
            longitude.isInfinite() ||
            latitude.isInfinite() ||
            longitude == 0.0 ||
            latitude == 0.0
        ) {
            return NetworkResult.Failure(message = "路线数据异常")
        }
        return remoteDataSource.fetchHomeOfficialRoutePlan(
            id = routeId,
            userLat = latitude,
            userLng = longitude,
            pageIndex = page.coerceAtLeast(1),
            pageSize = 10,
        )
    }

    /**
     * Loads the nearby and rescue layers for a map origin and zoom, and fails only when a layer
     * failed and no marker is left to show.
     */
    suspend fun getHomeMapMarkerScene(
        origin: GeoPoint,
        zoom: Int,
        visibleOverlayKeys: LinkedHashSet<String>,
    ): NetworkResult<HomeMapScene> {
        // Only the "nearby" and "rescue" layers are served here. Material and official route
        // layers have their own methods. LinkedHashSet keeps the caller's key order.
        val normalized = visibleOverlayKeys
            .let(HomeMapOverlayKeys::filterKnownKeys)
            .filterTo(LinkedHashSet()) { key ->
                key == "nearby" || key == "rescue"
            }
        // With no known layer, an empty scene is returned and no request is made.
        if (normalized.isEmpty()) {
            return NetworkResult.Success(code = 0, message = "", data = HomeMapScene())
        }
        var hasFailure = false
        var failureMessage = "地图点位加载失败"
        // Both layer requests run concurrently inside this scope. An exception thrown by either
        // one cancels the other and propagates out of the method.
        val scene = coroutineScope {
            val markersDeferred = if (normalized.contains("nearby")) {
                async {
                    remoteDataSource.fetchHomeMapMarkers(
                        lng = origin.longitude,
                        lat = origin.latitude,
                        zoom = zoom,
                    )
                }
            } else {
                null
            }
            val rescuerDeferred = if (normalized.contains("rescue")) {
                async {
                    remoteDataSource.fetchHomeRescuerTeamMap(
                        lng = origin.longitude,
                        lat = origin.latitude,
                        zoom = zoom,
                    )
                }
            } else {
                null
            }
            // This is null when the layer was not requested or its request failed. Both cases
            // reach assembleMapScene the same way.
            val markers = markersDeferred?.await()?.let { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        result.data
                    }

                    is NetworkResult.Failure -> {
                        // Rescue is awaited second, so its failure message overwrites one from
                        // nearby. A blank message keeps the previous text.
                        failureMessage = result.message.ifBlank { failureMessage }
                        hasFailure = true
                        null
                    }
                }
            }
            val rescuers = rescuerDeferred?.await()?.let { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        result.data
                    }

                    is NetworkResult.Failure -> {
                        failureMessage = result.message.ifBlank { failureMessage }
                        hasFailure = true
                        null
                    }
                }
            }
            HomeMapSceneAssembler.assembleMapScene(
                markers = markers,
                rescuers = rescuers,
                materials = null,
                routes = null,
                visibleOverlayKeys = normalized,
            )
        }
        // 有图层请求失败且没有可展示的点位时，整体视为失败
        if (hasFailure && scene.markers.isEmpty()) {
            return NetworkResult.Failure(message = failureMessage)
        }
        // If one layer failed but the other produced points, the result is still Success and the
        // failure message is dropped.
        return NetworkResult.Success(code = 0, message = "", data = scene)
    }

    /**
     * Loads material markers for the visible bounds when given. Otherwise it uses a box sized from
     * zoom around origin.
     */
    suspend fun getHomeMaterialMarkerScene(
        origin: GeoPoint,
        zoom: Int,
        bounds: MapVisibleBounds?,
        showMarkerMaterials: Boolean,
    ): NetworkResult<HomeMapScene> {
        val materialBounds = if (bounds != null) {
            // The visible bounds are remapped to the request's corners: ltx and rbx take the
            // southwest and northeast longitudes, lty and rby take the northeast and southwest
            // latitudes.
            MaterialBounds(
                ltx = bounds.southwest.longitude.bankerClampLng(),
                lty = bounds.northeast.latitude.bankerClampLat(),
                rbx = bounds.northeast.longitude.bankerClampLng(),
                rby = bounds.southwest.latitude.bankerClampLat(),
            )
        } else {
            // Zoom is clamped to 3..18 before sizing the fallback box. At zoom 10, scale is 1024,
            // deltaLng = 360 / 1024 * 2.1 ≈ 0.738 and deltaLat = 180 / 1024 * 1.4 ≈ 0.246, so the
            // box spans about 1.48° by 0.49° around origin.
            val scale = 2.0.pow(zoom.coerceIn(3, 18))
            val deltaLng = 360.0 / scale * 2.1
            val deltaLat = 180.0 / scale * 1.4
            MaterialBounds(
                ltx = (origin.longitude - deltaLng).bankerClampLng(),
                lty = (origin.latitude + deltaLat).bankerClampLat(),
                rbx = (origin.longitude + deltaLng).bankerClampLng(),
                rby = (origin.latitude - deltaLat).bankerClampLat(),
            )
        }
        return when (
            val result = remoteDataSource.fetchHomeMaterialMarkers(
                category = if (showMarkerMaterials) 2 else 1,
                swLat = materialBounds.ltx,
                swLng = materialBounds.lty,
                neLat = materialBounds.rbx,
                neLng = materialBounds.rby,
            )
        ) {
            is NetworkResult.Success -> {
                // The server's code and message are kept, and only the payload is turned into a
                // scene.
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = HomeMapSceneAssembler.assembleMapScene(
                        markers = null,
                        rescuers = null,
                        materials = result.data,
                        routes = null,
                        visibleOverlayKeys = setOf("material"),
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    /**
     * Loads official route markers around origin, and passes a Failure through unchanged.
     */
    suspend fun getHomeOfficialRouteMarkerScene(
        origin: GeoPoint,
        zoom: Int,
    ): NetworkResult<HomeMapScene> {
        return when (val result = remoteDataSource.fetchHomeOfficialRoutes(
            lng = origin.longitude,
            lat = origin.latitude,
            zoom = zoom,
        )) {
            is NetworkResult.Success -> {
                NetworkResult.Success(
                    code = result.code,
                    message = result.message,
                    data = HomeMapSceneAssembler.assembleMapScene(
                        markers = null,
                        rescuers = null,
                        materials = null,
                        routes = result.data,
                        visibleOverlayKeys = setOf("official_route"),
                    ),
                )
            }

            is NetworkResult.Failure -> result
        }
    }

    suspend fun getHomeRecommendState(): HomeResourceState<HomeRecommendBean> {
        // Any Throwable from building the serializer, cachedCall or sanitizing lands in getOrElse
        // and yields built-in data instead of an error.
        return runCatching {
            val serializer = GsonNetworkCacheSerializer(
                gson = gson,
                targetClass = HomeRecommendBean::class.java,
            )
            val cachedResult = cachedCall(
                key = "home_recommend",
                policy = recommendCachePolicy,
                store = cacheStore,
                serializer = serializer,
                isNetworkAvailable = connectivityObserver::isConnected,
                onCacheWriteFailure = ::logCacheWriteFailure,
                remote = ::requestHomeRecommend,
            )
            HomeResourceState(
                data = cachedResult.data.sanitizeRecommend(),
                source = cachedResult.source,
                stale = cachedResult.stale,
                placeholder = false,
            )
        }.getOrElse {
            // Fallback data is rebuilt on every failure, never passes through cachedCall, and is
            // always marked stale and as fallback.
            HomeResourceState(
                data = HomeRecommendBean(
                    routeList = listOf(
                        RouteItemBean(1, "苍山西坡轻装穿越", "", "大理"),
                        RouteItemBean(2, "贺兰山东麓露营线", "", "银川"),
                    ),
                    articleList = listOf(
                        ArticleItemBean(1, "高海拔徒步失温自救", "", "2.3w"),
                        ArticleItemBean(2, "山谷暴雨营地避险", "", "1.6w"),
                    ),
                    communityList = listOf(
                        CommunityItemBean(1, "雪线补给站实地记录", "", 23000, "远峰户外", ""),
                        CommunityItemBean(2, "夜行队伍协同通讯复盘", "", 18000, "山野笔记", ""),
                    ),
                ),
                source = CacheSource.ERROR_FALLBACK,
                stale = true,
                placeholder = true,
            )
        }
    }

    suspend fun getReliefDataState(): HomeResourceState<ReliefDataBean> {
        return runCatching {
            val serializer = GsonNetworkCacheSerializer(
                gson = gson,
                targetClass = ReliefDataBean::class.java,
            )
            val cachedResult = cachedCall(
                key = "home_relief_data",
                policy = reliefCachePolicy,
                store = cacheStore,
                serializer = serializer,
                isNetworkAvailable = connectivityObserver::isConnected,
                onCacheWriteFailure = ::logCacheWriteFailure,
                remote = ::requestReliefData,
            )
            HomeResourceState(
                data = cachedResult.data.sanitize(),
                source = cachedResult.source,
                stale = cachedResult.stale,
                placeholder = false,
            )
        }.getOrElse {
            HomeResourceState(
                data = ReliefDataBean(
                    cates = listOf(
                        ReliefDataBean.CatesBean(id = "1", title = "水源"),
                        ReliefDataBean.CatesBean(id = "2", title = "补给站"),
                        ReliefDataBean.CatesBean(id = "3", title = "避险点"),
                    ),
                    opens = listOf(
                        ReliefDataBean.OpensBean(id = "9", title = "全部公开"),
                        ReliefDataBean.OpensBean(id = "10", title = "仅救援队可见"),
                    ),
                    reports = listOf(
                        ReliefDataBean.ReportsBean(id = "9", title = "全部允许上报"),
                        ReliefDataBean.ReportsBean(id = "10", title = "行程变更上报"),
                    ),
                ),
                source = CacheSource.ERROR_FALLBACK,
                stale = true,
                placeholder = true,
            )
        }
    }

    /**
     * ltx and rbx hold longitudes, and lty and rby hold latitudes. They are sent as left, right,
     * top and bottom respectively.
     */
    private data class MaterialBounds(
        val ltx: Double,
        val lty: Double,
        val rbx: Double,
        val rby: Double,
    )

    /**
     * Longitude is clamped to ±180 and never wrapped, so a box that crosses ±180 is cut off at the
     * edge. NaN fails both comparisons and passes through unchanged.
     */
    private fun Double.bankerClampLng(): Double {
        return when {
            this > 180.0 -> 180.0
            this < -180.0 -> -180.0
            else -> this
        }
    }

    private fun Double.bankerClampLat(): Double {
        // Latitude stays strictly inside ±90, so anything past 89.9999 becomes ±89.9999. NaN
        // passes through, as with longitude.
        return coerceIn(-89.9999, 89.9999)
    }
}
