package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceVerifyChangePhoneCode2(
    val dataSource: MineRemoteDataSource,
    val code: String,
) {
    /**
     * Only the code is sent here. No phone number goes with it.
     */
    suspend fun invokeSuspend(): ApiEnvelope<Any> = dataSource.apiService.verifyChangePhoneCode(code)
}
