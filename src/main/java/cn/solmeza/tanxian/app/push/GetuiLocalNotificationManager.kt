/*
 * Builds the Intent that opens MainActivity for a push. It carries the raw payload plus the
 * normalized type, page and url from the parsed bean, when a bean exists. CLEAR_TOP with
 * SINGLE_TOP lets an existing MainActivity in the task receive the intent instead of a new
 * instance being stacked on top.
 */
package cn.solmeza.tanxian.app.push

import android.content.Context
import android.content.Intent

import cn.solmeza.tanxian.app.ui.activity.MainActivity
import cn.solmeza.tanxian.baselib.log.AppLogger

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetuiLocalNotificationManager @Inject constructor(
    @ApplicationContext val context: Context,
    val logger: AppLogger
) {
    private val appContext = context.applicationContext

    fun buildOpenIntent(rawPayload: String, payload: GetuiPushPayloadBean?): Intent {
        val intent = Intent(appContext, MainActivity::class.java).apply {
            action = "cn.solmeza.tanxian.app.action.OPEN_GETUI_PUSH"
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }

        intent.putExtra("payload", rawPayload)
        payload?.let {
            intent.putExtra("payload_type", it.getType())
            // Blank page and url values are left out rather than stored as empty extras. The page
            // goes under both the page and payload_page keys.
            if (it.getPage().isNotBlank()) {
                intent.putExtra("page", it.getPage())
                intent.putExtra("payload_page", it.getPage())
            }
            if (it.getUrl().isNotBlank()) {
                intent.putExtra("payload_url", it.getUrl())
            }
        }
        return intent
    }
}
