/*
 * SOS screen: pick situations, record a voice note, follow the location, send the call (kept
 * offline and resent later by SosPendingRetryManager), show and refresh an active call, play its
 * audio, share the position and close the call with a reason.
 */
package cn.solmeza.tanxian.app.ui.activity.rescue

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.BatteryManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.solmeza.tanxian.app.data.model.MainSosRescueEvent
import cn.solmeza.tanxian.app.data.model.SosPhoneMark
import cn.solmeza.tanxian.app.data.model.SosCoordinateFormatter
import cn.solmeza.tanxian.app.databinding.ActivityMainSosRescueBinding
import cn.solmeza.tanxian.app.manager.SosAudioRecorder
import cn.solmeza.tanxian.app.ui.adapter.SosCallSituationAdapter
import cn.solmeza.tanxian.app.ui.viewmodel.MainSosRescueViewModel
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec
import cn.solmeza.tanxian.maplib.core.MapFacade
import cn.solmeza.tanxian.maplib.core.MapRuntime
import cn.solmeza.tanxian.maplib.location.LocationService
import cn.solmeza.tanxian.maplib.location.MapLocationSnapshot
import cn.solmeza.tanxian.maplib.location.hasValidPoint
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MainSosActivityCallback
import unnamed.MediaCompletionListener
import unnamed.MediaPlayerErrorListener
import unnamed.MediaPreparedListener
import unnamed.SosCallResultListener
import unnamed.SosRescueClickListener

@AndroidEntryPoint
class MainSosRescueActivity : Hilt_MainSosRescueActivity<ActivityMainSosRescueBinding, MainSosRescueViewModel>() {

    companion object {
        /** Reasons offered by the close-call dialog; the first one is preselected. */
        @JvmField
        val reasonOptions: List<String> = listOf("已脱离危险", "误触发送", "已联系到救援", "其他原因")

        /** A recording stops by itself after this many seconds. */
        private const val MAX_RECORD_SECONDS = 60

        private const val OFFLINE_SAVED_TIP = "呼救请求已保存，网络恢复后自动发送"
    }

    @get:JvmName("typedViewModel")
    val viewModel get() = getViewModel() as MainSosRescueViewModel

    override fun getViewModelClass() = MainSosRescueViewModel::class.java

    override fun createBinding(inflater: LayoutInflater) = ActivityMainSosRescueBinding.inflate(inflater)

    val locationGateway: LocationService by lazy(LazyThreadSafetyMode.NONE) {
        MapFacade.getLocationService(MapRuntime.defaultProviderType)
    }
    val locationListener = LocationService.Listener { snapshot -> handleLocationSnapshot(snapshot) }
    var isLocationListening = false
    var hasReceivedLocation = false

    var audioRecorder: SosAudioRecorder? = null
    @JvmField
    var recordedPath: String? = null
    @JvmField
    var isRecording = false
    var recordTimerJob: Job? = null
    private var mediaPlayer: MediaPlayer? = null

    private val situationAdapter = SosCallSituationAdapter()

    override fun initViews() {
        binding.rvSituation.layoutManager = LinearLayoutManager(this)
        binding.rvSituation.adapter = situationAdapter
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSendSos.setOnClickListener(SosRescueClickListener(this, 0))
        binding.tvHoldToRecord.setOnClickListener(SosRescueClickListener(this, 1))
        binding.ivRecordToggle.setOnClickListener(SosRescueClickListener(this, 2))
        binding.tvStopRecord.setOnClickListener(SosRescueClickListener(this, 3))
        binding.ivPlayRecord.setOnClickListener(SosRescueClickListener(this, 4))
        binding.ivPlayAudio.setOnClickListener(SosRescueClickListener(this, 5))
        binding.tvPlayAudio.setOnClickListener(SosRescueClickListener(this, 6))
        binding.tvCloseSos.setOnClickListener(SosRescueClickListener(this, 7))
        binding.tvShare.setOnClickListener { shareLocation() }
        binding.ivPlayRecord.visibility = View.GONE
    }

