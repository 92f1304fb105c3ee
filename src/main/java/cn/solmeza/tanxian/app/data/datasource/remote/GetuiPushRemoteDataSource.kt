package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

@Singleton
class GetuiPushRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor,
) {
    suspend fun uploadClientId(
        longitude: Double,
        latitude: Double,
        userId: Int,
        clientId: String,
    ) = networkCallExecutor.execute {
        // Arguments are positional, so their order matters: userId, clientId, latitude (lat),
        // longitude (lng), then the fixed platform "android".
        apiService.uploadGetuiClientId(
            userId,
            clientId,
            latitude,
            longitude,
            "android",
        )
    }

}
