/*
 * Wires a test network the way the app does: one Gson shared by the config and the disk cache, a
 * memory-plus-disk composite cache, a stats monitor, and an Authorization header built from a
 * token lambda. TestNetwork then creates the Retrofit API and the executor from NetworkRuntime's
 * components.
 */
package cn.solmeza.tanxian.baselib.network

import android.content.Context
import cn.solmeza.tanxian.baselib.network.auth.CoordinatedAuthFailureHandler
import cn.solmeza.tanxian.baselib.network.cache.CompositeNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.cache.MemoryNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.cache.PersistentNetworkCacheStore
import cn.solmeza.tanxian.baselib.network.monitor.StatsNetworkMonitor
import cn.solmeza.tanxian.baselib.network.retry.RetryPolicy
import com.google.gson.Gson
import okhttp3.Request
import retrofit2.http.GET

data class Profile(val name: String = "")

interface ProfileApi {
    /**
     * A relative path, resolved against baseUrl, which ends with a slash.
     */
    @GET("profile")
    suspend fun profile(): ApiEnvelope<Profile>
}

/** A config shaped like the app's (memory + disk cache, header provider, auth handler). */
fun testConfig(
    context: Context,
    baseUrl: String,
    token: () -> String,
    retryPolicy: RetryPolicy = RetryPolicy(maxRetries = 2, initialDelayMillis = 10L),
    authFailureHandler: CoordinatedAuthFailureHandler? = null,
): NetworkConfig {
    val gson = Gson()
    return NetworkConfig(
        baseUrl = baseUrl,
        retryPolicy = retryPolicy,
        authFailureHandler = authFailureHandler,
        cacheStore = CompositeNetworkCacheStore(MemoryNetworkCacheStore(), PersistentNetworkCacheStore(context, gson)),
        networkMonitor = StatsNetworkMonitor(),
        headerProvider = object : RequestHeaderProvider {
            // token() is called each time headers are provided, so a token changed by a refresh is
            // sent on the next attempt.
            override fun provideHeaders(context: Context, original: Request) = mapOf("Authorization" to "app ${token()}")
        },
        gson = gson,
    )
}

/** The executor and API the way the app wires them: NetworkRuntime builds client and Retrofit. */
class TestNetwork(context: Context, val config: NetworkConfig) {
    private val components = NetworkRuntime.createComponents(context, config)
    val api: ProfileApi = components.retrofit.create(ProfileApi::class.java)
    /**
     * The executor gets the components' connectivity observer rather than one of its own.
     */
    val executor = NetworkCallExecutor(config, components.connectivityObserver)
}
