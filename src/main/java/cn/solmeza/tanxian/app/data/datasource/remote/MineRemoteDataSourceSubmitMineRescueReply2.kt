package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

internal class MineRemoteDataSourceSubmitMineRescueReply2(
    val dataSource: MineRemoteDataSource,
    val rescueId: String,
    val rescueStatus: Int,
    val replyContent: String,
    val replyType: Int,
    val replyImage: String,
) {
    /**
     * Arguments are forwarded by position. Swapping rescueStatus and replyType would still
     * compile, since both are Int.
     */
    suspend fun invokeSuspend(): ApiEnvelope<String> = dataSource.apiService.submitMineRescueReply(rescueId, rescueStatus, replyContent, replyType, replyImage)
}
