package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceUpdateMineUserInfo2(
    val dataSource: MineRemoteDataSource,
    val userId: String,
    val name: String,
    val signature: String,
    val birthday: String,
    val region: String,
    val bio: String,
    val gender: Int,
) {
    /**
     * Arguments are forwarded by position. Any two of the six String fields could be swapped
     * without a compile error.
     */
    suspend fun invokeSuspend(): ApiEnvelope<Any> = dataSource.apiService.updateMineUserInfo(userId, name, signature, birthday, region, bio, gender)
}
