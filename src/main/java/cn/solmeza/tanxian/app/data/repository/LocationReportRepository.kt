/*
 * A singleton that hands each location report and its health text to the remote source.
 */
package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.LocationReportRemoteDataSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 周期位置上报；结果原样交回调用方。
 */
@Singleton
class LocationReportRepository @Inject constructor(
    private val remoteDataSource: LocationReportRemoteDataSource,
) {
    /**
     * Callers pass latitude first, but the data source receives longitude before latitude.
     */
    suspend fun reportLocation(health: String, latitude: Double, longitude: Double) =
        remoteDataSource.reportLocation(health, longitude, latitude)
}
