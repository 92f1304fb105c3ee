package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.HealthMonitoringRemoteDataSource

/**
 * Built with its remote data source, which stays private to this class.
 */
class HealthMonitoringRepository @Inject constructor(
    private val remoteDataSource: HealthMonitoringRemoteDataSource,
)
