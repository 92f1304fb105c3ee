package cn.solmeza.tanxian.app.data.repository

import cn.solmeza.tanxian.app.data.datasource.remote.GetuiPushRemoteDataSource

class GetuiPushRepository(
    private val remoteDataSource: GetuiPushRemoteDataSource,
) {
    /**
     * Empty companion object allows extension functions on GetuiPushRepository.Companion
     * elsewhere.
     */
    companion object
}
