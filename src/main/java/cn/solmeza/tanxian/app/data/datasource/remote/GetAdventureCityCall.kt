package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.model.AdventureCityBean
import cn.solmeza.tanxian.baselib.network.ApiEnvelope

/**
 * This takes no filter and passes on apiService's list unchanged inside the envelope.
 */
internal suspend fun AdventureReportRemoteDataSource.getAdventureCityCall(): ApiEnvelope<List<AdventureCityBean>> {
    return apiService.getAdventureCity()
}
