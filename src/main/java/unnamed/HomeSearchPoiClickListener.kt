/*
 * Handles clicks on the POI search screen by fixed type: 0 closes it, 1 submits the search, and
 * any other value opens the adventure list.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity

class HomeSearchPoiClickListener(
    val activity: HomeSearchPoiActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.commitSearch()
            else -> activity.appNavigator.openAdventureList(activity)
        }
    }
}
