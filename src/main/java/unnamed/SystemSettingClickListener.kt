/*
 * Handles taps on the system settings screen, with switching_field choosing one of five actions.
 * The first is a confirm dialog whose confirm step runs ActivityArgsProvider in mode 2. The others
 * open About, open account cancellation, show a formatted toast, or show a second confirm dialog
 * that uses ActivityCallback in mode 26. Only the cancellation and the last dialog check login
 * first.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.mine.ActivityArgsProvider
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity
import cn.solmeza.tanxian.baselib.ui.dialog.CommonDialogs
import cn.solmeza.tanxian.baselib.ui.dialog.ConfirmDialogSpec

class SystemSettingClickListener(
    val activity: MineSystemSettingActivity,
    val switching_field: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (switching_field) {
            0 -> {
                CommonDialogs.showConfirmDialog(
                    activity,
                    ConfirmDialogSpec(message = activity.getString(2131952598)),
                    { ActivityArgsProvider(activity, 2).invoke() },
                    null
                )
            }
            1 -> {
                activity.appNavigator.openAbout(activity)
            }
            2 -> {
                // A logged-out user gets a toast from a string resource instead of the
                // cancellation screen. The last branch applies the same check.
                if (!activity.sessionManager.isLoggedIn) {
                    activity.showToast(activity.getString(2131952601))
                } else {
                    activity.appNavigator.openAccountCancellation(activity)
                }
            }
            3 -> {
                // The toast text is a format resource filled with another string resource as its
                // argument.
                activity.showToast(activity.getString(2131952312, activity.getString(2131952600)))
            }
            else -> {
                if (!activity.sessionManager.isLoggedIn) {
                    activity.showToast(activity.getString(2131952601))
                } else {
                    CommonDialogs.showConfirmDialog(
                        activity,
                        ConfirmDialogSpec(message = activity.getString(2131952603)),
                        ActivityCallback(activity, 26),
                        null
                    )
                }
            }
        }
    }
}
