/*
 * Waits for the route bottom sheet to settle at its half-expanded position on first launch, then
 * reveals it. Action 0 compares the sheet's top with the container height. When the two do not
 * match, it forces the half-expanded state, requests layout and posts action 1 for the next
 * animation frame, and action 1 simply re-runs action 0. The loop ends when the position matches,
 * when firstLaunch is cleared, or when the activity is finishing or destroyed.
 */
package unnamed

import android.view.View
import androidx.core.view.doOnLayout
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Action 0 checks the first-launch sheet position. Any other action re-runs
 * that check.
 */
class RouteSheetPositionRunnable(
    val activity: HomeOfficialRouteRecommendActivity,
    val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.sheetPositioned = false
                if (!activity.firstLaunch || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val b = activity.binding
                val behavior = b.routeSheet
                // The sheet is in place once its top sits at the half-expanded height of the container
                if (activity.routeSheetBehavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED &&
                    b.coordinator.height > 0 &&
                    kotlin.math.abs(behavior.top - (b.coordinator.height * 0.45999998f).toInt()) <= 2
                ) {
                    // Reaching here needs the top within 2 px of the target, for example 457 to
                    // 461 in a 1000 px container (target 459). A zero sheet width also stops here
                    // without posting a retry.
                    if (activity.firstLaunch && b.coordinator.height > 0 && behavior.width > 0) {
                        activity.firstLaunch = false
                        activity.adjustOverlaysForSheet(behavior)
                        behavior.doOnLayout {
                            behavior.visibility = View.VISIBLE
                            activity.scheduleRouteFocusForViewport()
                        }
                    }
                } else {
                    activity.routeSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    b.coordinator.requestLayout()
                    behavior.postOnAnimation(RouteSheetPositionRunnable(activity, 1))
                }
            }
            else -> RouteSheetPositionRunnable(activity, 0).run()
        }
    }
}
