/*
 * Loads one rescuer's details by id into a state flow, and separately fetches the current rescuer
 * application to send a one-off navigation event. Both methods launch in viewModelScope and show
 * loading until a finally block hides it. Failures go out through sendEvent, with fixed fallback
 * text when the server message is blank. loadInfo uses currentRescuerId and the loaded info
 * together as a cache key, so it can skip repeat requests unless forceRefresh is set.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.model.toEntryDecision
import cn.solmeza.tanxian.app.data.repository.RescueRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 我的-救援员信息页。
 */
@HiltViewModel
class MyJiuYuanRescuerInfoViewModel @Inject constructor(
    private val repository: RescueRepository,
    val sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * uiState starts with null info, which the cache check in loadInfo reads as nothing loaded
     * yet.
     */
    private val _uiState = MutableStateFlow(MyJiuYuanRescuerInfoUiState(info = null))
    val uiState: StateFlow<MyJiuYuanRescuerInfoUiState> = _uiState.asStateFlow()

    /**
     * A value of 0 means no id has been loaded; loadInfo rejects ids of 0 or less, so 0 never
     * matches a real request.
     */
    private var currentRescuerId: Int = 0
    /**
     * Navigation is sent on this channel, separate from uiState, so it is not kept as part of the
     * screen state.
     */
    private val _events = SingleEventChannel<MyJiuYuanRescuerInfoEvent>()

    val pageEvents: Flow<MyJiuYuanRescuerInfoEvent> = _events.flow

    /**
     * 查询当前救援员申请信息，并据此导航到“补全救援员信息”的入口。
     */
    fun openPrepareRescuerEntry() {
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.fetchInfo()) {
                    is NetworkResult.Success -> {
                        // A success with null data is treated as an empty bean, so a decision is
                        // still derived and navigation still happens.
                        val decision = (result.data ?: RescuerInfoBean()).toEntryDecision()
                        _events.send(MyJiuYuanRescuerInfoEvent.NavigatePrepareRescuer(decision = decision))
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "暂无救援员申请信息" })
                    }
                }
            } finally {
                // Runs even if the request or event send throws or the coroutine is cancelled, so
                // the loading indicator is always hidden.
                hideLoading()
            }
        }
    }

    /**
     * 加载救援员详情。
     */
    fun loadInfo(rescuerId: Int, forceRefresh: Boolean = false) {
        // A non-positive id sends a message without starting a request and leaves the current
        // state and id as they are.
        if (rescuerId <= 0) {
            sendEvent("暂无救援员信息")
            return
        }
        // Example: after info for id 5 has loaded, loadInfo(5) returns here; loadInfo(5, true) or
        // loadInfo(6) requests again.
        if (!forceRefresh && currentRescuerId == rescuerId && _uiState.value.info != null) {
            return
        }
        // A failed load for a new id leaves the earlier info in uiState, so the id is recorded
        // only with the info it loaded.
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.fetchRescuerTeamInfo(rescuerId)) {
                    is NetworkResult.Success -> {
                        val info = result.data
                        if (info == null) {
                            // A success without data only sends a message; the previous info and
                            // id stay in place.
                            sendEvent(result.message.ifBlank { "暂无救援员信息" })
                        } else {
                            currentRescuerId = rescuerId
                            _uiState.value = MyJiuYuanRescuerInfoUiState(info = info)
                        }
                    }

                    is NetworkResult.Failure -> {
                        sendEvent(result.message.ifBlank { "救援员信息加载失败" })
                    }
                }
            } finally {
                hideLoading()
            }
        }
    }
}
