/*
 * Starts the push SDK when an app id is set. It runs checkManifest, preInit and initialize in that
 * order on the application context and logs whether they succeeded or failed.
 */
package cn.solmeza.tanxian.app.manager.sdk

import android.content.Context
import cn.solmeza.tanxian.baselib.log.AppLogger
import com.igexin.sdk.GetuiPushException
import com.igexin.sdk.PushManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetuiPushManager @Inject constructor(
    @ApplicationContext context: Context,
    private val logger: AppLogger
) {

    private val appContext = context.applicationContext

    fun initialize() {
        if (GETUI_APP_ID.isBlank()) {
            logger.warn(TAG, "Getui SDK is not configured.", null)
            return
        }
        // Any exception stops the remaining calls and is logged, not rethrown.
        runCatching {
            PushManager.getInstance().checkManifest(appContext)
            PushManager.getInstance().preInit(appContext)
            PushManager.getInstance().initialize(appContext)
        }.onSuccess {
            logger.info(TAG, "Getui SDK initialized.")
        }.onFailure { throwable ->
            logger.error(
                TAG,
                (throwable as? GetuiPushException)?.message ?: "Getui SDK initialize failed.",
                throwable
            )
        }
    }

    companion object {
        private const val TAG = "GetuiPushManager"
        private const val GETUI_APP_ID = "YOUR_GETUI_APP_ID"
    }
}
