/*
 * Loads an approved rescuer's profile and their agreements. It exposes them through one state flow
 * plus a one-shot event channel. loadInfo puts the profile and its formatted date into state.
 * showNotice serves an agreement from state if one is already held; otherwise it fetches the
 * agreement, stores it and then emits ShowNotice. Failures go out through the base class's
 * sendEvent.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.RescueDateFormatter
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.app.data.repository.RescueRepository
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

@HiltViewModel
class RescueApprovalPassedViewModel @Inject constructor(
    private val repository: RescueRepository,
) : BaseViewModel() {

    /**
     * Starts with an empty profile, a blank date and no agreements, so the screen can render
     * before loadInfo finishes.
     */
    private val mutableUiState = MutableStateFlow(RescueApprovalPassedUiState(RescuerInfoBean(), "", null, null))
    val uiState: StateFlow<RescueApprovalPassedUiState> = mutableUiState.asStateFlow()

    private val approvalEventChannel = SingleEventChannel<RescueApprovalEvent>()
    val approvalEvents: Flow<RescueApprovalEvent> = approvalEventChannel.flow

    fun loadInfo() {
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = repository.remoteDataSource.fetchInfo()) {
                    is NetworkResult.Success -> {
                        val info = result.data ?: RescuerInfoBean()
                        // Uses updateTime, or createTime when updateTime is blank, and formats it
                        // as a Chinese year-month-day date.
                        val approvalDateText = info.updateTime.ifBlank { info.createTime }
                            .let { RescueDateFormatter.formatDate(it, "yyyy年MM月dd日") }
                        mutableUiState.value = mutableUiState.value.copy(
                            info = info,
                            approvalDateText = approvalDateText,
                        )
                    }
                    is NetworkResult.Failure -> sendEvent(result.message)
                }
            } finally {
                // Placed in finally so the loading indicator is hidden even if the call throws or
                // is cancelled.
                hideLoading()
            }
        }
    }

    fun showNotice(type: Int) {
        // Type 0 reads the authorization agreement and type 1 the duty agreement. Any other type
        // has nothing cached.
        val cached = when (type) {
            0 -> mutableUiState.value.authorizationAgreement
            1 -> mutableUiState.value.dutyAgreement
            else -> null
        }
        // A cached agreement is emitted at once, with no request and no loading indicator.
        if (cached != null) {
            approvalEventChannel.send(RescueApprovalEvent.ShowNotice(type, cached))
            return
        }
        viewModelScope.launch {
            showLoading()
            // Type 0 requests "3". Every other type, including unknown ones, requests "2" and is
            // later stored as the duty agreement.
            val agreementType = if (type == 0) "3" else "2"
            try {
                when (val result = repository.remoteDataSource.fetchAgreement(agreementType)) {
                    is NetworkResult.Success -> {
                        val agreement = result.data
                        // A success with no body is reported like a failure.
                        if (agreement == null) {
                            sendEvent("协议加载失败，请稍后重试")
                        } else {
                            if (type == 0) {
                                mutableUiState.value = mutableUiState.value.copy(authorizationAgreement = agreement)
                            } else {
                                mutableUiState.value = mutableUiState.value.copy(dutyAgreement = agreement)
                            }
                            // State is updated before the event is sent, so the next request for
                            // this type is served from the cache.
                            approvalEventChannel.send(RescueApprovalEvent.ShowNotice(type, agreement))
                        }
                    }
                    is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "协议加载失败，请稍后重试" })
                }
            } finally {
                hideLoading()
            }
        }
    }

    companion object
}
