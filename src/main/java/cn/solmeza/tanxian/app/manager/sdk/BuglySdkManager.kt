package cn.solmeza.tanxian.app.manager.sdk

import android.content.Context
import cn.solmeza.tanxian.baselib.log.AppLogger
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BuglySdkManager @Inject constructor(
    @ApplicationContext context: Context,
    private val logger: AppLogger
) {

    private val appContext = context.applicationContext

    /**
     * Failures are logged, not rethrown, so app startup continues even when crash reporting cannot
     * start.
     */
    fun initialize() {
        // A blank or placeholder app id skips setup with a warning instead of starting the SDK unconfigured.
        if (BUGLY_APP_ID.isBlank() || BUGLY_APP_ID == "YOUR_BUGLY_APP_ID") {
            logger.warn(TAG, "Bugly SDK is not configured.", null)
            return
        }
        runCatching {
            // Starts crash reporting for the application context.
            CrashReport.initCrashReport(appContext, BUGLY_APP_ID, false)
        }.onSuccess {
            logger.info(TAG, "Bugly SDK initialized.")
        }.onFailure { throwable ->
            logger.error(TAG, "Bugly SDK initialize failed.", throwable)
        }
    }

    companion object {
        private const val TAG = "BuglySdkManager"
        private const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    }
}