    override fun initData() {
        // Battery level goes into the phone mark sent with each state refresh.
        val battery = getSystemService(BatteryManager::class.java)
            ?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        if (battery != null && battery > 0) {
            viewModel.phoneMark = SosPhoneMark(viewModel.uiState.value.signalText, "$battery%")
            binding.tvBattery.text = "$battery%"
        }
        viewModel.loadInitial()
        val granted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            onConfirm()
        } else {
            // Without location no call can be sent, so refusing closes the page.
            CommonDialogs.showConfirmDialog(
                this,
                ConfirmDialogSpec(message = "一键呼救需要获取您的位置，请允许定位权限", cancelable = false, canceledOnTouchOutside = false),
                MainSosActivityCallback(this, 0),
                MainSosActivityCallback(this, 1)
            )
        }
    }

    override suspend fun onObserve(scope: CoroutineScope) {
        scope.launch {
            viewModel.uiState.collect { state ->
                situationAdapter.submitList(state.situations)
                val active = state.displayState.activeCall
                binding.layoutSend.visibility = if (active) View.GONE else View.VISIBLE
                binding.layoutActive.visibility = if (active) View.VISIBLE else View.GONE
                binding.tvPendingTip.visibility = if (state.hasPendingRequest) View.VISIBLE else View.GONE
                binding.tvPendingTip.text = OFFLINE_SAVED_TIP
                binding.tvCoordinate.text = state.latitudeText
                binding.tvAddress.text = state.address
                binding.tvSignal.text = state.signalText
                if (state.batteryPercent.isNotBlank()) binding.tvBattery.text = state.batteryPercent
                binding.tvRecordLabel.text = state.recordLabel
                binding.tvPlatform.text = state.platform
                binding.tvTeam.text = state.team
                val hasAudio = state.eau.isNotBlank()
                binding.ivPlayAudio.visibility = if (hasAudio) View.VISIBLE else View.GONE
                binding.tvPlayAudio.visibility = if (hasAudio) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            viewModel.pageEvents.collect { event ->
                when (event) {
                    MainSosRescueEvent.OfflineSaved -> {
                        showToast(OFFLINE_SAVED_TIP)
                        finish()
                    }
                    MainSosRescueEvent.FinishPage -> finish()
                }
            }
        }
    }

    /** Asks for location; SosCallResultListener starts listening once it is granted. */
    fun onConfirm() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            SosCallResultListener(this, 0)
        )
    }

    fun handleLocationSnapshot(snapshot: MapLocationSnapshot) {
        if (!snapshot.hasValidPoint()) return
        // The branch of TaskRunnable kind 9 (that class mixes library lambdas): store the new
        // location and show its coordinates and address. A blank address keeps the one shown.
        runOnUiThread {
            val latitude = snapshot.point.latitude
            val longitude = snapshot.point.longitude
            viewModel.longitude = longitude.toString()
            viewModel.latitude = latitude.toString()
            val uiStateFlow = viewModel.uiStateFlow
            uiStateFlow.value = uiStateFlow.value.copy(
                latitudeText = "${SosCoordinateFormatter.formatCoordinate(latitude, true)} \n ${SosCoordinateFormatter.formatCoordinate(longitude, false)}",
                address = snapshot.address.takeIf { it.isNotBlank() } ?: uiStateFlow.value.address
            )
            // refreshSosState runs on the first fix only.
            if (!hasReceivedLocation) {
                hasReceivedLocation = true
                viewModel.refreshSosState()
            }
        }
    }

    fun submitSos() {
        if (isRecording) stopRecording()
        // egy: the chosen situations' ids, comma-separated, in the order they were chosen.
        val situations = viewModel.uiState.value.situations
        val egy = situationAdapter.selectedPositions.mapNotNull { situations.getOrNull(it)?.id }.joinToString(",")
        viewModel.submitSos(egy, recordedPath)
    }

    suspend fun runRecordTimer() {
        var seconds = 0
        while (isRecording) {
            binding.tvRecordTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            if (seconds >= MAX_RECORD_SECONDS) {
                stopRecording()
                return
            }
            delay(1000)
            seconds++
        }
    }

    fun stopRecording() {
        recordTimerJob?.cancel()
        recordTimerJob = null
        val path = audioRecorder?.stopRecording()
        audioRecorder = null
        isRecording = false
        recordedPath = path
        if (path == null) showToast("录音失败")
        binding.tvHoldToRecord.visibility = View.VISIBLE
        binding.layoutRecording.visibility = View.GONE
        binding.tvRecordTip.visibility = View.GONE
        binding.tvRecordTime.visibility = View.GONE
        binding.ivPlayRecord.visibility = if (path != null) View.VISIBLE else View.GONE
    }

    fun playRecording(path: String?) {
        if (path.isNullOrBlank()) {
            showToast("暂无录音")
            return
        }
        stopPlayback()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setOnPreparedListener(MediaPreparedListener(0))
        player.setOnCompletionListener(MediaCompletionListener(this, 0))
        player.setOnErrorListener(MediaPlayerErrorListener(this, 0))
        try {
            player.setDataSource(path)
            player.prepareAsync()
        } catch (e: Exception) {
            handleAudioError()
        }
    }

    fun stopPlayback() {
        mediaPlayer?.let { if (it.isPlaying) it.stop() }
        releasePlayer()
    }

    fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun handleAudioError() {
        releasePlayer()
        showToast("录音播放失败")
    }

    private fun shareLocation() {
        val state = viewModel.uiState.value
        val text = "我正在发起求救，位置：${state.address}\n${state.latitudeText}"
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    override fun onDestroy() {
        recordTimerJob?.cancel()
        audioRecorder?.discardRecording()
        audioRecorder = null
        releasePlayer()
        if (isLocationListening) {
            locationGateway.removeListener(locationListener)
            isLocationListening = false
        }
        super.onDestroy()
    }
}
