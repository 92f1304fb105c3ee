/*
 * Registers the app's startup tasks into a Hilt multibound set of StartupTask. Each task is built
 * with createDeferredTask or createBusinessTask and identified by a name constant. The network
 * task copies the injected network pieces into the static NetworkRuntime fields, and the road book
 * upload and SOS retry tasks name it as a dependency. The WeChat, Huawei, road book and SOS tasks
 * pass the DEFERRED execution mode, while the network and session tasks use the builder's default.
 */
package cn.solmeza.tanxian.app.di

import android.content.Context
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadManager
import cn.solmeza.tanxian.app.manager.SessionInvalidationCoordinator
import cn.solmeza.tanxian.app.manager.SosPendingRetryManager
import cn.solmeza.tanxian.app.manager.sdk.HuaweiHealthSdkManager
import cn.solmeza.tanxian.app.manager.sdk.WeChatSdkManager
import cn.solmeza.tanxian.baselib.network.NetworkConfig
import cn.solmeza.tanxian.baselib.network.NetworkRuntime
import cn.solmeza.tanxian.baselib.startup.StartupTask
import cn.solmeza.tanxian.baselib.startup.StartupTaskExecutionMode
import cn.solmeza.tanxian.baselib.startup.createBusinessTask
import cn.solmeza.tanxian.baselib.startup.createDeferredTask
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Application 启动任务的 Hilt 注入模块。
 */
@Module
@InstallIn(SingletonComponent::class)
internal class AppStartupTaskModule {

    /**
     * Publishes the injected network config and components to NetworkRuntime before anything else.
     */
    @Provides
    @IntoSet
    fun provideNetworkTask(
        @ApplicationContext context: Context,
        config: NetworkConfig,
        components: NetworkRuntime.Components,
    ): StartupTask = createDeferredTask(name = NETWORK) {
        // The static fields give code outside injection the same instances the Hilt graph holds,
        // because config and components are the singletons from AppNetworkModule.
        NetworkRuntime.appContext = context.applicationContext
        NetworkRuntime.config = config
        NetworkRuntime.okHttpClient = components.okHttpClient
        NetworkRuntime.retrofit = components.retrofit
        NetworkRuntime.connectivityObserver = components.connectivityObserver
        NetworkRuntime.fileUploader = components.fileUploader
        NetworkRuntime.fileDownloader = components.fileDownloader
    }

    /**
     * Starts the session coordinator and declares no dependencies.
     */
    @Provides
    @IntoSet
    fun provideSessionCoordinatorTask(coordinator: SessionInvalidationCoordinator): StartupTask =
        createDeferredTask(name = SESSION_COORDINATOR) { coordinator.start() }

    @Provides
    @IntoSet
    fun provideWeChatTask(weChatSdkManager: WeChatSdkManager): StartupTask =
        createDeferredTask(name = WECHAT, executionMode = StartupTaskExecutionMode.DEFERRED) {
            weChatSdkManager.registerAppToWeChat()
        }

    @Provides
    @IntoSet
    fun provideHuaweiTask(huaweiHealthSdkManager: HuaweiHealthSdkManager): StartupTask =
        createDeferredTask(name = HUAWEI, executionMode = StartupTaskExecutionMode.DEFERRED) {
            huaweiHealthSdkManager.checkSdkConfiguration()
        }

    /**
     * Names the network task as its dependency through the NETWORK constant, as the SOS retry task
     * below also does.
     */
    @Provides
    @IntoSet
    fun provideRoadBookAutoUploadTask(manager: RoadBookAutoUploadManager): StartupTask =
        createBusinessTask(
            name = ROAD_BOOK_AUTO_UPLOAD,
            dependencies = setOf(NETWORK),
            executionMode = StartupTaskExecutionMode.DEFERRED,
        ) { manager.start() }

    @Provides
    @IntoSet
    fun provideSosPendingRetryTask(manager: SosPendingRetryManager): StartupTask =
        createBusinessTask(
            name = SOS_PENDING_RETRY,
            dependencies = setOf(NETWORK),
            executionMode = StartupTaskExecutionMode.DEFERRED,
        ) { manager.start() }
}

/**
 * Dependencies refer to tasks by these strings, so the NETWORK value is both the network task's
 * name and what the two business tasks list as their dependency.
 */
private const val NETWORK = "network"
private const val SESSION_COORDINATOR = "session_coordinator"
private const val WECHAT = "wechat"
private const val HUAWEI = "huawei"
private const val ROAD_BOOK_AUTO_UPLOAD = "road_book_auto_upload"
private const val SOS_PENDING_RETRY = "sos_pending_retry"
