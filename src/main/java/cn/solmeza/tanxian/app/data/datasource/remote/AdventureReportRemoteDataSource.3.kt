package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonSupplementSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPlanSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingVehicleSaveRequest
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

/**
 * Thin pass-through to AppApiService with no try/catch, so network and parsing exceptions reach
 * the caller, and each ApiEnvelope is returned as received.
 */
class AdventureReportRemoteDataSource(
    private val apiService: AppApiService
) {

    suspend fun saveReportingPlan(
        request: ReportingPlanSaveRequest
    ): ApiEnvelope<ReportingCommonBean> {
        // Each request field is copied by name, so a field added to ReportingPlanSaveRequest is
        // not sent until it is also passed here.
        return apiService.saveReportingPlan(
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

    suspend fun saveReportingSupplementPerson(
        request: ReportingPersonSupplementSaveRequest
    ): ApiEnvelope<ReportingCommonBean> {
        // The same rule applies to supplementary person data, and nothing here checks that code or
        // id is non-empty.
        return apiService.saveReportingSupplementPerson(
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

    suspend fun saveReportingVehicle(
        request: ReportingVehicleSaveRequest
    ): ApiEnvelope<ReportingCommonBean> {
        // The same field-by-field rule holds: new vehicle request fields must be added to this
        // call.
        return apiService.saveReportingVehicle(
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
     * reportId is not checked, so an empty string is passed to the API unchanged.
     */
    suspend fun submitMineReporting(reportId: String): ApiEnvelope<ReportingCommonBean> {
        return apiService.submitMineReporting(reportId)
    }

    suspend fun withdrawMineReporting(reportId: String): ApiEnvelope<ReportingCommonBean> {
        return apiService.withdrawMineReporting(reportId)
    }
}
