/*
 * Routes clicks on the road-book import screen to one of three actions picked by the type code
 * given at construction: 0 expands the map panel, 1 collapses it, and any other value asks the
 * view model for the motion-type dialog. Expanding scrolls the route view back to the top and
 * stops its nested scrolling. It then sizes the panel to the display height, shows the collapse
 * button, hides the expand button and turns on map gestures. Last, it sets the activity's
 * panelOpen flag and posts a follow-up runnable to the panel.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.databinding.ActivityRoadBookImportBinding
import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookImportViewModel

class RoadBookImportClickListener(
    val activity: RoadBookImportActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val roadBookImportActivity = activity
        when (type) {
            0 -> {
                // A click while panelOpen is already true does nothing, so repeated taps never run
                // the expansion twice.
                if (!roadBookImportActivity.panelOpen) {
                    (roadBookImportActivity.binding as ActivityRoadBookImportBinding).routeScrollView.scrollTo(0, 0)
                    (roadBookImportActivity.binding as ActivityRoadBookImportBinding).routeScrollView.setNestedScrollingEnabled(false)
                    // The opened panel takes the full screen height
                    val openPanelHeight = roadBookImportActivity.resources.displayMetrics.heightPixels
                    val panelView: View = (roadBookImportActivity.binding as ActivityRoadBookImportBinding).mapPanel
                    val layoutParams: ViewGroup.LayoutParams = (roadBookImportActivity.binding as ActivityRoadBookImportBinding).mapPanel.layoutParams
                    layoutParams.height = openPanelHeight
                    panelView.layoutParams = layoutParams
                    (roadBookImportActivity.binding as ActivityRoadBookImportBinding).collapseButton.setVisibility(0)
                    (roadBookImportActivity.binding as ActivityRoadBookImportBinding).expandButton.setVisibility(8)
                    roadBookImportActivity.mapFragment.setGesturesEnabled(true)
                    // The check above reads this flag on the next click, so it must be set before
                    // any further tap on the expand button.
                    roadBookImportActivity.panelOpen = true
                    (roadBookImportActivity.binding as ActivityRoadBookImportBinding).mapPanel.post(RoadBookImportRunnable(roadBookImportActivity, 1))
                }
            }
            1 -> {
                // Collapsing is left entirely to the activity, and this branch neither checks nor
                // sets panelOpen itself.
                roadBookImportActivity.collapseMapPanel()
            }
            else -> {
                (roadBookImportActivity.viewModel as RoadBookImportViewModel).requestMotionTypeDialog()
            }
        }
    }
}
