package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.HealthMonitoringRemoteDataSource

/**
 * Built with its remote data source, which stays private to this class.
 */
class HealthMonitoringRepository(
    private val remoteDataSource: HealthMonitoringRemoteDataSource,
)
