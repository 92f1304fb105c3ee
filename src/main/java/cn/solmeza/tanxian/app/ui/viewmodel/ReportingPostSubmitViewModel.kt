/*
 * Drives the screens shown after a report is submitted: each public action checks the report
 * number, and the person index where one is needed, then launches a coroutine that shows loading,
 * calls one repository endpoint and hides loading on either outcome. A successful load copies its
 * data into one field of the shared uiState. Uploading, confirming agreements, loading the
 * certificate requirement and saving a supplement also push a one-off ReportingPostSubmitEvent
 * through uiEventChannel. A failure only surfaces a message through sendEvent, using the server's
 * message unless it is blank. Order matters for view-only persons: loadViewOnlyPerson must have
 * filled viewOnlyPerson before loadViewOnlyPersonPlainInfo can mark a row.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.ReportingPersonSupplementSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonBean
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.app.data.repository.ReportingUploadRepository
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReportingPostSubmitViewModel @Inject constructor(
    val reportRepository: AdventureReportRepository,
    val uploadRepository: ReportingUploadRepository
) : BaseViewModel() {

    /**
     * Starts with every field null and agreements empty. Each loader replaces only its own field
     * through copy, so results from different loads pile up in one state, and nothing here resets
     * them.
     */
    val uiState = MutableStateFlow(
        ReportingPostSubmitUiState(null, null, null, emptyList(), null, null, null, null, null, null, null)
    )
    /**
     * Read-only view for collectors. All writes go through uiState.update, which retries its copy
     * if another coroutine changed the value in between.
     */
    val uiStateFlow = uiState.asStateFlow()

    /**
     * One-off events that, unlike state, are not handed again to a new collector. The screen
     * collects uiEvents.
     */
    val uiEventChannel = SingleEventChannel<ReportingPostSubmitEvent>()
    val uiEvents = uiEventChannel.flow

    /**
     * Uploads the picked image. On success the returned string, or an empty string when the data
     * is null, is sent as CertificateUploaded, followed by the success message. No report number
     * is checked here.
     */
    fun uploadCertificate(imageUri: Uri) {
        viewModelScope.launch {
            showLoading()
            when (val result = uploadRepository.uploadReport(imageUri)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiEventChannel.send(ReportingPostSubmitEvent.CertificateUploaded(result.data.orEmpty()))
                    sendEvent("图片上传成功")
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "图片上传失败" })
                }
            }
        }
    }

    /**
     * A blank remark returns silently with no message, unlike the report number and person checks,
     * which each send their own message. On success the message is sent before AgreementConfirmed.
     */
    fun confirmAgreement(personIndex: Int, reportNo: String, remark: String) {
        if (!checkPersonInfo(personIndex, reportNo) || remark.isBlank()) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.confirmReportingFile(reportNo, personIndex, remark)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "确认成功" })
                    uiEventChannel.send(ReportingPostSubmitEvent.AgreementConfirmed)
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "确认失败" })
                }
            }
        }
    }

    /**
     * Null data becomes an empty list, so agreements never holds null after a successful load.
     */
    fun loadAgreements(personIndex: Int, reportNo: String) {
        if (!checkPersonInfo(personIndex, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getThreeAgreement(reportNo, personIndex)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(agreements = result.data.orEmpty()) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "协议加载失败" })
                }
            }
        }
    }

    /**
     * The result is both stored in state and emitted once as an event; it is passed on as is even
     * when it is null.
     */
    fun loadCertificateRequirement() {
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingCertificate()) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(certificate = result.data) }
                    uiEventChannel.send(ReportingPostSubmitEvent.ShowCertificateRequirement(result.data))
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "资质证书要求加载失败" })
                }
            }
        }
    }

    /**
     * Only personIndex and reportNo are validated; orgIndex goes to the server unchecked.
     */
    fun loadOrgVerificationDetail(orgIndex: Int, personIndex: Int, reportNo: String) {
        if (!checkPersonInfo(personIndex, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingOrgVerificationDetail(reportNo, orgIndex, personIndex)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(orgVerificationDetail = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "机构详情加载失败" })
                }
            }
        }
    }

    fun loadPersonInfo(personIndex: Int, reportNo: String) {
        if (!checkPersonInfo(personIndex, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingPersonInfo(reportNo, personIndex)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(personInfo = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "人员信息加载失败" })
                }
            }
        }
    }

    /**
     * Calls the same endpoint with the same scope argument 2 as loadViewOnlyPersonPlainInfo, but
     * stores the whole result in plainPersonInfo instead of merging it into a row.
     */
    fun loadPlainPersonInfo(personIndex: Int, reportNo: String) {
        if (!checkPersonInfo(personIndex, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingScopeNamePhone(reportNo, personIndex, 2)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(plainPersonInfo = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "明文信息获取失败" })
                }
            }
        }
    }

    /**
     * Loads the stored supplement for one person; saveSupplementPerson below writes it back.
     */
    fun loadSupplementPerson(personIndex: Int, reportNo: String) {
        if (!checkPersonInfo(personIndex, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingSupplementPerson(reportNo, personIndex)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(supplementPerson = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "人员补充信息加载失败" })
                }
            }
        }
    }

    /**
     * Needs only the report number; the same holds for the other view-only loaders without a
     * person index.
     */
    fun loadViewOnlyCar(reportNo: String) {
        if (!checkReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingViewOnlyCarDetail(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(viewOnlyCar = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "车辆详情加载失败" })
                }
            }
        }
    }

    fun loadViewOnlyMaterial(reportNo: String) {
        if (!checkReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingViewOnlyMaterialDetail(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(viewOnlyMaterial = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "必备物资加载失败" })
                }
            }
        }
    }

    fun loadViewOnlyPerson(reportNo: String) {
        if (!checkReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingViewOnlyPersonDetail(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(viewOnlyPerson = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "机构人员详情加载失败" })
                }
            }
        }
    }

    /**
     * fallbackIndex is a row position (among the type 2 entries) used when no row has the requested id.
     */
    fun loadViewOnlyPersonPlainInfo(personIndex: Int, fallbackIndex: Int, reportNo: String) {
        // checkPersonInfo rejects a personIndex of zero or below, so such an id never reaches the
        // row lookup or the fallback.
        if (!checkPersonInfo(personIndex, reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingScopeNamePhone(reportNo, personIndex, 2)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // If viewOnlyPerson has not been loaded yet, the result is dropped without a
                    // message. Loading was already hidden above, so the indicator does not stay
                    // on.
                    val oldModel = uiState.value.viewOnlyPerson ?: return@launch
                    // toMutableList makes a new list, so replacing a row below leaves the list
                    // inside oldModel untouched.
                    val personList = oldModel.sonData.orEmpty().toMutableList()
                    // Only the type 2 entries are rows (the organisation's type 1 entry heads the page); falls
                    // back to the fallbackIndex-th row when no row carries the requested id
                    val rows = personList.indices.filter { personList[it].type == 2 }
                    // Example: types [1, 2, 2, 2] with row ids 5, 7 and 9 give rows [1, 2, 3]. A
                    // personIndex of 8 matches no row, so fallbackIndex 1 picks position 2 (id 7).
                    // A fallbackIndex of 5 gives -1, and getOrNull(-1) yields null.
                    val index = rows.firstOrNull { personList[it].id == personIndex } ?: rows.getOrElse(fallbackIndex) { -1 }
                    // The row is marked on a copy that replaces it, so the new state differs from
                    // the one oldModel holds and is emitted. If fallbackIndex is also out of
                    // range, nothing is marked and the state stays as it was.
                    val target = personList.getOrNull(index)?.let { Gson().run { fromJson(toJson(it), it.javaClass) } }
                    if (target != null) {
                        // Null data leaves both plain fields null, but isPhoneVisible is still set
                        // to true.
                        target.plainPhone = result.data?.phone
                        target.plainRealName = result.data?.realName
                        target.isPhoneVisible = true
                        personList[index] = target
                    }
                    // Runs even when no row was marked; copyWithSonData rebuilds the model around
                    // the list, wrapped in a new ArrayList.
                    uiState.update {
                        it.copy(viewOnlyPerson = ReportingViewOnlyPersonBean.copyWithSonData(oldModel, ArrayList(personList)))
                    }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "手机号获取失败" })
                }
            }
        }
    }

    /**
     * Stores the plan detail; loadViewOnlyPlanPlainInfo fills the separate viewOnlyPlanPlainInfo
     * field.
     */
    fun loadViewOnlyPlan(reportNo: String) {
        if (!checkReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.getReportingViewOnlyPlanDetail(reportNo)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(viewOnlyPlan = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "计划详情加载失败" })
                }
            }
        }
    }

    fun loadViewOnlyPlanPlainInfo(reportNo: String) {
        if (!checkReportNo(reportNo)) return
        viewModelScope.launch {
            showLoading()
            // Only checkReportNo ran above, so the index 0 passed here is not rejected, as
            // checkPersonInfo would reject it.
            when (val result = reportRepository.remoteDataSource.getReportingScopeNamePhone(reportNo, 0, 3)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    uiState.update { it.copy(viewOnlyPlanPlainInfo = result.data) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "负责人信息获取失败" })
                }
            }
        }
    }

    /**
     * request.id serves as the person index and request.code as the report number. On success
     * SupplementSaved carries the same code and id back to the screen.
     */
    fun saveSupplementPerson(request: ReportingPersonSupplementSaveRequest) {
        if (!checkPersonInfo(request.id, request.code)) return
        viewModelScope.launch {
            showLoading()
            when (val result = reportRepository.remoteDataSource.saveReportingSupplementPerson(request)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存成功" })
                    uiEventChannel.send(ReportingPostSubmitEvent.SupplementSaved(request.code, request.id))
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存失败" })
                }
            }
        }
    }

    /**
     * The report number is checked first, so a blank number sends only that message. personIndex
     * must be positive: 0 or -1 sends the empty-person message. Because the message is already
     * sent when false is returned, callers just return.
     */
    fun checkPersonInfo(personIndex: Int, reportNo: String): Boolean {
        if (!checkReportNo(reportNo)) return false
        if (personIndex <= 0) {
            sendEvent("人员信息为空")
            return false
        }
        return true
    }

    /**
     * isBlank also rejects strings of only whitespace, so " " fails just like an empty string.
     */
    fun checkReportNo(reportNo: String): Boolean {
        if (reportNo.isBlank()) {
            sendEvent("报备编号为空")
            return false
        }
        return true
    }

    companion object
}
