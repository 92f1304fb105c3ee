/*
 * Binds the recording page to its view model with four collectors launched in the given scope. The
 * state collector stores the activity's uiState copy, switches panels and redraws the track
 * polyline and note markers. It also drives location follow when recording changes. The event
 * collector opens the motion-type, target and save sheets, plays reminders and finishes the page.
 * The other two collectors show messages as toasts and copy the loading flag into cameraLocked.
 * Rendering reads uiState after it is replaced, so every view reflects the newest state.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookMotionTypeBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordSaveBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTargetBinding
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookImprintMarkerPolicy
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookRecordingMarkerInput
import cn.solmeza.tanxian.app.ui.adapter.RoadBookMotionTypeAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordEvent
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.maplib.core.MapMarkerSpec
import cn.solmeza.tanxian.maplib.core.MapPolylineSpec
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.SheetCloseClickListener
import unnamed.MediaCompletionListener
import unnamed.MediaPlayerErrorListener
import unnamed.MediaPreparedListener
import unnamed.RoadBookDialogClickListener
import unnamed.RoadBookDialogConfirmClickListener
import unnamed.RoadBookDialogDismissListener
import unnamed.RouteTypeCheckListener

/**
 * 注册状态流和事件流订阅
 */
internal fun RoadBookRecordActivity.observeRecordState(lifecycleScope: CoroutineScope) {
    // Each collect suspends for as long as its flow runs, so each flow gets its own launch.
    lifecycleScope.launch {
        viewModel.uiState.collect { state ->
            val previous = uiState
            // These values are read before uiState is overwritten, so they describe the last
            // rendered state.
            val wasRecording = previous.recording
            val previousQuickLabels = previous.quickInputLabels
            uiState = state
            // Quick labels are redrawn only when the list changed and only while a label dialog
            // binding exists.
            if (previousQuickLabels != state.quickInputLabels) labelBinding?.let { renderQuickLabels(it, state.quickInputLabels) }

            val binding = requireBinding()
            // Before the session starts only the start panel shows. Afterwards the record panel
            // shows, with pause or resume depending on paused.
            binding.startPanel.visibility = if (!state.sessionStarted) View.VISIBLE else View.GONE
            binding.recordPanel.root.visibility = if (state.sessionStarted) View.VISIBLE else View.GONE
            binding.recordPanel.pauseButton.visibility = if (state.sessionStarted && !state.paused) View.VISIBLE else View.GONE
            binding.recordPanel.resumeButton.visibility = if (state.sessionStarted && state.paused) View.VISIBLE else View.GONE
            binding.recordPanel.paceText.text = state.paceText
            binding.recordPanel.mileageText.text = state.mileageText
            binding.recordPanel.altitudeText.text = state.altitudeText
            binding.recordPanel.timerText.text = state.timerText

            val trackPoints = state.trackPoints
            val displayStartPoint = state.displayStartPoint
            val livePreviewPoint = state.livePreviewPoint
            // Only points flagged trackPoint form the path. With none, the display start point
            // alone stands in. The live preview point is appended unless it already equals the
            // last point. Example: flagged A, B and preview C give A, B, C; no flagged points,
            // start S and preview C give S, C.
            val trackPath = trackPoints
                .filter { it.trackPoint }
                .map { it.point }
                .ifEmpty {
                    displayStartPoint?.let { listOf(it) } ?: emptyList()
                }
                .let { points ->
                    if (livePreviewPoint == null || points.lastOrNull() == livePreviewPoint) {
                        points
                    } else {
                        points + livePreviewPoint
                    }
                }
            // A polyline needs at least two points; with fewer, an empty overlay list is passed to
            // the map.
            val routeOverlays = if (trackPath.size >= 2) {
                val localSettings = uiState.localSettings
                val routeSettings = uiState.routeSettings
                // Width is chosen in this order: the local routeWidthValue as a number, then the
                // default routeWidth value. Next comes the default routeWidth text through
                // parseDistanceMeters with 6.0, and finally 6f. A non-numeric entry falls through
                // to the next source.
                val routeWidthDp = localSettings?.routeWidthValue?.toFloatOrNull()
                    ?: routeSettings?.defaultSettings?.routeWidth?.value?.toFloatOrNull()
                    ?: routeSettings?.defaultSettings?.routeWidth?.text
                        ?.let { RoadBookRecordViewModel.parseDistanceMeters(it, 6.0).toFloat() }
                    ?: 6f
                // A blank local color falls back to the default settings color; if that is missing
                // too, the color is an empty string.
                val routeColor = localSettings?.routeColor
                    ?.ifBlank { null }
                    ?: routeSettings?.defaultSettings?.routeColor.orEmpty()
                // A blank color becomes "#ff0000". A string parseColor rejects throws, runCatching
                // catches it, and Color.RED is used.
                val routeColorInt = routeColor
                    .runCatching { Color.parseColor(routeColor.ifBlank { "#ff0000" }) }
                    .getOrElse { Color.RED }
                listOf(
                    MapPolylineSpec(
                        id = "road_book_record_track",
                        points = trackPath,
                        widthDp = routeWidthDp,
                        colorInt = routeColorInt
                    )
                )
            } else {
                emptyList()
            }
            mapFragment.setPolylines(routeOverlays)

            // Each note on each track point becomes one marker input, with both indexes in its id;
            // the second note of the fourth point is record_note_3_1. The policy then supplies the
            // display position, icon and z-index used for each marker.
            val markerOverlays = RoadBookImprintMarkerPolicy
                .layoutRecordingMarkers(
                    trackPoints.flatMapIndexed { trackIndex, point ->
                        point.notes.mapIndexed { noteIndex, note ->
                            RoadBookRecordingMarkerInput(
                                id = "record_note_${trackIndex}_$noteIndex",
                                position = point.point,
                                video = note.video,
                                image = note.img,
                                audio = note.audio,
                                text = note.text
                            )
                        }
                    }
                )
                .map { layout ->
                    MapMarkerSpec(
                        id = layout.input.id,
                        position = layout.displayPosition,
                        iconResId = layout.iconResId,
                        zIndex = layout.zIndex
                    )
                }
            // With no display start point, the default center is used.
            val startPoint = displayStartPoint ?: defaultCenter
            val overlays = buildList {
                // The start marker goes on the first flagged track point. Only when there is none
                // does it use startPoint, and when both are missing no start marker is added.
                trackPoints.firstOrNull { it.trackPoint }?.point?.let { firstPoint ->
                    add(
                        MapMarkerSpec(
                            id = "road_book_record_start",
                            position = firstPoint,
                            iconResId = R.mipmap.ic_road_book_record_circle
                        )
                    )
                } ?: startPoint?.let { fallbackPoint ->
                    add(
                        MapMarkerSpec(
                            id = "road_book_record_start",
                            position = fallbackPoint,
                            iconResId = R.mipmap.ic_road_book_record_circle
                        )
                    )
                }
                // Note markers follow the start marker in the list handed to the map.
                addAll(markerOverlays)
            }
            mapFragment.setMarkers(overlays)
            updateSessionViews(state.sessionStarted)
            // Entering recording forces a follow restart, and any non-recording state restarts
            // follow without force. Staying in recording leaves the current follow or pending
            // restore untouched.
            val recording = state.recording
            setRecordingMode(state.sessionStarted)
            if (recording && !wasRecording) {
                cancelFollowRestore()
                startLocationFollow(force = true)
            } else if (!recording) {
                cancelFollowRestore()
                startLocationFollow(force = false)
            }
            updateLocationButton()
            // Top controls animate only when sessionStarted changes, sliding up by dp_80 over 300
            // ms on start and back to 0 otherwise. Repeated emissions of the same value do not
            // restart the animation.
            if (lastSessionStarted != state.sessionStarted) {
                lastSessionStarted = state.sessionStarted
                val topControlOffset =
                    if (state.sessionStarted) -resources.getDimension(R.dimen.dp_80) else 0f
                binding.leftControls.animate().translationY(topControlOffset).setDuration(300).start()
                binding.rightControls.animate().translationY(topControlOffset).setDuration(300).start()
            }
            refreshActionState()
        }
    }

    lifecycleScope.launch {
        viewModel.recordEvents.collect { event ->
            when (event) {
                is RoadBookRecordEvent.ShowMotionTypeSheet -> {
                    // Any open motion-type sheet is dismissed first, so only the newest one stays
                    // shown; items sit in a three-column grid.
                    motionTypeDialog?.dismiss()
                    val sheetBinding = DialogRoadBookMotionTypeBinding.inflate(layoutInflater)
                    val adapter = RoadBookMotionTypeAdapter()
                    sheetBinding.typeList.apply {
                        layoutManager = GridLayoutManager(this@observeRecordState, 3)
                        itemAnimator = null
                        this.adapter = adapter
                    }
                    adapter.replaceItems(event.items)
                    val dialog = CommonDialogs.showBottomSheet(
                        this@observeRecordState,
                        sheetBinding.root,
                        false,
                        false
                    )
                    motionTypeDialog = dialog
                    sheetBinding.closeIcon.setOnClickListener(SheetCloseClickListener(dialog, 6))
                    // Picking an item reports it to the view model and closes the sheet; dialog
                    // may be null, hence the safe call.
                    adapter.listener = {
                        viewModel.selectMotionType(it)
                        dialog?.dismiss()
                    }
                }
                is RoadBookRecordEvent.ShowTargetSheet -> {
                    val routeSettings = event.settings
                    targetDialog?.dismiss()
                    val sheetBinding = DialogRoadBookRecordTargetBinding.inflate(layoutInflater)
                    // The sheet starts on tag "dis" with the distance items. The check listener
                    // and confirm listener share these Ref holders, so switching type changes what
                    // confirm later reads.
                    val checkedTag = Ref.ObjectRef<String>()
                    checkedTag.element = "dis"
                    val selectedItems = Ref.ObjectRef<List<RoadBookRouteTargetItemBean>>()
                    selectedItems.element = routeSettings.distanceItems
                    RoadBookRecordActivity.bindUnifiedGoalType(selectedItems, sheetBinding, selectedItems.element)
                    sheetBinding.typeGroup.setOnCheckedChangeListener(
                        RouteTypeCheckListener(checkedTag, routeSettings, selectedItems, sheetBinding)
                    )
                    val dialog = CommonDialogs.showBottomSheet(
                        this@observeRecordState,
                        sheetBinding.root,
                        false,
                        false
                    )
                    targetDialog = dialog
                    sheetBinding.closeIcon.setOnClickListener(SheetCloseClickListener(dialog, 5))
                    // Reset closes the sheet and clears the target by passing null.
                    sheetBinding.resetButton.setOnClickListener {
                        dialog?.dismiss()
                        applyRecordTarget(null)
                    }
                    sheetBinding.confirmButton.setOnClickListener(
                        RoadBookDialogConfirmClickListener(selectedItems, sheetBinding, this@observeRecordState, dialog, checkedTag)
                    )
                }
                is RoadBookRecordEvent.ShowSaveDialog -> {
                    val canSave = event.canSave
                    // The save dialog is rebuilt each time and ignores back presses and outside
                    // touches. Its binding is stored on the activity so later save results can
                    // turn the loading state off.
                    saveDialog?.dismiss()
                    val saveBinding = DialogRoadBookRecordSaveBinding.inflate(layoutInflater)
                    val dialog = Dialog(this@observeRecordState).apply {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        setContentView(saveBinding.root)
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }
                    saveDialog = dialog
                    this@observeRecordState.saveBinding = saveBinding
                    // Loading starts off. The counter shows the current title length against
                    // route_title_input_max, and the watcher keeps it updated.
                    updateSaveLoading(saveBinding, saving = false)
                    val maxLength = resources.getInteger(R.integer.route_title_input_max)
                    saveBinding.titleCount.text = getString(
                        R.string.road_book_record_route_title_count,
                        saveBinding.titleInput.text.length,
                        maxLength
                    )
                    saveBinding.titleInput.addTextChangedListener(
                        RouteTitleCounterWatcher(
                            binding = saveBinding,
                            activity = this@observeRecordState,
                            maxLength = maxLength
                        )
                    )
                    dialog.setOnDismissListener(RoadBookDialogDismissListener(this@observeRecordState, dialog, 1))
                    // canSave chooses between the save layout with a title input and the
                    // cannot-save layout without one. The same two buttons get different texts,
                    // and both listeners receive canSave.
                    if (canSave) {
                        saveBinding.dialogTitle.text = getString(R.string.road_book_record_save_route)
                        saveBinding.titleInputLayout.visibility = View.VISIBLE
                        saveBinding.leftButton.text = getString(R.string.road_book_record_save_route_tip_title)
                        saveBinding.rightButton.text = getString(R.string.road_book_record_save_route_tip_content)
                    } else {
                        saveBinding.dialogTitle.text = getString(R.string.road_book_record_cant_save_route)
                        saveBinding.titleInputLayout.visibility = View.GONE
                        saveBinding.leftButton.text = getString(R.string.road_book_record_cant_save_route_tip_title)
                        saveBinding.rightButton.text = getString(R.string.road_book_record_cant_save_route_tip_content)
                    }
                    saveBinding.leftButton.setOnClickListener(RoadBookDialogClickListener(dialog, canSave, this@observeRecordState))
                    saveBinding.rightButton.setOnClickListener(RoadBookSaveDialogClickListener(canSave, dialog, this@observeRecordState, saveBinding))
                    // After showing, the window gets a transparent background and a width of
                    // dp_281 with wrapped height.
                    dialog.show()
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setLayout(resources.getDimensionPixelSize(R.dimen.dp_281), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                is RoadBookRecordEvent.PlayReminder -> {
                    showToast(event.message)
                    // From API S the vibrator comes from VibratorManager, on older versions from
                    // the deprecated service. A missing service or missing hardware skips
                    // vibration.
                    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        getSystemService(Context.VIBRATOR_MANAGER_SERVICE)?.let { service ->
                            (service as? VibratorManager)?.defaultVibrator
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                    }
                    // Vibrates once for 1000 ms, at default amplitude from API O, otherwise with
                    // the deprecated duration call.
                    vibrator?.takeIf { it.hasVibrator() }?.let { reminderVibrator ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            reminderVibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    1000,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            reminderVibrator.vibrate(1000)
                        }
                    }
                    // A missing or blank URL plays nothing. Otherwise the previous player is
                    // released and replaced before setup, so only the newest reminder plays.
                    event.audioUrl?.trim().orEmpty().takeIf { it.isNotBlank() }?.let { audioUrl ->
                        mediaPlayer?.release()
                        val player = MediaPlayer()
                        mediaPlayer = player
                        // Preparation runs asynchronously, and the listeners handle prepared,
                        // completion and error. If any setup step throws, the player is released,
                        // and mediaPlayer is cleared only if it still points at this player.
                        runCatching {
                            player.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build()
                            )
                            player.setDataSource(audioUrl)
                            player.setOnPreparedListener(MediaPreparedListener(1))
                            player.setOnCompletionListener(MediaCompletionListener(this@observeRecordState, 1))
                            player.setOnErrorListener(MediaPlayerErrorListener(this@observeRecordState, 1))
                            player.prepareAsync()
                        }.onFailure {
                            if (mediaPlayer === player) mediaPlayer = null
                            player.release()
                        }
                    }
                }
                // Dismisses the save dialog and returns RESULT_OK to the caller before closing.
                RoadBookRecordEvent.FinishPage -> {
                    saveDialog?.dismiss()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                RoadBookRecordEvent.SaveFailed -> {
                    // Turns loading off through the save binding, or clears saveInProgress
                    // directly when no save dialog binding exists.
                    saveBinding?.let { updateSaveLoading(it, saving = false) } ?: run {
                        saveInProgress = false
                    }
                }
            }
        }
    }

    lifecycleScope.launch {
        viewModel.events.collect { showToast(it) }
    }.also {
        lifecycleScope.launch {
            // cameraLocked mirrors the loading flag, and the action state is refreshed on every
            // change.
            viewModel.loadingStateFlow.collect { loading ->
                cameraLocked = loading
                refreshActionState()
            }
        }
    }
}
