package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceUpdateMineGenderPrivacy2(
    val dataSource: MineRemoteDataSource,
    val genderPrivacy: Int,
) {
    /**
     * The envelope comes back raw, so any failure status is left to the caller.
     */
    suspend fun invokeSuspend(): ApiEnvelope<Any> = dataSource.apiService.updateMineGenderPrivacy(genderPrivacy)
}
