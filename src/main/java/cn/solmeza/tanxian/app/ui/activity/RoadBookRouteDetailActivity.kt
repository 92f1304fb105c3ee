/*
 * Shows one road-book route in detail: its title and metadata, the cover, the rider's avatar and
 * level, a list and strip of notes, and a satellite map with the track, start and end markers and
 * note markers. The route id and any extras from the Intent go to the view model, which sends
 * states back through a flow. Each state is stored in `uiState` and rendered. Click and map
 * listeners read that stored state later. A second flow from the playback controller drives inline
 * note playback and a fullscreen video player. The flags `notePopupShown`, `selectedNoteId` and
 * `fullscreenVideo` decide how back presses, map taps and note selection behave.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.annotation.OptIn
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSelection
import cn.solmeza.tanxian.app.data.model.HomeSearchPoiSource
import cn.solmeza.tanxian.app.data.model.RoadBookMineRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.data.model.RoadBookRoutePointBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRouteDetailBinding
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMarkerPolicy
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMediaType
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackController
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackRequest
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintPlaybackState
import cn.solmeza.tanxian.app.feature.roadbook.requestOrNull
import cn.solmeza.tanxian.app.startup.PrivacyAcceptedSdkCoordinator
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteNoteAdapter
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRouteNoteListItem
import cn.solmeza.tanxian.app.ui.adapter.RoadBookRoutePicAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteDetailFallback
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteDetailUiState
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteDetailViewModel
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSelection
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import unnamed.RoadBookRouteClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields of this activity, and it extends the generated base class typed with its
 * view binding and view model.
 */
@AndroidEntryPoint
@OptIn(markerClass = [UnstableApi::class])
class RoadBookRouteDetailActivity : Hilt_RoadBookRouteDetailActivity<ActivityRoadBookRouteDetailBinding, RoadBookRouteDetailViewModel>() {

    /**
     * Initialized at the start of `initWithBundle`, before the map fragment is looked up or
     * created.
     */
    @Inject
    lateinit var privacyAcceptedSdkCoordinator: PrivacyAcceptedSdkCoordinator

    /**
     * Assigned only in `initMapFragment`, so `renderMapOverlays` checks `isInitialized` before
     * touching it.
     */
    internal lateinit var mapFragment: MapHostFragment
    /**
     * Makes the camera fit the track only once per non-empty point list. It is reset when a state
     * has no valid points, so the next track gets fitted again.
     */
    private var routeFitted = false
    /**
     * True while the bottom panel is expanded. Marker taps, note selection and the back handler
     * all check it.
     */
    internal var notePopupShown = false
    /**
     * Dismissed when the scroll view scrolls and when the panel collapses.
     */
    internal var notePopup: PopupWindow? = null
    /**
     * Id of the note shown in the preview bubble. Null when nothing is selected, and cleared when
     * a new state no longer contains that note.
     */
    internal var selectedNoteId: String? = null
    /**
     * Set together with `fullscreenRequest` in `enterVideoFullscreen`, and both are cleared in
     * `exitVideoFullscreen`.
     */
    internal var fullscreenVideo = false
    private var fullscreenRequest: RoadBookImprintPlaybackRequest? = null
    /**
     * The last state passed to `renderUiState`. Listeners that fire later read notes, points and
     * addresses from here.
     */
    var uiState = RoadBookRouteDetailUiState()

    /**
     * Starts with the key "remote". `initNoteList` replaces that key with the trimmed route id
     * when the id is not blank.
     */
    internal val noteAdapter: RoadBookRouteNoteAdapter = RoadBookRouteNoteAdapter().apply {
        routeKey = "remote"
        playbackState = RoadBookImprintPlaybackState.Idle
    }
    private val picAdapter: RoadBookRoutePicAdapter = RoadBookRoutePicAdapter()
    /**
     * Created on first use. The method references set in `initNoteList` already touch it, and
     * `onStop` releases it.
     */
    internal val playbackController by lazy {
        RoadBookImprintPlaybackController(this)
    }

    override fun getViewModelClass(): Class<RoadBookRouteDetailViewModel> = RoadBookRouteDetailViewModel::class.java

    /**
     * Casts the base class's view model to this screen's type.
     */
    private val viewModel get() = getViewModel() as RoadBookRouteDetailViewModel

    override fun isAdventureRecordMenu(): Boolean = true

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookRouteDetailBinding {
        return ActivityRoadBookRouteDetailBinding.inflate(inflater)
    }

