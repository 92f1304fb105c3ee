/*
 * Drives an SOS rescue screen: it loads the list of danger situations and any saved pending
 * request, submits a distress call with an optional uploaded recording, refreshes the call's
 * server state, and cancels it. The screen must set latitude and longitude first, because
 * submitSos and refreshSosState stop early when either is blank. A successful submit stores the
 * returned id as sid and then calls refreshSosState, which fills in sid, the audio URL and the
 * labels from the server. When offline, or when a submit fails at network level, the request is
 * saved as JSON in private SharedPreferences under one fixed key, and closeSos removes that entry.
 * One-off outcomes reach the screen through pageEvents.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.MainSosRescueEvent
import cn.solmeza.tanxian.app.data.model.MainSosRescueUiState
import cn.solmeza.tanxian.app.data.model.PendingSosRequestBean
import cn.solmeza.tanxian.app.data.model.SosPhoneMark
import cn.solmeza.tanxian.app.data.model.SosRescueDisplayState
import cn.solmeza.tanxian.app.data.repository.OssUploadOptions
import cn.solmeza.tanxian.app.data.repository.SosRescueRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Provided by Hilt, and all work runs in viewModelScope, so coroutines still running are cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class MainSosRescueViewModel @Inject constructor(
    private val repository: SosRescueRepository
) : BaseViewModel() {
    /**
     * The initial state is built from positional arguments, so any edit must keep the
     * MainSosRescueUiState constructor's parameter order; sid starts at 0.
     */
    private val _uiState = MutableStateFlow(
        MainSosRescueUiState(
            emptyList(),
            SosRescueDisplayState.fromInt(0),
            0,
            "",
            "涉险情况",
            "呼救请求已保存，网络恢复后自动发送",
            "呼救请求已保存，网络恢复后自动发送",
            "",
            "",
            "",
            "良好",
            false
        )
    )
    val uiState: StateFlow<MainSosRescueUiState> = _uiState.asStateFlow()
    /** Written by the screen when a location fix arrives. */
    val uiStateFlow: MutableStateFlow<MainSosRescueUiState> get() = _uiState

    private val _events = SingleEventChannel<MainSosRescueEvent>()
    val pageEvents: Flow<MainSosRescueEvent> = _events.flow

    /**
     * Makes loadInitial run only once for the life of this ViewModel, since nothing resets it.
     */
    private var loaded = false
    /**
     * Serialized with toJson on every refreshSosState call, so changes made here take effect on
     * the next refresh.
     */
    var phoneMark: SosPhoneMark = SosPhoneMark("良好", "")

    /**
     * Stays empty until the screen sets it; while blank, submitSos shows a prompt and
     * refreshSosState does nothing.
     */
    var latitude = ""
    var longitude = ""

    fun loadInitial() {
        if (loaded) return
        loaded = true
        viewModelScope.launch {
            showLoading()
            try {
                val pending = repository.pendingStore.getPendingRequest()
                // Only status 0 or 1 counts as pending, so a request with status 2, or no stored
                // request, gives false.
                val hasPending = pending != null && (pending.status == 0 || pending.status == 1)
                val latestPending = repository.pendingStore.getPendingRequest()
                // displayState changes to SosRescueDisplayState(true) only for such a pending
                // request; otherwise the current value is kept.
                _uiState.value = _uiState.value.copy(
                    hasPendingRequest = hasPending,
                    displayState = if (latestPending != null && (latestPending.status == 0 || latestPending.status == 1)) SosRescueDisplayState(true) else _uiState.value.displayState
                )
                when (val result = repository.api.fetchInitial()) {
                    is NetworkResult.Success -> {
                        // If data or egy is null, the list is set to empty.
                        _uiState.value = _uiState.value.copy(situations = result.data?.egy ?: emptyList())
                    }
                    is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "涉险情况加载失败" })
                }
            } finally {
                // In finally, so the loading indicator is hidden even on failure or cancellation.
                hideLoading()
            }
        }
    }

    fun closeSos(content: String) {
        // Read before launching, so the sid at call time is the one that gets cancelled.
        val sid = _uiState.value.sid
        viewModelScope.launch {
            showLoading()
            try {
                // The saved pending request is deleted before the network call, so it is gone even
                // if the cancel request then fails.
                repository.pendingStore.context.getSharedPreferences("sos_pending_request", Context.MODE_PRIVATE).edit()
                    .remove("pending_request").apply()
                // A sid of 0 means no server call is known (it is the initial value, and orZero
                // maps a null id to 0), so the page closes without calling the API.
                if (sid != 0) {
                    when (val result = repository.api.cancelCall(sid.toString(), content)) {
                        is NetworkResult.Success -> _events.send(MainSosRescueEvent.FinishPage)
                        is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "关闭呼救失败" })
                    }
                } else {
                    _events.send(MainSosRescueEvent.FinishPage)
                }
            } finally {
                hideLoading()
            }
        }
    }

    fun refreshSosState() {
        // Copied before launching, so the request uses the coordinates as they were when the
        // refresh was asked for.
        val latitude = latitude
        val longitude = longitude
        if (latitude.isBlank() || longitude.isBlank()) return
        viewModelScope.launch {
            when (val result = repository.api.updateState(latitude, longitude, phoneMark.toJson())) {
                is NetworkResult.Success -> {
                    val data = result.data
                    if (data != null) {
                        val sid = data.sid.orZero()
                        // A blank egy falls back to the default label, and a blank rpn or rtn
                        // keeps the previous platform or team.
                        _uiState.value = _uiState.value.copy(
                            sid = sid,
                            eau = data.eau.orEmpty(),
                            displayState = SosRescueDisplayState.fromInt(sid),
                            recordLabel = data.egy.orEmpty().ifBlank { "涉险情况" },
                            platform = data.rpn.orEmpty().ifBlank { _uiState.value.platform },
                            team = data.rtn.orEmpty().ifBlank { _uiState.value.team }
                        )
                    }
                }
                is NetworkResult.Failure -> Unit
            }
        }
    }

    fun submitSos(address: String, audioPath: String?) {
        val latitude = latitude
        val longitude = longitude
        if (latitude.isBlank() || longitude.isBlank()) {
            sendEvent("请先开启定位权限")
            return
        }
        viewModelScope.launch {
            showLoading()
            try {
                // Offline, the local recording path is stored with the current eau and nothing is
                // uploaded yet.
                if (!repository.networkMonitor.isConnected()) {
                    savePendingRequest(latitude, longitude, address, _uiState.value.eau, audioPath ?: "")
                    _events.send(MainSosRescueEvent.OfflineSaved)
                    return@launch
                }
                // A null result means the file is missing or the upload failed; the user has
                // already been told, and return stops the submit while finally still hides
                // loading.
                val audioUrl = resolveAudioUrl(audioPath) ?: return@launch
                when (val result = repository.api.submitCall(latitude, longitude, address, audioUrl, "0")) {
                    is NetworkResult.Success -> {
                        val sid = result.data?.id.orZero()
                        _uiState.value = _uiState.value.copy(
                            displayState = SosRescueDisplayState.fromInt(sid),
                            sid = sid,
                            eau = audioUrl
                        )
                        // refreshSosState starts its own coroutine, so this coroutine goes on
                        // without waiting for it.
                        refreshSosState()
                    }
                    is NetworkResult.Failure -> {
                        // Network-level failures are kept as a pending request for a later resend
                        val cause = result.throwable
                        // For example, a ConnectException is saved for later, while a failure that
                        // has an HTTP code is saved only if the exception is one of the three
                        // network types.
                        val saveAsPending = cause is UnknownHostException ||
                            cause is ConnectException ||
                            cause is SocketTimeoutException ||
                            (result.code == null &&
                                (result.message.contains("网络连接失败") || result.message.contains("请求超时")))
                        if (saveAsPending) {
                            // The upload has already succeeded here, so the remote URL is stored
                            // and the local path is left blank.
                            savePendingRequest(latitude, longitude, address, audioUrl, "")
                            _events.send(MainSosRescueEvent.OfflineSaved)
                        } else {
                            sendEvent(result.message.ifBlank { "呼救失败，请稍后重试" })
                        }
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }

    private suspend fun resolveAudioUrl(path: String?): String? {
        val raw = path.orEmpty()
        // With no recording, the audio URL already held in state is reused.
        if (raw.isBlank()) return _uiState.value.eau
        val file = File(raw)
        if (!file.exists()) {
            sendEvent("录音文件无效")
            return null
        }
        // Uploads files up to 32 MiB (32 × 1024 × 1024 bytes); a success with null data returns an
        // empty string, which submitSos then sends as the audio URL.
        return when (val result = repository.ossRepository.uploadFile(file, OssUploadOptions(cacheDirName = "sos_rescue_audio_upload", tempFilePrefix = "sos_rescue_audio", maxBytes = 32L * 1024 * 1024))) {
            is NetworkResult.Success -> result.data ?: ""
            is NetworkResult.Failure -> {
                sendEvent(result.message.ifBlank { "录音上传失败" })
                null
            }
        }
    }

    private fun savePendingRequest(
        latitude: String,
        longitude: String,
        address: String,
        audioUrl: String,
        audioPath: String
    ) {
        // Positional arguments with longitude before latitude, in the order of
        // PendingSosRequestBean's constructor; the timestamp is the current time in milliseconds.
        val bean = PendingSosRequestBean(
            longitude,
            latitude,
            address,
            audioUrl,
            audioPath,
            System.currentTimeMillis(),
            0,
            0,
            "sosCall_v4"
        )
        val store = repository.pendingStore
        // One fixed key, so each save overwrites any earlier pending request; status is 0, which
        // loadInitial counts as pending, and apply writes in the background.
        store.context.getSharedPreferences("sos_pending_request", Context.MODE_PRIVATE).edit()
            .putString("pending_request", store.gson.toJson(bean.copy(status = 0)))
            .apply()
    }

    private fun Int?.orZero(): Int = this ?: 0
}
