package cn.solmeza.tanxian.app.ui.activity

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.view.Window
import android.graphics.drawable.ColorDrawable
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookRecordBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordAudioBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordSaveBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTargetBinding
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTextLabelBinding
import cn.solmeza.tanxian.app.manager.RoadBookAudioRecorder
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordTarget
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordUiState
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog
import cn.solmeza.tanxian.maplib.core.GeoPoint
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import cn.solmeza.tanxian.maplib.location.isLive
import cn.solmeza.tanxian.maplib.ui.MapHostFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RoadBookDialogDismissListener
import unnamed.RoadBookRecordClickListener
import unnamed.RoadBookRecordSaveClickListener

/**
 * 路书记录页：地图上记录轨迹，途中添加文字/语音/拍摄标注，结束后保存。
 */
@AndroidEntryPoint
class RoadBookRecordActivity : Hilt_RoadBookRecordActivity<ActivityRoadBookRecordBinding>() {

    val viewModel: RoadBookRecordViewModel by viewModels()

    lateinit var mapFragment: MapHostFragment

    /** Last state drawn; the observers compare each new state against it. */
    var uiState = RoadBookRecordUiState()
    var lastSessionStarted: Boolean? = null
    var defaultCenter: GeoPoint? = null

    /** Text label dialog and its binding; cleared by its dismiss listener. */
    @JvmField
    var labelDialog: Dialog? = null
    @JvmField
    var labelBinding: DialogRoadBookRecordTextLabelBinding? = null
    var motionTypeDialog: CommonBottomSheetDialog? = null
    var targetDialog: CommonBottomSheetDialog? = null
    @JvmField
    var saveDialog: Dialog? = null
    @JvmField
    var saveBinding: DialogRoadBookRecordSaveBinding? = null
    @JvmField
    var saveInProgress = false
    var recordDialog: Dialog? = null
    var audioRecorder: RoadBookAudioRecorder? = null
    var playJob: Job? = null
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var followRestoreJob: Job? = null
    var userTouchingMap = false
    var locationFollowing = false
    /** While a session runs the map keeps following the user. */
    private var recordingMode = false
    /** Set once location updates were asked for. */
    var locationRequested = false
    /** Last fix was valid, live and not mocked. */
    @JvmField
    var hasGoodFix = false
    val locationListener = LocationService.Listener { snapshot ->
        hasGoodFix = snapshot.hasValidPoint() && snapshot.isLive && !snapshot.isMock
        updateLocationButton()
        handleLocationSnapshot(snapshot)
    }
    /** Set while the view model loads; actions wait until it clears. */
    var cameraLocked = false

    override fun createBinding(inflater: LayoutInflater): ActivityRoadBookRecordBinding =
        ActivityRoadBookRecordBinding.inflate(inflater)

