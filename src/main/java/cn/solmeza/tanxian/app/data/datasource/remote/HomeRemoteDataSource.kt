/*
 * Wraps home-screen endpoints of AppApiService in suspend functions that run the call through
 * NetworkCallExecutor.execute and return its NetworkResult. Callers pass typed values. Before each
 * call, methods convert ids to strings, pin fixed arguments and map parameters onto the service's
 * names. For four endpoints, a Success payload goes through a model-layer clean-up extension and
 * is rewrapped with withData, while a Failure passes through unchanged. The class holds no mutable
 * state of its own, only the two injected collaborators, so its methods need no call order.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.HomeAdventureDetailBean
import cn.solmeza.tanxian.app.data.model.HomeAdventureListBean
import cn.solmeza.tanxian.app.data.model.HomeAiConfigBean
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerResponseBean
import cn.solmeza.tanxian.app.data.model.HomeMapMaterialPointDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMapNearbyUserDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMapRescuerDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMapSosDetailBean
import cn.solmeza.tanxian.app.data.model.HomeMaterialMarkerResponseBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMapInfoBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMarkerBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanBean
import cn.solmeza.tanxian.app.data.model.HomeRecommendBean
import cn.solmeza.tanxian.app.data.model.HomeRescuerTeamMapBean
import cn.solmeza.tanxian.app.data.model.HomeSearchParkBean
import cn.solmeza.tanxian.app.data.model.HomeUnreadBean
import cn.solmeza.tanxian.app.data.model.ReliefDataBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.model.normalizeSosDetail
import cn.solmeza.tanxian.app.data.model.sanitize
import cn.solmeza.tanxian.app.data.model.sanitizeRecommend
import cn.solmeza.tanxian.app.data.model.sanitizeRescuerInfo
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import cn.solmeza.tanxian.baselib.network.NetworkResult

import javax.inject.Singleton

/**
 * Singleton scope makes the injector hand the same instance to every consumer in its component.
 */
