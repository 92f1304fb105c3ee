package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.AdventureAreaRouteBean
import cn.solmeza.tanxian.app.data.model.AdventureTypeBean
import cn.solmeza.tanxian.app.data.model.CheckCarListBean
import cn.solmeza.tanxian.app.data.model.CheckOrgListBean
import cn.solmeza.tanxian.app.data.model.DraftListBean
import cn.solmeza.tanxian.app.data.model.MineReportingBean
import cn.solmeza.tanxian.app.data.model.MineVerificationBean
import cn.solmeza.tanxian.app.data.model.OperationRecordsBean
import cn.solmeza.tanxian.app.data.model.OssUploadTokenBean
import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean
import cn.solmeza.tanxian.app.data.model.ReportingCarListBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

/**
 * Thin layer over the API service: each call returns the service's envelope unchanged, and
 * anything the service throws reaches the caller.
 */
class AdventureReportRemoteDataSource(private val apiService: AppApiService) {

    suspend fun getAdventureTypes(): ApiEnvelope<List<AdventureTypeBean>> = apiService.getAdventureTypes()
    suspend fun getAdventureTypeById(id: Int): ApiEnvelope<AdventureTypeBean> = apiService.getAdventureTypeById(id)
    suspend fun getOssUploadToken(): ApiEnvelope<OssUploadTokenBean> = TODO()
    suspend fun getCheckCarList(licensePlate: String): ApiEnvelope<CheckCarListBean> = apiService.getCheckCarList(licensePlate)
    /**
     * Maps to the service's adventure draft list call.
     */
    suspend fun getDraftList(): ApiEnvelope<DraftListBean> = apiService.getAdventureDraftList()
    suspend fun getCheckOrgList(areaName: String): ApiEnvelope<CheckOrgListBean> = apiService.getCheckOrgList(areaName)
    /**
     * Paging values are forwarded without range checks, so the caller must supply valid ones.
     */
    suspend fun getOperationRecords(driverName: String, pageNum: Int, pageSize: Int): ApiEnvelope<OperationRecordsBean> = apiService.getOperationRecords(driverName, pageNum, pageSize)
    suspend fun getAdventureRoute(recordId: Int): ApiEnvelope<List<AdventureAreaRouteBean>> = apiService.getAdventureRoute(recordId)

    suspend fun getReportingCar(keyword: String, page: Int): ApiEnvelope<ReportingCarItemBean> =
        apiService.getReportingCar(keyword, page)

    suspend fun getReportingCarList(name: String): ApiEnvelope<ReportingCarListBean> =
        apiService.getReportingCarList(name, "")

    suspend fun getMineReportingList(page: Int): ApiEnvelope<List<MineReportingBean>> =
        apiService.getMineReportingList(page)

    /**
     * A null status is handed on unchanged, as is the page.
     */
    suspend fun getMineVerificationList(page: Int, status: Int?): ApiEnvelope<MineVerificationBean> =
        apiService.getMineVerificationList(page, status)
}
