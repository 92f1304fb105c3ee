/*
 * Handles clicks on two authorization entries of the mine-auth screen, chosen by kind. Both first
 * check the session profile's authReal flag, and a value of 1 shows an already-authorized toast
 * and stops. Otherwise kind 0 requests the video-record permission group, and any other kind shows
 * the unauthorized toast.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity
import cn.solmeza.tanxian.baselib.permission.PermissionGroup

class MineAuthClickListener(
    val activity: MineAuthActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (activity.sessionManager.sessionSnapshot.profile.authReal == 1) {
                    activity.showToast(activity.getString(R.string.mine_security_auth_permission_status_authorized_message))
                    return
                }
                // The outcome reaches ActionDispatcher with kind 22 from the request's callback,
                // not from this method, and the key "mine_real_name_auth" tags the request.
                activity.permissionManager.request(PermissionGroup.VIDEO_RECORD, "mine_real_name_auth") { outcome -> ActionDispatcher(activity, 22).invoke(outcome) }
                return
            }
            else -> {
                if (activity.sessionManager.sessionSnapshot.profile.authReal == 1) {
                    activity.showToast(activity.getString(R.string.mine_security_auth_real_name_status_authorized_message))
                    return
                }
                activity.showToast(activity.getString(R.string.mine_security_auth_real_name_status_unauthorized_message))
            }
        }
    }
}
