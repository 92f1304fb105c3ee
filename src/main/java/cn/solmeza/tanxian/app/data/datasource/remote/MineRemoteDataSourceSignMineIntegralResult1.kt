package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.MineSignInRewardBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceSignMineIntegralResult1(
    val dataSource: MineRemoteDataSource,
    val signDate: String,
) {
    /**
     * signDate is passed unparsed, so callers must supply the format the API expects.
     */
    suspend fun invokeSuspend(): ApiEnvelope<MineSignInRewardBean> = dataSource.apiService.signMineIntegral(signDate)
}
