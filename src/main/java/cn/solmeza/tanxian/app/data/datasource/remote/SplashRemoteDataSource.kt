/*
 * Exposes two parameterless service calls, the welcome config and the version check. Each one is
 * run through networkExecutor.execute, so callers receive a NetworkResult wrapping a nullable
 * bean. The methods share no state and may be called in any order.
 */
package cn.solmeza.tanxian.app.data.datasource.remote

import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.app.data.model.VersionInfoBean
import cn.solmeza.tanxian.app.data.model.WelcomeConfigBean
import cn.solmeza.tanxian.baselib.network.NetworkResult
import cn.solmeza.tanxian.baselib.network.NetworkCallExecutor
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashRemoteDataSource @Inject constructor(
    private val apiService: AppApiService,
    private val networkExecutor: NetworkCallExecutor,
) {
    suspend fun fetchWelcomeConfig(): NetworkResult<WelcomeConfigBean?> {
        return networkExecutor.execute { apiService.adWelcome() }
    }

    suspend fun checkVersion(): NetworkResult<VersionInfoBean?> {
        return networkExecutor.execute { apiService.checkVersion() }
    }
}