    override fun initWithBundle(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the map under its tag.
        var fragment = supportFragmentManager.findFragmentByTag("road_book_record_map") as? MapHostFragment
        if (fragment == null) {
            fragment = MapHostFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.map_container, fragment, "road_book_record_map").commit()
        }
        mapFragment = fragment
        mapFragment.setEventListener(RoadBookRecordMapEventListener(this))
        onBackPressedDispatcher.addCallback(this, RoadBookRecordBackPressedCallback(true))
        val binding = requireBinding()
        binding.backButton.setOnClickListener(RoadBookRecordClickListener(this, 0))
        binding.zoomInButton.setOnClickListener(RoadBookRecordClickListener(this, 1))
        binding.zoomOutButton.setOnClickListener(RoadBookRecordClickListener(this, 2))
        binding.locationButton.setOnClickListener(RoadBookRecordClickListener(this, 3))
        binding.trackButton.setOnClickListener(RoadBookRecordClickListener(this, 4))
        binding.settingsButton.setOnClickListener(RoadBookRecordClickListener(this, 6))
        binding.startButton.setOnClickListener(RoadBookRecordClickListener(this, 7))
        binding.recordPanel.audioButton.setOnClickListener(RoadBookRecordClickListener(this, 8))
        binding.recordPanel.cameraButton.setOnClickListener(RoadBookRecordClickListener(this, 9))
        binding.recordPanel.pauseButton.setOnClickListener(RoadBookRecordClickListener(this, 10))
        binding.recordPanel.resumeButton.setOnClickListener(RoadBookRecordClickListener(this, 11))
        binding.recordPanel.stopButton.setOnClickListener(RoadBookRecordClickListener(this, 12))
        observeRecordState(lifecycleScope)
    }

    override fun initViews() {
        viewModel.loadRouteSettings()
        viewModel.loadQuickInputs()
        // Location permission first; its handler starts the updates.
        RoadBookRecordClickListener(this, 5).onClick(binding.locationButton)
    }

    fun requireBinding(): ActivityRoadBookRecordBinding = binding

    /** Start and record panels swap; the map controls stay. */
    fun updateSessionViews(sessionStarted: Boolean) {
        binding.settingsButton.visibility = if (sessionStarted) View.GONE else View.VISIBLE
    }

    /** Buttons only take clicks while no load or save is running. */
    fun refreshActionState() {
        val enabled = !cameraLocked && !saveInProgress
        binding.startButton.isEnabled = enabled
        binding.recordPanel.root.isEnabled = enabled
        binding.recordPanel.audioButton.isEnabled = enabled
        binding.recordPanel.cameraButton.isEnabled = enabled
        setRecordControlsEnabled(enabled)
    }

    fun updateLocationButton() {
        binding.locationButton.isSelected = locationFollowing && hasGoodFix
    }

    fun setRecordingMode(enabled: Boolean) {
        recordingMode = enabled
    }

    /** A user's locate request re-centres at once. */
    fun startLocating() = startLocationFollow(force = true)

    /** Fixes from the location service go to the recorder. */
    fun startLocationUpdates() {
        locationRequested = true
        val service = MapFacade.getLocationService(MapRuntime.defaultProviderType)
        service.addListener(locationListener)
        service.startWithReason("road_book_recording")
    }

    /** Framing the whole track stops following; showLiveTrack brings it back later. */
    fun prepareTrackLayer() {
        cancelFollowRestore()
        locationFollowing = false
        updateLocationButton()
    }

    fun setRecordControlsEnabled(enabled: Boolean) {
        binding.recordPanel.pauseButton.isEnabled = enabled
        binding.recordPanel.resumeButton.isEnabled = enabled
        binding.recordPanel.stopButton.isEnabled = enabled
    }

    fun showLiveTrack() {
        setRecordControlsEnabled(true)
        followRestoreJob = lifecycleScope.launch { restoreLocationFollow() }
    }

    /** GO asks for the motion type first; the goal sheet then starts the session. */
    fun startRecord() = viewModel.requestStartRecord()

    fun applyRecordTarget(target: RoadBookRecordTarget?) = viewModel.startRecord(target)

    fun saveRoute(title: String) {
        lifecycleScope.launch { saveRouteWithTitle(title) }
    }

    fun cancelFollowRestore() {
        followRestoreJob?.cancel()
        followRestoreJob = null
    }

    /** Follows the user's location; forced follow re-centres even after a camera gesture. */
    fun startLocationFollow(force: Boolean) {
        if (!force && (userTouchingMap || (!recordingMode && locationFollowing))) return
        locationFollowing = true
        mapFragment.recenter()
    }

    fun resumeLocationFollow() = startLocationFollow(force = false)

    fun handleMapLoaded() {
        if (!uiState.recording) startLocationFollow(force = false)
    }

    fun handleLocationSnapshot(snapshot: MapLocationSnapshot) {
        viewModel.onLocationUpdate(snapshot)
    }

    /** With a current fix the camera opens at once, without a new location lookup. */
    fun hasRecordingPermissions(): Boolean = hasGoodFix && uiState.currentSnapshot != null

    fun handleCameraResult(result: Any?) = RoadBookRecordCameraResultCallback(this).invoke(result as ActivityResult)

    /** A photo or video becomes a note: the label dialog asks for its text. */
    fun addRecordNote(videoPath: String, imagePath: String) = showTextLabelDialog(audioPath = "", videoPath = videoPath, imagePath = imagePath)

    /** A saved audio clip becomes a note the same way. */
    fun playRecording(path: String) = showTextLabelDialog(audioPath = path, videoPath = "", imagePath = "")

    /** Text is required only for a note without media. */
    fun showTextLabelDialog(audioPath: String, videoPath: String, imagePath: String) {
        labelDialog?.dismiss()
        val labelBinding = DialogRoadBookRecordTextLabelBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(labelBinding.root)
        }
        labelDialog = dialog
        this.labelBinding = labelBinding
        labelBinding.labelCount.text = "0/200"
        labelBinding.labelInput.addTextChangedListener(RoadBookRecordTextLabelWatcher(labelBinding))
        renderQuickLabels(labelBinding, uiState.quickInputLabels)
        val requireText = audioPath.isBlank() && videoPath.isBlank() && imagePath.isBlank()
        labelBinding.saveButton.setOnClickListener(
            RoadBookRecordSaveClickListener(labelBinding, requireText, this, audioPath, videoPath, imagePath, dialog)
        )
        dialog.setOnDismissListener(RoadBookDialogDismissListener(this, dialog, 0))
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setLayout(resources.getDimensionPixelSize(R.dimen.dp_281), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** One tap target per quick label; a tap appends it to the input. */
    fun renderQuickLabels(binding: DialogRoadBookRecordTextLabelBinding, labels: List<String>) {
        binding.quickLabels.removeAllViews()
        labels.forEach { label ->
            val view = TextView(this)
            view.text = label
            view.setPadding(16, 8, 16, 8)
            view.setOnClickListener { binding.labelInput.append(label) }
            binding.quickLabels.addView(view)
        }
    }

    fun updateSaveLoading(binding: DialogRoadBookRecordSaveBinding, saving: Boolean) {
        saveInProgress = saving
        binding.leftButton.isEnabled = !saving
        binding.rightButton.isEnabled = !saving
        refreshActionState()
    }

    /** Map snapshot used as cover, null when the map gives none. */
    suspend fun captureCoverPathOrNull(): String? {
        val snapshot = mapFragment.mapController.takeSnapshot() ?: return null
        val file = File(cacheDir, "road_book_record_cover_${System.currentTimeMillis()}.png")
        file.outputStream().use { snapshot.bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    override fun onDestroy() {
        if (locationRequested) {
            val service = MapFacade.getLocationService(MapRuntime.defaultProviderType)
            service.removeListener(locationListener)
            service.stopWithReason("road_book_recording")
        }
        playJob?.cancel()
        // Its dismiss listener discards a clip still being recorded and releases the recorder.
        recordDialog?.dismiss()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    enum class AudioPlayState { DEFAULT, PLAYING, PAUSE }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Shows the goal items of the checked type in the target sheet. */
        @JvmStatic
        fun bindUnifiedGoalType(
            selected: Ref.ObjectRef<List<RoadBookRouteTargetItemBean>>,
            sheetBinding: DialogRoadBookRecordTargetBinding,
            items: List<RoadBookRouteTargetItemBean>
        ) {
            selected.element = items
            val picker = sheetBinding.targetPicker
            // displayedValues is cleared first: a shorter array than the old range would throw.
            picker.displayedValues = null
            picker.minValue = 0
            picker.maxValue = (items.size - 1).coerceAtLeast(0)
            picker.value = 0
            picker.displayedValues = if (items.isEmpty()) null else items.map { it.text.orEmpty() }.toTypedArray()
        }

        /** Starts (or resumes) recording and the 180 s timer. */
        @JvmStatic
        fun startPlayback(
            binding: DialogRoadBookRecordAudioBinding,
            recorder: RoadBookAudioRecorder,
            activity: RoadBookRecordActivity,
            audioPath: String,
            duration: Ref.IntRef,
            playState: Ref.ObjectRef<AudioPlayState>
        ) {
            // start() resumes a paused recorder.
            recorder.start(audioPath)
            playState.element = AudioPlayState.PLAYING
            binding.playButton.setImageResource(R.mipmap.iv_can_pause)
            activity.playJob?.cancel()
            activity.playJob = activity.lifecycleScope.launch {
                startRecordAudioTimer(playState, duration, recorder, binding)
            }
        }
    }
}
