/*
 * Shows a GPX route passed in by intent so the user can review it, name it, pick a motion type and
 * save it. initViews hands the route to the view model, and initWithBundle wires the title
 * counter, the map fragment, the buttons and back handling. onObserve turns uiStateFlow into
 * labels and map layers, and turns pageEvents into finishing the page or opening the motion-type
 * sheet. An import fits the map, waits, snapshots it to a cached JPEG and passes that Uri to
 * importRoute. Cover files are tracked in tempFiles and deleted in onDestroy.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookGpxData
import cn.solmeza.tanxian.app.data.model.RoadBookGpxWaypoint
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookImportBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookMotionTypeBinding
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMotionTypeAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookImportEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookImportUiState
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookImportViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapDrawState
import cn.solmeza.tanxian.maplib.core.MapEventListener
import cn.solmeza.tanxian.maplib.core.MapLayerMode
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import cn.solmeza.tanxian.maplib.core.MapViewState
import cn.solmeza.tanxian.maplib.ui.MapHostFragment

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.SheetCloseClickListener
import unnamed.RoadBookImportClickListener

/**
 * GPX 导入编辑页。
 */
@AndroidEntryPoint
class RoadBookImportActivity :
    Hilt_RoadBookImportActivity<ActivityRoadBookImportBinding, RoadBookImportViewModel>() {

    /**
     * Assigned in initWithBundle; renderMapState checks isInitialized so a state arriving before
     * then is skipped, but collapseMapPanel, fitMapToRoute and captureCoverUri use it unguarded.
     */
    lateinit var mapFragment: MapHostFragment

    /**
     * Casts the base class's view model to the class that getViewModelClass declares.
     */
    val viewModel: RoadBookImportViewModel
        get() = getViewModel() as RoadBookImportViewModel

    /** 地图面板是否处于展开浏览状态。 */
    var panelOpen = false

    /** 首次渲染成功后自动完成一次路线居中。 */
    var initialFitDone = false

    /** 推荐标题只在初次进入页面时写入，避免用户输入后被状态刷新覆盖。 */
    var titleInitialized = false

    /** 导入按钮锁定标记，加载结束后清除。 */
    var buttonLocked = false

    /** 动态类型选择弹窗。 */
    var motionTypeDialog: CommonBottomSheetDialog? = null

    /**
     * Cover JPEGs from saveCoverBitmap; they are added on the IO dispatcher and cleared in
     * onDestroy, so both sides lock on this list.
     */
    val tempFiles = mutableListOf<File>()

    override fun isAdventureRecordMenu(): Boolean = true

    override fun getViewModelClass(): Class<RoadBookImportViewModel> = RoadBookImportViewModel::class.java

    /**
     * 创建页面绑定。
     */
    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookImportBinding =
        ActivityRoadBookImportBinding.inflate(inflater)

    /**
     * Sets a white status bar; initWithBundle calls setLightStatusBar(true) again.
     */
    override fun preCreate() {
        window.statusBarColor = Color.WHITE
        setLightStatusBar(true)
    }

    override fun initViews() {
        val activity = this
        // A missing extra gives null and an object of another type fails the safe cast, so both
        // cases show the data-loss toast and finish before the view model receives anything.
        val gpxExtra = activity.intent.getSerializableExtra("extra_gpx_data")
        val gpxData = gpxExtra as? RoadBookGpxData
        if (gpxData == null) {
            activity.showToast(activity.getString(R.string.gpx_data_loss))
            activity.finish()
            return
        }
        activity.viewModel.applyRouteData(gpxData)
        // 先写入 GPX 数据，再静默加载运动类型选项。
        activity.viewModel.loadMotionTypes(showSheet = false)
    }

    override fun initWithBundle(savedInstanceState: Bundle?) {
        val activity: RoadBookImportActivity = this
        activity.setLightStatusBar(true)
        activity.binding.header.setTitle(activity.getString(R.string.page_title_create_route))
        activity.binding.header.setStatusBarInsetEnabled(true)
        // The counter is formatted with (current length, maxLength), first from the input's
        // current text and then after every edit, e.g. 12 characters against a limit of 30 passes
        // (12, 30).
        val maxLength = activity.resources.getInteger(R.integer.road_book_import_title_max_length)
        activity.binding.titleCounter.text = activity.getString(R.string.road_book_import_title_count, activity.binding.routeTitleInput.length(), maxLength)
        activity.binding.routeTitleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                activity.binding.titleCounter.text = activity.getString(R.string.road_book_import_title_count, length, maxLength)
            }
        })
        // Captured by onMapReady below; gestures start disabled and collapseMapPanel disables them
        // again.
        val mapLayerMode = MapLayerMode.STREET
        val maxZoom = 25
        val allowUserInteraction = false
        // Reusing the fragment found by tag keeps a recreated activity from adding a second map
        // into map_container.
        var findFragmentByTag = activity.supportFragmentManager.findFragmentByTag("road_book_import_map") as? MapHostFragment
        if (findFragmentByTag == null) {
            findFragmentByTag = MapHostFragment.newInstance()
            activity.supportFragmentManager.beginTransaction().add(R.id.map_container, findFragmentByTag, "road_book_import_map").commit()
        }
        activity.mapFragment = findFragmentByTag
        activity.mapFragment.setEventListener(object : MapEventListener {
            override fun onMapReady() {
                activity.mapFragment.setLayerMode(mapLayerMode)
                activity.mapFragment.setGesturesEnabled(allowUserInteraction)
            }

            override fun onCameraIdle(state: MapViewState) {
            }

            override fun onCameraStart(state: MapViewState?) {
            }

            override fun onMapClick(point: GeoPoint?) {
            }

            override fun onCameraMove(state: MapViewState?) {
            }

            // Redraws from the current state value, so a route that was emitted before the map
            // view was ready still gets drawn.
            override fun onViewStateChanged(state: MapViewState) {
                activity.renderMapState(activity.viewModel.uiStateFlow.value)
            }

            override fun onDrawStateChanged(state: MapDrawState) {
            }

            override fun onError(code: String?, message: String?) {
            }
        })
        activity.binding.expandButton.setOnClickListener(RoadBookImportClickListener(activity, DefaultFlagValue))
        activity.binding.collapseButton.setOnClickListener(RoadBookImportClickListener(activity, 1))
        activity.binding.motionTypeRow.setOnClickListener(RoadBookImportClickListener(activity, 2))
        activity.binding.importButton.setOnClickListener(ActionClickListener(activity, 1))
        // Back first collapses an open map panel, and only finishes the page when the panel is
        // already collapsed.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity.panelOpen) {
                    activity.collapseMapPanel()
                } else {
                    activity.finish()
                }
            }
        })
    }

    /**
     * Used for both trackPoints and waypoints, which turns every route point into the map
     * library's GeoPoint.
     */
    fun RoadBookGpxWaypoint.toGeoPoint(): GeoPoint = GeoPoint(latitude, longitude)

    /**
     * 收起地图面板，重新允许内容区滚动并关闭地图手势。
     */
    fun collapseMapPanel() {
        // Returns early when already collapsed, so the layout change and the refit run only once
        // per collapse.
        if (!panelOpen) return
        val collapsedHeight = resources.getDimensionPixelSize(R.dimen.road_book_import_map_collapsed_height)
        val layoutParams = binding.mapPanel.layoutParams
        layoutParams.height = collapsedHeight
        binding.mapPanel.layoutParams = layoutParams
        binding.collapseButton.isVisible = false
        binding.expandButton.isVisible = true
        binding.routeScrollView.isNestedScrollingEnabled = true
        mapFragment.setGesturesEnabled(false)
        panelOpen = false
        // Posted so the fit runs after the panel has been laid out at the collapsed height, not
        // the old expanded one.
        binding.mapPanel.post { fitMapToRoute() }
    }

    /**
     * 把轨迹和所有航点一起纳入视野。
     */
    fun fitMapToRoute() {
        val state = viewModel.uiStateFlow.value
        val routePoints = state.trackPoints.map { point -> point.toGeoPoint() }
        val waypointPoints = state.waypoints.map { point -> point.toGeoPoint() }
        val focusPoints = routePoints + waypointPoints
        // An empty route leaves the camera where it is.
        if (focusPoints.isEmpty()) return
        mapFragment.fitPoints(80, focusPoints)
    }

    /**
     * 把轨迹、起终点和航点同步到地图层。
     */
    fun renderMapState(state: RoadBookImportUiState) {
        // State can be collected before initWithBundle assigns the fragment, and touching it then
        // would throw.
        if (!::mapFragment.isInitialized) return
        val routePoints = state.trackPoints.map { point -> point.toGeoPoint() }
        val waypointPoints = state.waypoints.map { point -> point.toGeoPoint() }
        val allPoints = routePoints + waypointPoints
        // Returns before setMarkers and setPolylines, so with no points any layers already on the
        // map stay as they are.
        if (allPoints.isEmpty()) return

        val markerSpecs = mutableListOf<MapMarkerSpec>()
        // The first track point gets the start marker. The end marker is added only for two or
        // more points: with one point there is a single start marker, and with five points the
        // markers go at index 0 and index 4.
        state.trackPoints.firstOrNull()?.let { point ->
            markerSpecs += MapMarkerSpec("road_book_import_start", point.toGeoPoint(), R.mipmap.import_marker_start)
            if (state.trackPoints.size > 1) {
                state.trackPoints.last().let { end ->
                    markerSpecs += MapMarkerSpec("road_book_import_end", end.toGeoPoint(), R.mipmap.import_marker_end)
                }
            }
        }
        // Marker ids carry the list index (waypoint_0, waypoint_1, …), so each marker id stays
        // unique even when waypoint names repeat.
        state.waypoints.forEachIndexed { index, waypoint ->
            markerSpecs += MapMarkerSpec("road_book_import_waypoint_$index", waypoint.toGeoPoint(), R.mipmap.label_mm, title = waypoint.name, anchorX=20F)
        }

        mapFragment.setMarkers(markerSpecs)
        
        // A line needs at least two points; otherwise the empty list passed to setPolylines clears
        // any drawn track.
        val polylineSpecs = if (routePoints.size >= 2) {
            listOf(
                MapPolylineSpec(
                    id = "road_book_import_track",
                    points = routePoints,
                    widthDp = 10F,
                    gradientColors = listOf(
                        -15601626,
                        -590080
                    )
                )
            )
        } else {
            emptyList()
        }

        mapFragment.setPolylines(polylineSpecs)
        // Fits only on the first render that has points; later state updates keep the user's
        // current camera.
        if (!initialFitDone) {
            initialFitDone = true
            mapFragment.fitPoints(80, allPoints)
        }
    }

    /**
     * 定位路线后截取地图快照，作为导入封面。
     */
    suspend fun captureCoverUri(): Uri? {
        // Fits the route, then waits a fixed 450 ms so the camera move has happened before the
        // snapshot is taken.
        fitMapToRoute()
        delay(450L)
        // A null snapshot gives a null cover, and startImport still imports with it.
        val snapshot = mapFragment.mapController.takeSnapshot() ?: return null
        return saveCoverBitmap(snapshot.bitmap)
    }

    /**
     * 把封面位图写入缓存目录，写入失败时返回 null。
     */
    private suspend fun saveCoverBitmap(bitmap: Bitmap): Uri? = withContext(Dispatchers.IO) {
        // Any exception while creating the directory or writing the file becomes a null Uri.
        val uri = runCatching {
            val coverDir = File(cacheDir, "road_book_import_cover")
            if (!coverDir.exists()) {
                coverDir.mkdirs()
            }
            // Naming by current millisecond gives each capture its own file.
            val file = File(coverDir, "cover_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            }
            // Every cover written here is tracked so onDestroy can delete it, or deleted at once if
            // the page is already destroyed; each capture creates a new file rather than overwriting.
            synchronized(tempFiles) {
                if (isDestroyed) file.delete() else tempFiles.add(file)
            }
            Uri.fromFile(file)
        }.getOrNull()
        // Recycled after both success and failure, so the snapshot bitmap must not be used after
        // this call.
        bitmap.recycle()
        uri
    }

    /**
     * Runs in lifecycleScope, so if the page is destroyed mid-capture the coroutine is cancelled
     * and importRoute is never called.
     */
    fun startImport(title: String, summary: String) {
        lifecycleScope.launch {
            val coverUri = captureCoverUri()
            viewModel.importRoute(title, summary, coverUri)
        }
    }

    /**
     * Two collectors: the first mirrors state into views and the map, the second handles one-off
     * page events.
     */
    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiStateFlow.collect { state ->
                if (!titleInitialized && state.titleSuggestion.isNotBlank()) {
                    binding.routeTitleInput.setText(state.titleSuggestion)
                    binding.routeTitleInput.setSelection(binding.routeTitleInput.text?.length ?: 0)
                    titleInitialized = true
                }
                // Shows empty text until a motion type is selected.
                binding.motionTypeText.text = state.selectedMotionType?.text ?: ""
                binding.startLabel.text = state.startLabel
                binding.endLabel.text = state.endLabel
                binding.timeLabel.text = state.timeLabel
                binding.durationLabel.text = state.durationLabel
                binding.mileageLabel.text = state.mileageLabel
                binding.riseLabel.text = state.riseLabel
                renderMapState(state)
            }
        }
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    is RoadBookImportEvent.ImportSucceeded -> {
                        // Shows the success toast, then closes the page.
                        showToast("导入成功，已保存到本地")
                        finish()
                    }

                    is RoadBookImportEvent.ShowMotionTypeSheet -> showMotionTypeSheet(event.items)
                }
            }
        }
    }

    /**
     * 展示运动类型选择弹窗。
     */
    private fun showMotionTypeSheet(items: List<RoadBookMotionTypeBean>) {
        // Dismisses any sheet already open so that only one is shown at a time.
        motionTypeDialog?.dismiss()
        val dialogBinding = DialogRoadBookMotionTypeBinding.inflate(layoutInflater)
        val adapter = RoadBookMotionTypeAdapter()
        // Three items per row.
        dialogBinding.typeList.layoutManager = GridLayoutManager(this, 3)
        dialogBinding.typeList.itemAnimator = null
        dialogBinding.typeList.adapter = adapter
        adapter.replaceItems(items)
        // The dialog is kept so that onDestroy can dismiss it; later calls use ?. because it may
        // be null.
        val dialog = CommonDialogs.showBottomSheet(this, dialogBinding.root, cancelable = true, canceledOnTouchOutside = true)
        motionTypeDialog = dialog
        dialogBinding.closeIcon.setOnClickListener(SheetCloseClickListener(dialog, 4))
        // A pick goes to the view model, and the row text then updates through the uiStateFlow
        // collector rather than here.
        adapter.listener = { item ->
            viewModel.selectMotionType(item)
            dialog?.dismiss()
        }
    }

    /**
     * Loading disables the import button and dims it to 0.6 alpha. When loading ends, the button
     * is enabled at full alpha and buttonLocked is reset to false.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.importButton.isEnabled = false
            binding.importButton.alpha = 0.6f
        } else if (!buttonLocked) {
            binding.importButton.isEnabled = true
            binding.importButton.alpha = 1f
        } else {
            buttonLocked = false
            binding.importButton.isEnabled = true
            binding.importButton.alpha = 1f
        }
    }

    override fun onDestroy() {
        // Dismisses the sheet so its window does not outlive the activity.
        motionTypeDialog?.dismiss()
        // Holds the same lock as saveCoverBitmap, so a cover being saved is either deleted here or
        // deleted there once isDestroyed is true.
        synchronized(tempFiles) {
            tempFiles.forEach { it.delete() }
            tempFiles.clear()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Passed as the flag for the expand button's listener.
         */
        const val DefaultFlagValue = 0
    }
}
