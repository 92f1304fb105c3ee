package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.OcrExplanationBean
import cn.solmeza.tanxian.app.data.model.ReportingCommonBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelSaveRequest
import cn.solmeza.tanxian.app.data.model.ReportingSupplementPersonBean
import cn.solmeza.tanxian.app.data.model.ReportingVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyCarBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyMaterialBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanBean
import cn.solmeza.tanxian.app.data.model.ThreeAgreementBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

/**
 * 探险报备远程数据源
 *
 * 封装 [AppApiService] 的报备相关接口调用
 */
class AdventureReportRemoteDataSource(private val apiService: AppApiService) {

    /** 获取人员验证详情 */
    suspend fun getReportingVerificationDetail(
        rReportId: String,
    ): ApiEnvelope<ReportingVerificationDetailBean> {
        // The envelope is returned unchanged, with no status check or unwrapping here, so callers
        // must inspect it for failure before reading the data.
        return apiService.getReportingVerificationDetail(rReportId)
    }

    /** 获取人员报备详情 */
    suspend fun getReportingViewOnlyPersonDetail(
        rReportId: String,
    ): ApiEnvelope<ReportingViewOnlyPersonBean> {
        return apiService.getReportingViewOnlyPersonDetail(rReportId)
    }

    /** 获取车辆报备详情 */
    suspend fun getReportingViewOnlyCarDetail(
        rReportId: String,
    ): ApiEnvelope<ReportingViewOnlyCarBean> {
        return apiService.getReportingViewOnlyCarDetail(rReportId)
    }

    /** 获取物资报备详情 */
    suspend fun getReportingViewOnlyMaterialDetail(
        rReportId: String,
    ): ApiEnvelope<ReportingViewOnlyMaterialBean> {
        return apiService.getReportingViewOnlyMaterialDetail(rReportId)
    }

    /** 获取计划探险详情 */
    suspend fun getReportingViewOnlyPlanDetail(
        rReportId: String,
    ): ApiEnvelope<ReportingViewOnlyPlanBean> {
        return apiService.getReportingViewOnlyPlanDetail(rReportId)
    }

    // ==================== 三方协议 ====================

    /**
     * 获取协议内容列表
     */
    suspend fun getThreeAgreement(
        rReportId: String,
        type: Int,
    ): ApiEnvelope<List<ThreeAgreementBean>> {
        // type is passed through unchanged; this class adds no range check, so any Int reaches the
        // API.
        return apiService.getThreeAgreement(rReportId, type)
    }

    // ==================== 补录人员 ====================

    /**
     * 获取待补录人员
     */
    suspend fun getReportingSupplementPerson(
        rReportId: String,
        type: Int,
    ): ApiEnvelope<ReportingSupplementPersonBean> {
        return apiService.getReportingSupplementPerson(rReportId, type)
    }

    // ==================== OCR 出行说明 ====================

    /**
     * 出行说明 OCR 识别
     */
    suspend fun ocrExplanation(
        imgUrl: String,
    ): ApiEnvelope<OcrExplanationBean> {
        return apiService.ocrExplanation(imgUrl)
    }

    // ==================== 提醒报备 ====================

    /**
     * 提醒未交报备文件的游客
     */
    suspend fun remindReportingUsers(
        rReportId: String,
    ): ApiEnvelope<Any> {
        // The payload type is Any, so callers can rely only on the envelope itself, not on a typed
        // body.
        return apiService.remindReportingUsers(rReportId)
    }

    // ==================== 设置页 — 保存组织机构 ====================

    /**
     * 保存组织机构信息
     */
    suspend fun saveReportingOrg(
        request: ReportingOrgSaveRequest,
    ): ApiEnvelope<ReportingCommonBean> {
        // The request is spread into separate named arguments rather than sent whole, so a field
        // added to ReportingOrgSaveRequest is not sent until it is also passed here. Named
        // arguments keep each value bound to its parameter even if the API parameter order
        // changes.
        return apiService.saveReportingOrg(
            cate = request.cate,
            code = request.code,
            institutionName = request.institutionName,
            creditCode = request.creditCode,
            address = request.address,
            business = request.business,
            declaration = request.declaration,
            institutionImg = request.institutionImg,
            pledgeId = request.pledgeId,
        )
    }

    // ==================== 设置页 — 保存人员角色/类型 ====================

    /**
     * 保存人员角色/类型
     */
    suspend fun saveReportingPersonnel(
        request: ReportingPersonnelSaveRequest,
    ): ApiEnvelope<ReportingCommonBean> {
        // As with the organisation save, only the six fields listed here reach the API; any other
        // field on ReportingPersonnelSaveRequest is not sent.
        return apiService.saveReportingPersonnel(
            cate = request.cate,
            code = request.code,
            id = request.id,
            role = request.role,
            realName = request.realName,
            phone = request.phone,
        )
    }
}
