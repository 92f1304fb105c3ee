/*
 * Handles three clicks on RoadBookMainActivity, chosen by type: 0 finishes, 1 opens
 * RoadBookSearchActivity, and any other value launches RoadBookRecordActivity for a result.
 */
package unnamed

import android.content.Intent
import android.view.View
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity

class RoadBookMainClickListener(
    private val activity: RoadBookMainActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.startActivity(Intent(activity, RoadBookSearchActivity::class.java))
            else -> {
                // The tab group is reset to the default tab before either branch below runs.
                activity.binding.tabGroup.check(activity.defaultTabId)
                // Recording needs a logged-in session whose getAuthLeader() is above zero.
                // Otherwise login opens without clearing the task.
                if (!activity.sessionManager.isLoggedIn || activity.sessionManager.getAuthLeader() <= 0) {
                    activity.appNavigator.openLogin(activity, clearTask = false)
                    return
                }
                activity.activityResultLauncher.launch(Intent(activity, RoadBookRecordActivity::class.java))
            }
        }
    }
}
