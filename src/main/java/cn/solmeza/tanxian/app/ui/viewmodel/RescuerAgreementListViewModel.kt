/*
 * Shows the team agreements of one rescuer and lets the user confirm an agreement. loadAgreements
 * first saves the rescuer id in a field. It then fetches the list in viewModelScope and replaces
 * the whole UI state with the result. confirmAgreement sends the confirmation and, on success,
 * calls loadAgreements again with the saved id. Both methods wrap their network call in
 * showLoading and hideLoading, and report messages through sendEvent. The list only refreshes
 * after a confirmation if loadAgreements has already run with a positive id.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.RescueRepository
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RescuerAgreementListViewModel @Inject constructor(
    private val rescueRepository: RescueRepository,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    /**
     * Starts with an empty list, and each load result replaces the state as a whole rather than
     * merging into it.
     */
    private val mutableUiState = MutableStateFlow(RescuerAgreementListUiState(agreements = emptyList()))
    val uiState: StateFlow<RescuerAgreementListUiState> = mutableUiState.asStateFlow()

    /**
     * Stays 0 until a valid load, and while it is 0 a successful confirmation does not reload the
     * list.
     */
    private var rescuerId: Int = 0

    /**
     * 拉取协议列表。
     * @param rescuerId 救援员ID，<=0 视为异常。
     */
    fun loadAgreements(rescuerId: Int) {
        // 1. 异常参数兜底。
        if (rescuerId <= 0) {
            sendEvent("暂无救援员信息")
            return
        }
        // Saved before the coroutine starts, so a confirmation made while this load is still
        // running can already reuse the id.
        this.rescuerId = rescuerId
        // 2. 拉取协议列表。
        viewModelScope.launch {
            showLoading()
            try {
                when (val result = rescueRepository.remoteDataSource.fetchRescuerTeamAgreementList(rescuerId)) {
                    is NetworkResult.Success -> {
                        // A success with null data shows as an empty list.
                        mutableUiState.value = RescuerAgreementListUiState(agreements = result.data ?: emptyList())
                    }
                    is NetworkResult.Failure -> {
                        // A failed load clears any list shown before.
                        mutableUiState.value = RescuerAgreementListUiState(agreements = emptyList())
                        sendEvent(
                            result.message.ifBlank { "协议加载失败，请稍后重试" }
                        )
                    }
                }
            } finally {
                // In finally, so the loading indicator is hidden even when the call throws or the
                // coroutine is cancelled.
                hideLoading()
            }
        }
    }

    /** 主动确认协议，成功后重新拉取协议列表。 */
    fun confirmAgreement(agreementId: Int) {
        // 1. 异常参数兜底。
        if (agreementId <= 0) {
            sendEvent("协议类型异常")
            return
        }
        // 2. 调用确认协议接口。
        viewModelScope.launch {
            showLoading()
            try {
                // A user id of 0 or less is sent as null instead of as a number.
                val userId = sessionManager.currentUserId().takeIf { it > 0 }
                when (val result = rescueRepository.remoteDataSource.confirmRescuerTeamAgreementTime(
                    userId,
                    agreementId
                )) {
                is NetworkResult.Success -> {
                        sendEvent(
                            result.message.ifBlank { "协议确认成功" }
                        )
                    if (rescuerId > 0) {
                        // This reload launches its own coroutine with its own loading calls, while
                        // the finally block below still runs for this confirmation.
                        loadAgreements(rescuerId)
                    }
                }
                is NetworkResult.Failure -> {
                        sendEvent(
                            result.message.ifBlank { "协议确认失败，请稍后重试" }
                        )
                }
            }
            } finally {
                hideLoading()
            }
        }
    }
}
