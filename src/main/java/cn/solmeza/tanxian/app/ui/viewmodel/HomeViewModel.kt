/*
 * Drives the home screen. One HomeUiState lives in uiStateFlow, seeded at construction from a
 * saved location address. Every public entry point either updates that state directly or launches
 * a coroutine in viewModelScope, keeping its Job in a dedicated field so a later call can cancel
 * it or skip while it runs. Location, AI config and the three map overlay kinds also carry
 * generation counters, bumped on every new request or cancellation, so a launched helper holding
 * an older number can tell it is outdated. Map overlays reach uiState.mapScene from
 * overlaySelection and overlayMarkerCache through refreshOverlayMarkers, and one-shot results
 * leave through three SharedFlows.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.location.Location

import androidx.lifecycle.viewModelScope

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocalDataSource
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocationDisplaySnapshot
import cn.solmeza.tanxian.app.data.datasource.local.HomeLocationDisplayStore
import cn.solmeza.tanxian.app.data.model.HomeAiCustomerServiceUiState
import cn.solmeza.tanxian.app.data.model.HomeLocationSource
import cn.solmeza.tanxian.app.data.model.HomeLocationStatus
import cn.solmeza.tanxian.app.data.model.HomeLocationUiState
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerDetail
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerPayload
import cn.solmeza.tanxian.app.data.model.HomeMapOverlayKeys
import cn.solmeza.tanxian.app.data.model.HomeMapOverlayMarkerCache
import cn.solmeza.tanxian.app.data.model.HomeMapOverlaySelection
import cn.solmeza.tanxian.app.data.model.HomeMapScene
import cn.solmeza.tanxian.app.data.model.HomeRescuerTeamMapBean
import cn.solmeza.tanxian.app.data.model.HomeUiState
import cn.solmeza.tanxian.app.data.repository.HomeRepository
import cn.solmeza.tanxian.app.data.repository.SafetyClassRepository
import cn.solmeza.tanxian.app.manager.MapGeoSearchGateway
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.network.cache.CacheSource
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.signal.SignalStatusObserver
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolygonSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapVisibleBounds
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.location.isLive

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import cn.solmeza.tanxian.app.ui.viewmodel.openHomeSafetyArticle as loadHomeSafetyArticle
import cn.solmeza.tanxian.app.ui.viewmodel.observeHomeAiConfigSession as collectHomeAiConfigSession

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    internal val homeRepository: HomeRepository,
    internal val safetyClassRepository: SafetyClassRepository,
    internal val sessionManager: SessionManager,
    internal val signalStatusObserver: SignalStatusObserver,
    internal val networkConnectivityObserver: NetworkConnectivityObserver,
    internal val mapRuntimeGateway: MapRuntimeGateway,
    internal val mapGeoSearchGateway: MapGeoSearchGateway,
    private val locationDisplayStore: HomeLocationDisplayStore
) : BaseViewModel() {
    /**
     * Built synchronously so the first frame can already show the last saved address. A stored
     * address that is non-blank after trimming becomes a RESOLVED location with source CACHED and
     * the saved timestamp; anything else leaves the default location. For example, a stored value
     * of "  Gate 3 " shows as "Gate 3". updateLocationAddress writes the same two preference keys.
     */
    internal val uiStateFlow = MutableStateFlow(
        run {
            val preferenceStore = locationDisplayStore.preferenceStore
            val storedAddress =
                preferenceStore.getString("home_location_display_address", "").orEmpty().trim()
            val cachedLocationDisplay = if (storedAddress.isBlank()) {
                null
            } else {
                HomeLocationDisplaySnapshot(
                    storedAddress,
                    preferenceStore.getLong("home_location_display_updated_at")
                )
            }
            HomeUiState(
                location = if (cachedLocationDisplay == null) {
                    HomeLocationUiState()
                } else {
                    val cachedAddress = cachedLocationDisplay.address.trim()
                    if (cachedAddress.isBlank()) {
                        HomeLocationUiState()
                    } else {
                        HomeLocationUiState(
                            status = HomeLocationStatus.RESOLVED,
                            source = HomeLocationSource.CACHED,
                            address = cachedAddress,
                            updatedAtMillis = cachedLocationDisplay.updatedAtMillis
                        )
                    }
                }
            )
        }
    )
    val uiState: StateFlow<HomeUiState> = uiStateFlow.asStateFlow()
    /**
     * No replay, so an event emitted while nothing collects is lost. The one-slot buffer lets
     * tryEmit succeed without suspending while one event waits for a slow collector. A second
     * event at that moment makes tryEmit return false, and that event is dropped.
     */
    internal val _messageBoardEventFlow = MutableSharedFlow<HomeMessageBoardEvent>(extraBufferCapacity = 1)
    internal val messageBoardEventFlow: SharedFlow<HomeMessageBoardEvent> = _messageBoardEventFlow.asSharedFlow()
    /**
     * Same buffering as the message-board flow, used for safety-article navigation results.
     */
    internal val _navigationEventFlow = MutableSharedFlow<HomeSafetyArticleEvent>(extraBufferCapacity = 1)
    internal val navigationEventFlow: SharedFlow<HomeSafetyArticleEvent> = _navigationEventFlow.asSharedFlow()
    /**
     * The open*Marker helpers use the suspending emit, so when a collector is present and the
     * single slot is taken they wait instead of dropping the detail.
     */
    private val _markerDetailEventFlow = MutableSharedFlow<HomeMapMarkerDetailEvent>(extraBufferCapacity = 1)
    internal val markerDetailEventFlow: SharedFlow<HomeMapMarkerDetailEvent> = _markerDetailEventFlow.asSharedFlow()

    /**
     * updateMapOverlays and applyOverlaySelection replace this with the keys that pass
     * HomeMapOverlayKeys.filterKnownKeys.
     */
    internal var overlaySelection = HomeMapOverlaySelection(visibleKeys = HomeMapOverlayKeys.getDefaultVisible())
    /**
     * refreshOverlayMarkers and buildHomeShellState filter this by the visible keys with
     * sceneForKeys. replaceOverlays empties the official route entry, and mergeScene adds the
     * shell's initial scene.
     */
    internal var overlayMarkerCache: HomeMapOverlayMarkerCache =
        HomeMapOverlayMarkerCache(emptyMap(), emptyList(), emptyMap())

    /**
     * One field per kind of background work. Callers either return early while the stored job is
     * active or cancel it before storing a new one, so each field tracks at most one coroutine.
     */
    private var aiConfigSessionJob: Job? = null
    private var aiConfigJob: Job? = null
    internal var locationAddressJob: Job? = null
    private var markerOverlayJob: Job? = null
    private var materialOverlayJob: Job? = null
    private var officialRouteJob: Job? = null
    private var messageBoardJob: Job? = null
    private var safetyArticleJob: Job? = null
    private var markerDetailJob: Job? = null
    private var signalStatusJob: Job? = null
    private var networkRecoveryJob: Job? = null
    /**
     * Set before the shell coroutine starts and never reset here, so the shell state loads once
     * per ViewModel even if startHomeObservation is called again while loading.
     */
    internal var domainShellLoaded = false

    /**
     * Each counter is incremented when a request starts and when one is cancelled. A helper
     * launched with value n can compare it with the current value to see that a newer request or a
     * cancellation happened meanwhile.
     */
    internal var markerOverlayGeneration = 0
    internal var materialOverlayGeneration = 0
    internal var officialRouteGeneration = 0
    internal var locationGeneration = 0
    internal var aiConfigGeneration = 0
    /**
     * pendingAiConfigKey is the media intent of the request in flight, and lastAiConfigKey is the
     * one requestHomeAiConfig treats as already done. resetHomeAiCustomerService clears both so
     * the same intent can be requested again.
     */
    private var pendingAiConfigKey: String? = null
    internal var lastAiConfigKey: String? = null
    /**
     * Throttle state for updateMapOverlays, recorded only when a query actually starts. A null
     * lastQueryPoint makes the first call query. lastNetworkOnline starts false, so a first call
     * while online also counts as a change.
     */
    private var lastOverlayKeys: Set<String> = emptySet()
    private var lastQueryPoint: GeoPoint? = null
    private var lastZoomLevel = -1
    private var lastNetworkOnline = false
    /**
     * Last connectivity value seen by the recovery watcher; a false-to-true step triggers a
     * recommend refresh.
     */
    internal var networkRecovered = false

    /**
     * Does nothing once a live fix has been shown. Otherwise it restarts the timeout job in
     * locationJob via expireLocationResolution. LOCATING is shown only when there is no address at
     * all, so a cached address stays visible while a fresh fix is awaited.
     */
    fun beginLocationResolution() {
        if (uiStateFlow.value.location.source == HomeLocationSource.LIVE) {
            return
        }
        cancelLocationResolution()
        uiStateFlow.update { state ->
            state.copy(
                location = if (state.location.hasAddress) {
                    state.location
                } else {
                    HomeLocationUiState(
                        status = HomeLocationStatus.LOCATING,
                        source = HomeLocationSource.NONE,
                        address = "",
                        updatedAtMillis = 0L
                    )
                }
            )
        }
        locationJob = viewModelScope.launch {
            expireLocationResolution()
        }
    }

    /**
     * Bumping locationGeneration and cancelling the address job keeps any reverse lookup from
     * overwriting this status, and the timeout job is dropped too. The given status is shown only
     * when there is no address, so a cached or live address stays on screen.
     */
    fun setLocationStatus(status: HomeLocationStatus) {
        cancelLocationResolution()
        locationGeneration += 1
        locationAddressJob?.cancel()
        locationAddressJob = null
        uiStateFlow.update { state ->
            state.copy(
                location = if (state.location.hasAddress) {
                    state.location
                } else {
                    HomeLocationUiState(status = status)
                }
            )
        }
    }

    /**
     * Only valid, live snapshots count. If the snapshot carries an address, it is applied at once
     * after invalidating any pending lookup. Without one, a reverse lookup starts with the new
     * generation and any earlier lookup is cancelled; an address already on screen is kept rather
     * than replaced by LOCATING. The timeout job is not cancelled on this path.
     */
    fun onLocationUpdated(snapshot: MapLocationSnapshot) {
        if (!snapshot.hasValidPoint() || !snapshot.isLive) {
            return
        }
        val address = snapshot.address.trim()
        if (address.isNotBlank()) {
            locationGeneration += 1
            locationAddressJob?.cancel()
            locationAddressJob = null
            updateLocationAddress(snapshot.updatedAtMillis, address)
            return
        }
        // Pre-increment, so the launched lookup gets the new value (for example 4 becomes 5) while
        // anything launched earlier still holds 4.
        val generation = ++locationGeneration
        locationAddressJob?.cancel()
        uiStateFlow.update { state ->
            state.copy(
                location = if (state.location.hasAddress) {
                    state.location
                } else {
                    HomeLocationUiState(
                        status = HomeLocationStatus.LOCATING,
                        source = HomeLocationSource.NONE,
                        address = "",
                        updatedAtMillis = 0L
                    )
                }
            )
        }
        locationAddressJob = viewModelScope.launch {
            requestLocationAddress(generation, snapshot)
        }
    }

    /**
     * Timeout job started by beginLocationResolution. cancelLocationResolution clears it whenever
     * an address or an explicit status is applied, or a new resolution begins.
     */
    internal var locationJob: Job? = null

    private fun cancelLocationResolution() {
        locationJob?.cancel()
        locationJob = null
    }

    /**
     * Can be called repeatedly. Each watcher starter returns early while its job is active, and
     * domainShellLoaded limits the shell load to the first call.
     */
    fun startHomeObservation() {
        startSignalStatusObservation(force = false)
        ensureNetworkRecoveryObservation()
        observeHomeAiConfigSession()
        if (domainShellLoaded) {
            return
        }
        domainShellLoaded = true
        viewModelScope.launch {
            val shellState = buildHomeShellState()
            // The shell replaces the whole state except location and the AI entry, which may have
            // changed while the repository calls were suspended. Any recommend or map-scene update
            // published in that window is overwritten by the shell's own values.
            uiStateFlow.update { currentState ->
                shellState.copy(
                    location = currentState.location,
                    aiCustomerService = currentState.aiCustomerService
                )
            }
        }
    }

    /**
     * Without force, a running watcher is kept. Otherwise the current snapshot is published first,
     * so the UI has a value before the flow emits. The parameterless startSignalStatusObservation
     * then collects updates in the new job.
     */
    fun startSignalStatusObservation(force: Boolean) {
        if (force || signalStatusJob?.isActive != true) {
            signalStatusJob?.cancel()
            val currentSnapshot = signalStatusObserver.getCurrentSnapshot()
            uiStateFlow.value = uiStateFlow.value.copy(
                signalStatus = currentSnapshot.displayText,
                signalLevel = currentSnapshot.level
            )
            signalStatusJob = viewModelScope.launch {
                startSignalStatusObservation()
            }
        }
    }

    /**
     * Deduplicates by media intent: an intent already applied, or the same intent currently
     * loading, is ignored. A different intent cancels the running request. For example, loading
     * "a" and then asking for "b" cancels "a" and launches "b" with the next generation, so a late
     * "a" result carries an outdated number.
     */
    fun requestHomeAiConfig(mediaIntent: String) {
        if (lastAiConfigKey == mediaIntent) {
            return
        }
        if (aiConfigJob?.isActive == true && pendingAiConfigKey == mediaIntent) {
            return
        }
        val generation = ++aiConfigGeneration
        aiConfigJob?.cancel()
        pendingAiConfigKey = mediaIntent
        aiConfigJob = viewModelScope.launch {
            // Resolved by argument types to the two-parameter overload, not to this function.
            requestHomeAiConfig(generation, mediaIntent)
        }
    }

    /**
     * Invalidates and cancels any in-flight config request and forgets both keys, so the next
     * requestHomeAiConfig fetches even for an unchanged intent. The state instance is kept when
     * the AI entry is already default.
     */
    fun resetHomeAiCustomerService() {
        aiConfigGeneration += 1
        aiConfigJob?.cancel()
        aiConfigJob = null
        pendingAiConfigKey = null
        lastAiConfigKey = null
        uiStateFlow.update { state ->
            if (state.aiCustomerService == HomeAiCustomerServiceUiState()) {
                state
            } else {
                state.copy(aiCustomerService = HomeAiCustomerServiceUiState())
            }
        }
    }

    /**
     * Checks run in this order: blank after trimming; more than 200 characters (String.length, so
     * UTF-16 units); no logged-in user (id 0); then a submission already running, which is dropped
     * without any event. Only the trimmed text is sent. For example, 201 characters fail and
     * exactly 200 pass.
     */
    fun submitHomeMessageBoard(content: String) {
        val trimmed = content.trim()
        if (trimmed.isBlank()) {
            _messageBoardEventFlow.tryEmit(HomeMessageBoardEvent.Failure("请输入留言内容"))
            return
        }
        if (trimmed.length > 200) {
            _messageBoardEventFlow.tryEmit(HomeMessageBoardEvent.Failure("留言内容不能超过200字"))
            return
        }
        val userId = sessionManager.currentUserId()
        if (userId == 0) {
            _messageBoardEventFlow.tryEmit(HomeMessageBoardEvent.Failure("请先登录"))
            return
        }
        if (messageBoardJob?.isActive == true) {
            return
        }
        messageBoardJob = viewModelScope.launch {
            submitHomeMessageBoard(trimmed, userId)
        }
    }

    fun openHomeSafetyArticle(itemId: Int) {
        // Non-positive ids are rejected before any request, and a second open while one is loading
        // is ignored.
        if (itemId <= 0) {
            sendEvent("内容不存在")
            return
        }
        if (safetyArticleJob?.isActive == true) {
            return
        }
        safetyArticleJob = viewModelScope.launch {
            // The aliased import is needed here. Inside this member, a plain call to
            // openHomeSafetyArticle(itemId) would resolve to the member itself, because a member
            // wins over an extension with the same signature.
            loadHomeSafetyArticle(itemId)
        }
    }

    /**
     * Unparseable payload JSON reports a failure message. A tap while a detail is loading is
     * ignored, so only the first of two quick taps opens a detail.
     */
    fun openHomeMapMarkerDetail(payloadJson: String) {
        val payload = HomeMapMarkerPayload.parsePayload(payloadJson)
        if (payload == null) {
            sendEvent("点位详情加载失败")
            return
        }
        if (markerDetailJob?.isActive == true) {
            return
        }
        markerDetailJob = viewModelScope.launch {
            // Calls the overload that takes the parsed payload, chosen by its argument type.
            openHomeMapMarkerDetail(payload)
        }
    }

    private fun ensureNetworkRecoveryObservation() {
        if (networkRecoveryJob?.isActive == true) {
            return
        }
        // Seeding with the current state keeps the first emission from counting as a recovery when
        // already online. For example: offline at start, then available, triggers a refresh; a
        // further available emission does nothing; unavailable then available refreshes again.
        // refreshHomeRecommend launches its own coroutine, so collectLatest does not cancel a
        // refresh when the next snapshot arrives.
        networkRecovered = networkConnectivityObserver.isConnected()
        networkRecoveryJob = viewModelScope.launch {
            networkConnectivityObserver.observe().collectLatest { snapshot ->
                val wasRecovered = networkRecovered
                networkRecovered = snapshot.available
                if (snapshot.available && !wasRecovered) {
                    refreshHomeRecommend()
                }
            }
        }
    }

    /**
     * Each change of the usable login token resets the AI entry; with a token the config is
     * requested again (ObserveHomeAiConfigSession.kt holds the collector).
     */
    private fun observeHomeAiConfigSession() {
        if (aiConfigSessionJob?.isActive == true) {
            return
        }
        aiConfigSessionJob = viewModelScope.launch {
            // Aliased for the same reason as the safety-article call: an unaliased name would
            // resolve to this private member and recurse.
            collectHomeAiConfigSession()
        }
    }

    fun updateMapOverlays(
        center: GeoPoint,
        zoomLevel: Int,
        visibleBounds: MapVisibleBounds?,
        overlayKeys: LinkedHashSet<String>,
        force: Boolean
    ) {
        // Captured before replacement so that turning the official route off can be detected. Its
        // job is then cancelled and its cached overlay emptied, so the route disappears at once.
        val previousOfficialRouteVisible = overlaySelection.visibleKeys.contains("official_route")
        val normalizedKeys = HomeMapOverlayKeys.filterKnownKeys(overlayKeys)
        overlaySelection = HomeMapOverlaySelection(visibleKeys = normalizedKeys)
        if (previousOfficialRouteVisible && !overlaySelection.visibleKeys.contains("official_route")) {
            cancelOfficialRouteGeneration()
            overlayMarkerCache = overlayMarkerCache.replaceOverlays(
                keys = setOf("official_route"),
                scene = HomeMapScene(markers = emptyList())
            )
        }
        // Published before any throttling, so a selection change shows immediately even when no
        // new query is made.
        refreshOverlayMarkers()
        // The session flag decides whether the material overlay may query remotely
        val currentNetworkOnline = networkConnectivityObserver.isConnected()
        val currentOverlayKeys = overlaySelection.visibleKeys
        // A query is due when forced, when the selected keys or the online state changed since the
        // last query, or on the first call.
        val hasSelectedOverlayChanged =
            force ||
                currentOverlayKeys != lastOverlayKeys ||
                    currentNetworkOnline != lastNetworkOnline
        // Otherwise movement decides. Location.distanceBetween writes the distance in metres into
        // result[0], and under 1,500 m at the same zoom level the call returns early. For example,
        // 800 m at zoom 14 to 14 skips, 800 m at 14 to 15 queries, and 2 km at any zoom queries.
        if (!hasSelectedOverlayChanged && lastQueryPoint != null) {
            val movedMeters =
                FloatArray(1).also { result ->
                    Location.distanceBetween(
                        lastQueryPoint!!.latitude,
                        lastQueryPoint!!.longitude,
                        center.latitude,
                        center.longitude,
                        result
                    )
                }[0]
            val zoomChanged = kotlin.math.abs(zoomLevel - lastZoomLevel)
            if (movedMeters < 1_500f && zoomChanged < 1) {
                return
            }
        }
        // Recorded only when proceeding, so skipped calls do not move the reference point; several
        // small pans add up against the last queried centre.
        lastQueryPoint = center
        lastZoomLevel = zoomLevel
        lastOverlayKeys = currentOverlayKeys.toSet()
        lastNetworkOnline = currentNetworkOnline

        // With nothing selected, all three overlay requests are cancelled and their generations
        // bumped, so any result still arriving carries an outdated number. The scene is then
        // rebuilt for the empty selection.
        if (currentOverlayKeys.isEmpty()) {
            markerOverlayGeneration += 1
            markerOverlayJob?.cancel()
            markerOverlayJob = null
            materialOverlayGeneration += 1
            materialOverlayJob?.cancel()
            materialOverlayJob = null
            cancelOfficialRouteGeneration()
            refreshOverlayMarkers()
            return
        }

        // nearby and rescue share one marker request carrying both keys in selection order;
        // material and the official route each have their own job.
        val markerOverlayKeys =
            currentOverlayKeys.filterTo(LinkedHashSet()) { key ->
                key == "nearby" || key == "rescue"
            }
        if (markerOverlayKeys.isEmpty()) {
            markerOverlayGeneration += 1
            markerOverlayJob?.cancel()
            markerOverlayJob = null
        } else {
            val requestGeneration = ++markerOverlayGeneration
            markerOverlayJob?.cancel()
            markerOverlayJob = viewModelScope.launch {
                refreshMapMarkerOverlays(requestGeneration, markerOverlayKeys, center, zoomLevel)
            }
        }

        if (!currentOverlayKeys.contains("material")) {
            materialOverlayGeneration += 1
            materialOverlayJob?.cancel()
            materialOverlayJob = null
        } else {
            // The material request also gets the visible bounds and the online flag sampled above.
            val requestGeneration = ++materialOverlayGeneration
            materialOverlayJob?.cancel()
            materialOverlayJob = viewModelScope.launch {
                refreshMaterialOverlay(requestGeneration, center, zoomLevel, visibleBounds, currentNetworkOnline)
            }
        }

        // If the route is not selected, it is invalidated and its cached overlay dropped. If it is
        // selected, the old route is cleared before the new request starts, so no route from the
        // previous centre shows while it loads.
        if (!currentOverlayKeys.contains("official_route")) {
            cancelOfficialRouteGeneration()
            overlayMarkerCache =
                overlayMarkerCache.replaceOverlays(
                    keys = setOf("official_route"),
                    scene = HomeMapScene(markers = emptyList())
                )
            refreshOverlayMarkers()
            return
        }
        val requestGeneration = ++officialRouteGeneration
        officialRouteJob?.cancel()
        overlayMarkerCache =
            overlayMarkerCache.replaceOverlays(
                keys = setOf("official_route"),
                scene = HomeMapScene(markers = emptyList())
            )
        refreshOverlayMarkers()
        officialRouteJob = viewModelScope.launch {
            refreshOfficialRouteOverlay(requestGeneration, center, zoomLevel)
        }
    }

    /**
     * Changes only what is displayed: nothing is fetched and the throttle state is untouched. The
     * next updateMapOverlays therefore still sees the key set as changed against lastOverlayKeys
     * and queries.
     */
    fun applyOverlaySelection(overlayKeys: LinkedHashSet<String>) {
        val previousOfficialRouteVisible = overlaySelection.visibleKeys.contains("official_route")
        overlaySelection = HomeMapOverlaySelection(
            visibleKeys = HomeMapOverlayKeys.filterKnownKeys(overlayKeys)
        )
        if (previousOfficialRouteVisible && !overlaySelection.visibleKeys.contains("official_route")) {
            cancelOfficialRouteGeneration()
            overlayMarkerCache =
                overlayMarkerCache.replaceOverlays(
                    keys = setOf("official_route"),
                    scene = HomeMapScene(markers = emptyList())
                )
        }
        refreshOverlayMarkers()
    }

    /**
     * Rebuilds mapScene from the cache filtered by the current selection; all other state fields
     * are kept.
     */
    fun refreshOverlayMarkers() {
        uiStateFlow.value = uiStateFlow.value.copy(
            mapScene = overlayMarkerCache.sceneForKeys(overlaySelection.visibleKeys)
        )
    }

    /**
     * Not tracked by a job, so overlapping calls each run and the last to finish decides the
     * recommend list and its source.
     */
    fun refreshHomeRecommend() {
        viewModelScope.launch {
            val recommendState = homeRepository.getHomeRecommendState()
            uiStateFlow.update { state ->
                state.copy(
                    recommendItems = recommendState.data,
                    recommendSource = recommendState.source
                )
            }
        }
    }

    internal suspend fun buildHomeShellState(): HomeUiState {
        // A scene already on screen is kept. Only an empty one is replaced by the built-in demo
        // scene, which is then merged into the overlay cache so the selection filter applies to
        // it.
        val initialMapScene =
            if (
                uiStateFlow.value.mapScene.markers.isNotEmpty() ||
                    uiStateFlow.value.mapScene.polylines.isNotEmpty() ||
                    uiStateFlow.value.mapScene.polygons.isNotEmpty()
            ) {
                uiStateFlow.value.mapScene
            } else {
                installMockMapScene()
            }
        overlayMarkerCache = overlayMarkerCache.mergeScene(initialMapScene)
        // Relief data and recommendations are fetched one after the other, and a stale or
        // placeholder flag on either marks the whole shell.
        val reliefDataState = homeRepository.getReliefDataState()
        val recommendState = homeRepository.getHomeRecommendState()
        val signalSnapshot = signalStatusObserver.getCurrentSnapshot()
        return HomeUiState(
            reliefData = reliefDataState.data,
            recommendItems = recommendState.data,
            mapScene = overlayMarkerCache.sceneForKeys(overlaySelection.visibleKeys),
            reliefDataSource = reliefDataState.source,
            recommendSource = recommendState.source,
            usingCachedData = reliefDataState.stale || recommendState.stale,
            usingPlaceholderData = reliefDataState.placeholder || recommendState.placeholder,
            signalStatus = signalSnapshot.displayText,
            signalLevel = signalSnapshot.level,
            connectionStatus =
                when {
                    // First match wins: placeholder data, then offline fallback, then error
                    // fallback or stale data, else the normal label. For example, stale relief
                    // with fresh recommendations gives the cache-fallback label, and placeholder
                    // relief with offline recommendations gives the placeholder label.
                    reliefDataState.placeholder || recommendState.placeholder -> "占位数据"
                    reliefDataState.source == CacheSource.OFFLINE_FALLBACK ||
                        recommendState.source == CacheSource.OFFLINE_FALLBACK -> "离线缓存"
                    reliefDataState.source == CacheSource.ERROR_FALLBACK ||
                        recommendState.source == CacheSource.ERROR_FALLBACK ||
                        reliefDataState.stale ||
                        recommendState.stale -> "缓存回退"
                    else -> "正常"
                }
        )
    }

    internal fun updateLocationAddress(updatedAtMillis: Long, address: String) {
        // A non-positive timestamp is replaced by the current time; a positive one is kept as
        // given.
        val resolvedUpdatedAt = updatedAtMillis.takeIf { it > 0L } ?: System.currentTimeMillis()
        // Any call, even with a blank address, ends the resolution timeout.
        cancelLocationResolution()
        uiStateFlow.update { state ->
            val trimmedAddress = address.trim()
            state.copy(
                location = if (trimmedAddress.isBlank()) {
                    state.location
                } else {
                    HomeLocationUiState(
                        status = HomeLocationStatus.RESOLVED,
                        source = HomeLocationSource.LIVE,
                        address = trimmedAddress,
                        updatedAtMillis = resolvedUpdatedAt
                    )
                }
            )
        }
        // A blank address changes nothing and is not persisted. A real one is written under the
        // keys the initial state reads, so the next ViewModel starts with it as a CACHED location.
        val displayAddress = address.trim()
        if (displayAddress.isBlank()) {
            return
        }
        locationDisplayStore.preferenceStore.edit {
            putString("home_location_display_address", displayAddress)
            putLong("home_location_display_updated_at", resolvedUpdatedAt)
        }
    }

    private fun cancelOfficialRouteGeneration() {
        // Bumping the generation as well as cancelling means a route request launched earlier
        // holds an outdated number.
        officialRouteGeneration += 1
        officialRouteJob?.cancel()
        officialRouteJob = null
    }

    internal suspend fun openMaterialMarker(materialId: Int) {
        // Sends the login token, or an empty token when there is none. Success without data
        // reports not-found, and a failure reports the server message, or a generic load-failure
        // message when that is blank. The detail goes out with the suspending emit.
        val token = sessionManager.loginToken.orEmpty()
        when (val result = homeRepository.remoteDataSource.fetchHomeMaterialPointDetail(materialId, token)) {
            is NetworkResult.Success -> {
                val detail = result.data
                if (detail == null) {
                    sendEvent("点位详情不存在")
                    return
                }
                _markerDetailEventFlow.emit(
                    HomeMapMarkerDetailEvent.DetailLoaded(HomeMapMarkerDetail.Material(detail))
                )
            }
            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "点位详情加载失败" })
            }
        }
    }

    internal suspend fun openNearbyUserMarker(userId: Int) {
        // Same outcome handling as openMaterialMarker, but no token is sent.
        when (val result = homeRepository.remoteDataSource.fetchHomeNearbyUserDetail(userId)) {
            is NetworkResult.Success -> {
                val detail = result.data
                if (detail == null) {
                    sendEvent("点位详情不存在")
                    return
                }
                _markerDetailEventFlow.emit(
                    HomeMapMarkerDetailEvent.DetailLoaded(HomeMapMarkerDetail.NearbyUser(detail))
                )
            }
            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "点位详情加载失败" })
            }
        }
    }

    internal suspend fun openRescuerMarker(userGroupId: Int, rescuerId: Int?) {
        // A missing rescuer id is sent as 0; outcome handling matches the other marker helpers.
        when (val result = homeRepository.remoteDataSource.fetchHomeRescuerMarkerDetail(userGroupId, rescuerId ?: 0)) {
            is NetworkResult.Success -> {
                val detail = result.data
                if (detail == null) {
                    sendEvent("点位详情不存在")
                    return
                }
                _markerDetailEventFlow.emit(
                    HomeMapMarkerDetailEvent.DetailLoaded(HomeMapMarkerDetail.Rescuer(detail))
                )
            }
            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "点位详情加载失败" })
            }
        }
    }

    internal suspend fun openSosMarker(sosId: Int) {
        // Same pattern for SOS points, again without a token.
        when (val result = homeRepository.remoteDataSource.fetchHomeSosMarkerDetail(sosId)) {
            is NetworkResult.Success -> {
                val detail = result.data
                if (detail == null) {
                    sendEvent("点位详情不存在")
                    return
                }
                _markerDetailEventFlow.emit(
                    HomeMapMarkerDetailEvent.DetailLoaded(HomeMapMarkerDetail.Sos(detail))
                )
            }
            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "点位详情加载失败" })
            }
        }
    }

    companion object {
        /**
         * Fixed coordinates for the demo area and route, used only by installMockMapScene.
         */
        private val DEMO_POLYGON_POINTS =
            listOf(
                GeoPoint(25.6025, 100.2648),
                GeoPoint(25.6078, 100.2628),
                GeoPoint(25.6114, 100.2691),
                GeoPoint(25.6068, 100.2738)
            )

        private val DEMO_ROUTE_POINTS =
            listOf(
                GeoPoint(25.6034, 100.2625),
                GeoPoint(25.6048, 100.2646),
                GeoPoint(25.6064, 100.2665),
                GeoPoint(25.6081, 100.2686),
                GeoPoint(25.6101, 100.2710)
            )

        /**
         * Builds a fixed scene in which every marker, the route preview and the area carry exactly
         * one overlay key, so sceneForKeys can hide each per selection. rescuerTeamsByPayloadKey
         * is keyed by the rescue markers' clusterGroupKey values, linking each to its team bean.
         * Each nearby and rescue marker builds its own HomeLocalDataSource for its avatar spec.
         */
        private fun installMockMapScene(): HomeMapScene {
            val rescuerTeamMapRules =
                mapOf(
                    "rescue_team_2_1" to HomeRescuerTeamMapBean(1, "救援队 1"),
                    "rescue_team_2_2" to HomeRescuerTeamMapBean(2, "救援队 2")
                )
            return HomeMapScene(
                markers =
                    listOf(
                        MapMarkerSpec(
                            id = "nearby_user_1",
                            position = GeoPoint(25.6052, 100.2661),
                            avatarMarker = HomeLocalDataSource().createDefaultMarkerSpec(),
                            title = "附近队员 A",
                            overlayKeys = setOf("nearby"),
                            clusterGroupKey = "nearby_user_1"
                        ),
                        MapMarkerSpec(
                            id = "nearby_user_2",
                            position = GeoPoint(25.6064, 100.2668),
                            avatarMarker = HomeLocalDataSource().createDefaultMarkerSpec(),
                            title = "附近队员 B",
                            overlayKeys = setOf("nearby"),
                            clusterGroupKey = "nearby_user_2"
                        ),
                        MapMarkerSpec(
                            id = "nearby_user_3",
                            position = GeoPoint(25.6071, 100.2672),
                            avatarMarker = HomeLocalDataSource().createDefaultMarkerSpec(),
                            title = "附近队员 C",
                            overlayKeys = setOf("nearby"),
                            clusterGroupKey = "nearby_user_3"
                        ),
                        MapMarkerSpec(
                            id = "nearby_user_4",
                            position = GeoPoint(25.6059, 100.2682),
                            avatarMarker = HomeLocalDataSource().createDefaultMarkerSpec(),
                            title = "附近队员 D",
                            overlayKeys = setOf("nearby"),
                            clusterGroupKey = "nearby_user_4"
                        ),
                        MapMarkerSpec(
                            id = "rescue_team_1",
                            position = GeoPoint(25.6102, 100.2714),
                            avatarMarker =
                                HomeLocalDataSource().createAvatarMarkerSpec("救援队 1"),
                            title = "救援队 1",
                            overlayKeys = setOf("rescue"),
                            anchorY = 0.6567164f,
                            clusterGroupKey = "rescue_team_2_1"
                        ),
                        MapMarkerSpec(
                            id = "rescue_team_2",
                            position = GeoPoint(25.6035, 100.2629),
                            avatarMarker =
                                HomeLocalDataSource().createAvatarMarkerSpec("救援队 2"),
                            title = "救援队 2",
                            overlayKeys = setOf("rescue"),
                            anchorY = 0.6567164f,
                            clusterGroupKey = "rescue_team_2_2"
                        ),
                        MapMarkerSpec(
                            id = "material_1",
                            position = GeoPoint(25.6019, 100.2708),
                            iconResId = R.drawable.ic_home_map_material_point,
                            title = "物资点 A",
                            overlayKeys = setOf("material"),
                            clusterGroupKey = "material_1"
                        ),
                        MapMarkerSpec(
                            id = "material_2",
                            position = GeoPoint(25.6086, 100.2607),
                            iconResId = R.drawable.ic_home_map_material_point_rescuer,
                            title = "物资点 B",
                            overlayKeys = setOf("material"),
                            clusterGroupKey = "material_2"
                        )
                    ),
                polylines =
                    listOf(
                        MapPolylineSpec(
                            id = "nearby_route_preview",
                            points = DEMO_ROUTE_POINTS,
                            widthDp = 7f,
                            colorInt = 0xFF2357E9.toInt(),
                            overlayKeys = setOf("nearby")
                        )
                    ),
                polygons =
                    listOf(
                        MapPolygonSpec(
                            points = DEMO_POLYGON_POINTS,
                            overlayKeys = setOf("rescue")
                        )
                    ),
                rescuerTeamsByPayloadKey = rescuerTeamMapRules
            )
        }
    }
}