    /**
     * `exitVideoFullscreen` repeats these same three window steps to restore the window after
     * fullscreen video.
     */
    override fun preCreate() {
        enableEdgeToEdge()
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(false)
    }

    /**
     * A blank or missing route id shows a toast and finishes without loading. Otherwise the id and
     * the values built from the Intent extras go to `load`.
     */
    override fun initViews() {
        val routeId = intent.getStringExtra(EXTRA_ROUTE_ID).orEmpty()
        if (routeId.isBlank()) {
            showToast(getString(R.string.road_book_route_detail_missing_id))
            finish()
            return
        }
        viewModel.load(routeId, intentFallback(routeId))
    }

    /**
     * Sets up the map fragment, note lists, back handling, click listeners, the player error
     * callback and the scroll listener, in that order.
     */
    override fun initWithBundle(bundle: Bundle?) {
        privacyAcceptedSdkCoordinator.initialize()
        initMapFragment()
        initNoteList()
        setupBackPressed()
        initClickListeners()
        initPlayer()
        initScrollListener()
    }

    /**
     * The two flows are collected in separate coroutines, so UI states and playback states render
     * independently of each other.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { state ->
                renderUiState(state)
            }
        }
        scope.launch {
            playbackController.state.collect { playbackState ->
                renderPlaybackState(playbackState)
            }
        }
    }

    /**
     * Leaves fullscreen first, which releases the fullscreen player view. Then it releases the
     * controller and drops the keep-screen-on flag, because no playback continues after the
     * activity stops.
     */
    override fun onStop() {
        exitVideoFullscreen()
        playbackController.release()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onStop()
    }

    /**
     * Clears the toast callback so the controller no longer keeps a reference to this activity's
     * `showToast`.
     */
    override fun onDestroy() {
        playbackController.errorCallback = null
        super.onDestroy()
    }

    /**
     * Any string extra that is missing becomes an empty string, and a missing category becomes 0.
     */
    private fun intentFallback(routeId: String): RoadBookRouteDetailFallback {
        return RoadBookRouteDetailFallback(
            routeId = routeId,
            title = intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            cover = intent.getStringExtra(EXTRA_COVER).orEmpty(),
            nickname = intent.getStringExtra(EXTRA_NICKNAME).orEmpty(),
            avatar = intent.getStringExtra(EXTRA_AVATAR).orEmpty(),
            cate = intent.getIntExtra(EXTRA_CATE, 0),
            cateText = intent.getStringExtra(EXTRA_CATE_TEXT).orEmpty(),
            mileage = intent.getStringExtra(EXTRA_MILEAGE).orEmpty(),
            startArea = intent.getStringExtra(EXTRA_START_AREA).orEmpty(),
            createTime = intent.getStringExtra(EXTRA_CREATE_TIME).orEmpty(),
            pointsJson = intent.getStringExtra(EXTRA_POINTS).orEmpty()
        )
    }

    /**
     * Reuses a fragment already attached under the tag, such as after the activity is recreated,
     * and only adds a new one otherwise. The map starts in satellite mode with gestures off to
     * match the collapsed panel.
     */
    private fun initMapFragment() {
        val fragmentTag = "road_book_route_detail_map"
        mapFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? MapHostFragment
            ?: MapHostFragment.newInstance(null, false).also { fragment ->
                supportFragmentManager.beginTransaction()
                    .add(R.id.mapContainer, fragment, fragmentTag)
                    .commit()
            }
        mapFragment.setLayerMode(MapLayerMode.SATELLITE)
        mapFragment.setGesturesEnabled(false)
        mapFragment.setEventListener(object : MapEventListener {
            override fun onMapReady() = Unit

            override fun onDrawStateChanged(state: MapDrawState) = Unit

            // Works only while the panel is expanded. The marker's payload key is matched against
            // note ids, which `renderMapOverlays` sets as payloads on note markers.
            override fun onMarkerSelected(selection: MapMarkerSelection) {
                val tag = selection.payloadKey
                if (!notePopupShown) return
                uiState.notes.firstOrNull { it.id == tag }?.let { renderNoteSelection(it) }
            }

            // Redraws polylines and markers on every view-state change, using the last stored UI
            // state.
            override fun onViewStateChanged(viewState: MapViewState) {
                renderMapOverlays(uiState)
            }

            override fun onCameraStart(state: MapViewState?) = Unit

            // Tapping anywhere on the map hides the note preview and the picture strip.
            override fun onMapClick(point: GeoPoint?) {
                clearSelectedNote()
            }

            override fun onCameraMove(state: MapViewState?) = Unit

            override fun onCameraIdle(state: MapViewState) = Unit
        })
    }

