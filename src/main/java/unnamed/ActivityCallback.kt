package unnamed

import cn.solmeza.tanxian.app.manager.SessionInvalidationReason
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity

/**
 * Confirm action of the system settings screen's logout dialog (kind 26): the session is cleared
 * and the login page opens on a fresh task.
 */
class ActivityCallback(
    val activity: MineSystemSettingActivity,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.sessionManager.clearSession(SessionInvalidationReason.MANUAL_LOGOUT, true)
        activity.appNavigator.openLogin(activity, clearTask = true)
        activity.finish()
    }
}
