/*
 * Builds and holds the process-wide networking parts. createComponents turns a NetworkConfig into
 * one OkHttpClient with monitoring and header interceptors, plus a Retrofit instance that uses the
 * config's base URL and Gson, a connectivity observer, and upload and download helpers that share
 * that client. It returns them all together as Components. It does not write the volatile fields,
 * so whoever calls it decides what gets stored there.
 */
package cn.solmeza.tanxian.baselib.network

import android.content.Context
import cn.solmeza.tanxian.baselib.network.connectivity.DefaultNetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.download.FileDownloader
import cn.solmeza.tanxian.baselib.network.download.OkHttpFileDownloader
import cn.solmeza.tanxian.baselib.network.monitor.NetworkMetric
import cn.solmeza.tanxian.baselib.network.upload.FileUploader
import cn.solmeza.tanxian.baselib.network.upload.OkHttpFileUploader
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object NetworkRuntime {
    /**
     * Each field is volatile so a write on one thread is visible to readers on other threads; the
     * fields are set one by one, not as an atomic group.
     */
    @Volatile
    var appContext: Context? = null

    @Volatile
    var config: NetworkConfig? = null

    @Volatile
    var okHttpClient: OkHttpClient? = null

    @Volatile
    var retrofit: Retrofit? = null

    @Volatile
    var connectivityObserver: NetworkConnectivityObserver? = null

    @Volatile
    var fileUploader: FileUploader? = null

    @Volatile
    var fileDownloader: FileDownloader? = null

    /**
     * Builds the HTTP client, Retrofit instance and file transfer helpers for the given config.
     */
    fun createComponents(context: Context, networkConfig: NetworkConfig): Components {
        // The application context is taken so that the observer and the interceptor, which live as
        // long as the client, do not keep an Activity alive.
        val applicationContext = context.applicationContext
        val observer = DefaultNetworkConnectivityObserver(applicationContext)
        // Interceptors run in the order they are added, so monitoring wraps the header step and
        // its timing includes header provision; the URL and method it records come from the
        // request before headers are added.
        val client = OkHttpClient.Builder()
            .connectTimeout(networkConfig.connectTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(networkConfig.readTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(networkConfig.writeTimeoutSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(MonitoringInterceptor(networkConfig))
            .addInterceptor(CommonHeaderInterceptor(applicationContext, networkConfig.headerProvider))
            .build()

        // Both helpers get the same client through a lambda, so their transfers share these
        // timeouts and interceptors.
        val uploader = OkHttpFileUploader(
            clientProvider = { client }
        )
        val downloader = OkHttpFileDownloader(
            clientProvider = { client },
            connectivityProvider = { observer }
        )

        // Retrofit rejects a base URL whose path does not end in '/'.
        val retrofit = Retrofit.Builder()
            .baseUrl(networkConfig.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(networkConfig.gson))
            .build()

        return Components(client, retrofit, observer, uploader, downloader)
    }

    private class CommonHeaderInterceptor(
        private val context: Context,
        private val headerProvider: RequestHeaderProvider
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            // header() replaces any existing value with the same name, so provided headers
            // override those already on the request; an empty map leaves the request unchanged.
            val headers = headerProvider.provideHeaders(context, originalRequest)
            val newRequest = originalRequest.newBuilder().apply {
                headers.forEach { (key, value) ->
                    header(key, value)
                }
            }.build()

            return chain.proceed(newRequest)
        }
    }

    data class Components(
        val okHttpClient: OkHttpClient,
        val retrofit: Retrofit,
        val connectivityObserver: NetworkConnectivityObserver,
        val fileUploader: FileUploader,
        val fileDownloader: FileDownloader,
    )

    private class MonitoringInterceptor(
        private val config: NetworkConfig
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url
            val startNs = System.nanoTime()

            return try {
                val response = chain.proceed(request)
                // Integer division truncates to whole milliseconds, e.g. 3_000_999_999 ns gives
                // 3000 ms, which meets the default threshold and is flagged as slow.
                val durationMillis = ((System.nanoTime() - startNs) / 1_000_000L)
                // successful follows response.isSuccessful (HTTP 200–299), independent of the
                // config's successCodes.
                config.networkMonitor.record(
                    NetworkMetric(
                        method = request.method,
                        url = url.toString(),
                        code = response.code,
                        durationMillis = durationMillis,
                        successful = response.isSuccessful,
                        slowRequest = durationMillis >= config.slowRequestThresholdMillis,
                        throwable = null
                    )
                )
                // proceed returns once the headers arrive, so the time spent reading the body
                // later is not included in the metric.
                response
            } catch (error: Throwable) {
                // On failure the code is null and the error is rethrown after recording, so
                // callers still receive it.
                val durationMillis = ((System.nanoTime() - startNs) / 1_000_000L)
                config.networkMonitor.record(
                    NetworkMetric(
                        method = request.method,
                        url = url.toString(),
                        code = null,
                        durationMillis = durationMillis,
                        successful = false,
                        slowRequest = durationMillis >= config.slowRequestThresholdMillis,
                        throwable = error
                    )
                )
                throw error
            }
        }
    }

}
