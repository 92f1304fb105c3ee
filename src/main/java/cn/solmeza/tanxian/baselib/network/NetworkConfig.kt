/*
 * Gathers every setting the network layer is built from: base URL, timeouts, response code sets,
 * retry and auth handling, cache, monitoring, logging and header supply. NetworkRuntime reads the
 * timeouts, baseUrl, gson, headerProvider, networkMonitor and slowRequestThresholdMillis when it
 * builds the client.
 */
package cn.solmeza.tanxian.baselib.network

import cn.solmeza.tanxian.baselib.network.auth.CoordinatedAuthFailureHandler
import cn.solmeza.tanxian.baselib.network.cache.NetworkCacheStore
import cn.solmeza.tanxian.baselib.network.monitor.NetworkMonitor
import cn.solmeza.tanxian.baselib.network.retry.RetryPolicy
import com.google.gson.Gson
import okhttp3.logging.HttpLoggingInterceptor

/**
 * cacheStore, networkMonitor, headerProvider and gson have no defaults, so every construction must
 * pass them; the other fields default to values such as 180-second timeouts and success codes 1
 * and 200.
 */
data class NetworkConfig(
    val baseUrl: String = "https://api.example/",
    val isDebug: Boolean = false,
    val connectTimeoutSeconds: Long = 180L,
    val readTimeoutSeconds: Long = 180L,
    val writeTimeoutSeconds: Long = 180L,
    val successCodes: Set<Int> = setOf(1, 200),
    val authExpiredCodes: Set<Int> = setOf(401001),
    val authExpiredHttpStatusCodes: Set<Int> = setOf(401),
    val retryPolicy: RetryPolicy = RetryPolicy(),
    val authFailureHandler: CoordinatedAuthFailureHandler? = null,
    val cacheStore: NetworkCacheStore,
    val slowRequestThresholdMillis: Long = 3_000L,
    val networkMonitor: NetworkMonitor,
    val httpLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE,
    val redactedHeaderNames: Set<String> = setOf("Authorization", "sign", "id", "nonce", "time"),
    val headerProvider: RequestHeaderProvider,
    val onAuthExpired: (() -> Unit)? = null,
    val gson: Gson,
)
