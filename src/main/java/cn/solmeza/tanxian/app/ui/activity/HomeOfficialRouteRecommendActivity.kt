/*
 * Shows official recommended routes near a location as a list in a bottom sheet over a map, and
 * draws the selected route's track, markers and start card on that map. Intent extras seed the
 * view model in initViews, and each collected UI state goes through renderState. renderState
 * rebuilds a HomeOfficialRouteMapScene, and updateMapOverlays then pushes polylines and markers to
 * the MapHostFragment and asks scheduleRouteFocusForViewport to frame the camera. Sheet callbacks
 * drive adjustOverlaysForSheet, which moves the map, its controls and the list margins. Shared
 * fields such as mapRequestSerial, lastViewportKey and lastStartCardKey let stale deferred camera
 * fits and bitmap callbacks drop themselves.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteRecommendListItem
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.data.repository.HomeOfficialRouteMapScene
import cn.solmeza.tanxian.app.data.repository.HomeOfficialRouteSceneAssembler
import cn.solmeza.tanxian.app.databinding.ActivityHomeOfficialRouteRecommendBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.HomeOfficialRouteRecommendAdapter
import cn.solmeza.tanxian.app.ui.render.HomeOfficialRouteStartCardRenderer
import cn.solmeza.tanxian.app.ui.viewmodel.HomeOfficialRouteRecommendUiState
import cn.solmeza.tanxian.app.ui.viewmodel.HomeOfficialRouteRecommendViewModel
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RouteMapClickListener

/**
 * Keeps the last rendered state in uiState, so marker taps and deferred camera work read the same
 * selection that was drawn.
 */
@AndroidEntryPoint
class HomeOfficialRouteRecommendActivity : Hilt_HomeOfficialRouteRecommendActivity<ActivityHomeOfficialRouteRecommendBinding, HomeOfficialRouteRecommendViewModel>() {
    companion object {
        /**
         * Width of the selected route's polyline, passed as widthDp.
         */
        private const val TRACK_WIDTH = 7f
    }

    private val viewModelClass = HomeOfficialRouteRecommendViewModel::class.java
    /**
     * Casts the base class's view model to the concrete type on every access.
     */
    private val viewModel get() = getViewModel() as HomeOfficialRouteRecommendViewModel

    @Inject
    lateinit var sceneAssembler: HomeOfficialRouteSceneAssembler

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Assigned in initWithBundle; updateMapOverlays checks isInitialized, so a render before that
     * point skips drawing instead of throwing.
     */
    internal lateinit var mapFragment: MapHostFragment
    internal lateinit var routeSheetBehavior: BottomSheetBehavior<*>

    /**
     * Holds the selected route id from the last render, not a list position; starting at 0 means
     * the first positive id counts as a change and resets the caches below.
     */
    private var selectedIndex = 0
    private var mapReady = false
    /**
     * Each focus request takes the next serial, and a deferred fit only runs if its serial is
     * still the latest; a route change also bumps it, cancelling pending fits.
     */
    private var mapRequestSerial = 0
    /**
     * Key of the last camera fit; setting it to empty forces the next fit even if nothing else
     * changed.
     */
    private var lastViewportKey = ""
    /**
     * Start card bitmap for the current selection, null until HomeOfficialRouteStartCardRenderer
     * delivers one.
     */
    private var startIconBitmap: Bitmap? = null
    private var lastStartCardKey = ""
    /**
     * True only for a fresh start without saved state, until completeInitialSheetPosition clears
     * it; while true, focus requests are ignored and map controls stay hidden.
     */
    internal var firstLaunch = false
    internal var sheetPositioned = false

    private val routeAdapter = HomeOfficialRouteRecommendAdapter()
    /**
     * Empty when the extra is absent; used as the second title fallback and passed to
     * updateLocation.
     */
    private val sourceTag by lazy { intent.getStringExtra("extra_location_label").orEmpty() }

