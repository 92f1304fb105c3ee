package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceSendChangePhoneSmsCode2(
    val dataSource: MineRemoteDataSource,
    val phone: String,
) {
    /**
     * The phone is sent exactly as given, with no trimming or format check.
     */
    suspend fun invokeSuspend(): ApiEnvelope<Any> = dataSource.apiService.sendChangePhoneSmsCode(phone)
}
