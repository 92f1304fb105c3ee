/*
 * Runs a deferred rescue auth step: actionId 0 opens the review status page and then finishes the
 * activity, and any other value reloads the auth page.
 */
package unnamed

import cn.solmeza.tanxian.app.ui.activity.rescue.RescueAuthActivity

class RescueAuthRunnable(
    val activity: RescueAuthActivity,
    val actionId: Int
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                activity.appNavigator.openRescueReviewStatus(activity, 2)
                activity.finish()
            }
            else -> activity.loadAuthPage()
        }
    }
}
