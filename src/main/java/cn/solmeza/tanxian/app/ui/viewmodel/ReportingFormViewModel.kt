/*
 * Backs the adventure-reporting form screens: it saves organisation, personnel, plan and vehicle
 * records, loads their details and lookup lists, uploads images and runs licence OCR, all through
 * the repositories' remote data source. Nearly every public method launches a coroutine in
 * viewModelScope and turns the NetworkResult into one of three outputs: an update of _uiState, a
 * plain text message through the base class's sendEvent, or a typed ReportingFormEvent on one of
 * three single-event channels. Successful saves and plan loads also write into the shared
 * AdventureReportingSessionManager. Calls that block the user wrap the request in
 * showLoading/hideLoading, and every exit path hides it again. loadRoutes and loadPeople use
 * counters so that only the newest request may change state.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPlanSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingVehicleSaveRequest
import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository
import cn.solmeza.tanxian.app.data.repository.ReportingUploadRepository
import cn.solmeza.tanxian.app.manager.AdventureReportingSessionManager
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.vm.BaseViewModel
import cn.solmeza.tanxian.baselib.vm.event.SingleEventChannel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies both repositories; they are internal rather than private, so code in the same
 * module can reach them directly.
 */
@HiltViewModel
class ReportingFormViewModel @Inject constructor(
    internal val adventureReportRepository: AdventureReportRepository,
    internal val reportingUploadRepository: ReportingUploadRepository,
) : BaseViewModel() {
    /**
     * The initial state is built from twenty positional arguments, so their order must follow the
     * ReportingFormUiState constructor exactly; reordering parameters of the same type there would
     * still compile but seed the wrong fields.
     */
    internal val _uiState = MutableStateFlow(
        ReportingFormUiState(
            emptyList(), emptyList(), 0, false, false, null, null, false, null, emptyList(),
            null, emptyList(), null, -1, null, false, false, null, null, "",
        )
    )
    /**
     * Read-only view for the UI; every change in this class goes through _uiState.update so
     * concurrent coroutines do not overwrite each other's copy.
     */
    val uiState: StateFlow<ReportingFormUiState> = _uiState.asStateFlow()

    /**
     * Carries only VehicleChecked, from checkVehicle.
     */
    private val _vehicleEvents = SingleEventChannel<ReportingFormEvent>()
    val vehicleEvents: Flow<ReportingFormEvent> = _vehicleEvents.flow

    /**
     * Carries only the ShowSuccess dialogs built by submitApply and remindUsers and sent by
     * executeSuccessAction.
     */
    private val _successEvents = SingleEventChannel<ReportingFormEvent>()
    val successEvents: Flow<ReportingFormEvent> = _successEvents.flow

    /**
     * Carries save results, ImageUploaded and OrgOcrLoaded; text messages do not travel here but
     * through sendEvent.
     */
    private val _resultEvents = SingleEventChannel<ReportingFormEvent>()
    val resultEvents: Flow<ReportingFormEvent> = _resultEvents.flow

    /**
     * Token for the latest loadRoutes call: each call increments it and keeps its own copy, and a
     * reply whose copy no longer matches is dropped.
     */
    private var routeRequestId = 0

    /**
     * Token for the latest loadPeople call, used the same way as routeRequestId.
     */
    private var peopleRequestId = 0

    /**
     * Saves the organisation form; a successful save stores the returned bean in the session and
     * then emits OrgSaved.
     */
    fun saveOrg(request: ReportingOrgSaveRequest) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.saveReportingOrg(request)) {
                is NetworkResult.Success -> {
                    // A success whose bean is null or has a blank code is reported as a failure,
                    // and nothing reaches the session or resultEvents.
                    val bean = result.data.validate()
                    if (bean == null) {
                        hideLoading()
                        sendEvent("保存失败，接口未返回报备编号")
                        return@launch
                    }
                    // The bean is stored before OrgSaved is sent, so anything that reads the
                    // session manager when it handles the event already sees the new bean.
                    AdventureReportingSessionManager.setCommonBean(bean)
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存成功" })
                    _resultEvents.send(ReportingFormEvent.OrgSaved)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存失败，请重试" })
                }
            }
        }
    }

    /**
     * Same flow as saveOrg for a personnel record, ending with PersonSaved.
     */
    fun savePerson(request: ReportingPersonnelSaveRequest) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.saveReportingPersonnel(request)) {
                is NetworkResult.Success -> {
                    val bean = result.data.validate()
                    if (bean == null) {
                        hideLoading()
                        sendEvent("保存失败，接口未返回报备编号")
                        return@launch
                    }
                    AdventureReportingSessionManager.setCommonBean(bean)
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存成功" })
                    _resultEvents.send(ReportingFormEvent.PersonSaved)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存失败，请重试" })
                }
            }
        }
    }

    /**
     * Same flow as saveOrg for the plan; it also records the plan's institution type in the
     * session and returns isCreation inside PlanSaved.
     */
    fun savePlan(request: ReportingPlanSaveRequest, isCreation: Boolean) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.saveReportingPlan(request)) {
                is NetworkResult.Success -> {
                    val bean = result.data.validate()
                    if (bean == null) {
                        hideLoading()
                        sendEvent("保存失败，接口未返回报备编号")
                        return@launch
                    }
                    AdventureReportingSessionManager.setCommonBean(bean)
                    // institution is a string; only a value that parses as an integer updates the
                    // session. For example "2" sets 2, while "" or "a" leaves the previous type in
                    // place.
                    request.institution.toIntOrNull()?.let {
                        AdventureReportingSessionManager.setInstitutionType(it)
                    }
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存成功" })
                    // isCreation is passed through unchanged.
                    _resultEvents.send(ReportingFormEvent.PlanSaved(isCreation))
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存失败，请重试" })
                }
            }
        }
    }

    /**
     * Same flow as saveOrg for a vehicle, ending with VehicleSaved.
     */
    fun saveVehicle(request: ReportingVehicleSaveRequest) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.saveReportingVehicle(request)) {
                is NetworkResult.Success -> {
                    val bean = result.data.validate()
                    if (bean == null) {
                        hideLoading()
                        sendEvent("保存失败，接口未返回报备编号")
                        return@launch
                    }
                    AdventureReportingSessionManager.setCommonBean(bean)
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存成功" })
                    _resultEvents.send(ReportingFormEvent.VehicleSaved)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "保存失败，请重试" })
                }
            }
        }
    }

    /**
     * The three dialog texts are fixed here; the dialog goes out on successEvents only if the
     * submit call succeeds, and a failure shows a message instead.
     */
    fun submitApply(applyId: String) {
        val event = ReportingFormEvent.ShowSuccess(
            firstLine = "已提交探险报备信息。",
            secondLine = "审核期间请保持联系手机畅通。",
            closeText = "查看报备审核进度",
        )
        executeSuccessAction(
            action = { adventureReportRepository.remoteDataSource.submitMineReporting(applyId) },
            event = event,
        )
    }

    /**
     * Uploads the picked image and, on success, sends its URL tagged with the target, so the
     * screen knows which field to fill.
     */
    fun uploadReportingImage(uri: Uri, target: ReportingUploadTarget) {
        viewModelScope.launch {
            showLoading()
            val defaultMessage = "图片上传失败"
            // A successful upload changes no state itself: the URL goes out in ImageUploaded.
            when (val result = reportingUploadRepository.uploadReport(uri)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    // A null URL counts as blank, so both cases show the default failure message
                    // and emit no ImageUploaded.
                    val imageUrl = result.data.orEmpty()
                    if (imageUrl.isBlank()) {
                        sendEvent(defaultMessage)
                        return@launch
                    }
                    // The URL event is sent before the success message.
                    _resultEvents.send(ReportingFormEvent.ImageUploaded(target, imageUrl))
                    when (target) {
                        ReportingUploadTarget.ORG_LEGAL -> sendEvent("图片上传成功")
                        ReportingUploadTarget.PERSON_LICENSE -> sendEvent("文件上传成功")
                        ReportingUploadTarget.PLAN_PROMISE -> sendEvent("承诺书上传成功")
                        // PLAN_SAFETY and the other targets get no success message.
                        else -> Unit
                    }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { defaultMessage })
                }
            }
        }
    }

    /**
     * Success with null data sets guidanceHtml to an empty string, the same value a failure
     * leaves.
     */
    fun loadGuidance(applyId: Int) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.getReportingGuidance(applyId)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    _uiState.update { it.copy(guidanceHtml = result.data?.content.orEmpty()) }
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "指导意见加载失败" })
                    // Failure resets the text so guidance of an earlier id does not stay visible.
                    _uiState.update { it.copy(guidanceHtml = "") }
                }
            }
        }
    }

    /**
     * Loads the organisation detail into state, tracking loading, loaded and error flags.
     */
    fun loadOrg(orgId: String) {
        // A blank id makes no request and resets every org field, including orgLoaded, to its
        // empty value.
        if (orgId.isBlank()) {
            _uiState.update {
                it.copy(
                    org = null,
                    orgLoaded = false,
                    orgLoading = false,
                    orgLoadError = null,
                    orgAgreement = null,
                )
            }
            return
        }
        // Any earlier agreement is cleared as soon as a new load starts, so an agreement fetched
        // for another organisation is not shown next to this one.
        _uiState.update { it.copy(orgLoading = true, orgAgreement = null) }
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingOrg(orgId)) {
                is NetworkResult.Success -> _uiState.update {
                    // Success clears the error and may set org to null.
                    it.copy(org = result.data, orgLoading = false, orgLoadError = null, orgLoaded = true)
                }

                is NetworkResult.Failure -> {
                    // orgDetail keeps its previous value here; the same message goes into state and
                    // out as a one-off event.
                    val message = result.message.ifBlank { "机构信息加载失败" }
                    _uiState.update { it.copy(orgLoading = false, orgLoadError = message) }
                    sendEvent(message)
                }
            }
        }
    }

    /**
     * A blank id is ignored and leaves state untouched, unlike loadOrg, which resets its fields.
     */
    fun loadPlan(applyId: String) {
        if (applyId.isBlank()) return
        _uiState.update { it.copy(planLoading = true, planLoadError = null) }
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingPlan(applyId)) {
                is NetworkResult.Success -> {
                    val plan = result.data
                    // A success with no plan is handled like a failure, using the default message
                    // for both the state and the event.
                    if (plan == null) {
                        _uiState.update { it.copy(planLoading = false, planLoadError = "报备计划加载失败") }
                        sendEvent("报备计划加载失败")
                        return@launch
                    }
                    // The institution type from a loaded plan goes into the session, the same as
                    // after savePlan.
                    plan.institution?.let { AdventureReportingSessionManager.setInstitutionType(it) }
                    _uiState.update { it.copy(plan = plan, planLoading = false, planLoadError = null) }
                }
                is NetworkResult.Failure -> {
                    val msg = result.message.ifBlank { "报备计划加载失败" }
                    _uiState.update { it.copy(planLoading = false, planLoadError = msg) }
                    sendEvent(msg)
                }
            }
        }
    }

    /**
     * Loads the routes for one id, which is stored as routesCountyId.
     */
    fun loadRoutes(guidanceId: Int) {
        // The counter is bumped before the guard, so even a reset call makes any pending reply
        // stale.
        routeRequestId++
        val requestId = routeRequestId
        if (guidanceId <= 0) {
            _uiState.update {
                it.copy(
                    routes = emptyList(),
                    routesCountyId = 0,
                    routesLoading = false,
                    routesLoaded = false,
                    routesLoadError = null,
                )
            }
            return
        }
        // Old routes are cleared while loading, so stale routes are never shown under the new id.
        _uiState.update {
            it.copy(
                routes = emptyList(),
                routesCountyId = guidanceId,
                routesLoading = true,
                routesLoaded = false,
                routesLoadError = null,
            )
        }
        // Example: loadRoutes(5) takes token 1 and loadRoutes(7) takes token 2; when the reply for
        // 5 arrives, 1 ≠ 2 and it is dropped.
        viewModelScope.launch {
            val result = adventureReportRepository.remoteDataSource.getAdventureRoute(guidanceId)
            // A newer request has replaced this one
            if (requestId != routeRequestId) return@launch
            when (result) {
                is NetworkResult.Success -> _uiState.update {
                    // A second guard: the reply is applied only if the state still names the same
                    // id, and otherwise the state is returned unchanged.
                    if (it.routesCountyId != guidanceId) it
                    else it.copy(routes = result.data.orEmpty(), routesLoading = false, routesLoaded = true, routesLoadError = null)
                }

                is NetworkResult.Failure -> {
                    val msg = result.message.ifBlank { "报备路线加载失败" }
                    _uiState.update {
                        if (it.routesCountyId != guidanceId) it
                        else it.copy(routesLoading = false, routesLoaded = false, routesLoadError = msg)
                    }
                    // The error message is sent only after the token check, so stale failures stay
                    // silent.
                    sendEvent(msg)
                }
            }
        }
    }

    /**
     * Success produces no state change or message; only a failure is reported.
     */
    fun changeInstitution(code: String) {
        if (code.isBlank()) return
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.changeReportingInstitution(code)) {
                is NetworkResult.Success -> Unit
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "机构类型变更失败，请重试" })
            }
        }
    }

    /**
     * The person's code field is sent as the mobile number; a missing id or a blank code returns
     * without a request.
     */
    fun loadPlainPhone(person: ReportingPersonnelItemBean, position: Int) {
        val mobile = person.code.orEmpty()
        val matchedId = person.id ?: return
        if (mobile.isBlank()) return
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingScopeNamePhone(mobile, matchedId, position)) {
                is NetworkResult.Success -> {
                    // The list is read when the reply arrives, not when the call was made;
                    // position indexes that list.
                    val newPeople = _uiState.value.people.toMutableList()
                    // The entry is marked on a copy that replaces it, so the new state differs and
                    // is emitted; an out-of-range position changes nothing. A success without
                    // data stores a null phone yet still marks it visible.
                    newPeople.getOrNull(position)?.let { Gson().run { fromJson(toJson(it), it.javaClass) } }?.let {
                        it.plainPhone = result.data?.phone
                        it.isPhoneVisible = true
                        newPeople[position] = it
                    }
                    _uiState.update { it.copy(people = newPeople) }
                }
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "手机号获取失败" })
            }
        }
    }

    /**
     * On failure the previously loaded cities stay in state.
     */
    fun loadCities() {
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getAdventureCity()) {
                is NetworkResult.Success -> _uiState.update { it.copy(cities = result.data.orEmpty()) }
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "报备省市区加载失败" })
            }
        }
    }

    /**
     * Both a non-blank number and a positive id are required; otherwise nothing is requested.
     */
    fun loadVehicle(carId: Int, carNo: String) {
        if (carNo.isBlank() || carId <= 0) return
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingCar(carNo, carId)) {
                is NetworkResult.Success -> _uiState.update { it.copy(vehicle = result.data) }
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "车辆信息加载失败" })
            }
        }
    }

    /**
     * Uses the same guard as loadVehicle; carIsNa is passed to the check call unchanged.
     */
    fun checkVehicle(carNo: String, carBrandNo: String, carModelNo: String, carIsNa: Int, carId: Int) {
        if (carNo.isBlank() || carId <= 0) return
        viewModelScope.launch {
            showLoading()
            when (
                val result = adventureReportRepository.remoteDataSource.checkReportingCar(
                    carNo,
                    carIsNa,
                    carBrandNo,
                    carModelNo,
                    carId,
                )
            ) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作成功" })
                    // VehicleChecked follows the text message and goes on vehicleEvents, not
                    // resultEvents.
                    _vehicleEvents.send(ReportingFormEvent.VehicleChecked)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作失败" })
                }
            }
        }
    }

    fun loadPeople(matchId: Int, keyword: String) {
        // A blank keyword clears the results with no request, and -1 marks that no list is
        // loaded (else the reply's is_complete: 1 when every member has completed).
        peopleRequestId++
        val requestId = peopleRequestId
        if (keyword.isBlank()) {
            _uiState.update { it.copy(people = emptyList(), peopleComplete = -1) }
            return
        }
        viewModelScope.launch {
            val result = adventureReportRepository.remoteDataSource.getReportingPersonnelList(matchId, keyword)
            // A newer request has replaced this one
            if (requestId != peopleRequestId) return@launch
            // On failure the people list and peopleComplete keep their previous values.
            when (result) {
                is NetworkResult.Success -> _uiState.update {
                    // A success without data yields an empty list and peopleComplete 0.
                    it.copy(people = result.data?.list.orEmpty(), peopleComplete = result.data?.isComplete ?: 0)
                }

                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "人员列表加载失败" })
            }
        }
    }

    /**
     * After a delete the list is reloaded with carNo; a blank carNo clears the vehicle list
     * instead of fetching it.
     */
    fun deleteVehicle(carId: Int, carNo: String) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.deleteReportingCar(carId)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "删除成功" })
                    loadVehicles(carNo)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "删除失败" })
                }
            }
        }
    }

    /**
     * Same pattern as submitApply, with its own texts and the remind call.
     */
    fun remindUsers(applyId: String) {
        val event = ReportingFormEvent.ShowSuccess(
            firstLine = "已发送成员填报信息。",
            secondLine = "需全部成员完成填报，且其他信息填写完整后， 方可提交审核。",
            closeText = "查看/继续编辑报备内容",
        )
        executeSuccessAction(
            action = { adventureReportRepository.remoteDataSource.remindReportingUsers(applyId) },
            event = event,
        )
    }

    /**
     * A blank number empties the list without a request; on failure the old list stays.
     */
    fun loadVehicles(carNo: String) {
        if (carNo.isBlank()) {
            _uiState.update { it.copy(vehicles = emptyList()) }
            return
        }
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingCarList(carNo)) {
                is NetworkResult.Success -> _uiState.update { it.copy(vehicles = result.data?.list.orEmpty()) }
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "车辆列表加载失败" })
            }
        }
    }

    /**
     * Requires a non-blank perCard and a positive perId; matchId is not checked.
     */
    fun loadPerson(matchId: Int, perId: Int, perCard: String) {
        if (perCard.isBlank() || perId <= 0) return
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingPersonnel(matchId, perCard, perId)) {
                is NetworkResult.Success -> _uiState.update { it.copy(person = result.data) }
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "人员信息加载失败" })
            }
        }
    }

    /**
     * There is no guard on a blank orgId; a success with no data shows the same message as a
     * failure.
     */
    fun loadOrgAgreement(orgId: String) {
        viewModelScope.launch {
            when (val result = adventureReportRepository.remoteDataSource.getReportingOrgAgreement(orgId)) {
                is NetworkResult.Success -> result.data?.let { agreement ->
                    _uiState.update { it.copy(orgAgreement = agreement) }
                } ?: sendEvent("报备协议加载失败")
                is NetworkResult.Failure -> sendEvent(result.message.ifBlank { "报备协议加载失败" })
            }
        }
    }

    /**
     * The reload passes perCard as loadPeople's keyword, so a blank perCard empties the list, and
     * the reload also makes any pending people request stale.
     */
    fun deletePerson(perId: Int, matchId: Int, perCard: String) {
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.deleteReportingPersonnel(perId)) {
                is NetworkResult.Success -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "删除成功" })
                    loadPeople(matchId, perCard)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "删除失败" })
                }
            }
        }
    }

    /**
     * Runs OCR on an already uploaded path; a blank path makes no request.
     */
    fun recognizeOrgLicense(path: String) {
        if (path.isBlank()) return
        viewModelScope.launch {
            showLoading()
            when (val result = adventureReportRepository.remoteDataSource.ocrExplanation(path)) {
                is NetworkResult.Success -> {
                    // OCR data goes to resultEvents, the text to the message stream.
                    hideLoading()
                    // result.data is forwarded as it is, even when null.
                    _resultEvents.send(ReportingFormEvent.OrgOcrLoaded(result.data))
                    sendEvent("识别成功")
                }
                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "识别失败，请重试" })
                }
            }
        }
    }

    /**
     * Shared by submitApply and remindUsers: the payload is ignored, which is why the action
     * returns NetworkResult<*>; only success or failure chooses between the dialog and a message.
     */
    private fun executeSuccessAction(
        action: suspend () -> NetworkResult<*>,
        event: ReportingFormEvent.ShowSuccess,
    ) {
        viewModelScope.launch {
            showLoading()
            when (val result = action()) {
                is NetworkResult.Success -> {
                    hideLoading()
                    _successEvents.send(event)
                }

                is NetworkResult.Failure -> {
                    hideLoading()
                    sendEvent(result.message.ifBlank { "操作失败" })
                }
            }
        }
    }

    /**
     * Accepts a bean only if it carries a non-blank code; a null bean, a null code or a code of
     * only spaces all give null.
     */
    private fun ReportingCommonBean?.validate(): ReportingCommonBean? =
        this?.takeIf { !it.code.isNullOrBlank() }

    companion object
}