    private var uiState = HomeOfficialRouteRecommendUiState()
    private var mapScene = HomeOfficialRouteMapScene(emptyList(), emptyList(), emptyList(), null, null)
    /**
     * Loading flags from the previous render, so refresh and load-more completion is signalled
     * only on a true-to-false transition.
     */
    private var wasLoading = false
    private var wasRefreshing = false

    override fun createBinding(inflater: LayoutInflater): ActivityHomeOfficialRouteRecommendBinding {
        return ActivityHomeOfficialRouteRecommendBinding.inflate(inflater)
    }

    override fun preCreate() {
        // Draws edge to edge; the insets listener in initWithBundle then pushes the back button
        // and sheet peek clear of the system bars.
        enableEdgeToEdge()
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(false)
    }

    override fun initViews() {
        val routeId = intent.getIntExtra("extra_route_id", 0)
        val lat = intent.getDoubleExtra("extra_lat", 0.0)
        val lng = intent.getDoubleExtra("extra_lng", 0.0)
        // getDoubleExtra returns 0.0 when missing, so an exact 0.0 is treated as absent; for
        // example lat 91.0, lng NaN or routeId 0 all end the screen with a toast.
        if (routeId <= 0 || !lat.isFinite() || !lng.isFinite() ||
            lat == 0.0 || lng == 0.0 || lat !in -90.0..90.0 || lng !in -180.0..180.0
        ) {
            showToast(getString(2131951981))
            finish()
            return
        }
        // Only a valid id and coordinates reach the view model, which produces the states rendered
        // below.
        viewModel.updateLocation(routeId, lat, lng, sourceTag)
    }

