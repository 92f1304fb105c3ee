/*
 * Routes the system back press by priority: leave fullscreen video first, then leave route edit
 * mode, and only when neither is active close the activity.
 */
package cn.solmeza.tanxian.app.ui.activity

import androidx.activity.OnBackPressedCallback

class RoadBookUnpublishedRouteEditBackCallback(
    private val activity: RoadBookUnpublishedRouteEditActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when {
            activity.isVideoFullscreen ->
                activity.exitVideoFullscreen()

            activity.isRouteEditing ->
                activity.exitRouteEditMode()

            else ->
                activity.finish()
        }
    }
}
