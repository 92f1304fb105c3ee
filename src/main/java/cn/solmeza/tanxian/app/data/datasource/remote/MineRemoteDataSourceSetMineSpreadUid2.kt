package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceSetMineSpreadUid2(
    val dataSource: MineRemoteDataSource,
    val spreadUid: String,
) {
    /**
     * spreadUid is passed unchanged, and the envelope is returned without checking its status.
     */
    suspend fun invokeSuspend(): ApiEnvelope<Any> = dataSource.apiService.setMineSpreadUid(spreadUid)
}