    override fun initWithBundle(bundle: Bundle?) {
        // A null bundle means a fresh start rather than a restore after recreation.
        firstLaunch = bundle == null

        // 首次打开时先隐藏底部面板，布局完成后再显示。
        if (firstLaunch) {
            binding.routeSheet.visibility = View.INVISIBLE
        }

        routeSheetBehavior = BottomSheetBehavior.from(binding.routeSheet).apply {
            // With fit-to-contents off the sheet has separate collapsed, half-expanded and
            // expanded stops; half-expanded covers 54% of the parent height, e.g. 1080 px of a
            // 2000 px parent.
            isFitToContents = false
            isHideable = false
            skipCollapsed = false
            peekHeight = resources.getDimensionPixelSize(2131165890)
            halfExpandedRatio = 0.54f
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(sheet: View, slideOffset: Float) {
                    // Runs on every drag frame, so margins follow the sheet continuously.
                    adjustOverlaysForSheet(sheet)
                }

                override fun onStateChanged(sheet: View, newState: Int) {
                    // 面板停在全展开、半展开或折叠态后，下一帧重新计算 overlay 位置。
                    if (newState == BottomSheetBehavior.STATE_EXPANDED ||
                        newState == BottomSheetBehavior.STATE_HALF_EXPANDED ||
                        newState == BottomSheetBehavior.STATE_COLLAPSED
                    ) {
                        sheet.post {
                            // Skips the adjustment if the sheet has already left that state before
                            // the posted frame runs.
                            if (routeSheetBehavior.state == newState) adjustOverlaysForSheet(sheet)
                        }
                    }
                }
            })
            // Only a fresh start forces half-expanded; a restored activity keeps the sheet state
            // the behavior restored.
            if (bundle == null) state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        // 父容器完成 layout 后再处理面板的初始位置。
        binding.coordinator.let { root ->
            if (root.isLaidOut && !root.isLayoutRequested) {
                if (firstLaunch) {
                    completeInitialSheetPosition()
                } else {
                    val sheet = binding.routeSheet
                    val sheetState = routeSheetBehavior.state
                    sheet.post {
                        if (routeSheetBehavior.state == sheetState) adjustOverlaysForSheet(sheet)
                    }
                }
            } else {
                root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removed on first call so the positioning runs once and not on every
                        // later relayout.
                        view.removeOnLayoutChangeListener(this)
                        if (firstLaunch) {
                            completeInitialSheetPosition()
                        } else {
                            val sheet = binding.routeSheet
                            val sheetState = routeSheetBehavior.state
                            sheet.post {
                                if (routeSheetBehavior.state == sheetState) adjustOverlaysForSheet(sheet)
                            }
                        }
                    }
                })
            }
        }

        val edgeSpacing = resources.getDimensionPixelSize(2131165851)
        val backTopMargin = resources.getDimensionPixelSize(2131165889)
        val sheetPeekHeight = resources.getDimensionPixelSize(2131165890)
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivBack) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = bars.top + backTopMargin
            params.marginStart = bars.left + edgeSpacing
            view.layoutParams = params
            // Peek height grows by the bottom bar inset, e.g. a 200 px dimension plus a 48 px
            // navigation bar gives 248 px.
            routeSheetBehavior.peekHeight = sheetPeekHeight + bars.bottom
            insets
        }
        // Forces an insets dispatch so the listener runs even if insets were already applied.
        binding.root.requestApplyInsets()

        val existingMapFragment =
            supportFragmentManager.findFragmentByTag("home_official_route_recommend_map") as? MapHostFragment
        // After recreation the fragment manager already holds the map under this tag, so it is
        // reused instead of adding a second map.
        mapFragment = existingMapFragment ?: MapHostFragment.newInstance(preferTextureSurface = true)
        if (existingMapFragment == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.mapContainer.id, mapFragment, "home_official_route_recommend_map")
            transaction.commit()
        }
        mapFragment.setEventListener(object : MapEventListener {
            override fun onMapReady() = Unit

            override fun onDrawStateChanged(drawState: MapDrawState) = Unit

            override fun onMarkerSelected(selection: MapMarkerSelection) {
                val tag = selection.payloadKey
                // The start marker's payload embeds the selected id; if that plan item is no
                // longer in the list, a minimal item is built from mapInfo so the detail can still
                // open.
                if (tag == "official_route_start_${uiState.selectedRouteId}") {
                    openRouteDetail(
                        uiState.findPlanItemById(uiState.selectedRouteId) ?: HomeOfficialRoutePlanItemBean(
                            id = uiState.selectedRouteId,
                            title = uiState.mapInfo?.title,
                            cover = uiState.mapInfo?.cover,
                            startArea = uiState.mapInfo?.startAddress,
                        )
                    )
                    return
                }
                // Parses recommend marker payloads, e.g. "official_route_recommend_42" selects 42,
                // while a non-numeric or non-positive suffix is ignored.
                val routeId = tag
                    ?.takeIf { it.startsWith("official_route_recommend_") }
                    ?.removePrefix("official_route_recommend_")
                    ?.toIntOrNull()
                    ?.takeIf { it > 0 }
                if (routeId != null) {
                    viewModel.selectRoute(routeId)
                }
            }

            override fun onMapLoaded() {
                // Camera focus is blocked until this flag is set, so the overlay refresh here also
                // performs the first fit.
                mapReady = true
                updateMapOverlays()
            }

            override fun onCameraStart(state: MapViewState?) = Unit

            override fun onMapClick(point: GeoPoint?) = Unit

            override fun onCameraIdle(state: MapViewState) = Unit

            override fun onCameraMove(state: MapViewState?) = Unit
        })

        binding.ivRouteOverview.setOnClickListener {
            // Clearing the key makes the fit run even when the viewport has not changed since the
            // last one.
            lastViewportKey = ""
            scheduleRouteFocusForViewport()
        }
        binding.ivStartPoint.setOnClickListener {
            mapScene.startPoint?.let { mapFragment.moveTo(it, 16) }
        }

        binding.rvRoutes.apply {
            layoutManager = LinearLayoutManager(this@HomeOfficialRouteRecommendActivity)
            // Disabled so replaceItems on each state swaps rows without change animations.
            itemAnimator = null
            adapter = routeAdapter
        }
        // Tapping a row's select action changes the selected route, while a row click opens its
        // detail.
        routeAdapter.listener = { item ->
            viewModel.selectRoute(item.route.id)
        }
        routeAdapter.onItemClick = { route -> openRouteDetail(route) }

        binding.refreshLayout.apply {
            // Completion of both actions is reported back in renderState when the matching loading
            // flag drops.
            setOnRefreshListener { viewModel.refreshPlans() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.tvZoomIn.setOnClickListener(RouteMapClickListener(this, 1))
        binding.tvZoomOut.setOnClickListener(RouteMapClickListener(this, 2))
    }

    /** 按底部面板当前位置调整地图容器、地图控件和列表的边距。 */
    internal fun adjustOverlaysForSheet(sheet: View) {
        val parentHeight = binding.coordinator.height
        if (parentHeight > 0) {
            val cardInset = resources.getDimensionPixelSize(2131165888)
            // Height the sheet covers, e.g. parent 2000 and sheet.top 920 give 1080; the map's
            // bottom edge then sits cardInset pixels below the sheet's top, so the map runs under
            // the sheet by that much.
            val sheetOccupiedHeight = (parentHeight - sheet.top).coerceIn(0, parentHeight)
            val mapBottomMargin = (sheetOccupiedHeight - cardInset).coerceAtLeast(0)
            val params = binding.mapContainer.layoutParams as CoordinatorLayout.LayoutParams
            // Layout params are reassigned only on change, avoiding a relayout on every slide
            // frame when the value is steady.
            if (params.bottomMargin != mapBottomMargin) {
                params.bottomMargin = mapBottomMargin
                binding.mapContainer.layoutParams = params
            }
        }

        val parentHeight2 = binding.coordinator.height
        if (parentHeight2 > 0) {
            val buttonSize = resources.getDimensionPixelSize(2131168161)
            val buttonGap = resources.getDimensionPixelSize(2131168168)
            val buttonMargin = resources.getDimensionPixelSize(2131168170)
            // Space needed for the two stacked zoom buttons and the gap between them.
            val tabHeight = buttonSize * 2 + buttonGap
            val safeBottomKeeperHeight = (parentHeight2 - sheet.top).coerceIn(0, parentHeight2)
            // Keeps the controls buttonMargin above the sheet's top edge.
            val controlsBottomMargin = safeBottomKeeperHeight + buttonMargin
            val params = binding.mapControls.layoutParams as CoordinatorLayout.LayoutParams
            if (params.bottomMargin != controlsBottomMargin) {
                params.bottomMargin = controlsBottomMargin
                binding.mapControls.layoutParams = params
            }

            // Controls hide when the sheet's top leaves less room than the button stack plus two
            // margins, during the first launch, or when fully expanded.
            val shouldHideControls = sheet.top < tabHeight + buttonMargin * 2
            binding.mapControls.isGone = firstLaunch ||
                routeSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED || shouldHideControls
        }

        val parentHeight3 = binding.coordinator.height
        if (parentHeight3 > 0) {
            // The list's bottom margin tracks how far the sheet is pushed down, clamped to the
            // parent height.
            val listBottomMargin = sheet.top.coerceIn(0, parentHeight3)
            val params = binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
            if (params.bottomMargin != listBottomMargin) {
                params.bottomMargin = listBottomMargin
                binding.refreshLayout.layoutParams = params
            }
        }
    }

    /** 首次打开时只执行一次：面板完成布局后再显示，并对当前路线取景。 */
    internal fun completeInitialSheetPosition() {
        // Guards so positioning runs once per fresh launch, even if several layout passes call it.
        if (!firstLaunch || sheetPositioned) return
        sheetPositioned = true
        binding.routeSheet.post {
            val sheet = binding.routeSheet
            // Cleared before adjusting so controls may show and focus requests are no longer
            // blocked.
            firstLaunch = false
            adjustOverlaysForSheet(sheet)
            // Waits for the layout triggered by the new margins before revealing the sheet and
            // framing the route.
            sheet.doOnLayout {
                sheet.visibility = View.VISIBLE
                scheduleRouteFocusForViewport()
            }
        }
    }

    /** 地图容器完成 layout 后按当前选中路线取景；视口未变化时不重复取景。 */
    internal fun scheduleRouteFocusForViewport() {
        // No camera work before the map has loaded or while the first sheet positioning is
        // pending.
        if (!mapReady || firstLaunch) return
        val target = uiState.selectedRouteId
        val routePoints = mapScene.routePoints
        val cameraStartPoint = mapScene.startPoint
        // Captures the selection, points and serial now, so a fit that runs after layout can
        // detect that it is stale.
        val serial = mapRequestSerial + 1
        mapRequestSerial = serial
        val mapContainer = binding.mapContainer

        fun fitSelectedRoute() {
            // Abandons the fit if a newer request exists, the activity is closing, or the
            // selection or scene changed since it was scheduled.
            if (serial != mapRequestSerial || isFinishing || isDestroyed || target != uiState.selectedRouteId ||
                routePoints != mapScene.routePoints || cameraStartPoint != mapScene.startPoint
            ) return
            // Combines target, a hash of the points, the start point and the container size; an
            // identical key means the camera already shows this framing.
            val viewportKey = listOf(target, routePoints.hashCode(), cameraStartPoint, mapContainer.width, mapContainer.height)
                .joinToString("|")
            if (viewportKey == lastViewportKey) return
            // Two or more points are fitted with 100 padding; otherwise the camera centres on the
            // start at zoom 16, and with neither the key stays unset so a later call retries.
            if (routePoints.size >= 2) {
                mapFragment.fitPoints(100, routePoints)
                lastViewportKey = viewportKey
            } else {
                cameraStartPoint?.let {
                    mapFragment.moveTo(it, 16)
                    lastViewportKey = viewportKey
                }
            }
        }

        // A container with a pending layout has stale dimensions, so the fit waits for its next
        // layout.
        if (mapContainer.isLaidOut && !mapContainer.isLayoutRequested) {
            fitSelectedRoute()
        } else {
            mapContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    fitSelectedRoute()
                }
            })
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            // Each emitted state is rendered in full; renderState relies on diff keys to avoid
            // redundant map and bitmap work.
            viewModel.uiStateFlow.collect(::renderState)
        }
    }

    private fun renderState(state: HomeOfficialRouteRecommendUiState) {
        uiState = state
        val listItems = state.buildListItems()
        val mapInfo = state.mapInfo
        val mapInfoLoading = state.mapInfoLoading
        val loadingMore = state.loadingMore
        val planLoading = state.planLoading
        val page = state.page
        routeAdapter.replaceItems(listItems)
        // Title falls back from the state's label to the intent label, then to a string resource.
        binding.tvTitle.text = state.locationLabel.trim()
            .ifEmpty { sourceTag.trim() }
            .ifEmpty { getString(2131951990) }
        // The spinner shows only while plans load with nothing listed; the empty view shows once
        // loading ends with no items, using the error text or a default.
        binding.progressBar.isVisible = planLoading && listItems.isEmpty()
        binding.tvEmpty.isGone = planLoading || listItems.isNotEmpty()
        binding.tvEmpty.text = state.planError.ifBlank { getString(2131951987) }

        // 刷新/加载更多事件只在对应 loading 从 true 变 false 时收口一次。
        if (wasLoading && !mapInfoLoading && !planLoading) binding.refreshLayout.finishRefresh()
        if (wasRefreshing && !loadingMore) {
            if (page.hasMore) binding.refreshLayout.finishLoadMore() else binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // 仍有下一页时重置“没有更多数据”状态。
        if (!planLoading && page.hasMore) {
            binding.refreshLayout.setNoMoreData(false)
        }
        wasLoading = mapInfoLoading || planLoading
        wasRefreshing = loadingMore

        // A new selection bumps the serial to cancel pending fits and clears the viewport key,
        // bitmap and card key, so the camera refits and the start card is rendered again.
        if (state.selectedRouteId != selectedIndex) {
            selectedIndex = state.selectedRouteId
            mapRequestSerial++
            lastViewportKey = ""
            startIconBitmap = null
            lastStartCardKey = ""
        }
        val selected = state.findPlanItemById(selectedIndex)
        val routes = listItems.map { it.route }
        // Points are ordered by sort, and those createGeoPoint rejects are dropped, so the track
        // can have fewer points than mapInfo.
        val routePoints = mapInfo?.points.orEmpty()
            .sortedBy { it.sort }
            .mapNotNull { point -> HomeOfficialRouteSceneAssembler.createGeoPoint(point.lat, point.lng) }
        // 已有完整轨迹时，选中路线的起点不再作为推荐标记重复显示。
        val excludedRouteId = selectedIndex.takeIf { routePoints.size >= 2 }
        // Only routes with parsable start coordinates get a marker, one per id; the !! relies on
        // the filter having checked the same coordinates.
        val routeMarkers = routes.asSequence()
            .filter { route ->
                HomeOfficialRouteSceneAssembler.createGeoPoint(
                    route.startLat?.toDoubleOrNull(),
                    route.startLong?.toDoubleOrNull()
                ) != null
            }
            .distinctBy { it.id }
            .filterNot { it.id == excludedRouteId }
            .map { route ->
                MapMarkerSpec(
                    id = "official_route_recommend_${route.id}",
                    position = HomeOfficialRouteSceneAssembler.createGeoPoint(
                        route.startLat?.toDoubleOrNull(),
                        route.startLong?.toDoubleOrNull()
                    )!!,
                    payloadKey = "official_route_recommend_${route.id}",
                )
            }
            .toList()
        val imprintMarkers = mapInfo?.markers.orEmpty().sortedBy { it.sort }.mapIndexedNotNull { index, imprint ->
            HomeOfficialRouteSceneAssembler.createGeoPoint(imprint.lat, imprint.lng)?.let {
                // Id falls back from markerId to id to list index, e.g. markerId 0 and id 7 give
                // "official_route_imprint_7", and both 0 at index 3 give
                // "official_route_imprint_3".
                val markerId = imprint.markerId.takeIf { id -> id > 0 }
                    ?: imprint.id.takeIf { id -> id > 0 }
                    ?: index
                MapMarkerSpec(
                    id = "official_route_imprint_$markerId",
                    position = it,
                    iconResId = when {
                        // The icon follows the first non-blank of video, audio, cover and summary,
                        // in that order.
                        !imprint.video.isNullOrBlank() -> 2131755241
                        !imprint.audio.isNullOrBlank() -> 2131755236
                        !imprint.cover.isNullOrBlank() -> 2131755238
                        !imprint.summary.isNullOrBlank() -> 2131755240
                        else -> 2131755238
                    },
                    zIndex = 20f,
                )
            }
        }
        // The start is the first track point, or the selected plan's start coordinates when there
        // is no track.
        val startPoint = routePoints.firstOrNull()
            ?: HomeOfficialRouteSceneAssembler.createGeoPoint(
                selected?.startLat?.toDoubleOrNull(),
                selected?.startLong?.toDoubleOrNull()
            )
        // An end marker appears only for a track of at least two points.
        val endPoint = routePoints.takeIf { it.size >= 2 }?.last()
        mapScene = HomeOfficialRouteMapScene(routeMarkers, routePoints, imprintMarkers, startPoint, endPoint)

        val hasRoutePath = routePoints.isNotEmpty()
        val oldMapInfo = state.findPlanItemById(selectedIndex)
        // Any change in selection, track presence, or the titles, covers or addresses shown
        // triggers a new start card render.
        val startCardKey = listOf(
            selectedIndex,
            hasRoutePath,
            mapInfo?.title,
            mapInfo?.cover,
            mapInfo?.startAddress,
            oldMapInfo?.title,
            oldMapInfo?.cover,
            oldMapInfo?.startArea,
        ).joinToString("|")
        if (mapScene.startPoint != null && startCardKey != lastStartCardKey) {
            lastStartCardKey = startCardKey
            startIconBitmap = null
            // Rendering is asynchronous; the callback drops the bitmap if a newer key replaced
            // this one in the meantime.
            HomeOfficialRouteStartCardRenderer.render(this, mapInfo, selected, hasRoutePath) { bitmap ->
                if (lastStartCardKey != startCardKey) return@render
                startIconBitmap = bitmap
                updateMapOverlays()
            }
        }
        // Draws immediately, so the scene updates without waiting for the start card bitmap.
        updateMapOverlays()
    }

    private fun updateMapOverlays() {
        if (!this::mapFragment.isInitialized) return
        // A polyline needs two points, so a single point or empty track draws no line.
        val line = if (mapScene.routePoints.size >= 2) {
            listOf(
                MapPolylineSpec(
                    id = "official_route_recommend_track",
                    points = mapScene.routePoints,
                    widthDp = TRACK_WIDTH,
                    colorInt = getColor(2131099842),
                )
            )
        } else {
            emptyList()
        }
        // Later-added markers carry higher zIndex: imprints 20, end 40, start 50.
        val markers = buildList {
            addAll(mapScene.routeMarkers)
            addAll(mapScene.imprintMarkers)
            mapScene.endPoint?.let {
                add(
                    MapMarkerSpec(
                        id = "official_route_end_${uiState.selectedRouteId}",
                        position = it,
                        iconResId = 2131755237,
                        zIndex = 40f,
                    )
                )
            }
            mapScene.startPoint?.let { point ->
                val noRoutePath = mapScene.routePoints.isEmpty()
                // With no track, the start marker waits for its bitmap; with a track, it shows at
                // once.
                if (startIconBitmap != null || !noRoutePath) {
                    val startKey = "official_route_start_${uiState.selectedRouteId}"
                    add(
                        MapMarkerSpec(
                            id = startKey,
                            position = point,
                            iconResId = if (startIconBitmap != null || noRoutePath) null else 2131755239,
                            iconBitmap = startIconBitmap,
                            payloadKey = startKey,
                            anchorY = 1f,
                            zIndex = 50f,
                        )
                    )
                }
            }
        }
        // Pushes the full overlay set, then asks for a camera fit, which skips itself if the
        // viewport key is unchanged.
        mapFragment.setPolylines(line)
        mapFragment.setMarkers(markers)
        scheduleRouteFocusForViewport()
    }

    private fun openRouteDetail(route: HomeOfficialRoutePlanItemBean) {
        // Non-positive ids are ignored, including the fallback item built when no route is
        // selected.
        if (route.id <= 0) return
        val mileage = route.mileage
        appNavigator.openRoadBookRoute(
            this,
            RoadBookRouteBean(
                id = route.id.toString(),
                title = route.title.orEmpty(),
                cate = route.cate,
                cateText = route.cateText.orEmpty(),
                cover = route.cover.orEmpty(),
                mileage = String.format(Locale.US, "%.2f", if (mileage < 0.0) 0.0 else mileage)
                    .trimEnd('0')
                    .trimEnd('.'),
                startTime = 0L,
            )
        )
    }

    /**
     * Returns the class field the base uses to obtain the view model cast in the viewModel
     * property.
     */
    override fun getViewModelClass(): Class<HomeOfficialRouteRecommendViewModel> = viewModelClass
}
