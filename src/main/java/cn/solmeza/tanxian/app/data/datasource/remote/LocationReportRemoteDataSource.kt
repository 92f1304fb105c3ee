/*
 * Sends a police id's position to AppApiService, wrapped in NetworkCallExecutor.execute, and
 * returns that call's result.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Singleton

@Singleton
class LocationReportRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkCallExecutor: NetworkCallExecutor,
) {
    suspend fun reportLocation(
        policeId: String,
        longitude: Double,
        latitude: Double,
    ) = networkCallExecutor.execute {
        // Named arguments map latitude to lat and longitude to lng; policeId is sent as health,
        // along with the fixed system value "BD09".
        apiService.reportLocation(
            system = "BD09",
            health = policeId,
            lat = latitude,
            lng = longitude,
        )
    }

}
