/*
 * Runs one of several deferred tasks chosen by action, with two untyped arguments and an int code
 * whose meaning depends on the action. Actions 0 and 1 deliver activity results through an
 * ActivityResultRegistry, 3 notifies a DRM listener, and 4 reacts to a bottom-sheet state change.
 * Any action above 4 loads a share image and hands it to WechatShareImageTask on the UI thread.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueShareDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.net.URL

class UiTaskRunnable(
    val first: Any?,
    val second: Any?,
    val code: Int,
    val action: Int,
) : Runnable {
    /**
     * Takes code before second and reorders both into the primary constructor.
     */
    constructor(first: Any?, code: Int, second: Any?, action: Int) : this(
        first,
        second,
        code,
        action,
    )
    override fun run() {
        when (action) {
            0 -> (first as ActivityResultRegistry).dispatchResult(code, (second as ActivityResultContract.SynchronousResult<*>).value)
            // Result code 0 (Activity.RESULT_CANCELED) with an Intent carrying the
            // SendIntentException tells the caller that launching the IntentSender failed.
            1 -> (first as ActivityResultRegistry).dispatchResult(
                code,
                0,
                Intent()
                    .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(
                        ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                        second as IntentSender.SendIntentException,
                    ),
            )
            2 -> (first as DeviceProfileWriter).b.b(code, second)
            3 -> {
                // The dispatcher supplies the window index and media period, and code is passed as
                // the session state.
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                (second as DrmSessionEventListener).onDrmSessionAcquired(
                    dispatcher.windowIndex,
                    dispatcher.mediaPeriodId,
                    code,
                )
            }
            4 -> {
                val activity = first as HomeOfficialRouteRecommendActivity
                val bottomSheet = second as View
                // Handled only when code is a settled expanded, half-expanded or collapsed state
                // that still matches the sheet's current state, so stale, dragging and settling
                // states are ignored.
                if (activity.routeSheetBehavior.state == code &&
                    (code == BottomSheetBehavior.STATE_EXPANDED || code == BottomSheetBehavior.STATE_HALF_EXPANDED || code == BottomSheetBehavior.STATE_COLLAPSED)
                ) {
                    if (activity.firstLaunch) {
                        activity.ensureInitialSheetPosition()
                    } else {
                        activity.adjustOverlaysForSheet(bottomSheet)
                        activity.scheduleRouteFocusForViewport()
                    }
                }
            }
            else -> {
                val dialog = first as RescueShareDialogFragment
                val wxapi = second as IWXAPI
                // This opens a blocking network stream, so it must run off the main thread, and
                // any failure leaves the bitmap null, which is still passed on.
                val bitmap2 = runCatching {
                    URL(dialog.imageUrl).openStream().use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
                // If the dialog has no attached activity, the share task is dropped.
                dialog.activity?.runOnUiThread(WechatShareImageTask(dialog, bitmap2, wxapi, code))
            }
        }
    }
}
