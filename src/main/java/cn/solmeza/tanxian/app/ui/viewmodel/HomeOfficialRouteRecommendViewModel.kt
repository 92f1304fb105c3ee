/*
 * Drives a home-screen panel of official route recommendations near a location. It pages a
 * recommendation list from the repository, loads map info for the selected route, and turns the
 * location into a city and district label by reverse geocoding. Every result is written into one
 * immutable UI state, held in a state flow and replaced by copy. updateLocation must be called
 * first, since it sets the plan id and location that refreshPlans and loadMore check. Two counters
 * let stale responses be dropped: requestSeq guards map-info loads and pageSeq guards list pages.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.HomeOfficialRouteRecommendationPage
import cn.solmeza.tanxian.app.data.repository.HomeRepository
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.maplib.core.GeoPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.TextBuilderUtils

@HiltViewModel
class HomeOfficialRouteRecommendViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val geoSearchGateway: MapGeoSearchGateway
) : BaseViewModel() {
    /**
     * Every writer replaces the whole value with a copy, so collectors of uiStateFlow get complete
     * snapshots rather than partial updates.
     */
    private val uiState = MutableStateFlow(HomeOfficialRouteRecommendUiState())
    internal val uiStateFlow: StateFlow<HomeOfficialRouteRecommendUiState> = uiState.asStateFlow()

    /**
     * Zero means no plan has been set yet, and refreshPlans and loadMore refuse to run while it is
     * not positive.
     */
    private var planId: Int = 0
    /**
     * The (0,0) default is rejected by isLocationValid, so no request goes out before
     * updateLocation supplies real coordinates.
     */
    private var location: GeoPoint = GeoPoint(0.0, 0.0)

    // Sequence counters used to drop responses of superseded map and page requests
    private var requestSeq: Long = 0
    /**
     * Only refreshPlans bumps this counter, so a first-page or load-more response that finishes
     * after a newer refresh carries an older token and is discarded.
     */
    private var pageSeq: Long = 0

    /**
     * These handles let a matching load be cancelled before a new one starts; requestMapInfo
     * overwrites mapInfoJob on each call.
     */
    private var mapInfoJob: Job? = null
    private var selectedRouteJob: Job? = null
    private var planFirstPageJob: Job? = null
    private var loadMoreJob: Job? = null
    private var reverseGeocodeJob: Job? = null

    /**
     * Clears the map-info spinner and stores the message, and sends a toast event only when asked
     * to.
     */
    private fun showError(msg: String, showToast: Boolean) {
        uiState.value = uiState.value.copy(mapInfoLoading = false, mapInfoError = msg)
        if (showToast) sendEvent(msg)
    }

    /**
     * A map-info result counts only if its route is still selected and no later switch or refresh
     * has bumped requestSeq since the request was issued.
     */
    private fun isCurrentRequest(routeId: Int, seq: Long): Boolean =
        routeId == uiState.value.selectedRouteId && seq == requestSeq

    fun isLocationValid(): Boolean {
        val lat = location.latitude
        val lon = location.longitude
        if (lat.isNaN() || lon.isNaN()) return false
        if (lat.isInfinite() || lon.isInfinite()) return false
        // An exact zero on either axis is treated as no location, matching the (0,0) default.
        if (lat == 0.0 || lon == 0.0) return false
        if (lat !in -90.0..90.0) return false
        if (lon !in -180.0..180.0) return false
        return true
    }

    fun updateLocation(planId: Int, latitude: Double, longitude: Double, locationLabel: String) {
        // Repeated calls for the same positive plan are ignored, so the list and label are not
        // reset. A different plan, or a non-positive id, starts over.
        if (this.planId == planId && this.planId > 0) return
        this.planId = planId
        this.location = GeoPoint(latitude, longitude)
        // Builds a fresh state instead of copying, which drops the old plan's page, selection and
        // map info; the trimmed label stays until geocoding replaces it.
        uiState.value = HomeOfficialRouteRecommendUiState(
            routeId = planId,
            selectedRouteId = planId,
            locationLabel = locationLabel.trim()
        )
        refreshPlans()

        if (!isLocationValid()) return
        reverseGeocodeJob?.cancel()
        reverseGeocodeJob = viewModelScope.launch {
            val res = geoSearchGateway.reverseGeocode(location)
            if (res.success) {
                val r = res.data!!
                // A blank city falls back to the province, and a district equal to the city is
                // dropped, so city "A" with district "A" yields just "A".
                val city = r.city.trim().ifBlank { r.province.trim() }
                val district = r.district.trim().takeIf { it != city }
                val text = TextBuilderUtils.concat(city, district ?: "")
                // The caller's label is kept when geocoding fails or yields only blanks.
                if (text.isNotBlank()) {
                    uiState.value = uiState.value.copy(locationLabel = text)
                }
            }
        }
    }

    fun refreshPlans() {
        if (planId <= 0 || !isLocationValid()) {
            sendEvent("路线数据异常")
            return
        }

        // Both counters are bumped before the cancels, so a response that completes before
        // cancellation takes effect is still stale.
        requestSeq += 1
        val seq = requestSeq
        pageSeq += 1
        val pageToken = pageSeq

        selectedRouteJob?.cancel()
        mapInfoJob?.cancel()
        planFirstPageJob?.cancel()
        loadMoreJob?.cancel()

        uiState.value = uiState.value.copy(
            planLoading = true,
            mapInfoLoading = true,
            loadingMore = false,
            planError = "",
            mapInfoError = ""
        )

        // Map info starts loading at once for the current selection, falling back to the plan
        // itself, without waiting for the list.
        val initialSelected = uiState.value.selectedRouteId.takeIf { it > 0 } ?: this.planId
        requestMapInfo(routeId = initialSelected, seq = seq, showToast = false)

        planFirstPageJob = viewModelScope.launch {
            when (val res = repository.requestRoute(planId, location.longitude, location.latitude, 1)) {
                is NetworkResult.Success -> {
                    if (pageToken != pageSeq) return@launch
                    val previousState = uiState.value
                    val previousSelectedRouteId = previousState.selectedRouteId
                    val data = res.data
                    val current = data?.route?.takeIf { it.id > 0 }
                    val validList = (data?.list ?: emptyList()).filter { it.id > 0 }
                    // The current route is shown on its own, so it is removed from the
                    // recommendations, and for duplicate ids only the first entry is kept.
                    val list = validList.filterNot { current?.id == it.id }.distinctBy { it.id }
                    val count = data?.count?.coerceAtLeast(0) ?: 0
                    val received = validList.size
                    // For example, 10 valid items with count 25 give hasMore true. An empty page
                    // ends paging whatever the count.
                    val hasMore = validList.isNotEmpty() && (received < (data?.count ?: 0))
                    val page = HomeOfficialRouteRecommendationPage(
                        currentRoute = current,
                        recommendations = list,
                        count = count,
                        receivedCount = received,
                        hasMore = hasMore
                    )
                    val planIds = buildSet {
                        current?.let { add(it.id) }
                        list.forEach { if (it.id > 0) add(it.id) }
                    }
                    // Prefers the existing selection, then the state's routeId. With selection 7
                    // and planIds {3, 7, 9}, route 7 is kept; with selection 5, the current route
                    // 3 is chosen, or the first recommendation if there is no current route.
                    val preferredSelectedRouteId = previousState.selectedRouteId.takeIf { it > 0 }
                        ?: previousState.routeId.takeIf { it > 0 }
                        ?: 0
                    // Keep the previous selection if it is still listed, otherwise fall back to the current route or the first recommendation
                    val selectedRouteId = if (preferredSelectedRouteId in planIds) {
                        preferredSelectedRouteId
                    } else {
                        current?.id?.takeIf { it > 0 } ?: list.firstOrNull()?.id ?: preferredSelectedRouteId
                    }
                    val newState = previousState.copy(
                        selectedRouteId = selectedRouteId,
                        page = page,
                        nextPage = 2,
                        planLoading = false,
                        planError = ""
                    )
                    // A changed selection goes through switchRoute, which writes newState itself
                    // with the map info reset and reloads it for the new route.
                    if (newState.selectedRouteId > 0 && newState.selectedRouteId != previousSelectedRouteId) {
                        switchRoute(newState.selectedRouteId, showToast = false, previousState = newState)
                    } else {
                        uiState.value = newState
                    }
                }
                is NetworkResult.Failure -> {
                    if (pageToken != pageSeq) return@launch
                    uiState.value = uiState.value.copy(planLoading = false, planError = res.message.ifBlank { "官方路线推荐加载失败" })
                }
            }
        }
    }

    /**
     * Fetches the next page and appends it. It does nothing while a refresh or another load-more
     * is running, or when the last page reported no more.
     */
    fun loadMore() {
        val state = uiState.value
        if (planId <= 0 || !isLocationValid() || state.loadingMore || state.planLoading || !state.page.hasMore) return
        val pageToken = pageSeq
        val nextPage = state.nextPage
        uiState.value = state.copy(loadingMore = true, planError = "")
        loadMoreJob = viewModelScope.launch {
            when (val res = repository.requestRoute(planId, location.longitude, location.latitude, nextPage)) {
                is NetworkResult.Success -> {
                    if (pageToken != pageSeq) return@launch
                    val oldState = uiState.value
                    val oldPage = oldState.page
                    val oldList = oldPage.recommendations
                    val incoming = (res.data?.list ?: emptyList()).filter { it.id > 0 }
                    // The current route from page 1 wins, and the new page's route is used only if
                    // none was known.
                    val currentRoute = oldPage.currentRoute ?: res.data?.route?.takeIf { it.id > 0 }
                    // Existing items keep their order. Incoming items that match the current route
                    // or an id already listed are skipped.
                    val merged = oldList + incoming
                        .filterNot { item ->
                            (currentRoute?.id == item.id) || oldList.any { it.id == item.id }
                        }
                        .distinctBy { it.id }
                    // A missing or zero count keeps the earlier total.
                    val newCount = res.data?.count?.coerceAtLeast(0)?.takeIf { it > 0 } ?: oldPage.count
                    // This counts every valid incoming item, skipped duplicates included. For
                    // example, 10 earlier plus 10 now against a count of 25 gives 20, with hasMore
                    // true and nextPage 3. A later page of 5 reaches 25 and stops paging.
                    val receivedCount = incoming.size + oldPage.receivedCount
                    uiState.value = oldState.copy(
                        page = HomeOfficialRouteRecommendationPage(
                            currentRoute = currentRoute,
                            recommendations = merged,
                            count = newCount,
                            receivedCount = receivedCount,
                            hasMore = incoming.isNotEmpty() && receivedCount < newCount
                        ),
                        nextPage = nextPage + 1,
                        loadingMore = false,
                        planError = ""
                    )
                }
                is NetworkResult.Failure -> {
                    if (pageToken != pageSeq) return@launch
                    val msg = res.message.ifBlank { "官方路线推荐加载失败" }
                    uiState.value = uiState.value.copy(loadingMore = false, planError = msg)
                    sendEvent(msg)
                }
            }
        }
    }

    /**
     * Ignores ids missing from the loaded page. Also ignores re-selecting the same route while its
     * map info is loading or already loaded without error, so a failed load can be retried by
     * selecting the route again.
     */
    fun selectRoute(routeId: Int) {
        val current = uiState.value
        if (routeId <= 0) return
        if (current.findPlanItemById(routeId) == null) return
        if (current.selectedRouteId == routeId && (current.mapInfoLoading || (current.mapInfo != null && current.mapInfoError.isBlank()))) return
        switchRoute(routeId, showToast = true, previousState = uiState.value)
    }

    /**
     * Clears the old map info and marks it loading before the fetch, and bumps requestSeq so any
     * earlier map response is dropped.
     */
    private fun switchRoute(
        routeId: Int,
        showToast: Boolean,
        previousState: HomeOfficialRouteRecommendUiState
    ) {
        requestSeq += 1
        val seq = requestSeq
        val next = previousState.copy(
            selectedRouteId = routeId,
            mapInfo = null,
            mapInfoLoading = true,
            mapInfoError = ""
        )
        uiState.value = next
        mapInfoJob?.cancel()
        selectedRouteJob?.cancel()

        // Switches made by a refresh fetch at once and stay silent.
        if (!showToast) {
            requestMapInfo(routeId = routeId, seq = seq, showToast = false)
            return
        }
        selectedRouteJob = viewModelScope.launch {
            // Taps are debounced. A further tap within 300 ms cancels this job or fails the
            // isCurrentRequest check, so only the last selection triggers a fetch.
            delay(300)
            if (!isCurrentRequest(routeId, seq)) return@launch
            requestMapInfo(routeId = routeId, seq = seq, showToast = true)
        }
    }

    /**
     * A non-positive id fails locally without a network call.
     */
    private fun requestMapInfo(routeId: Int, seq: Long, showToast: Boolean) {
        mapInfoJob = viewModelScope.launch {
            when (val res = if (routeId <= 0) NetworkResult.Failure(message = "路线数据异常") else repository.remoteDataSource.fetchHomeOfficialRouteMapInfo(routeId)) {
                is NetworkResult.Success -> {
                    if (!isCurrentRequest(routeId, seq)) return@launch
                    val data = res.data
                    // A success that carries no data is shown as a load failure.
                    if (data == null) {
                        showError("路线轨迹加载失败", showToast)
                        return@launch
                    }
                    uiState.value = uiState.value.copy(
                        mapInfo = data,
                        mapInfoLoading = false,
                        mapInfoError = ""
                    )
                }
                is NetworkResult.Failure -> {
                    // A cancelled request is dropped silently, so a replaced load never shows an
                    // error.
                    if (res.throwable is CancellationException) return@launch
                    if (!isCurrentRequest(routeId, seq)) return@launch
                    showError(res.message.ifBlank { "路线轨迹加载失败" }, showToast)
                }
            }
        }
    }
}
