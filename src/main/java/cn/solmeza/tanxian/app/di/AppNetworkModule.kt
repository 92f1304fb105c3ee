/*
 * Supplies the network stack from one NetworkConfig. The bootstrap's config gets the app's base
 * address, NetworkRuntime builds a single Components bundle from it, and the HTTP client,
 * Retrofit, connectivity observer, uploader and downloader are all read from that bundle. The API
 * service and the logger are built here as singletons.
 */
package cn.solmeza.tanxian.app.di

import android.content.Context
import cn.solmeza.tanxian.app.config.AppBusinessConfig
import cn.solmeza.tanxian.app.data.api.AppApiBootstrap
import cn.solmeza.tanxian.app.data.api.AppApiService
import cn.solmeza.tanxian.baselib.log.AndroidAppLogger
import cn.solmeza.tanxian.baselib.log.AppLogger
import cn.solmeza.tanxian.baselib.network.NetworkConfig
import cn.solmeza.tanxian.baselib.network.NetworkRuntime
import cn.solmeza.tanxian.baselib.network.cache.NetworkCacheStore
import cn.solmeza.tanxian.baselib.network.connectivity.NetworkConnectivityObserver
import cn.solmeza.tanxian.baselib.network.download.FileDownloader
import cn.solmeza.tanxian.baselib.network.upload.FileUploader
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络层依赖注入模块（预留）。
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AppNetworkModule {

    /**
     * The bootstrap's config, pointed at the service base address of AppBusinessConfig.
     */
    @Provides
    @Singleton
    fun provideNetworkConfig(bootstrap: AppApiBootstrap): NetworkConfig =
        bootstrap.buildNetworkConfig().copy(baseUrl = AppBusinessConfig.buildApiUrl("") + "/")

    /**
     * This is scoped as a singleton, so every unscoped provider below hands out parts of the same
     * bundle.
     */
    @Provides
    @Singleton
    fun provideNetworkComponents(
        @ApplicationContext context: Context,
        config: NetworkConfig,
    ): NetworkRuntime.Components = NetworkRuntime.createComponents(context, config)

    /**
     * This is unscoped, but it reads the field of the singleton config on each request.
     */
    @Provides
    fun provideNetworkGson(config: NetworkConfig): Gson = config.gson

    @Provides
    fun provideNetworkCacheStore(config: NetworkConfig): NetworkCacheStore = config.cacheStore

    @Provides
    fun provideOkHttpClient(components: NetworkRuntime.Components): OkHttpClient = components.okHttpClient

    @Provides
    fun provideRetrofit(components: NetworkRuntime.Components): Retrofit = components.retrofit

    @Provides
    fun provideConnectivityObserver(components: NetworkRuntime.Components): NetworkConnectivityObserver =
        components.connectivityObserver

    @Provides
    fun provideFileUploader(components: NetworkRuntime.Components): FileUploader = components.fileUploader

    @Provides
    fun provideFileDownloader(components: NetworkRuntime.Components): FileDownloader = components.fileDownloader

    /**
     * It is built once from the shared Retrofit, so AppApiService uses the same client and
     * Retrofit settings as the rest of the bundle.
     */
    @Provides
    @Singleton
    fun provideAppApiService(retrofit: Retrofit): AppApiService = retrofit.create(AppApiService::class.java)

    /**
     * One AndroidAppLogger is created for the whole app, and every class that injects AppLogger,
     * such as SplashRepository, receives it.
     */
    @Provides
    @Singleton
    fun provideAppLogger(): AppLogger = AndroidAppLogger()
}
