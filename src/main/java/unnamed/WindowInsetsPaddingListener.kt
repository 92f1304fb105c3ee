/*
 * Turns system bar insets into margins and padding so content clears the bars. The three int
 * parameters change roles by kind. For the route screen, topMargin is the view's base top margin,
 * and expandedOffset and peekHeight are base values for the route sheet behavior. For the image
 * preview, peekHeight is the header's base margin, topMargin the toolbar's, and expandedOffset the
 * bottom bar's base padding.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity
import cn.solmeza.tanxian.app.ui.dialog.RoadBookLocalImagePreviewDialogFragment

// Applies the system bar insets to the route recommend screen (kind 0) or to the local image preview dialog.
class WindowInsetsPaddingListener(val target: Any, val expandedOffset: Int, val peekHeight: Int, val topMargin: Int, val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val activity = target as HomeOfficialRouteRecommendActivity
                // system bar insets, type mask 519
                val systemBars = insets.d(519)
            (view.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                params.topMargin = topMargin + systemBars.top
                // The params are assigned back so the view picks up the changed margin.
                view.layoutParams = params
                // A top inset of 24 and expandedOffset of 16 give an expanded offset of 40.
                activity.routeSheetBehavior.expandedOffset = systemBars.top + expandedOffset
                // A peek height of 120 and a bottom inset of 48 give 168, so the collapsed sheet
                // still shows 120 above the bar.
                activity.routeSheetBehavior.peekHeight = peekHeight + systemBars.bottom
                activity.binding.routeSheet.updatePadding(bottom = systemBars.bottom)
            }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
            }
            else -> {
                val fragment = target as RoadBookLocalImagePreviewDialogFragment
                // system bar insets, type mask 519
                val systemBars = insets.d(519)
        val dialogHeader = fragment.binding.header
        (dialogHeader.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
            params.topMargin = peekHeight + systemBars.top
            dialogHeader.layoutParams = params
        }
        (fragment.binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).also { toolbarParams ->
            toolbarParams.topMargin = systemBars.top + topMargin
            fragment.binding.toolbar.layoutParams = toolbarParams
        }
        // An expandedOffset of 8 and a bottom inset of 48 give 56 of bottom padding.
        fragment.binding.bottomBar.updatePadding(bottom = expandedOffset + systemBars.bottom)
        return insets
            }
        }
    }
}
