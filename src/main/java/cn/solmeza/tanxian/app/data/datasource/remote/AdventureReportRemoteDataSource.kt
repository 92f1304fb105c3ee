/*
 * Wraps each adventure-reporting call of AppApiService in NetworkCallExecutor.execute, so callers
 * receive whatever that executor returns rather than the raw service result. Every method is a
 * suspend call that forwards its arguments into a lambda for the executor to run. A few methods
 * reshape those arguments on the way. Save methods unpack a request object into the service's
 * named parameters, while the rest pass ids, page numbers and query strings straight through. The
 * class keeps no state between calls and enforces no order, so the sequence of check, save and
 * submit steps rests with callers and the server.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.ReportingOrgSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPersonSupplementSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPlanSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingVehicleSaveRequest
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class holds only its two injected references and no mutable fields, so the one scoped
 * instance can serve concurrent coroutines without extra coordination. apiService is internal
 * rather than private, so other code in the module can call the service directly and skip the
 * executor.
 */
@Singleton
class AdventureReportRemoteDataSource @Inject constructor(
    internal val apiService: AppApiService,
    private val executor: NetworkCallExecutor
) {
    /**
     * Each check method sends the reporting id with the values for one section. Whether they pass
     * is decided by the server's response, which is returned here unread.
     */
    suspend fun checkReportingPlan(reportingId: String, reportType: Int, planCode: String, planName: String) = executor.execute { apiService.checkReportingPlan(reportingId, reportType, planCode, planName) }
    suspend fun checkReportingCar(reportingId: String, vehicleType: Int, plateNumber: String, ownerPhone: String, carCount: Int) = executor.execute { apiService.checkReportingCar(reportingId, vehicleType, plateNumber, ownerPhone, carCount) }
    /**
     * pageIndex and pageSize go through unchanged, with no defaults or bounds applied at this
     * layer.
     */
    suspend fun checkReportingOrg(reportingId: String, questionCount: Int, institutionCode: String, institutionName: String, pageIndex: Int, pageSize: Int) = executor.execute { apiService.checkReportingOrg(reportingId, questionCount, institutionCode, institutionName, pageIndex, pageSize) }
    /**
     * A null shipperCode is forwarded as null, not replaced with a default.
     */
    suspend fun checkReportingLogistics(reportingId: String, logisticsType: Int, billNumber: String, shipperCode: String?) = executor.execute { apiService.checkReportingLogistics(reportingId, logisticsType, billNumber, shipperCode) }
    suspend fun changeReportingInstitution(reportingId: String) = executor.execute { apiService.changeReportingInstitution(reportingId) }
    suspend fun checkReportingAll(reportingId: String) = executor.execute { apiService.checkReportingAll(reportingId) }
    /**
     * state and data are forwarded as given; data may be null.
     */
    suspend fun confirmReportingFile(reportingId: String, state: Int, data: String?) = executor.execute { apiService.confirmReportingFile(reportingId, state, data) }
    /**
     * The scanned value is not checked for null or format before the request is made.
     */
    suspend fun checkReportingQrcode(value: String?) = executor.execute { apiService.checkReportingQrcode(value) }
    suspend fun getReportingViewOnlyPersonDetail(reportId: String) = executor.execute { apiService.getReportingViewOnlyPersonDetail(reportId) }
    suspend fun getReportingViewOnlyCarDetail(reportId: String) = executor.execute { apiService.getReportingViewOnlyCarDetail(reportId) }
    suspend fun getReportingViewOnlyMaterialDetail(reportId: String) = executor.execute { apiService.getReportingViewOnlyMaterialDetail(reportId) }
    suspend fun getReportingViewOnlyPlanDetail(reportId: String) = executor.execute { apiService.getReportingViewOnlyPlanDetail(reportId) }
    suspend fun getReportingGuidance(code: Int) = executor.execute { apiService.getReportingGuidance(code) }
    suspend fun getReportingCertificate() = executor.execute { apiService.getReportingCertificate() }
    /**
     * Car and personnel deletions take an Int row id, while report-level calls take the String
     * report id.
     */
    suspend fun deleteReportingCar(id: Int) = executor.execute { apiService.deleteReportingCar(id) }

    /**
     * Withdraw, cancel and delete each send one request with the report id. None of them checks
     * the report's current status on the client.
     */
    suspend fun withdrawMineReporting(reportId: String) = executor.execute { apiService.withdrawMineReporting(reportId) }
    suspend fun cancelMineReporting(reportId: String) = executor.execute { apiService.cancelMineReporting(reportId) }
    suspend fun deleteMineReporting(reportId: String) = executor.execute { apiService.deleteMineReporting(reportId) }
    suspend fun deleteReportingPersonnel(id: Int) = executor.execute { apiService.deleteReportingPersonnel(id) }
    /**
     * Only the page index is sent; no page size is passed from here.
     */
    suspend fun getMineReportingList(pageIndex: Int) = executor.execute { apiService.getMineReportingList(pageIndex) }
    suspend fun getReportingOrg(reportingId: String) = executor.execute { apiService.getReportingOrg(reportingId) }
    suspend fun getReportingOrgAgreement(area: String?) = executor.execute { apiService.getReportingOrgAgreement(area) }
    suspend fun getReportingOrgVerificationDetail(reportId: String, type: Int, pageIndex: Int) = executor.execute { apiService.getReportingOrgVerificationDetail(reportId, type, pageIndex) }
    suspend fun getReportingScopeNamePhone(reportId: String, institutionType: Int, hasBasicInfo: Int) = executor.execute { apiService.getReportingScopeNamePhone(reportId, institutionType, hasBasicInfo) }
    suspend fun getReportingPersonInfo(reportId: String, questionCount: Int) = executor.execute { apiService.getReportingPersonInfo(reportId, questionCount) }
    suspend fun getReportingPersonVerificationDetail(reportId: String, type: Int, pageIndex: Int) = executor.execute { apiService.getReportingPersonVerificationDetail(reportId, type, pageIndex) }
    suspend fun getReportingSupplementPerson(reportId: String, type: Int) = executor.execute { apiService.getReportingSupplementPerson(reportId, type) }
    /**
     * The arguments keep the service's order of pageIndex, reportId, id. Because pageIndex and id
     * are both Int, swapping them would still compile.
     */
    suspend fun getReportingPersonnel(pageIndex: Int, reportId: String, id: Int) = executor.execute { apiService.getReportingPersonnel(pageIndex, reportId, id) }
    /**
     * The third service argument is always the empty string, so callers of this wrapper cannot set
     * it. getReportingPersonnel is the variant that takes an id.
     */
    suspend fun getReportingPersonnelList(type: Int, reportId: String) = executor.execute { apiService.getReportingPersonnelList(type, reportId, "") }
    suspend fun getReportingPlan(reportId: String) = executor.execute { apiService.getReportingPlan(reportId) }
    suspend fun getReportingVerificationDetail(reportId: String) = executor.execute { apiService.getReportingVerificationDetail(reportId) }
    /**
     * A null id is passed through to the service unchanged.
     */
    suspend fun getMineVerificationList(pageIndex: Int, id: Int?) = executor.execute { apiService.getMineVerificationList(pageIndex, id) }
    suspend fun getOperationRecords(reportId: String, pageIndex: Int, pageSize: Int) = executor.execute { apiService.getOperationRecords(reportId, pageIndex, pageSize) }
    suspend fun getReportingCar(reportId: String, carType: Int) = executor.execute { apiService.getReportingCar(reportId, carType) }
    /**
     * As with the personnel list, the second service argument is fixed to the empty string.
     */
    suspend fun getReportingCarList(reportId: String) = executor.execute { apiService.getReportingCarList(reportId, "") }
    suspend fun getThreeAgreement(reportId: String, type: Int) = executor.execute { apiService.getThreeAgreement(reportId, type) }
    /**
     * The image string is forwarded without encoding or size checks.
     */
    suspend fun ocrExplanation(img: String) = executor.execute { apiService.ocrExplanation(img) }
    suspend fun remindReportingUsers(reportingId: String) = executor.execute { apiService.remindReportingUsers(reportingId) }
    /**
     * The request is spread into separate named arguments rather than sent whole, so a field
     * added to ReportingOrgSaveRequest is not sent until it is also passed here.
     */
    suspend fun saveReportingOrg(request: ReportingOrgSaveRequest) = executor.execute {
        // The request's institutionName property is sent as the service's institution parameter,
        // the one field here whose name changes.
        apiService.saveReportingOrg(
            cate = request.cate,
            code = request.code,
            institution = request.institutionName,
            creditCode = request.creditCode,
            address = request.address,
            business = request.business,
            declaration = request.declaration,
            institutionImg = request.institutionImg,
            pledgeId = request.pledgeId,
        )
    }
    /**
     * As with the organisation save, only the six fields listed here reach the API.
     */
    suspend fun saveReportingPersonnel(request: ReportingPersonnelSaveRequest) = executor.execute {
        // Only the fields named in this call are read from the request; any other property it has
        // is not passed to the service.
        apiService.saveReportingPersonnel(
            cate = request.cate,
            code = request.code,
            id = request.id,
            role = request.role,
            realName = request.realName,
            phone = request.phone,
        )
    }
    /**
     * All eighteen fields map by the same name on both sides. No check is made here that dates,
     * mileage or contact fields are present or consistent, such as startDate falling before
     * endDate.
     */
    suspend fun saveReportingPlan(request: ReportingPlanSaveRequest) = executor.execute {
        apiService.saveReportingPlan(
            code = request.code,
            cate = request.cate,
            institution = request.institution,
            cityId = request.cityId,
            areaId = request.areaId,
            title = request.title,
            linkName = request.linkName,
            linkPhone = request.linkPhone,
            purpose = request.purpose,
            safetyMeasures = request.safetyMeasures,
            safetyImg = request.safetyImg,
            startName = request.startName,
            endName = request.endName,
            regions = request.regions,
            mileage = request.mileage,
            startDate = request.startDate,
            endDate = request.endDate,
            scheduling = request.scheduling
        )
    }
    /**
     * Eight fields are copied, including both code and id, so the server can tell which report and
     * which person the supplement belongs to.
     */
    suspend fun saveReportingSupplementPerson(request: ReportingPersonSupplementSaveRequest) = executor.execute {
        apiService.saveReportingSupplementPerson(
            code = request.code,
            id = request.id,
            cardId = request.cardId,
            isInsure = request.isInsure,
            patientHistory = request.patientHistory,
            certificate = request.certificate,
            contactName = request.contactName,
            contactNumber = request.contactNumber
        )
    }
    /**
     * Twelve vehicle fields are copied by matching name; plateNumber is not normalised or
     * validated here.
     */
    suspend fun saveReportingVehicle(request: ReportingVehicleSaveRequest) = executor.execute {
        apiService.saveReportingVehicle(
            code = request.code,
            id = request.id,
            cate = request.cate,
            carBrand = request.carBrand,
            isRadi = request.isRadi,
            carType = request.carType,
            drive = request.drive,
            tire = request.tire,
            tireNumber = request.tireNumber,
            plateNumber = request.plateNumber,
            modifyRemark = request.modifyRemark,
            modifyUrl = request.modifyUrl
        )
    }
    /**
     * Submission sends only the report id. It does not call checkReportingAll first, so any
     * completeness check before submitting is left to callers or the server.
     */
    suspend fun submitMineReporting(reportId: String) = executor.execute { apiService.submitMineReporting(reportId) }

    /**
     * draftId is not checked here.
     */
    suspend fun deleteDraft(id: Int) = executor.execute { apiService.deleteAdventureDraft(id) }
    /**
     * Ending an adventure is a single request keyed by the report id, with no local status check.
     */
    suspend fun endMineReportingAdventure(reportId: String) = executor.execute { apiService.endMineReportingAdventure(reportId) }
    /**
     * getAdventureCity and getAdventureTypes take no arguments; the other lookups pass an Int id
     * straight through.
     */
    suspend fun getAdventureCity() = executor.execute { apiService.getAdventureCity() }
    suspend fun getAdventureRoute(id: Int) = executor.execute { apiService.getAdventureRoute(id) }
    suspend fun getAdventureTypeById(id: Int) = executor.execute { apiService.getAdventureTypeById(id) }
    suspend fun getAdventureTypes() = executor.execute { apiService.getAdventureTypes() }
    /**
     * A null or blank carNo reaches the service unchanged; whether that means no filter is decided
     * by the server.
     */
    suspend fun getCheckCarList(carNo: String?) = executor.execute { apiService.getCheckCarList(carNo) }
    /**
     * The organisation name filter is handled the same way as the car number filter: nullable and
     * forwarded unchecked.
     */
    suspend fun getCheckOrgList(name: String?) = executor.execute { apiService.getCheckOrgList(name) }
    /**
     * This wrapper name drops the "Adventure" of the service's getAdventureDraftList, as
     * deleteDraft does for deleteAdventureDraft.
     */
    suspend fun getDraftList() = executor.execute { apiService.getAdventureDraftList() }
}
