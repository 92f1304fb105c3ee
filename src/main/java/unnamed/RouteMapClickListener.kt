/*
 * Handles the official route screen's buttons: action 0 closes the activity, 1 zooms the map in,
 * and any other action zooms it out.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity

class RouteMapClickListener(
    val activity: HomeOfficialRouteRecommendActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.mapFragment.zoomIn()
            else -> activity.mapFragment.zoomOut()
        }
    }
}
