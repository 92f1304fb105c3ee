/*
 * Holds the injected GetuiPushRemoteDataSource and declares no methods of its own.
 */
package cn.solmeza.tanxian.app.data.repository

import javax.inject.Inject
import cn.solmeza.tanxian.app.data.datasource.remote.GetuiPushRemoteDataSource

class GetuiPushRepository @Inject constructor(
    val remoteDataSource: GetuiPushRemoteDataSource,
) {
    companion object
}
