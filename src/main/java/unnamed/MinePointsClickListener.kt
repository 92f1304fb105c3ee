/*
 * Routes a click on the points screen to one of two navigator destinations, chosen by the action
 * index fixed at construction.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.mine.MinePointsActivity

class MinePointsClickListener(
    val activity: MinePointsActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.navigator.openSignIn(activity)
            }
            else -> {
                // Any action other than 0, including out-of-range values, opens the lucky draw.
                activity.navigator.openLuckyDraw(activity)
            }
        }
    }
}
