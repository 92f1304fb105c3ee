/*
 * Hosts a child map fragment and connects it to HomeViewModel state and to the screen's controls
 * for location, overlay filters, recommendation lists and marker or SOS sheets. Every uiState
 * emission updates the location text, pushes layer, markers and polylines to the map, and refills
 * the three horizontal adapters. The map host reports camera state into mapViewState and location
 * fixes into handleLocationSnapshot, which forwards only new or still-unresolved fixes to the view
 * model. The filter chips' selected flags are the single source for overlay filters. A manual
 * recenter is guarded by recenterPending plus a posted timeout, and pausing, hiding and view
 * destruction clear both and close the SOS sheet.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeLocationSource
import cn.solmeza.tanxian.app.data.model.HomeLocationStatus
import cn.solmeza.tanxian.app.data.model.HomeLocationUiState
import cn.solmeza.tanxian.app.data.model.HomeMapSosDetailBean
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.app.data.model.HomeUiState
import cn.solmeza.tanxian.app.data.model.normalizeSosDetail
import cn.solmeza.tanxian.app.data.model.HomeMapMarkerDetail
import cn.solmeza.tanxian.app.view.GaoDeBottomSheetView
import cn.solmeza.tanxian.app.ui.viewmodel.HomeMapMarkerDetailEvent
import cn.solmeza.tanxian.app.ui.viewmodel.HomeMessageBoardEvent
import cn.solmeza.tanxian.app.databinding.DialogHomeMapMarkerDetailBinding
import cn.solmeza.tanxian.app.databinding.DialogHomeMapSosDetailBinding
import cn.solmeza.tanxian.app.databinding.DialogHomeMessageBoardBinding
import cn.solmeza.tanxian.app.databinding.FragmentHomeBinding
import cn.solmeza.tanxian.app.manager.MapRuntimeGateway
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.adapter.HomeArticleAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeMarkerImageAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeRoadAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeSafetyAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.HomeViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.permission.PermissionGroup
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.core.MapOverlayVisibility
import cn.solmeza.tanxian.maplib.core.MapRecenterResult
import cn.solmeza.tanxian.maplib.core.MapRecenterStatus
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.isLocationFresh
import cn.solmeza.tanxian.maplib.location.isLocationValid
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import cn.solmeza.tanxian.maplib.ui.MapRuntimeCallbackAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.jvm.internal.Ref
import unnamed.ClickActionHandler
import unnamed.DraggableTouchListener
import unnamed.HomeFragmentCallback
import unnamed.HomeFragmentClickListener
import unnamed.HomeFragmentRunnable
import unnamed.LocationPermissionResultHandler

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>() {

    companion object {
        /**
         * The tag lets a recreated fragment find the map child that the FragmentManager restored
         * instead of adding a second one.
         */
        private const val MAP_HOST_TAG = "home_map_preview_fragment"

        /**
         * The same four keys go to MapOverlayVisibility in refreshOverlayFilters and into the set
         * built by selectedOverlayFilters, so the map and the view model see identical filter ids.
         */
        private const val HOME_FILTER_NEARBY = "nearby"
        private const val HOME_FILTER_RESCUE = "rescue"
        private const val HOME_FILTER_MATERIAL = "material"
        private const val HOME_FILTER_OFFICIAL_ROUTE = "official_route"

        /**
         * Delay in milliseconds (35 s) before the posted recenter task runs if
         * handleManualRecenterResult has not cancelled it first.
         */
        private const val MANUAL_LOCATE_TIMEOUT_MS = 35_000L
    }

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var mapRuntimeGateway: MapRuntimeGateway

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Dismissed and cleared in onDestroyView.
     */
    @JvmField var topDialog: CommonBottomSheetDialog? = null
    @JvmField var bottomDialog: CommonBottomSheetDialog? = null
    /**
     * Non-null only while a message board sheet is bound; setMessageBoardLoading does nothing when
     * it is null.
     */
    @JvmField var messageBoardBinding: DialogHomeMessageBoardBinding? = null
    /**
     * Holds at most one SOS sheet: showSosDetail closes any previous one before storing the new
     * dialog.
     */
    @JvmField var sosDialog: CommonBottomSheetDialog? = null
    /**
     * Last state reported by the map host, null until the map is ready; refreshNearby,
     * refreshOverlayFilters and the resume paths treat null as "map not ready".
     */
    @JvmField var mapViewState: MapViewState? = null

    /**
     * Ensures the location permission prompt is requested at most once per fragment instance;
     * later resumes only set the denied status.
     */
    @JvmField var locationPermissionRequested = false
    /**
     * After the first phone-state request, later calls skip the prompt and start signal
     * observation directly.
     */
    @JvmField var phoneStateRequested = false
    /**
     * Set while the location request is outstanding so requestPhoneStatePermission does not start
     * a second permission request on top of it.
     */
    @JvmField var locationPermissionPending = false
    /**
     * Posted on vb.root, so cancelPendingRecenter removes it from that same view.
     */
    @JvmField var pendingRecenterTask: Runnable? = null
    /**
     * True from the moment a manual recenter is requested until a result, pause, hide or view
     * destruction clears it; a second tap in that window only shows a toast.
     */
    @JvmField var recenterPending = false

    override fun getViewModelClass() = HomeViewModel::class.java
    val viewModel get() = getViewModel() as HomeViewModel
    val vb get() = binding

    /**
     * setHasStableIds must run before an adapter has observers, which is why it is applied at
     * construction; ids come from item ids converted with toLong.
     */
    val safetyAdapter = HomeSafetyAdapter().apply { setHasStableIds(true) }
    val roadAdapter = HomeRoadAdapter().apply { setHasStableIds(true) }
    val articleAdapter = HomeArticleAdapter().apply { setHasStableIds(true) }

    /**
     * Local copy of the last collected state, compared with the next emission to detect a location
     * change and reused by refreshOverlayFilters when the map is not ready.
     */
    var uiState = HomeUiState()
    /**
     * Re-sent to the map host on every applyMapScene call.
     */
    var layerMode = MapLayerMode.STREET
    /**
     * Identity of the last fix forwarded to the view model, used by handleLocationSnapshot to drop
     * repeats.
     */
    var lastLocationKey: String? = null
    var lastSelfLatLngText: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun initViews() {
        viewModel.startHomeObservation()
    }

    override fun shouldObserve(): Boolean = true

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // A restored child keeps its fragment but its listeners pointed at the old HomeFragment
        // instance, so they are bound again here.
        if (childFragmentManager.findFragmentByTag(MAP_HOST_TAG) != null) {
            findMapHostFragment()?.let(::bindMapEvents)
        } else {
            // commit runs later, so the new fragment is bound directly rather than looked up by tag.
            val mapHost = MapHostFragment.newInstance()
            childFragmentManager.commit {
                replace(
                    R.id.map_container,
                    mapHost,
                    MAP_HOST_TAG
                )
            }
            bindMapEvents(mapHost)
        }

        // Shows the current status immediately, before the uiState collector delivers its first
        // value.
        vb.tvLocationStatus.text = locationStatusText(viewModel.uiState.value.location)
        vb.tvMessageContent.text = getString(R.string.home_message_scroll_empty)
        vb.marqueeFlipper.setInAnimation(
            requireContext(),
            R.anim.home_marquee_in
        )
        vb.marqueeFlipper.setOutAnimation(
            requireContext(),
            R.anim.home_marquee_out
        )
        vb.marqueeFlipper.startFlipping()

        // Nearby is the only filter selected by default.
        vb.ckbNearby.isSelected = true
        vb.ckbRescue.isSelected = false
        vb.ckbMaterial.isSelected = false
        vb.ckbOfficial.isSelected = false

        vb.ckbNearby.setOnClickListener { onFilterClick(vb.ckbNearby) }
        vb.ckbRescue.setOnClickListener { onFilterClick(vb.ckbRescue) }
        vb.ckbMaterial.setOnClickListener { onFilterClick(vb.ckbMaterial) }
        vb.ckbOfficial.setOnClickListener { onFilterClick(vb.ckbOfficial) }
        // Syncs chip visuals, map overlays and the view model with the defaults without a network
        // fetch; while mapViewState is still null this applies the current scene instead.
        refreshOverlayFilters(fetchNearby = false)

        // Action ids follow the cases of HomeFragmentClickListener (1 search, 2 locate, 13 discover master, 14 road
        // book, 15 safety class, 16 message board, 17 rescue, 18 exploration report, others the layer picker).
        vb.messageScrollBar.setOnClickListener(HomeFragmentClickListener(this, 16))
        vb.btnMapLocate.setOnClickListener { handleMyLocationClick() }
        vb.btnMapRefresh.setOnClickListener { refreshNearby() }
        vb.btnMapSearch.setOnClickListener(HomeFragmentClickListener(this, 1))
        vb.btnMapReport.setOnClickListener(HomeFragmentClickListener(this, 18))
        vb.layoutSosSheet.setOnClickListener(HomeFragmentClickListener(this, 17))
        vb.llLayerSwitch.setOnClickListener(HomeFragmentClickListener(this, 23))
        vb.llMessageBoard.setOnClickListener(HomeFragmentClickListener(this, 16))
        vb.llSafetyMore.setOnClickListener(HomeFragmentClickListener(this, 15))
        vb.llRoadMore.setOnClickListener(HomeFragmentClickListener(this, 14))
        vb.clSearchBar.setOnClickListener(HomeFragmentClickListener(this, 1))
        vb.clLocationCard.setOnClickListener(HomeFragmentClickListener(this, 2))
        vb.llArticleMore.setOnClickListener(HomeFragmentClickListener(this, 13))
        // The sheet's collapsed height comes from the dimension resource, not from the layout.
        vb.sheetMain.peekHeight = resources.getDimensionPixelSize(R.dimen.home_sheet_collapsed_height)
        // HomeFragmentCallback has no branch for kind 13 (its default casts to an article item), so no sheet state listener is set.
        vb.rvSafety.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Item animations are disabled because each list is replaced on every uiState emission.
        vb.rvSafety.itemAnimator = null
        vb.rvSafety.adapter = safetyAdapter
        safetyAdapter.listener = { HomeFragmentCallback(this, 4).invoke(it) }
        vb.rvRoadSegments.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vb.rvRoadSegments.itemAnimator = null
        vb.rvRoadSegments.adapter = roadAdapter
        roadAdapter.listener = { HomeFragmentCallback(this, 5).invoke(it) }
        vb.rvArticles.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vb.rvArticles.itemAnimator = null
        vb.rvArticles.adapter = articleAdapter
        articleAdapter.listener = { HomeFragmentCallback(this, 6).invoke(it) }
        val btnQuickMsg = vb.btnQuickMessage
        // Movement beyond the touch slop turns a press into a drag, kept within the map below
        // the top bar; releasing after a drag snaps it to the nearest side.
        val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        btnQuickMsg.setOnClickListener(HomeFragmentClickListener(this, 6))
        btnQuickMsg.setOnTouchListener(
            DraggableTouchListener(Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.FloatRef(), Ref.BooleanRef(), touchSlop, this)
        )
    }

    /**
     * Starts six collectors in the given scope; the first two uiState consumers run independently,
     * each receiving every emission.
     */
    override fun onVmObserved(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                if (uiState.location != state.location) {
                    vb.tvLocationStatus.text = locationStatusText(state.location)
                }
                uiState = state
                // The whole marker and polyline lists are pushed to the map on each emission.
                applyMapScene(state)
            }
        }
        scope.launch {
            viewModel.messageBoardEventFlow.collect(HomeMessageBoardEventCollector(this@HomeFragment))
        }
        scope.launch {
            // Rebuilds all three lists on every emission, even when only location changed; a null
            // recommendItems yields empty lists and clears them.
            viewModel.uiState.collect { state ->
                val recommend = state.recommendItems
                safetyAdapter.replaceItems(recommend?.articleList.orEmpty().map { it.run { HomeSafetyAdapter.Item(id.toLong(), cover, title) } })
                roadAdapter.replaceItems(recommend?.routeList.orEmpty().map { it.run { HomeRoadAdapter.Item(id.toLong(), cover, title, startArea) } })
                articleAdapter.replaceItems(recommend?.communityList.orEmpty().map { it.run { HomeArticleAdapter.Item(id.toLong(), cover, title, visit.toString(), nickname, avatar) } })
            }
        }
        scope.launch {
            // Marker details: an SOS opens the SOS sheet, other kinds the marker sheet.
            observeMarkerDetailEvents()
        }
        scope.launch { observeSafetyArticleEvents() }
        scope.launch { HomePageStateObserver(this@HomeFragment).observe() }
    }

    /**
     * Reads the view model's current value directly, for callers outside the collectors.
     */
    fun refreshLocationUi() {
        vb.tvLocationStatus.text = locationStatusText(viewModel.uiState.value.location)
    }

    fun findMapHostFragment(): MapHostFragment? =
        childFragmentManager.findFragmentByTag(MAP_HOST_TAG) as? MapHostFragment

    /**
     * Marker taps go through the event listener, while camera, location and error updates come
     * through the runtime callback.
     */
    fun bindMapEvents(fragment: MapHostFragment) {
        fragment.setEventListener(HomeMapEventListener(this))
        fragment.setRuntimeCallback(object : MapRuntimeCallbackAdapter() {
            // mapViewState is refreshed on readiness and on every state change, so it always holds
            // the latest camera and visible bounds.
            override fun onMapReady(state: MapViewState) {
                mapViewState = state
            }

            override fun onMapStateChanged(state: MapViewState) {
                mapViewState = state
            }

            override fun onMapMarkerSelected(selection: MapMarkerSelection) {
                // Marker taps are handled by HomeMapEventListener.
            }

            override fun onMapLocationChanged(snapshot: MapLocationSnapshot?) {
                // A null snapshot is ignored, so the last accepted location stays in effect.
                if (snapshot != null) {
                    handleLocationSnapshot(snapshot)
                }
            }

            override fun onMapErrorChanged(error: String?) {
                // Null or blank errors, including a cleared error, produce no toast.
                if (!error.isNullOrBlank()) {
                    showToast(error)
                }
            }
        })
    }

    fun cancelPendingRecenter() {
        pendingRecenterTask?.let(vb.root::removeCallbacks)
        pendingRecenterTask = null
    }

    /**
     * Results arriving after recenterPending was cleared by pause, hide or view destruction are
     * ignored; any status other than CENTERED shows the "unavailable" toast.
     */
    fun handleManualRecenterResult(result: MapRecenterResult) {
        if (!recenterPending) {
            return
        }
        recenterPending = false
        cancelPendingRecenter()
        when (result.status) {
            MapRecenterStatus.CENTERED -> Unit
            else -> showToast(getString(R.string.home_location_unavailable))
        }
    }

    fun handleMyLocationClick() {
        // With the compass open, a tap closes it and restores the four controls that were made
        // invisible when it opened.
        if (vb.locateCompassView.visibility == View.VISIBLE) {
            vb.locateCompassView.stop()
            vb.locateCompassView.visibility = View.GONE
            vb.llMapActions.visibility = View.VISIBLE
            vb.rlTopBar.visibility = View.VISIBLE
            vb.btnMapSearch.visibility = View.VISIBLE
            vb.llOverlayFilters.visibility = View.VISIBLE
            return
        }
        // Without a running location runtime, the status becomes SERVICE_DISABLED and the system
        // location settings open; runCatching absorbs a failure to start that screen.
        if (!mapRuntimeGateway.isRunning()) {
            viewModel.setLocationStatus(HomeLocationStatus.SERVICE_DISABLED)
            showToast(getString(R.string.home_location_service_disabled))
            runCatching {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            return
        }
        val fragment = findMapHostFragment()
        if (fragment == null) {
            showToast(getString(R.string.home_map_not_ready))
            return
        }
        // Tries the gateway's last fix, then the map host's, then the one in mapViewState; the
        // first that is both valid and fresh wins, and none passing leads straight to a recenter.
        val snapshot = mapRuntimeGateway.getLastLocation()
            ?.takeIf { isLocationValid(it) && isLocationFresh(it) }
            ?: fragment.lastLocationSnapshot()
                ?.takeIf { isLocationValid(it) && isLocationFresh(it) }
            ?: mapViewState?.locationSnapshot
                ?.takeIf { isLocationValid(it) && isLocationFresh(it) }
        if (snapshot != null) {
            val selfPoint = snapshot.point
            // A camera target at exactly (0, 0) counts as no camera yet.
            val center = mapViewState?.camera?.target?.takeIf { !isZeroPoint(it) }
            if (center != null) {
                val distance = FloatArray(1)
                // distanceBetween writes the distance in meters into distance[0]: a camera 3 m
                // from the fix opens the compass, while 20 m falls through to a recenter.
                Location.distanceBetween(
                    center.latitude,
                    center.longitude,
                    selfPoint.latitude,
                    selfPoint.longitude,
                    distance
                )
                // Camera already sits on the user's position: show the compass instead of recentering
                if (distance[0] <= 5.0f) {
                    // The compass receives the position as a "lat,lng" string.
                    vb.locateCompassView.setSelfLatLng("${selfPoint.latitude},${selfPoint.longitude}")
                    vb.locateCompassView.visibility = View.VISIBLE
                    vb.locateCompassView.start()
                    // INVISIBLE rather than GONE keeps these views' layout space while the compass
                    // is shown.
                    vb.llMapActions.visibility = View.INVISIBLE
                    vb.rlTopBar.visibility = View.INVISIBLE
                    vb.btnMapSearch.visibility = View.INVISIBLE
                    vb.llOverlayFilters.visibility = View.INVISIBLE
                    return
                }
            }
        }
        // A tap during a pending recenter repeats the toast without sending another request.
        if (recenterPending) {
            showToast(getString(R.string.home_location_recentering))
            return
        }
        // The flag is set and any older timeout removed before the new timeout is posted and the
        // recenter requested, so only one timeout is ever queued.
        recenterPending = true
        showToast(getString(R.string.home_location_recentering))
        cancelPendingRecenter()
        val task = HomeFragmentRunnable(this, 0)
        pendingRecenterTask = task
        vb.root.postDelayed(task, MANUAL_LOCATE_TIMEOUT_MS)
        fragment.recenterToMyLocation(HomeMyLocationClickHandler(this))
    }

    /**
     * Without a map host each call is a silent no-op; the layer mode is applied before markers and
     * polylines.
     */
    fun applyMapScene(state: HomeUiState) {
        val scene = state.mapScene
        findMapHostFragment()?.setLayerMode(layerMode)
        findMapHostFragment()?.setMarkers(scene.markers)
        findMapHostFragment()?.let { it.setPolylines(scene.polylines) }
    }

    /**
     * No request is made until the map has reported a state and a non-zero point is available.
     */
    fun refreshNearby() {
        val state = mapViewState ?: return
        val point = findValidLocationPoint(state) ?: return
        viewModel.updateMapOverlays(
            point,
            state.camera.zoom,
            state.visibleBounds,
            selectedOverlayFilters(),
            true
        )
    }

    /**
     * The camera target is preferred over the user's fix, so the nearby query follows the area
     * being viewed: camera (0, 0) with a fix at (30.5, 114.3) returns the fix, and both at zero
     * return null.
     */
    fun findValidLocationPoint(state: MapViewState): GeoPoint? {
        val center = state.camera.target.takeIf { !isZeroPoint(it) }
        if (center != null) {
            return center
        }
        val point = state.locationSnapshot?.point
        if (point != null && !isZeroPoint(point)) {
            return point
        }
        return null
    }

    /**
     * An exact (0, 0) is treated as "unset" throughout this class.
     */
    fun isZeroPoint(point: GeoPoint): Boolean =
        point.latitude == 0.0 && point.longitude == 0.0

    /**
     * Rejects NaN or infinite values, a coordinate exactly 0 on either axis and out-of-range
     * values, so (0.0, 114.3) fails while (30.5, 114.3) passes.
     */
    fun isValidLatLng(point: GeoPoint): Boolean {
        val lat = point.latitude
        val lng = point.longitude
        return lat.isFinite() && lng.isFinite() &&
            lat != 0.0 && lng != 0.0 &&
            lat in -90.0..90.0 && lng in -180.0..180.0
    }

    /**
     * Disables and dims the publish button and switches its label while a post is in progress.
     */
    fun setMessageBoardLoading(loading: Boolean) {
        val dialogBinding = messageBoardBinding ?: return
        dialogBinding.btnPublish.isEnabled = !loading
        dialogBinding.btnPublish.alpha = if (loading) 0.6f else 1f
        dialogBinding.btnPublish.text = getString(
            if (loading) R.string.home_message_board_publishing else R.string.home_message_board_publish
        )
    }

    fun showSosDetail(bean: HomeMapSosDetailBean) {
        // The sheet inflates views and uses requireContext, so a detached fragment or one without
        // a view returns early.
        if (!isAdded || view == null) {
            return
        }
        val marker = bean.normalizeSosDetail()
        // The previous sheet is closed before the map moves and the new one is built.
        dismissSosDialog()

        val markerPoint = GeoPoint(marker.lat, marker.lng)
        // A marker at (0, 0) does not move the camera; otherwise the camera moves there at the
        // current zoom and the returned state replaces mapViewState.
        if (!isZeroPoint(markerPoint)) {
            findMapHostFragment()?.let { mapFragment ->
                mapViewState = mapFragment.moveTo(markerPoint, mapViewState?.camera?.zoom)
            }
        }

        val sosBinding = DialogHomeMapSosDetailBinding.inflate(layoutInflater, null, false)

        GlideUtils.loadCenterCropRoundedImage(sosBinding.ivIcon, marker.avatar, 8, R.mipmap.icon_sos)

        sosBinding.tvTitle.text = getString(R.string.home_sos_title_format, marker.nickname)
        sosBinding.tvCallName.text = marker.nickname
        sosBinding.tvMobile.text = marker.phone

        // Rows whose value is null or blank are hidden, so the sheet shows only the fields
        // present.
        setTextOrHide(sosBinding.rowVisitTime, sosBinding.tvVisitTime, marker.timeText)
        sosBinding.tvWordCount.text = getString(R.string.format_word_count, marker.people)
        setTextOrHide(sosBinding.rowTeamType, sosBinding.tvTeamType, joinNonBlank(marker.emergency))
        setTextOrHide(sosBinding.rowLocation, sosBinding.tvLocation, joinNonBlank(marker.body))

        val coordText = getString(
            R.string.format_lat_lng,
            marker.lng.toString(),
            marker.lat.toString()
        )
        // Falls back to the nested location's address; the coordinate text is always shown, after
        // the address when there is one.
        val address = marker.address.ifBlank { marker.location?.address.orEmpty() }.trim()
        sosBinding.tvAddress.text =
            if (address.isNotBlank()) "$address $coordText" else coordText

        setTextOrHide(sosBinding.rowDifficulty, sosBinding.tvDifficulty, marker.health)
        setTextOrHide(sosBinding.rowTerrain, sosBinding.tvTerrain, marker.stateText)
        setTextOrHide(sosBinding.rowNight, sosBinding.tvNight, marker.appraiseText)

        sosBinding.ivClose.setOnClickListener { dismissSosDialog() }
        sosBinding.tvMobile.setOnClickListener { dialPhone(marker.phone) }
        // The platform call (route) button is shown only for an SOS in state 1 whose selection
        // passes hasValidLocation, as in the marker detail sheet.
        val poiSelection = if (marker.state == 1) {
            createPoiSelection(
                title = marker.nickname,
                address = marker.address,
                latitude = marker.lat,
                longitude = marker.lng
            )
        } else {
            null
        }
        // The secondary row stays visible for the platform button while its number text is hidden.
        sosBinding.tvMobileSecondary.visibility = View.GONE
        sosBinding.rowMobileSecondary.visibility = View.VISIBLE
        sosBinding.btnCallPlatform.apply {
            visibility = if (poiSelection != null) View.VISIBLE else View.GONE
            // The listener is attached even when poiSelection is null; the button is hidden in
            // that case.
            setOnClickListener(ClickActionHandler(14, poiSelection, this@HomeFragment))
        }

        val context = requireContext()
        // The dismiss listener clears the field only if it still refers to this dialog, so
        // dismissing an older sheet cannot clear a newer one.
        val dialog = CommonDialogs.showBottomSheet(context, sosBinding.root, true, true)?.also { createdDialog ->
            sosDialog = createdDialog
            createdDialog.setOnDismissListener {
                if (sosDialog === createdDialog) {
                    sosDialog = null
                }
            }
        }
        // showBottomSheet can return null, which leaves no sheet recorded.
        if (dialog == null) {
            sosDialog = null
        }
    }

    fun bindMarkerTitle(binding: DialogHomeMapMarkerDetailBinding, title: String, description: String?) {
        binding.tvTitle.text = title
        setTextOrHide(binding.layoutDesc, binding.tvDesc, description)
    }

    /**
     * Null and blank entries are dropped and the rest trimmed; with none left the image area is
     * hidden and no adapter is created.
     */
    fun bindMarkerImages(binding: DialogHomeMapMarkerDetailBinding, images: List<String?>) {
        val container = binding.layoutImages
        val urls = images.map { (it ?: "").trim() }.filter { it.isNotBlank() }
        if (urls.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        val adapter = HomeMarkerImageAdapter()
        val recyclerView = binding.rvImages
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        adapter.submitList(urls)
        container.visibility = View.VISIBLE
    }

    /**
     * Returns null when the built selection fails hasValidLocation, and callers hide the route
     * button on null.
     */
    fun createPoiSelection(
        title: String,
        address: String,
        latitude: Double,
        longitude: Double
    ): HomeSearchPoiSelection? {
        val selection = HomeSearchPoiSelection(title, address, "", latitude, longitude, HomeSearchPoiSource.AMAP)
        return if (selection.hasValidLocation) selection else null
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; runCatching absorbs the case of no dialer app.
     */
    fun dialPhone(phone: String?) {
        val number = (phone ?: "").trim()
        if (number.isBlank()) {
            return
        }
        runCatching {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    }

    /**
     * The field and dismiss listener are cleared before dismissing, so the listener does not run;
     * a second call is a no-op.
     */
    fun dismissSosDialog() {
        val dialog = sosDialog ?: return
        sosDialog = null
        dialog.setOnDismissListener(null)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * A fresh cached fix is applied at once; otherwise a stopped runtime sets SERVICE_DISABLED,
     * and a running one marks resolution as begun before locating starts.
     */
    fun locateOnStart() {
        val runtimeSnapshot = mapRuntimeGateway.getLastLocation()
            ?.takeIf { isLocationValid(it) && isLocationFresh(it) }
        if (runtimeSnapshot != null) {
            handleLocationSnapshot(runtimeSnapshot)
            return
        }

        if (!mapRuntimeGateway.isRunning()) {
            viewModel.setLocationStatus(HomeLocationStatus.SERVICE_DISABLED)
            return
        }
        viewModel.beginLocationResolution()
        mapRuntimeGateway.startLocating()
    }

    /**
     * An address takes priority over the status; RESOLVED without an address still shows the
     * locating text. The when has no else, so a new status value needs a branch here.
     */
    fun locationStatusText(location: HomeLocationUiState): String {
        if (location.hasAddress) {
            return getString(R.string.home_location_status_selected, location.address)
        }
        return when (location.status) {
            HomeLocationStatus.LOCATING,
            HomeLocationStatus.RESOLVED -> getString(R.string.home_location_locating)
            HomeLocationStatus.PERMISSION_DENIED -> getString(R.string.home_location_permission_denied)
            HomeLocationStatus.SERVICE_DISABLED -> getString(R.string.home_location_service_disabled)
            HomeLocationStatus.UNAVAILABLE -> getString(R.string.home_location_unavailable)
        }
    }

    /**
     * The key joins coordinates, timestamp and provider. A fix is forwarded when its key is new,
     * when the current location is not LIVE, or when no address is known yet, so a repeated fix is
     * re-sent until an address arrives; with a LIVE address in place the same fix is dropped.
     */
    fun handleLocationSnapshot(snapshot: MapLocationSnapshot) {
        if (!isLocationValid(snapshot) || !isLocationFresh(snapshot)) {
            return
        }
        val point = snapshot.point
        val key = "${point.latitude},${point.longitude},${snapshot.updatedAtMillis},${snapshot.providerType}"
        val currentLocation = viewModel.uiState.value.location

        val shouldSync = key != lastLocationKey ||
            currentLocation.source != HomeLocationSource.LIVE ||
            !currentLocation.hasAddress
        if (!shouldSync) {
            return
        }

        lastLocationKey = key
        viewModel.onLocationUpdated(snapshot)
    }

    /**
     * When the group is granted, locating starts; otherwise the status is set to PERMISSION_DENIED
     * first and the prompt is shown only on the first call.
     */
    fun requestLocationPermission() {
        val group = PermissionGroup.LOCATION_FOREGROUND
        if (permissionManager.isGroupGranted(group)) {
            locateOnStart()
            return
        }
        viewModel.setLocationStatus(HomeLocationStatus.PERMISSION_DENIED)
        if (!locationPermissionRequested) {
            locationPermissionRequested = true
            locationPermissionPending = true
            permissionManager.request(group, "home_location") { LocationPermissionResultHandler(0, this, false).invoke(it) }
        }
    }

    /**
     * Runs after requestLocationPermission in the resume paths, so a location prompt just started
     * defers this request.
     */
    fun requestPhoneStatePermission() {
        if (locationPermissionPending) {
            return
        }
        if (phoneStateRequested) {
            viewModel.startSignalStatusObservation(false)
            return
        }
        phoneStateRequested = true
        permissionManager.request(PermissionGroup.PHONE_STATE, "home_signal") { HomeFragmentCallback(this, 0).invoke(it) }
    }

    /**
     * Each tap toggles the chip and refetches nearby data.
     */
    fun onFilterClick(chip: LinearLayout) {
        chip.isSelected = !chip.isSelected
        refreshOverlayFilters(fetchNearby = true)
    }

    /**
     * Updates chip visuals, then map overlay visibility with the chip labels as names, then the
     * view model's selection, then either fetches or reapplies the scene.
     */
    fun refreshOverlayFilters(fetchNearby: Boolean) {
        updateFilterChip(R.mipmap.icon_ck_1, R.mipmap.icon_ck_2, vb.ckbNearbyIcon, vb.tvBoardNearby, vb.ckbNearby.isSelected)
        updateFilterChip(R.mipmap.icon_tabbar_appeal, R.mipmap.icon_tabbar_appeal_check, vb.ckbRescueIcon, vb.tvBoardRescue, vb.ckbRescue.isSelected)
        updateFilterChip(R.mipmap.icon_map_supply, R.mipmap.icon_map_supply_1, vb.ckbMaterialIcon, vb.tvBoardMaterial, vb.ckbMaterial.isSelected)
        updateFilterChip(R.mipmap.icon_map_mark_1, R.mipmap.icon_map_mark, vb.ckbOfficialIcon, vb.tvBoardOfficial, vb.ckbOfficial.isSelected)

        findMapHostFragment()?.let { fragment ->
            val visibilities = listOf(
                MapOverlayVisibility(HOME_FILTER_NEARBY, vb.tvBoardNearby.text?.toString().orEmpty(), vb.ckbNearby.isSelected),
                MapOverlayVisibility(HOME_FILTER_RESCUE, vb.tvBoardRescue.text?.toString().orEmpty(), vb.ckbRescue.isSelected),
                MapOverlayVisibility(HOME_FILTER_MATERIAL, vb.tvBoardMaterial.text?.toString().orEmpty(), vb.ckbMaterial.isSelected),
                MapOverlayVisibility(HOME_FILTER_OFFICIAL_ROUTE, vb.tvBoardOfficial.text?.toString().orEmpty(), vb.ckbOfficial.isSelected)
            )
            // Overlays are only re-rendered once the map has built them
            if (fragment.viewState != null) {
                fragment.setOverlayVisibility(visibilities)
            }
        }
        viewModel.applyOverlaySelection(selectedOverlayFilters())
        // Fetches only when asked and the map is ready; with no map state the last collected scene
        // is reapplied, and with a map but no fetch requested nothing more happens.
        if (fetchNearby && mapViewState != null) {
            refreshNearby()
        } else if (mapViewState == null) {
            applyMapScene(uiState)
        }
    }

    /**
     * Order is fixed by the checks: rescue and official selected gives [rescue, official_route].
     */
    fun selectedOverlayFilters(): LinkedHashSet<String> =
        linkedSetOf<String>().apply {
            if (vb.ckbNearby.isSelected) add(HOME_FILTER_NEARBY)
            if (vb.ckbRescue.isSelected) add(HOME_FILTER_RESCUE)
            if (vb.ckbMaterial.isSelected) add(HOME_FILTER_MATERIAL)
            if (vb.ckbOfficial.isSelected) add(HOME_FILTER_OFFICIAL_ROUTE)
        }

    fun updateFilterChip(normalDrawable: Int, checkedDrawable: Int, icon: ImageView, textView: TextView, selected: Boolean) {
        icon.setImageResource(if (selected) checkedDrawable else normalDrawable)
        textView.setTextColor(requireContext().getColor(if (selected) R.color.white else R.color.app_text_muted))
    }

    /**
     * With a 1080 px parent, a 150 px view and a 40 px margin, a center at 300 snaps to x = 40 and
     * a center at 800 to 1080 − 150 − 40 = 890; coerceAtLeast keeps the margin when the parent is
     * too narrow.
     */
    fun snapToEdge(view: View) {
        val parentView = view.parent as? View ?: return
        val margin = resources.getDimensionPixelSize(R.dimen.d_15).toFloat()
        val maxX = parentView.width - view.width - margin

        val center = view.x + view.width / 2f
        val targetX = if (center <= parentView.width / 2f) {
            margin
        } else {
            maxX.coerceAtLeast(margin)
        }

        view.animate()
            .x(targetX)
            .setDuration(150)
            .start()
    }

    /**
     * A fragment hidden by a transaction can still be resumed, so the hidden check keeps the map
     * inactive and skips the location requests while hidden.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            if (vb.locateCompassView.visibility == View.VISIBLE) {
                vb.locateCompassView.start()
            }
            setMapActive(true)
            requestLocationPermission()
            requestPhoneStatePermission()
            if (mapViewState != null) {
                refreshNearby()
            }
        }
    }

    /**
     * Everything tied to the visible screen is stopped before super.onPause, including any
     * recenter in flight.
     */
    override fun onPause() {
        dismissSosDialog()
        vb.locateCompassView.stop()
        setMapActive(false)
        recenterPending = false
        cancelPendingRecenter()
        super.onPause()
    }

    /**
     * Mirrors onPause and onResume for hide and show; onHiddenChanged can fire without a view,
     * hence the view check.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            dismissSosDialog()
            vb.locateCompassView.stop()
            setMapActive(false)
                recenterPending = false
            cancelPendingRecenter()
        } else if (view != null) {
            if (vb.locateCompassView.visibility == View.VISIBLE) {
                vb.locateCompassView.start()
            }
            setMapActive(true)
            requestLocationPermission()
            requestPhoneStatePermission()
            if (mapViewState != null) {
                refreshNearby()
            }
        }
    }

    /**
     * The flag is set before syncLifecycle so the map host syncs against the new value; without a
     * map host nothing happens.
     */
    fun setMapActive(active: Boolean) {
        findMapHostFragment()?.apply {
            isActive = active
            syncLifecycle()
        }
    }

    /**
     * All view work runs before super.onDestroyView, while the binding views are still available.
     */
    override fun onDestroyView() {
        topDialog?.dismiss()
        topDialog = null
        bottomDialog?.dismiss()
        bottomDialog = null
        // The message board binding is dropped without closing its dialog here.
        messageBoardBinding = null
        dismissSosDialog()
        vb.locateCompassView.stop()
        setMapActive(false)
        recenterPending = false
        cancelPendingRecenter()
        vb.marqueeFlipper.stopFlipping()
        vb.btnQuickMessage.animate().cancel()
        // Glide refuses a load for a destroyed activity; its own lifecycle clears the view's load then.
        if (activity?.isDestroyed != true) GlideUtils.loadImage(vb.btnQuickMessage, null, null, null)
        lastSelfLatLngText = ""
        super.onDestroyView()
    }

    /**
     * Trims the value and returns the default when the result is blank.
     */
    fun textOrDefault(value: String?, default: String): String {
        val normalized = (value ?: "").trim()
        return if (normalized.isBlank()) default else normalized
    }

    /**
     * The trimmed text is written even when the row is hidden, so a hidden row holds an empty
     * string.
     */
    fun setTextOrHide(row: View, view: TextView, value: String?) {
        val normalized = (value ?: "").trim()
        row.visibility = if (normalized.isBlank()) View.GONE else View.VISIBLE
        view.text = normalized
    }

    /**
     * Joins the entries with "、", so ["A", " ", "B"] gives "A、B". A null or all-blank list
     * gives "", which hides the row in setTextOrHide.
     */
    fun joinNonBlank(values: List<String>?): String {
        val nonBlank = values.orEmpty().filter { it.isNotBlank() }
        return if (nonBlank.isEmpty()) "" else nonBlank.joinToString("、")
    }
}
