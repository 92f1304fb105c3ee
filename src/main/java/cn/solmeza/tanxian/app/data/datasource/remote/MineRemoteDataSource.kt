package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.MineInviteListBean
import cn.solmeza.tanxian.app.data.model.MineLuckyDrawInfoBean
import cn.solmeza.tanxian.app.data.model.MineRescueItemBean
import cn.solmeza.tanxian.app.data.model.MineSignInStatusBean
import cn.solmeza.tanxian.app.data.model.MineUserCenterBean
import cn.solmeza.tanxian.app.data.model.MineUserInfoBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope
import com.google.gson.JsonElement

/** 我的首页模块远程数据源。 */
class MineRemoteDataSource(private val apiService: AppApiService) {
    /**
     * Delegates to getLoginUserInfo rather than a separate mine endpoint.
     */
    suspend fun getMineUserInfo(userId: String): ApiEnvelope<MineUserInfoBean> = apiService.getLoginUserInfo(userId)
    suspend fun getMineInviteList(userId: String): ApiEnvelope<MineInviteListBean> = apiService.getMineInviteList(userId)
    suspend fun getMineLuckyDrawInfo(userId: String): ApiEnvelope<MineLuckyDrawInfoBean> = apiService.getMineLuckyDrawInfo(userId)
    suspend fun getMineSignInStatus(userId: String): ApiEnvelope<MineSignInStatusBean> = apiService.getMineSignInStatus(userId)
    /**
     * Takes no userId, unlike the calls above.
     */
    suspend fun getMineRescuerInfo(): ApiEnvelope<RescuerInfoBean> = apiService.homeRescuerInfo()
    /**
     * onlySos switches to the SOS endpoint instead of the general rescue list. Both pass page and
     * rows through unchanged, so paging rules belong to the service.
     */
    suspend fun getMineRescueList(page: Int, rows: Int, onlySos: Boolean): ApiEnvelope<List<MineRescueItemBean>> = if (onlySos) apiService.getMineRescuerSosList(page, rows) else apiService.getMineRescueList(page, rows)
    suspend fun getMineUserCenter(): ApiEnvelope<MineUserCenterBean> = apiService.getMineUserCenter()
    suspend fun joinMineLuckyDraw(userId: String): ApiEnvelope<JsonElement> = apiService.joinMineLuckyDraw(userId)
    /**
     * The payload is typed Any, so callers can rely only on the envelope.
     */
    suspend fun removeMineExplorationArchive(id: Long): ApiEnvelope<Any> = apiService.removeMineExplorationArchive(id)
}
