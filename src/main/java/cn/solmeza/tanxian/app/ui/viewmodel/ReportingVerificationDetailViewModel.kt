/*
 * A Hilt-injected view model that drives a report's verification detail through
 * AdventureReportRepository. Each public method checks the report number, launches a coroutine in
 * viewModelScope and calls showLoading. On either result it calls hideLoading before publishing
 * anything. Loaded detail goes into uiState. Contact data and the all-checked outcome go out as
 * events on eventFlow, and failures are passed to sendEvent as text.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReportingVerificationDetailViewModel @Inject constructor(
    private val repository: AdventureReportRepository,
) : BaseViewModel() {

    /**
     * Starts with detail set to null, so observers see an empty state until loadDetail succeeds.
     */
    private val _uiState = MutableStateFlow(ReportingVerificationDetailUiState(null))
    val uiState: StateFlow<ReportingVerificationDetailUiState> = _uiState.asStateFlow()

    private val _eventChannel = SingleEventChannel<ReportingVerificationDetailEvent>()
    val eventFlow: Flow<ReportingVerificationDetailEvent> = _eventChannel.flow

    /**
     * A blank number reports a message through sendEvent instead of making a request, unlike the
     * other two loaders, which return silently.
     */
    fun loadDetail(reportNumber: String) {
        if (reportNumber.isBlank()) {
            sendEvent("报备编号为空")
            return
        }
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.getReportingVerificationDetail(reportNumber)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // Builds a fresh state rather than copying the old one, so any other field is
                    // reset. A failure leaves the previous detail in place.
                    _uiState.update { ReportingVerificationDetailUiState(detail = result.data) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    // A server message is shown when present; a blank one falls back to the fixed
                    // load-failed text.
                    sendEvent(result.message.ifBlank { "核验详情加载失败" })
                }
            }
        }
    }

    fun loadContactPhone(reportNumber: String) {
        if (reportNumber.isBlank()) return
        viewModelScope.launch {
            showLoading()
            // Passes 0 and 3 unchanged as the second and third arguments.
            when (val result = repository.remoteDataSource.getReportingScopeNamePhone(reportNumber, 0, 3)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // The contact data is sent once as an event and is not kept in uiState, so a
                    // later collector will not read it from state.
                    _eventChannel.send(ReportingVerificationDetailEvent.ContactLoaded(result.data))
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "未获取到电话号码" })
                }
            }
        }
    }

    /** 一键核验通过，成功后发送 AllChecked 事件 */
    fun submitAllPassed(reportNumber: String) {
        if (reportNumber.isBlank()) return
        viewModelScope.launch {
            showLoading()
            when (val result = repository.remoteDataSource.checkReportingAll(reportNumber)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // The text message goes out before AllChecked, so the message is queued first.
                    sendEvent(result.message.ifBlank { "操作成功" })
                    _eventChannel.send(ReportingVerificationDetailEvent.AllChecked)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作失败" })
                }
            }
        }
    }

    companion object
}
