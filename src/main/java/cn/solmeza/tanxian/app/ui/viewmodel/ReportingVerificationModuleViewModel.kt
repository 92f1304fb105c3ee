/*
 * Drives a report verification screen. Each load method first checks its inputs, then shows
 * loading and calls one remote data source method. On success it copies the result into one field
 * of an immutable UI state held in a StateFlow; on failure it sends a message event with a fixed
 * fallback text. The check methods share runCheck, which reports the server message and then emits
 * a Checked event. Validation runs synchronously before any coroutine is launched, so bad input
 * returns at once without showing loading.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReportingVerificationModuleViewModel @Inject constructor(
    val reportRepository: AdventureReportRepository
) : BaseViewModel() {

    /**
     * Seven positional arguments, two empty lists and the rest null, so the screen sees no data
     * until a load succeeds. Every write goes through update with copy, which touches only one
     * field, so concurrent loads do not overwrite each other's results.
     */
    val mutableUiState = MutableStateFlow(
        ReportingVerificationModuleUiState(null, null, emptyList(), emptyList(), null, null, null)
    )
    /**
     * Read-only view handed to the UI, while this class writes through mutableUiState.
     */
    val uiState = mutableUiState.asStateFlow()

    /**
     * Carries one-off outcomes such as PlanPlainLoaded and Checked that are not kept in uiState.
     * The screen collects them through eventFlow.
     */
    val eventChannel = SingleEventChannel<ReportingVerificationModuleEvent>()
    val eventFlow = eventChannel.flow

    // 加载必备物资详情
    fun loadMaterial(reportNo: String) {
        if (!validateReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            // On success, result.data is stored as it is, so material can still be null after a
            // successful call.
            when (val result = reportRepository.remoteDataSource.getReportingViewOnlyMaterialDetail(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    mutableUiState.update { it.copy(material = result.data) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    // A blank server message falls back to the fixed text, so the user never gets
                    // an empty message.
                    sendEvent(result.message.ifBlank { "必备物资加载失败" })
                }
            }
        }
    }

    // 加载组织机构/人员核验列表
    fun loadOrgList(reportNo: String) {
        if (!validateReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getCheckOrgList(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // A null payload or a null list both become an empty list, so orgPeople is
                    // never null. For example, data = null gives emptyList().
                    mutableUiState.update { state -> state.copy(orgPeople = result.data?.list.orEmpty()) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "组织机构/人员核验列表加载失败" })
                }
            }
        }
    }

    // 加载车辆信息核验列表
    fun loadCarList(reportNo: String) {
        if (!validateReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getCheckCarList(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // Same null handling as the organization list, applied to cars.
                    mutableUiState.update { state -> state.copy(cars = result.data?.list.orEmpty()) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "车辆核验列表加载失败" })
                }
            }
        }
    }

    // 查询组织机构核验详情
    fun loadOrgDetail(
        orgId: Int,
        checkObjectId: Int,
        reportNo: String
    ) {
        // Only checkObjectId and reportNo are validated here; orgId is passed on as given.
        if (!validateTarget(checkObjectId, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingOrgVerificationDetail(
                reportNo,
                orgId,
                checkObjectId
            )) {
                is NetworkResult.Success -> {
                    hideLoading()
                    mutableUiState.update { it.copy(orgDetail = result.data) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "机构详情加载失败" })
                }
            }
        }
    }

    fun loadPersonDetail(
        personId: Int,
        checkObjectId: Int,
        reportNo: String
    ) {
        // As in loadOrgDetail, personId is passed on without a check.
        if (!validateTarget(checkObjectId, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingPersonVerificationDetail(
                reportNo,
                personId,
                checkObjectId
            )) {
                is NetworkResult.Success -> {
                    hideLoading()
                    mutableUiState.update { it.copy(personDetail = result.data) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "人员详情加载失败" })
                }
            }
        }
    }

    // 加载计划详情
    fun loadPlan(reportNo: String) {
        if (!validateReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingViewOnlyPlanDetail(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    mutableUiState.update { it.copy(plan = result.data) }
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "计划详情加载失败" })
                }
            }
        }
    }

    fun loadPlanPlainInfo(reportNo: String) {
        if (!validateReportNo(reportNo)) return

        viewModelScope.launch {
            showLoading()
            // Always requests with the fixed arguments 0 and 3.
            when (val result = reportRepository.remoteDataSource.getReportingScopeNamePhone(reportNo, 0, 3)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    val data = result.data
                    // State is updated before the event is sent. The data therefore stays
                    // available for rendering while the screen also gets one signal on arrival.
                    mutableUiState.update { state -> state.copy(planPlainInfo = data) }
                    eventChannel.send(ReportingVerificationModuleEvent.PlanPlainLoaded(data))
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "负责人信息获取失败" })
                }
            }
        }
    }

    fun checkMaterial(
        checkType: Int,
        reportNo: String,
        opinion: String,
        remarks: String?
    ) {
        // Here remarks may be null, unlike in checkPlan and checkOrg, and it is forwarded
        // unchanged.
        if (!validateReportNo(reportNo)) return
        runCheck {
            reportRepository.remoteDataSource.checkReportingLogistics(reportNo, checkType, opinion, remarks)
        }
    }

    fun checkPlan(
        checkType: Int,
        reportNo: String,
        opinion: String,
        remarks: String
    ) {
        if (!validateReportNo(reportNo)) return
        runCheck {
            reportRepository.remoteDataSource.checkReportingPlan(reportNo, checkType, opinion, remarks)
        }
    }

    fun checkOrg(
        reportNo: String,
        checkType: Int,
        opinion: String,
        remarks: String,
        orgId: Int,
        pageSize: Int
    ) {
        // orgId is validated as the target id. For example, orgId = 0 stops the call with the
        // empty-target message.
        if (!validateTarget(orgId, reportNo)) return
        runCheck {
            reportRepository.remoteDataSource.checkReportingOrg(
                reportNo,
                checkType,
                opinion,
                remarks,
                orgId,
                pageSize
            )
        }
    }

    /**
     * Accepts any suspend call that returns a NetworkResult. On success the message is sent before
     * Checked, in that order. On failure only the message is sent and no Checked event follows, so
     * a failed check is never signalled as done. hideLoading runs first in both branches.
     */
    fun runCheck(block: suspend () -> NetworkResult<*>) {
        viewModelScope.launch {
            showLoading()
            when (val result = block()) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作成功" })
                    eventChannel.send(ReportingVerificationModuleEvent.Checked)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作失败" })
                }
            }
        }
    }

    /**
     * Sends a message and returns false, so callers only need to return. Whitespace-only input
     * counts as blank, so "  " is rejected.
     */
    fun validateReportNo(reportNo: String): Boolean {
        if (reportNo.isBlank()) {
            sendEvent("报备编号为空")
            return false
        }
        return true
    }

    /**
     * The report number is checked first, so a blank number with id 0 gives only the report-number
     * message. The id must be positive: 0 and -1 fail, while 1 passes.
     */
    fun validateTarget(
        checkObjectId: Int,
        reportNo: String
    ): Boolean {
        if (!validateReportNo(reportNo)) return false
        if (checkObjectId <= 0) {
            sendEvent("核验对象为空")
            return false
        }
        return true
    }

}