    /**
     * Back presses close things in order: first fullscreen video, then the expanded panel. Only
     * when neither is open does the activity finish.
     */
    private fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    fullscreenVideo -> exitVideoFullscreen()
                    notePopupShown -> collapseDetailPanel()
                    else -> finish()
                }
            }
        })
    }

    /**
     * Wires the note list callbacks to the playback controller and the fullscreen entry, then sets
     * up the vertical note list and the horizontal picture strip.
     */
    private fun initNoteList() {
        noteAdapter.onNoteClick = { note ->
            note?.let(::openRouteNoteMedia)
        }
        // For example, an id of " 42 " becomes the key "42", and a blank id keeps the key
        // "remote".
        val routeId = intent.getStringExtra(EXTRA_ROUTE_ID).orEmpty().trim()
        noteAdapter.routeKey = routeId.ifBlank { "remote" }
        noteAdapter.onAddressClick = playbackController::play
        noteAdapter.onSeek = playbackController::seekTo
        noteAdapter.onLikeClick = ::enterVideoFullscreen
        noteAdapter.onEmptyClick = playbackController::stop

        binding.rvNotes.layoutManager = LinearLayoutManager(this)
        binding.rvNotes.itemAnimator = null
        binding.rvNotes.adapter = noteAdapter

        binding.rvPics.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvPics.itemAnimator = null
        binding.rvPics.adapter = picAdapter
        picAdapter.listener = { note -> renderNoteSelection(note) }
        // Both the note text and the note image open the media of whichever note is currently
        // selected. They do nothing when no note is selected.
        binding.tvNoteDetail.setOnClickListener {
            uiState.notes.firstOrNull { it.id == selectedNoteId }?.let { openRouteNoteMedia(it) }
        }
        binding.ivNoteImage.setOnClickListener {
            uiState.notes.firstOrNull { it.id == selectedNoteId }?.let { openRouteNoteMedia(it) }
        }
    }

    private fun initClickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // 展开地图面板，与 collapseDetailPanel 相反
        binding.pullHeld.setOnClickListener {
            // Expanding only happens once. The panel fills its parent, the pull handle is swapped
            // for the peek, card and header views, map gestures are turned on, and the overlays
            // are redrawn and fitted to the track.
            if (notePopupShown) return@setOnClickListener
            notePopupShown = true
            val layoutParams = binding.bottomPanel.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.bottomPanel.layoutParams = layoutParams
            binding.pullHeld.visibility = View.GONE
            binding.detailPeek.visibility = View.VISIBLE
            binding.cardView.visibility = View.VISIBLE
            binding.detailHeader.visibility = View.VISIBLE
            mapFragment.setGesturesEnabled(true)
            renderMapOverlays(uiState)
            drawRoutePolyline()
        }
        binding.detailPeek.setOnClickListener { collapseDetailPanel() }
        binding.ivPreviewClose.setOnClickListener { clearSelectedNote() }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivLocateRoute.setOnClickListener { drawRoutePolyline() }
        // `true` targets the route's start point and `false` its end point.
        binding.ivStartNavigation.setOnClickListener { openPoiSearch(true) }
        binding.ivEndNavigation.setOnClickListener { openPoiSearch(false) }
        // The map opens full screen with its navigation and export controls.
        binding.mapContainer.setOnClickListener(RoadBookRouteClickListener(this, 5))
        binding.mapMenuButton.setOnClickListener(RoadBookRouteClickListener(this, 1))
    }

    private fun initPlayer() {
        // Every playback error the controller reports is shown as a toast.
        playbackController.errorCallback = { message ->
            showToast(message)
        }
    }

    private fun initScrollListener() {
        // Any scroll dismisses the note popup, if one is showing.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            notePopup?.dismiss()
        })
    }

    private fun enterVideoFullscreen(request: RoadBookImprintPlaybackRequest) {
        // Only works for a video request while not already in fullscreen, and only when the
        // controller is currently on the same request key. Otherwise the call does nothing.
        if (request.type == RoadBookImprintMediaType.VIDEO && !fullscreenVideo) {
            if (playbackController.state.value.requestOrNull()?.key == request.key) {
                fullscreenVideo = true
                fullscreenRequest = request
                // Turns off the inline player in the list and rebinds the row that is playing, so
                // the inline player stops showing that video while the fullscreen view takes it
                // over.
                if (!noteAdapter.playerDisabled) {
                    noteAdapter.playerDisabled = true
                    noteAdapter.playbackState?.requestOrNull()?.let { req ->
                        req.key?.let { noteAdapter.notifyItemByRequestKey(it) }
                    }
                }
                binding.fullscreenPlayer.visibility = View.VISIBLE
                binding.fullscreenPlayer.bind(
                    request = request,
                    playbackState = playbackController.state.value,
                    player = playbackController.player,
                    fullscreen = true,
                    onRequestClick = playbackController::play,
                    onSeek = playbackController::seekTo,
                    onDismiss = { exitVideoFullscreen() }
                )
                // Hides the status and navigation bars. `exitVideoFullscreen` shows them again.
                WindowInsetsControllerCompat(window, window.decorView)
                    .hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    private fun renderUiState(state: RoadBookRouteDetailUiState) {
        uiState = state
        binding.tvTitle.text = state.title
        binding.tvNickname.text = state.nickname
        // Joins the trimmed category text and creation time and skips blank parts. For example, "
        // Trail " and "" give "Trail".
        binding.tvMeta.text = listOf(state.cateText, state.createTime)
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .joinToString(" ")
        binding.tvStartAddress.text = state.startAddress
        binding.tvEndAddress.text = state.endAddress
        binding.tvDuration.text = state.duration
        binding.tvMileage.text = state.mileage
        binding.tvAltitude.text = state.altitude
        binding.tvRise.text = state.rise
        binding.tvRouteSummary.text = state.summary

        val hasNotes = state.notes.isNotEmpty()
        binding.notesDivider.visibility = if (hasNotes) View.VISIBLE else View.GONE
        binding.notesSection.visibility = if (hasNotes) View.VISIBLE else View.GONE
        // The playing key is read before the list is replaced, so it can be checked against the
        // new items.
        val activePlaybackKey = noteAdapter.playbackState?.requestOrNull()?.key
        val noteItems = state.notes.mapIndexed { index, note ->
            RoadBookRouteNoteListItem(
                note = note,
                address = state.noteAddresses.getOrNull(index) ?: ""
            )
        }
        noteAdapter.replaceItems(noteItems)
        // If no new item builds a request with the playing key, `onEmptyClick` is called.
        // `initNoteList` set it to `playbackController::stop`, so playback stops.
        if (activePlaybackKey != null) {
            val stillExists = noteItems.indices.any { index ->
                noteAdapter.createPlaybackRequest(noteItems[index], index)?.key == activePlaybackKey
            }
            if (!stillExists) {
                noteAdapter.onEmptyClick?.invoke()
            }
        }
        picAdapter.replaceItems(state.notes)
        // A selection whose note has disappeared from the new state is cleared.
        selectedNoteId?.let { id ->
            if (state.notes.none { it.id == id }) clearSelectedNote()
        }

        binding.ivLevel.setImageResource(riderLevelDrawable(state.riderLevel))
        val avatar = state.avatar.trim()
        // The avatar stays hidden until a drawable loads. A null result keeps it hidden, and a
        // blank URL clears the view.
        if (avatar.isBlank()) {
            GlideUtils.resetImage(binding.ivRiderAvatar, null)
            binding.ivRiderAvatar.visibility = View.GONE
        } else {
            binding.ivRiderAvatar.visibility = View.GONE
            GlideUtils.loadDrawable(this, avatar) {
                binding.ivRiderAvatar.setImageDrawable(it)
                binding.ivRiderAvatar.visibility = if (it != null) View.VISIBLE else View.GONE
            }
        }
        // The route's level icon shows once loaded, unless a newer state has named another icon meanwhile.
        val levelIcon = state.levelIcon.trim()
        binding.ivLevelIcon.visibility = View.GONE
        // The icon is hidden first. The callback only applies the drawable if `uiState` still
        // names the same trimmed icon URL, so a load for an older state cannot overwrite a newer
        // one.
        if (levelIcon.isNotBlank()) {
            GlideUtils.loadDrawable(this, levelIcon) {
                if (uiState.levelIcon.trim() == levelIcon) {
                    binding.ivLevelIcon.setImageDrawable(it)
                    binding.ivLevelIcon.visibility = if (it != null) View.VISIBLE else View.GONE
                }
            }
        }
        // Loads the cover image and shows the gradient placeholder drawable as the fallback.
        GlideUtils.loadImageSimple(binding.ivCover, state.cover, R.drawable.bg_gradient_placeholder)
        renderMapOverlays(state)
    }

    /**
     * Returns early until the map fragment exists. Points with invalid coordinates are dropped. If
     * none are left, the track and all markers are cleared and `routeFitted` is reset.
     */
    internal fun renderMapOverlays(state: RoadBookRouteDetailUiState) {
        if (!::mapFragment.isInitialized) return
        val points = state.points.mapNotNull { it.toGeoPoint() }
        if (points.isEmpty()) {
            routeFitted = false
            mapFragment.setPolylines(emptyList())
            mapFragment.setMarkers(emptyList())
            return
        }
        // A track line needs at least two points. A single valid point gets only the start marker
        // and no line.
        val polylines = if (points.size >= 2) {
            listOf(
                MapPolylineSpec(
                    id = "road_book_route_detail_track",
                    points = points,
                    widthDp = 7.0f,
                    colorInt = getColor(R.color.road_book_moment_route)
                )
            )
        } else {
            emptyList()
        }
        mapFragment.setPolylines(polylines)
        val markers = mutableListOf<MapMarkerSpec>()
        if (points.isNotEmpty()) {
            markers += MapMarkerSpec(
                id = "road_book_route_detail_start",
                position = points.first(),
                iconResId = R.drawable.road_book_map_start  // 起点标记
            )
            if (points.size > 1) {
                markers += MapMarkerSpec(
                    id = "road_book_route_detail_end",
                    position = points.last(),
                    iconResId = R.drawable.road_book_map_end  // 终点标记
                )
            }
            // 笔记标记：zIndex 按已添加的笔记标记数递增
            var noteMarkerCount = 0
            // Reads notes from `uiState`. When this is called from `renderUiState`, `uiState` has
            // already been set to the same state. Notes without valid coordinates are skipped, and
            // skipped notes do not advance the count.
            uiState.notes.forEachIndexed { index, note ->
                val point = note.toGeoPoint() ?: return@forEachIndexed
                // A note with a blank or null id falls back to its list index. For example, the
                // third note gets the id suffix "2".
                val markerIdPart = note.id.orEmpty().ifBlank { index.toString() }
                markers += MapMarkerSpec(
                    id = "road_book_route_detail_note_$markerIdPart",
                    position = point,
                    iconResId = RoadBookImprintMarkerPolicy.selectMessageResId(
                        note.video,
                        note.cover,
                        note.audio,
                        note.summary
                    ),
                    payloadKey = note.id,
                    zIndex = -100.0f + noteMarkerCount.coerceIn(0, 99000) * 0.001f
                )
                noteMarkerCount++
            }
        }
        mapFragment.setMarkers(markers)
        // The camera fits the track with 80 of padding only on the first non-empty render after a
        // reset. Later redraws keep the camera where it is.
        if (!routeFitted) {
            routeFitted = true
            mapFragment.fitPoints(80, points)
        }
    }

    private fun renderNoteSelection(note: RoadBookRouteNoteBean) {
        // Works only while the panel is expanded. The selection is stored both here and in the
        // picture adapter, and the adapter is fully refreshed.
        if (!notePopupShown) return
        selectedNoteId = note.id
        picAdapter.selectedId = note.id
        picAdapter.notifyDataSetChanged()

        binding.tvNoteTitle.text = note.summary.orEmpty()
        // The preview picks the first match in this order: cover image, audio, video, placeholder.
        // For example, a note with both a video and a cover shows its cover.
        when {
            !note.cover.isNullOrBlank() -> GlideUtils.loadImageSimple(binding.ivNoteImage, note.cover)
            !note.audio.isNullOrBlank() -> GlideUtils.resetImage(binding.ivNoteImage, R.drawable.ic_video_play_large)
            !note.video.isNullOrBlank() -> GlideUtils.resetImage(binding.ivNoteImage, R.drawable.ic_video_play_large)
            else -> GlideUtils.resetImage(binding.ivNoteImage, R.drawable.ic_road_book_note_placeholder)
        }
        binding.previewBubble.visibility = View.VISIBLE
        binding.rvPics.visibility = if (uiState.notes.isEmpty()) View.GONE else View.VISIBLE
        // The map only moves when the note has valid coordinates.
        val point = note.toGeoPoint()
        if (point != null) mapFragment.moveTo(point, null)
    }

    internal fun collapseDetailPanel() {
        // Collapsing only happens once. It reverses the expand steps, dismisses the popup, resets
        // the full-map layout shown below, clears the selection, turns map gestures off and refits
        // the track.
        if (!notePopupShown) return
        notePopupShown = false
        notePopup?.dismiss()
        val collapsedHeight = resources.getDimensionPixelSize(R.dimen.adventure_record_bottom_panel_collapsed_height)
        val layoutParams = binding.bottomPanel.layoutParams
        // The layout params are only reassigned when the height actually changes.
        if (layoutParams.height != collapsedHeight) {
            layoutParams.height = collapsedHeight
            binding.bottomPanel.layoutParams = layoutParams
        }
        binding.pullHeld.visibility = View.VISIBLE
        binding.detailPeek.visibility = View.GONE
        binding.cardView.visibility = View.GONE
        binding.detailHeader.visibility = View.GONE
        // The full map (RoadBookRouteClickListener 5) is undone too: the map at its own size, the
        // detail shown and the full-map bars hidden.
        binding.mapContainer.layoutParams = binding.mapContainer.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        binding.detailPanel.visibility = View.VISIBLE
        binding.fullMapTopBar.visibility = View.GONE
        binding.fullMapControls.visibility = View.GONE
        binding.fullMapActions.visibility = View.GONE
        clearSelectedNote()
        mapFragment.setGesturesEnabled(false)
        renderMapOverlays(uiState)
        drawRoutePolyline()
    }

    private fun clearSelectedNote() {
        // Clears the selection in both this activity and the picture adapter. It also hides the
        // preview bubble and the picture strip.
        selectedNoteId = null
        picAdapter.selectedId = null
        picAdapter.notifyDataSetChanged()
        binding.previewBubble.visibility = View.GONE
        binding.rvPics.visibility = View.GONE
    }

    internal fun exitVideoFullscreen() {
        // Does nothing unless fullscreen is active. Otherwise it releases the fullscreen view,
        // lets the inline row show the player again, and restores the window setup from
        // `preCreate` with the system bars visible.
        if (!fullscreenVideo) return
        binding.fullscreenPlayer.release()
        binding.fullscreenPlayer.visibility = View.GONE
        fullscreenVideo = false
        fullscreenRequest = null
        if (noteAdapter.playerDisabled) {
            noteAdapter.playerDisabled = false
            noteAdapter.playbackState?.requestOrNull()?.let { req ->
                req.key?.let { noteAdapter.notifyItemByRequestKey(it) }
            }
        }
        enableEdgeToEdge()
        WindowInsetsControllerCompat(window, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars())
        window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(false)
    }

    private fun renderPlaybackState(state: RoadBookImprintPlaybackState) {
        // Both the previous and the new request key are notified, so the row that stopped and the
        // row that started both rebind. When the two keys are equal, the set notifies that row
        // only once.
        val player = playbackController.player
        val oldKey = noteAdapter.playbackState?.requestOrNull()?.key
        val newKey = state.requestOrNull()?.key
        noteAdapter.playbackState = state
        noteAdapter.player = player
        setOf(oldKey, newKey).filterNotNull().forEach(noteAdapter::notifyItemByRequestKey)

        val request = state.requestOrNull()
        when {
            // While in fullscreen, a state for the same request rebinds the fullscreen player. Any
            // other state leaves fullscreen.
            fullscreenVideo && request?.key == fullscreenRequest?.key -> {
                binding.fullscreenPlayer.bind(
                    request = checkNotNull(request),
                    playbackState = state,
                    player = player,
                    fullscreen = true,
                    onRequestClick = playbackController::play,
                    onSeek = playbackController::seekTo,
                    onDismiss = { exitVideoFullscreen() }
                )
            }
            fullscreenVideo -> exitVideoFullscreen()
        }

        // The screen stays on only while a video is playing. Audio, paused and idle states clear
        // the flag.
        if (state is RoadBookImprintPlaybackState.Playing &&
            request?.type == RoadBookImprintMediaType.VIDEO
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    internal fun buildGpxFileName(): String {
        // Characters that are invalid in file names become underscores. For example, "A/B:C" gives
        // "A_B_C.gpx". A blank title uses the untitled string.
        val title = uiState.title.ifBlank { getString(R.string.road_book_route_detail_untitled) }
        return title.replace(Regex("""[\\/:*?"<>|]"""), "_").ifBlank {
            getString(R.string.road_book_route_detail_untitled)
        } + ".gpx"
    }

    // 打开外部媒体文件（音频/视频）
    private fun openExternalMedia(url: String?, mimeType: String) {
        // A blank or null URL shows the failure toast without launching anything.
        val mediaUrl = url.orEmpty().trim()
        if (mediaUrl.isBlank()) {
            showToast(getString(R.string.road_book_route_detail_media_open_failed))
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(mediaUrl), mimeType)
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        // A launch that throws, for example when no app can handle the URI and MIME type, shows
        // the same failure toast.
        runCatching { startActivity(intent) }.onFailure {
            showToast(getString(R.string.road_book_route_detail_media_open_failed))
        }
    }

    // 以起点或终点为目标打开多路线规划页
    fun openPoiSearch(startTarget: Boolean) {
        // Uses the route title as the name, and the start or end address and coordinates depending
        // on `startTarget`. The distance is left empty.
        val selection = HomeSearchPoiSelection(
            name = uiState.title,
            address = if (startTarget) uiState.startAddress else uiState.endAddress,
            distance = "",
            latitude = if (startTarget) uiState.startLat else uiState.endLat,
            longitude = if (startTarget) uiState.startLng else uiState.endLng,
            source = HomeSearchPoiSource.AMAP
        )
        // A selection whose `hasValidLocation` is false shows a toast and does not open the
        // planner.
        if (!selection.hasValidLocation) {
            showToast(getString(R.string.road_book_route_detail_point_invalid))
            return
        }
        startActivity(HomeMultiRouteActivity.createIntent(this, selection))
    }

    // 打开路书笔记的媒体内容（跳转详情页或播放音视频）
    internal fun openRouteNoteMedia(note: RoadBookRouteNoteBean) {
        // Video takes priority over audio, and both open in an external app. Notes with neither
        // open the note detail screen on the full note list.
        if (note.video?.isNotBlank() == true) {
            openExternalMedia(note.video, "video/*")
            return
        }
        if (note.audio?.isNotBlank() == true) {
            openExternalMedia(note.audio, "audio/*")
            return
        }
        // If the note is not in the list, `indexOfFirst` gives -1, which is raised to 0, so the
        // detail screen opens at the first note.
        val idx = uiState.notes.indexOfFirst { it.id == note.id }.coerceAtLeast(0)
        startActivity(RoadBookRouteNoteDetailActivity.createIntent(this, uiState.notes, idx, uiState.title))
    }

    // 面板布局完成后，将地图视野适配到整条轨迹
    internal fun drawRoutePolyline() {
        // The fit is posted to the bottom panel, so it runs after the panel's height change has
        // been laid out and the map's visible area is final.
        val points = uiState.points.mapNotNull { it.toGeoPoint() }
        if (points.isEmpty()) return
        binding.bottomPanel.post {
            mapFragment.fitPoints(80, points)
        }
    }

    private fun RoadBookRouteNoteBean.toGeoPoint(): GeoPoint? {
        // Uses the same validity check as route points, so note markers follow the same coordinate
        // rules.
        return if (isValidCoordinate(lat, lng)) GeoPoint(lat, lng) else null
    }

    private fun riderLevelDrawable(level: Int): Int {
        // Levels 1 to 10 each have their own drawable. Any other value, such as 0 or 11, uses the
        // pale drawable.
        return when (level) {
            10 -> R.drawable.ic_adventure_creator_level_gold
            9 -> R.drawable.ic_adventure_creator_level_purple
            8 -> R.drawable.ic_adventure_creator_level_orange
            7 -> R.drawable.ic_adventure_creator_level_blue
            6 -> R.drawable.ic_adventure_creator_level_green
            5 -> R.drawable.ic_adventure_creator_level_smoke
            4 -> R.drawable.ic_adventure_creator_level_red
            3 -> R.drawable.ic_adventure_creator_level_deep_blue
            2 -> R.drawable.ic_adventure_creator_level_emerald
            1 -> R.drawable.ic_adventure_creator_level_charcoal
            else -> R.drawable.ic_adventure_creator_level_pale
        }
    }

    companion object {
        /**
         * Extra keys shared by the Intent factories below and `intentFallback`.
         */
        private const val EXTRA_ROUTE_ID = "route_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COVER = "cover"
        private const val EXTRA_NICKNAME = "nickname"
        private const val EXTRA_AVATAR = "avatar"
        private const val EXTRA_CATE = "cate"
        private const val EXTRA_CATE_TEXT = "cate_text"
        private const val EXTRA_MILEAGE = "mileage"
        private const val EXTRA_START_AREA = "start_area"
        private const val EXTRA_CREATE_TIME = "create_time"
        private const val EXTRA_POINTS = "points"

        // ISO 8601 格式的 UTC 时间
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // A single shared formatter, used only by `formatUtcTime`.
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // 验证坐标有效性：非NaN、非无穷大、纬度在-90~90范围内、经度在-180~180范围内、非(0,0)原点
        internal fun isValidCoordinate(lat: Double, lng: Double): Boolean {
            // A NaN or infinite value fails the absolute-value checks. For example, (91.0, 10.0)
            // fails the latitude range and (0.0, 0.0) is rejected as the origin, while (30.5,
            // 104.0) passes.
            return kotlin.math.abs(lat) <= Double.MAX_VALUE &&
                kotlin.math.abs(lng) <= Double.MAX_VALUE &&
                lat in -90.0..90.0 && lng in -180.0..180.0 &&
                !(lat == 0.0 && lng == 0.0)
        }

        internal fun RoadBookRoutePointBean.toGeoPoint(): GeoPoint? {
            // Route points go through the same validity check as note coordinates, so invalid
            // points are dropped from the track and from fitting.
            return if (isValidCoordinate(lat, lng)) {
                GeoPoint(lat, lng)
            } else {
                null
            }
        }

        // 小于 10^10 的时间戳按秒处理，否则按毫秒处理
        fun formatUtcTime(time: Long): String? {
            // Zero or negative values give null. For example, 1500000000 is below the threshold,
            // so it is treated as seconds and becomes 1500000000000 milliseconds before
            // formatting.
            if (time <= 0L) return null
            val millis = if (time < 10000000000L) time * 1000L else time
            return DATE_FORMAT.format(Date(millis))
        }

        // 创建从我的路书列表进入详情页的Intent
        fun createFromMineRoute(context: Context, route: RoadBookMineRouteBean): Intent {
            // Sends no nickname, avatar or creation time, so the fallback gets empty strings for
            // those fields.
            return Intent(context, RoadBookRouteDetailActivity::class.java)
                .putExtra(EXTRA_ROUTE_ID, route.id.toString())
                .putExtra(EXTRA_TITLE, route.title.orEmpty())
                .putExtra(EXTRA_COVER, route.cover.orEmpty())
                .putExtra(EXTRA_CATE, route.cate)
                .putExtra(EXTRA_CATE_TEXT, route.cateText?.text.orEmpty())
                .putExtra(EXTRA_MILEAGE, route.mileage.orEmpty())
                .putExtra(EXTRA_START_AREA, route.startArea.orEmpty())
                .putExtra(EXTRA_POINTS, route.points.orEmpty())
        }

        // 由路书条目创建详情页的Intent（附带作者信息与创建时间）
        fun createFromRoute(context: Context, route: RoadBookRouteBean): Intent {
            // A blank `id` falls back to a positive `routeId`. If both are missing, the extra is
            // empty and `initViews` finishes with a toast. This factory sends no category text or
            // points.
            val routeId = route.id.ifBlank {
                route.routeId.takeIf { it > 0 }?.toString().orEmpty()
            }
            return Intent(context, RoadBookRouteDetailActivity::class.java)
                .putExtra(EXTRA_ROUTE_ID, routeId)
                .putExtra(EXTRA_TITLE, route.title)
                .putExtra(EXTRA_COVER, route.cover)
                .putExtra(EXTRA_NICKNAME, route.nickname)
                .putExtra(EXTRA_AVATAR, route.avatar)
                .putExtra(EXTRA_CATE, route.cate)
                .putExtra(EXTRA_MILEAGE, route.mileage)
                .putExtra(EXTRA_START_AREA, route.startArea)
                .putExtra(EXTRA_CREATE_TIME, route.createTime)
        }
    }
}