@Singleton
class HomeRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor
) {
    suspend fun fetchHomeAdventureDetail(adventureId: Int): NetworkResult<HomeAdventureDetailBean> {
        return networkCallExecutor.execute {
            apiService.getHomeAdventureDetail(adventureId)
        }
    }

    suspend fun fetchHomeAiConfig(): NetworkResult<HomeAiConfigBean> {
        return networkCallExecutor.execute {
            // The type argument is always 1, so this method cannot request any other config type.
            apiService.homeAiConfig(type = 1)
        }
    }

    suspend fun fetchHomeMapMarkers(
        lat: Double,
        lng: Double,
        zoom: Int
    ): NetworkResult<HomeMapMarkerResponseBean> {
        return networkCallExecutor.execute {
            // Only the centre and zoom come from the caller; the provider string "gaode" and the
            // three trailing integers are fixed, so every marker request carries the same extra
            // options.
            apiService.homeMapMarkers(lat, lng, zoom, "gaode", 0, 1, 0)
        }
    }

    suspend fun fetchHomeMaterialMarkers(
        category: Int,
        swLat: Double,
        swLng: Double,
        neLat: Double,
        neLng: Double
    ): NetworkResult<HomeMaterialMarkerResponseBean> {
        return networkCallExecutor.execute {
            // Maps the box corners onto the service's names: south-west latitude and longitude
            // become ltx and lty, north-east become rbx and rby, and category is sent as open. For
            // example, a box from (30.1, 120.0) to (30.3, 120.4) sends ltx=30.1, lty=120.0,
            // rbx=30.3, rby=120.4.
            apiService.homeMaterialMarkers(
                open = category,
                ltx = swLat,
                lty = swLng,
                rbx = neLat,
                rby = neLng
            )
        }
    }

    suspend fun fetchHomeMaterialPointDetail(
        category: Int,
        pointId: String
    ): NetworkResult<HomeMapMaterialPointDetailBean> {
        return networkCallExecutor.execute {
            apiService.homeMaterialPointDetail(loginToken = pointId, id = category)
        }
    }

    suspend fun fetchHomeNearbyUserDetail(userId: Int): NetworkResult<HomeMapNearbyUserDetailBean> {
        return networkCallExecutor.execute {
            // The numeric id is sent as its decimal string, so 42 becomes "42".
            apiService.homeNearbyUserDetail(userId.toString())
        }
    }

    suspend fun fetchHomeOfficialRouteMapInfo(
        id: Int
    ): NetworkResult<HomeOfficialRouteMapInfoBean> {
        return networkCallExecutor.execute {
            apiService.homeOfficialRouteMapInfo(id)
        }
    }

    suspend fun fetchHomeOfficialRoutePlan(
        id: Int,
        userLat: Double,
        userLng: Double,
        pageIndex: Int,
        pageSize: Int
    ): NetworkResult<HomeOfficialRoutePlanBean> {
        return networkCallExecutor.execute {
            // Named arguments keep the coordinates on the right parameters even though lng is
            // listed before lat; pageIndex and pageSize are forwarded without any range check
            // here.
            apiService.homeOfficialRoutePlan(
                id = id,
                lng = userLng,
                lat = userLat,
                page = pageIndex,
                limit = pageSize
            )
        }
    }

    suspend fun fetchHomeOfficialRoutes(
        lat: Double,
        lng: Double,
        zoom: Int
    ): NetworkResult<List<HomeOfficialRouteMarkerBean>> {
        return networkCallExecutor.execute {
            // Uses the same fixed "gaode" provider string as fetchHomeMapMarkers.
            apiService.homeOfficialRouteMap(lat, lng, zoom, "gaode")
        }
    }

    suspend fun fetchHomeRecommend(): NetworkResult<HomeRecommendBean> {
        // Success data is nullable, so a null payload skips sanitizeRecommend and is rewrapped as
        // null through withData; a Failure is returned unchanged.
        return when (val result = networkCallExecutor.execute { apiService.homeRecommend() }) {
            is NetworkResult.Success -> result.withData(result.data?.sanitizeRecommend())
            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchHomeRescuerInfo(): NetworkResult<RescuerInfoBean> {
        // Follows the same clean-up pattern as fetchHomeRecommend, with sanitizeRescuerInfo
        // applied only to a non-null Success payload.
        return when (val result = networkCallExecutor.execute { apiService.homeRescuerInfo() }) {
            is NetworkResult.Success -> result.withData(result.data?.sanitizeRescuerInfo())
            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchHomeRescuerMarkerDetail(
        rescuerId: Int,
        markerId: Int
    ): NetworkResult<HomeMapRescuerDetailBean> {
        return networkCallExecutor.execute {
            // Both ids are turned into strings and passed positionally, rescuer first, so this
            // order must match the service's parameter order.
            apiService.homeRescuerMarkerDetail(
                rescuerId.toString(),
                markerId.toString()
            )
        }
    }

    suspend fun fetchHomeRescuerTeamMap(
        lat: Double,
        lng: Double,
        zoom: Int
    ): NetworkResult<List<HomeRescuerTeamMapBean>> {
        return networkCallExecutor.execute {
            apiService.homeRescuerTeamMap(lat, lng, zoom, "gaode")
        }
    }

    suspend fun fetchHomeSosMarkerDetail(
        sosId: Int
    ): NetworkResult<HomeMapSosDetailBean> {
        // The sos id goes out as a string through the named id parameter; normalizeSosDetail runs
        // only on a non-null Success payload.
        return when (
            val result = networkCallExecutor.execute {
                apiService.homeSosMarkerDetail(id = sosId.toString())
            }
        ) {
            is NetworkResult.Success -> result.withData(result.data?.normalizeSosDetail())
            is NetworkResult.Failure -> result
        }
    }

    suspend fun fetchHomeUnread(userId: String): NetworkResult<HomeUnreadBean> {
        return networkCallExecutor.execute {
            // Unlike the other user lookups, this id already arrives as a String and is forwarded
            // without conversion.
            apiService.homeData(userId)
        }
    }

    suspend fun fetchReliefData(): NetworkResult<ReliefDataBean> {
        // Applies the same Success-only clean-up, with sanitize on the relief payload.
        return when (val result = networkCallExecutor.execute { apiService.reliefData() }) {
            is NetworkResult.Success -> result.withData(result.data?.sanitize())
            is NetworkResult.Failure -> result
        }
    }

    suspend fun searchHomeAdventures(
        pageIndex: Int,
        provinceCode: Int,
        keyword: String,
        sortType: String
    ): NetworkResult<HomeAdventureListBean> {
        return networkCallExecutor.execute {
            // Only page, province code, keyword and sort type vary; the second argument is fixed
            // at 6 for every search.
            apiService.searchHomeAdventures(pageIndex, 6, provinceCode, keyword, sortType)
        }
    }

    suspend fun searchHomeParks(keyword: String): NetworkResult<List<HomeSearchParkBean>> {
        return networkCallExecutor.execute {
            // Only the keyword comes from the caller and every other argument is a constant, so
            // two searches with the same keyword send identical requests.
            apiService.searchHomeParks(1, 10, 0, keyword, 1, 0.0, 0.0)
        }
    }

    suspend fun submitUserFeedback(
        content: String,
        phone: String
    ): NetworkResult<String> {
        // Content and phone are passed as named arguments, so their order in the service signature
        // does not affect this call.
        return networkCallExecutor.execute {
            apiService.submitUserFeedback(content = content, uid = phone)
        }
    }
}
