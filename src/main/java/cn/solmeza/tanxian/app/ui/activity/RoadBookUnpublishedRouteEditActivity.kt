/*
 * Edits an unpublished road-book route. It loads a local or remote route into the view model,
 * draws the track and imprint markers on a satellite map, and lists imprints in a RecyclerView
 * whose callbacks drive playback, preview, editing and deletion. onObserve starts four collectors,
 * and renderState turns each UI state into map polylines and markers. The flags isRouteEditing and
 * isVideoFullscreen decide what back presses, the close icon and map gestures do;
 * exitRouteEditMode and exitVideoFullscreen clear them. Companion helpers validate coordinates and
 * convert track points to map points and GPX waypoints with UTC timestamps.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Space
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalRoutePointBean
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookUnpublishedRouteEditBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditContentBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookEditImprintBinding
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMarkerPolicy
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackState
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull
import cn.solmeza.tanxian.app.ui.adapter.RoadBookLocalRouteNoteAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditUiState
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import unnamed.ImprintInsertClickListener
import unnamed.RoadBookUnpublishedRouteEditClickListener
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoadBookUnpublishedRouteEditActivity : Hilt_RoadBookUnpublishedRouteEditActivity<ActivityRoadBookUnpublishedRouteEditBinding, RoadBookUnpublishedRouteEditViewModel>() {

    override fun isAdventureRecordMenu(): Boolean = true
    override fun getViewModelClass(): Class<RoadBookUnpublishedRouteEditViewModel> =
        RoadBookUnpublishedRouteEditViewModel::class.java
    /**
     * Casts the base class's view model on every access; getViewModelClass decides which instance
     * that is.
     */
    val viewModel get() = getViewModel() as RoadBookUnpublishedRouteEditViewModel

    lateinit var mapFragment: MapHostFragment
    /**
     * True once the camera has been fitted to a non-empty track, so later state updates do not
     * move the camera again; renderState resets it when the track becomes empty.
     */
    var mapFitted = false
    /**
     * While true, the header back button and system back leave edit mode instead of finishing, and
     * the close icon does nothing.
     */
    var isRouteEditing = false

    var popupWindow: PopupWindow? = null

    var contentDialog: CommonBottomSheetDialog? = null
    var contentBinding: DialogRoadBookEditContentBinding? = null
    var exportDialog: CommonBottomSheetDialog? = null
    var imprintDialog: CommonBottomSheetDialog? = null
    var imprintBinding: DialogRoadBookEditImprintBinding? = null

    var isVideoFullscreen = false
    var pendingVideoRequest: RoadBookImprintPlaybackRequest? = null

    var motionTypes: List<RoadBookMotionTypeBean> = emptyList()
    var motionType: RoadBookMotionTypeBean? = null
    var notes: List<String> = emptyList()

    /**
     * Starts with placeholder route data and Idle playback; routeId is replaced in initWithBundle
     * and the rest is filled by the observers.
     */
    val noteAdapter = RoadBookLocalRouteNoteAdapter().apply {
        routePoints = emptyList()
        routeTitle = ""
        routeId = "local"
        playbackState = RoadBookImprintPlaybackState.Idle
    }
    /**
     * Lazy so the controller is only built on first use, after the activity exists.
     */
    val playbackController by lazy {
        RoadBookImprintPlaybackController(this)
    }

    /**
     * Re-reads the intent extra on each access, so callers cannot smart-cast it after a null
     * check.
     */
    val remoteRoute: RoadBookMineRouteBean?
        get() = intent.getSerializableExtra(EXTRA_REMOTE_ITEM) as? RoadBookMineRouteBean

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookUnpublishedRouteEditBinding =
        ActivityRoadBookUnpublishedRouteEditBinding.inflate(inflater)

    /**
     * Each collector runs in its own coroutine so that one suspended collection does not block the
     * others.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            observeUiState()
        }
        scope.launch {
            observeEvents()
        }
        scope.launch {
            observeNotes()
        }
        scope.launch {
            RoadBookUnpublishedRouteEditPlaybackObserver(this@RoadBookUnpublishedRouteEditActivity).observe()
        }
    }

    /**
     * Builds the UI, attaches the map fragment, sets back handling, and connects the imprint
     * adapter callbacks.
     */
    override fun initWithBundle(bundle: Bundle?) {
        setLightStatusBar(true)
        binding.headerView.apply {
            setTitle(getString(R.string.add_road_book_edit))
            setStatusBarInsetEnabled(true)
            setOnBackClickListener {
                if (isRouteEditing) exitRouteEditMode() else finish()
            }
        }
        // Reuses a fragment already registered under the tag, as after recreation, so a second map
        // is not added to the container.
        mapFragment = (supportFragmentManager.findFragmentByTag(TAG_ROAD_BOOK_EDIT_MAP_FRAGMENT) as? MapHostFragment)
            ?: MapHostFragment.newInstance(null, false).also { fragment ->
                supportFragmentManager.beginTransaction()
                    .add(R.id.flRoadBookEditMapFragmentContainer, fragment, TAG_ROAD_BOOK_EDIT_MAP_FRAGMENT)
                    .commit()
            }
        mapFragment.setLayerMode(MapLayerMode.SATELLITE)
        // Map gestures stay off outside route edit mode so the page can scroll over the map.
        mapFragment.setGesturesEnabled(false)
        mapFragment.setEventListener(RoadBookUnpublishedRouteEditMapListener(this))
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Priority order: fullscreen video closes first, then edit mode, and only then the
                // activity finishes.
                when {
                    isVideoFullscreen -> exitVideoFullscreen()
                    isRouteEditing -> exitRouteEditMode()
                    else -> finish()
                }
            }
        })
        binding.ivClose.setOnClickListener {
            if (!isRouteEditing) finish()
        }
        binding.ivEnterEdit.setOnClickListener(RoadBookUnpublishedRouteEditClickListener(this, 3))
        binding.ivExitEdit.setOnClickListener { exitRouteEditMode() }
        binding.ivEditContent.setOnClickListener(RoadBookUnpublishedRouteEditClickListener(this, 7))
        binding.ivExport.setOnClickListener(RoadBookUnpublishedRouteEditClickListener(this, 2))
        binding.rvImprints.layoutManager = LinearLayoutManager(this)
        // No item animator, so refreshing single items during playback does not animate.
        binding.rvImprints.itemAnimator = null
        binding.rvImprints.adapter = noteAdapter
        // Route id falls back from the local id to the remote route's id to "local". For example,
        // a blank local extra and remote id 42 give "42", and neither gives "local".
        noteAdapter.routeId = intent.getStringExtra(EXTRA_LOCAL_MAIN_ID).orEmpty()
            .ifBlank { remoteRoute?.id?.toString().orEmpty() }
            .trim()
            .ifBlank { "local" }
        // Each adapter callback is bound to a controller or activity method as a reference; a
        // change to these signatures must match the adapter's callback types.
        noteAdapter.onNoteClick = playbackController::play
        noteAdapter.onAvatarClick = playbackController::seekTo
        noteAdapter.onLikeClick = this::enterVideoFullscreen
        noteAdapter.onMoreClick = playbackController::stop
        noteAdapter.onMediaClick = this::showLocalImagePreview
        noteAdapter.onRouteClick = this::showEditImprintDialog
        noteAdapter.onLocationClick = this::confirmDeleteImprint
        playbackController.errorCallback = {
            showToast(getString(R.string.identity_save_failed))
        }
        // Any scroll of the content dismisses the popup, so it is not left floating away from its
        // anchor.
        binding.nsvContent.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                popupWindow?.dismiss()
            }
        )
        binding.ivBackToTop.setOnClickListener {
            binding.nsvContent.scrollTo(0, 0)
        }
    }

    /**
     * A non-blank local id takes precedence over a remote route. With neither, the user gets a
     * failure toast and the activity closes.
     */
    override fun initData() {
        viewModel.loadQuickInputs()
        val localId = intent.getStringExtra(EXTRA_LOCAL_MAIN_ID).orEmpty()
        if (localId.isNotBlank()) {
            viewModel.loadLocalRoute(localId)
        } else when {
            // requireNotNull is needed because remoteRoute is a getter and cannot be smart-cast
            // after the null check.
            remoteRoute != null -> viewModel.loadRemoteRoute(requireNotNull(remoteRoute))
            else -> {
                showToast(getString(R.string.road_book_edit_load_failed))
                finish()
            }
        }
    }

    /**
     * Rebuilds the quick-input area from scratch on each call. Six tags give a row of four and a
     * row of two tags plus two Space cells.
     */
    fun renderQuickInputTags(dialogBinding: DialogRoadBookEditImprintBinding, tags: List<String>, position: Int) {
        dialogBinding.llQuickInputs.removeAllViews()
        // Tags are laid out in rows of four; short rows are padded with spaces
        tags.chunked(4).forEachIndexed { rowIndex, rowTags ->
            val row = LinearLayout(this)
            val rowParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                row.resources.getDimensionPixelSize(2131168239)
            )
            // Only rows after the first get a top margin, so the first row sits flush.
            if (rowIndex > 0) {
                rowParams.topMargin = row.resources.getDimensionPixelSize(2131168241)
            }
            row.layoutParams = rowParams
            row.orientation = LinearLayout.HORIZONTAL
            for (column in 0 until 4) {
                val tag = rowTags.getOrNull(column)
                // Zero width with weight 1 makes the four cells share the row width equally,
                // including empty Space cells.
                val cellParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                if (column > 0) {
                    cellParams.marginStart = resources.getDimensionPixelSize(2131168242)
                }
                val cell: View = if (tag == null) {
                    Space(this).apply { layoutParams = cellParams }
                } else {
                    TextView(this).apply {
                        layoutParams = cellParams
                        setBackgroundResource(2131231292)
                        gravity = Gravity.CENTER
                        text = tag
                        setSingleLine(true)
                        setTextColor(context.getColor(2131099812))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131168243))
                        // The listener captures this tag and position, so each cell inserts its
                        // own text into the dialog's editor.
                        setOnClickListener { applyQuickInput(dialogBinding, tag, position) }
                    }
                }
                row.addView(cell)
            }
            dialogBinding.llQuickInputs.addView(row)
        }
    }

    /** Inserts the tag at the cursor; position is the imprint's max length. */
    fun applyQuickInput(dialogBinding: DialogRoadBookEditImprintBinding, tag: String, position: Int) =
        ImprintInsertClickListener(this, dialogBinding, tag, position).onClick(dialogBinding.edtImprint)

    /**
     * A null editor text is saved as an empty string, not skipped.
     */
    fun saveImprint(note: RoadBookLocalRouteNoteBean, dialogBinding: DialogRoadBookEditImprintBinding) =
        viewModel.saveImprintText(note, dialogBinding.edtImprint.text?.toString().orEmpty())

    fun showLocalImagePreview(note: RoadBookLocalRouteNoteBean) = RoadBookUnpublishedRouteEditPreviewFunction(
        1, this, javaClass, "showLocalImagePreview", "showLocalImagePreview(Lcn/solmeza/tanxian/app/data/model/RoadBookLocalRouteNoteBean;)V", 0
    ).invoke(note)

    fun showEditImprintDialog(note: RoadBookLocalRouteNoteBean) = RoadBookUnpublishedRouteEditImprintFunction(
        1, this, javaClass, "showEditImprintDialog", "showEditImprintDialog(Lcn/solmeza/tanxian/app/data/model/RoadBookLocalRouteNoteBean;)V", 0
    ).invoke(note)

    fun confirmDeleteImprint(note: RoadBookLocalRouteNoteBean) = RoadBookUnpublishedRouteEditDeleteFunction(
        1, this, javaClass, "confirmDeleteImprint", "confirmDeleteImprint(Lcn/solmeza/tanxian/app/data/model/RoadBookLocalRouteNoteBean;)V", 0
    ).invoke(note)

    fun enterVideoFullscreen(request: RoadBookImprintPlaybackRequest) = RoadBookUnpublishedRouteEditVideoSelectFunction(
        1, this, javaClass, "enterVideoFullscreen", "enterVideoFullscreen(Lcn/solmeza/tanxian/app/feature/roadbook/RoadBookImprintPlaybackRequest;)V", 0
    ).invoke(request)

    /**
     * Replaces characters not allowed in file names with underscores. For example, "A/B:C" becomes
     * "A_B_C.gpx", and a blank title uses the default title string.
     */
    fun buildGpxFileName(): String {
        val name = viewModel.uiState.value.title
            .ifBlank { getString(R.string.road_book_edit_default_title) }
            .replace(Regex("[\\\\/:*?\"<>|]"), "_")
            .ifBlank { getString(R.string.road_book_edit_default_title) }
        return "$name.gpx"
    }

    /**
     * Drops points that fail isValidCoordinate, so positions in this list can differ from indices
     * into trackPoints.
     */
    fun collectRoutePoints(): List<GeoPoint> =
        viewModel.uiState.value.trackPoints.mapNotNull { point ->
            point.toGeoPoint()
        }

    /**
     * Does nothing unless edit mode is on. It restores the map height, toolbar visibility and
     * scroll behaviour, then refits the camera.
     */
    fun exitRouteEditMode() {
        if (!isRouteEditing) return
        popupWindow?.dismiss()
        val defaultHeight = resources.getDimensionPixelSize(R.dimen.dp_291)
        val layoutParams = binding.flMapContainer.layoutParams
        if (layoutParams.height != defaultHeight) {
            layoutParams.height = defaultHeight
            binding.flMapContainer.layoutParams = layoutParams
        }
        // The enter-edit button reappears only when there is at least one valid point.
        binding.ivEnterEdit.visibility = if (collectRoutePoints().isEmpty()) View.GONE else View.VISIBLE
        binding.ivExitEdit.visibility = View.GONE
        binding.llEditTools.visibility = View.GONE
        // Lets the scroll view intercept touches over the map again once map gestures are off.
        binding.flMapContainer.requestDisallowInterceptTouchEvent(false)
        binding.nsvContent.isNestedScrollingEnabled = true
        mapFragment.setGesturesEnabled(false)
        isRouteEditing = false
        // Posted so fitting runs after the height change has been laid out; the check skips it if
        // the activity is going away.
        binding.flMapContainer.post { if (!isFinishing && !isDestroyed) fitMapToRoute() }
    }

    /**
     * Does nothing unless fullscreen is on. It releases the fullscreen player, then restores the
     * system bars and the white light status bar.
     */
    fun exitVideoFullscreen() {
        if (!isVideoFullscreen) return
        binding.imprintPlayerView.release()
        binding.imprintPlayerView.visibility = View.GONE
        isVideoFullscreen = false
        pendingVideoRequest = null
        // If the adapter's inline player was released for fullscreen, the item for the current
        // request key is refreshed so it can bind a player again.
        if (noteAdapter.playerReleased) {
            noteAdapter.playerReleased = false
            noteAdapter.playbackState.requestOrNull()?.key?.let(noteAdapter::refreshByKey)
        }
        WindowInsetsControllerCompat(window, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    /**
     * Uses the route's start or end address and coordinates as the destination for the multi-route
     * screen.
     */
    fun startMultiRoute(toStart: Boolean) {
        val state = viewModel.uiState.value
        val selection = HomeSearchPoiSelection(
            state.title,
            if (toStart) state.startAddress else state.endAddress,
            "",
            if (toStart) state.startLat else state.endLat,
            if (toStart) state.startLng else state.endLng,
            HomeSearchPoiSource.AMAP
        )
        // Shows a toast and stops when the chosen end has no valid location, instead of opening
        // the next screen.
        if (!selection.hasValidLocation) {
            showToast(getString(2131952968))
            return
        }
        startActivity(HomeMultiRouteActivity.createIntent(this, selection))
    }

    /**
     * Uses only valid points and skips work when there are none or the activity is finishing.
     */
    fun fitMapToRoute() {
        val points = collectRoutePoints()
        if (points.isEmpty() || isFinishing || isDestroyed) return
        mapFragment.fitPoints(80, points)
    }

    /**
     * Returns early when mapFragment has not been assigned yet. Otherwise it sets button
     * visibility and map overlays from the current track.
     */
    fun renderState(state: RoadBookUnpublishedRouteEditUiState) {
        if (!::mapFragment.isInitialized) return
        val points = state.trackPoints.mapNotNull { point ->
            point.toGeoPoint()
        }
        binding.tvEmptyTrack.visibility = if (points.isEmpty()) View.VISIBLE else View.GONE
        binding.ivEnterEdit.visibility = if (points.isEmpty() || isRouteEditing) View.GONE else View.VISIBLE
        binding.ivExitEdit.visibility = if (points.isEmpty() || !isRouteEditing) View.GONE else View.VISIBLE
        binding.llEditTools.visibility = if (points.isEmpty() || !isRouteEditing) View.GONE else View.VISIBLE
        // An empty track clears all overlays and resets mapFitted, so the next non-empty track is
        // fitted again.
        if (points.isEmpty()) {
            mapFitted = false
            mapFragment.setPolylines(emptyList())
            mapFragment.setMarkers(emptyList())
            return
        }
        mapFragment.setPolylines(
            if (points.size < 2) {
                emptyList()
            } else {
                listOf(
                    MapPolylineSpec(
                        id = "road_book_edit_track",
                        points = points,
                        widthDp = 8f,
                        colorInt = getColor(R.color.road_book_unpublished_edit_blue)
                    )
                )
            }
        )
        mapFragment.setMarkers(
            if (points.isEmpty()) {
                emptyList()
            } else {
                buildList {
                    add(
                        MapMarkerSpec(
                            id = "road_book_edit_start",
                            position = points.first(),
                            iconResId = R.mipmap.ic_track_detail_map_start
                        )
                    )
                    if (points.size > 1) {
                        add(
                            MapMarkerSpec(
                                id = "road_book_edit_end",
                                position = points.last(),
                                iconResId = R.mipmap.ic_track_detail_map_end
                            )
                        )
                    }
                    // Keep only the latest imprint per track point; later entries win ties
                    val latestImprints = LinkedHashMap<Int, RoadBookLocalRouteNoteBean>()
                    for (note in state.imprints) {
                        val existing = latestImprints[note.routeIndex]
                        // A note whose time is strictly earlier is skipped, so equal times let the
                        // later note replace the earlier one. Replacing a value keeps the key's
                        // first insertion position in the LinkedHashMap.
                        if (existing != null && note.markTime(state) < existing.markTime(state)) continue
                        latestImprints[note.routeIndex] = note
                    }
                    var markerIndex = 0
                    for (note in latestImprints.values.toList()) {
                        val pointIndex = note.routeIndex
                        // Imprint positions index the unfiltered trackPoints; notes pointing past
                        // the end or at an invalid point get no marker.
                        val point = state.trackPoints.getOrNull(pointIndex) ?: continue
                        val position = point.toGeoPoint() ?: continue
                        add(
                            MapMarkerSpec(
                                id = "road_book_edit_imprint_$pointIndex",
                                position = position,
                                iconResId = RoadBookImprintMarkerPolicy.selectMessageResId(
                                    video = note.video,
                                    image = note.img,
                                    audio = note.audio,
                                    text = note.text
                                ),
                                zIndex = markerIndex.coerceIn(0, 99000) * 0.001f - 100f
                            )
                        )
                        markerIndex++
                    }
                }
            }
        )
        // Fits the camera only for the first non-empty state, posted until after layout.
        if (!mapFitted) {
            mapFitted = true
            binding.flMapContainer.post {
                if (!isFinishing && !isDestroyed) {
                    mapFragment.fitPoints(80, points)
                }
            }
        }
    }

    /**
     * Returns the given list unchanged when it is non-empty; otherwise it returns eight built-in
     * strings in the fixed order.
     */
    fun resolveQuickInputs(quickInputs: List<String>): List<String> {
        if (quickInputs.isNotEmpty()) return quickInputs
        return listOf(
            2131952998, 2131952999, 2131952995, 2131952993,
            2131952997, 2131952996, 2131952992, 2131952994
        ).map { resId -> getString(resId) }
    }

    /**
     * Sets the white, light status bar before the content is created.
     */
    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    /**
     * Leaving the screen exits fullscreen video, releases playback and clears keep-screen-on,
     * before the base class stops.
     */
    override fun onStop() {
        exitVideoFullscreen()
        playbackController.release()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }

    /**
     * Dismisses every dialog and the popup and drops their bindings. It also clears the
     * controller's error callback so the lambda is no longer held.
     */
    override fun onDestroy() {
        exportDialog?.dismiss()
        exportDialog = null
        contentDialog?.dismiss()
        contentDialog = null
        contentBinding = null
        imprintDialog?.dismiss()
        imprintDialog = null
        imprintBinding = null
        motionType = null
        popupWindow?.dismiss()
        popupWindow = null
        playbackController.errorCallback = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_LOCAL_MAIN_ID = "local_main_id"
        private const val EXTRA_REMOTE_ITEM = "remote_item"
        private const val MAX_ABSOLUTE_COORDINATE = Double.MAX_VALUE
        private const val TAG_ROAD_BOOK_EDIT_MAP_FRAGMENT = "road_book_edit_map"
        @JvmField val UTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

        /**
         * NaN and infinite values fail these comparisons. The exact point (0, 0) is also rejected
         * as invalid.
         */
        fun isValidCoordinate(lat: Double, lng: Double): Boolean {
            return lat.absoluteValue <= MAX_ABSOLUTE_COORDINATE &&
                lng.absoluteValue <= MAX_ABSOLUTE_COORDINATE &&
                lat in -90.0..90.0 &&
                lng in -180.0..180.0 &&
                !(lat == 0.0 && lng == 0.0)
        }

        /**
         * Returns null for any point that isValidCoordinate rejects, so callers can use
         * mapNotNull.
         */
        fun RoadBookLocalRoutePointBean.toGeoPoint(): GeoPoint? {
            if (!isValidCoordinate(lat = lat, lng = lng)) return null
            return GeoPoint(lat, lng)
        }

        /** A note's time is the mark time of the track point it belongs to. */
        fun RoadBookLocalRouteNoteBean.markTime(state: RoadBookUnpublishedRouteEditUiState): Long =
            state.trackPoints.getOrNull(routeIndex)?.markTime ?: 0L

        /**
         * Zero or negative times have no ISO form. For example, 1700000000 is below the threshold
         * and becomes 1700000000000 milliseconds before formatting.
         */
        fun Long.toIsoTime(): String? {
            if (this <= 0L) return null
            // Values below this threshold are epoch seconds rather than milliseconds
            val milliseconds = if (this < 10000000000L) {
                this * 1000L
            } else {
                this
            }
            return UTC_FORMAT.format(Date(milliseconds))
        }

        /**
         * Gives null for an invalid coordinate. The altitude is widened to Double, and the time is
         * null when markTime is zero or negative.
         */
        @JvmStatic
        fun RoadBookLocalRoutePointBean.toGpxWaypoint(): RoadBookGpxWaypoint? {
            if (!isValidCoordinate(lat = lat, lng = lng)) return null
            return RoadBookGpxWaypoint(
                lat,
                lng,
                altitude.toDouble(),
                null,
                markTime.toIsoTime()
            )
        }
    }
}
