/*
 * Assembles the NetworkConfig for the network layer. One Gson instance is shared by the persistent
 * cache store and the config. Two cache stores are combined into one composite, and two monitors
 * into another. SessionManager is read lazily by the auth-failure handler and the header provider,
 * so both follow whatever session is current.
 */
package cn.solmeza.tanxian.app.data.api

import android.content.Context
import cn.solmeza.tanxian.app.data.datasource.local.DeviceInfoLocalDataSource
import cn.solmeza.tanxian.app.manager.SessionManager
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.baselib.network.NetworkConfig
import cn.solmeza.tanxian.baselib.network.RequestHeaderProvider
import cn.solmeza.tanxian.baselib.network.auth.AuthFailureResult
import cn.solmeza.tanxian.baselib.network.auth.CoordinatedAuthFailureHandler
import cn.solmeza.tanxian.baselib.network.cache.CompositeNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.cache.MemoryNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.cache.PersistentNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.monitor.CompositeNetworkMonitor
import cn.solmeza.tanxian.baselib.network.monitor.LoggingNetworkMonitor
import cn.solmeza.tanxian.baselib.network.monitor.StatsNetworkMonitor
import com.google.gson.GsonBuilder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Request

/**
 * 统一构造全局网络配置。
 *
 * 把缓存、监控、鉴权失败处理和公共请求头这些横切依赖收口在一处。
 */
@Singleton
class AppApiBootstrap @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: SessionManager,
    private val deviceInfoLocalDataSource: DeviceInfoLocalDataSource
) {
    @Volatile
    private var networkConfig: NetworkConfig? = null

    /**
     * Each call builds new cache, monitor and Gson instances and does not store the result in
     * networkConfig. The Gson keeps nulls and serializes complex map keys, and the persistent
     * store and NetworkConfig see the same settings.
     */
    fun buildNetworkConfig(): NetworkConfig {
        val gson = GsonBuilder()
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .create()
        // 双缓存
        val cacheStore = CompositeNetworkCacheStore(
            // 热点缓存
            MemoryNetworkCacheStore(),
            // 持久缓存
            PersistentNetworkCacheStore(context, gson)
        )
        val networkMonitor = CompositeNetworkMonitor(
            LoggingNetworkMonitor(),
            StatsNetworkMonitor()
        )
        return NetworkConfig(
            baseUrl = AppBusinessConfig.DEFAULT_BASE_URL,
            authFailureHandler = CoordinatedAuthFailureHandler(
                { sessionManager.loginToken }
            ) { _, _ ->
                // 鉴权失败时立即强制退出登录，并请求重试。
                sessionManager.expireSession()
                // The session is expired before this result is returned. If SessionManager then
                // has no authorizationHeader, the header provider leaves Authorization out of any
                // retried request.
                AuthFailureResult(handled = true, retryRequest = true)
            },
            cacheStore = cacheStore,
            networkMonitor = networkMonitor,
            headerProvider = object : RequestHeaderProvider {
                // The original request is not inspected. Content-Type is added on every call, and
                // Authorization only when authorizationHeader is non-null.
                override fun provideHeaders(context: Context, original: Request): Map<String, String> = buildMap {
                    put("Content-Type", "application/json;charset=UTF-8")
                    // The token is read each time the headers are built, so requests follow the
                    // current session.
                    sessionManager.authorizationHeader?.let { put("Authorization", it) }
                }
            },
            gson = gson
        )
    }
}
