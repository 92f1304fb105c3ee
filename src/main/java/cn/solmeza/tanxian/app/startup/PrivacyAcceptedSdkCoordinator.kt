/*
 * Runs three SDK initialization steps once, and only after the stored consent value reads 1.
 * initialize() checks the initialized guard first, then consent, then runs each step in list
 * order. Each step's success or failure is logged, and a failed step does not stop the ones after
 * it. A call made before consent does nothing and leaves the coordinator able to run on a later
 * call.
 */
package cn.solmeza.tanxian.app.startup

import cn.solmeza.tanxian.app.data.datasource.local.SplashLocalDataSource
import cn.solmeza.tanxian.app.manager.sdk.BuglySdkManager
import cn.solmeza.tanxian.app.manager.sdk.GetuiPushManager
import cn.solmeza.tanxian.app.manager.sdk.MapSdkManager
import cn.solmeza.tanxian.baselib.log.AppLogger

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 类功能描述：
 * 在用户明确同意隐私政策后统一初始化隐私相关 SDK 的协调器。
 */
@Singleton
class PrivacyAcceptedSdkCoordinator @Inject constructor(
    splashLocalDataSource: SplashLocalDataSource,
    buglySdkManager: BuglySdkManager,
    mapSdkManager: MapSdkManager,
    getuiPushManager: GetuiPushManager,
    private val logger: AppLogger,
) {

    /**
     * 协议同意状态读取入口。
     */
    private val consentCheck: () -> Boolean =
        { splashLocalDataSource.preferenceStore.getInt("agreen") == 1 }

    /**
     * 按初始化顺序声明的 SDK 初始化步骤。
     */
    private val steps: List<SdkInitializationStep> = listOf(
        SdkInitializationStep(
            name = "bugly_sdk",
            action = buglySdkManager::initialize,
        ),
        SdkInitializationStep(
            name = "map_runtime",
            action = mapSdkManager::initializeRuntime,
        ),
        SdkInitializationStep(
            name = "getui_sdk",
            action = getuiPushManager::initialize,
        ),
    )

    /**
     * This stays false after a call skipped for lack of consent, so a later call can still
     * initialize.
     */
    @Volatile
    private var initialized = false

    /**
     * 初始化全部隐私敏感 SDK。
     */
    @Synchronized
    fun initialize() {
        if (initialized) {
            return
        }

        // Consent is read again on each call. Any stored value other than 1 counts as not
        // consented.
        if (!consentCheck()) {
            logger.warn(
                tag = "PrivacySdkStartup",
                message = "Skipped privacy-sensitive SDK initialization before consent.",
                throwable = null,
            )
            return
        }

        // runCatching invokes each step's lambda. If map_runtime throws, getui_sdk still runs and
        // initialized still becomes true, so the failed step is never retried.
        steps.forEach { step ->
            runCatching(step.action)
                .onSuccess {
                    logger.info(
                        tag = "PrivacySdkStartup",
                        message = "Privacy-sensitive SDK initialized: ${step.name}.",
                    )
                }.onFailure { exception ->
                    logger.error(
                        tag = "PrivacySdkStartup",
                        message = "Privacy-sensitive SDK initialization failed and startup will continue: ${step.name}.",
                        throwable = exception,
                    )
                }
        }
        initialized = true
    }
}
