/*
 * Forwards heart-rate alarms, automatic SOS snapshots and wear logs to
 * HealthMonitoringRemoteDataSource and returns each data source result unchanged, with no state
 * kept between calls.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.HealthMonitoringRemoteDataSource

class HealthMonitoringRepository @Inject constructor(
    private val remoteDataSource: HealthMonitoringRemoteDataSource,
) {
    suspend fun uploadHeartAlarm(
        loginToken: String,
        systemAuthClientId: Int,
        heartRate: Int,
        minHeart: Int,
        maxHeart: Int,
        latitude: Double,
        longitude: Double,
    ) = remoteDataSource.uploadHeartAlarm(loginToken, systemAuthClientId, heartRate, minHeart, maxHeart, latitude, longitude)

    /**
     * The data source receives longitude before latitude, the reverse of this method's parameters,
     * so change both orders together if either one changes.
     */
    suspend fun uploadAutoSos(snapshotJson: String, latitude: Double, longitude: Double) =
        remoteDataSource.submitAutoSos(snapshotJson, longitude, latitude)

    suspend fun uploadWearLog(systemAuthClientId: Int, description: String, timestampSeconds: Long, signature: String) =
        remoteDataSource.uploadWearEngineLog(systemAuthClientId, description, timestampSeconds, signature)
}
