package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.baselib.network.ApiEnvelope

/**
 * draftId is not checked here, and the envelope comes back unexamined.
 */
internal suspend fun AdventureReportRemoteDataSource.deleteDraftCall(draftId: Int): ApiEnvelope<Any> {
    return apiService.deleteAdventureDraft(draftId)
}
