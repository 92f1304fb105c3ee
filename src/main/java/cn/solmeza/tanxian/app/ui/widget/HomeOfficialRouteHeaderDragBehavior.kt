/*
 * Lets a bottom sheet be dragged only by gestures that begin on its header view, and nested
 * scrolls never move it. Each ACTION_DOWN bumps touchDownCount and sets isDraggable from a hit
 * test on the header. Each UP or CANCEL posts a reset that clears the flag only if no newer down
 * has arrived. The intercept and touch paths run the same steps, so whichever one sees the event
 * updates the flag before the base class reads it.
 */
package cn.solmeza.tanxian.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import cn.solmeza.tanxian.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.JvmOverloads

class HomeOfficialRouteHeaderDragBehavior<V : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomSheetBehavior<V>(context, attrs) {
    private var touchDownCount = 0

    init {
        isDraggable = false
        isDraggableOnNestedScroll = false
    }

    /**
     * Returning false keeps scrolling content from dragging the sheet.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        updateDraggableForTouch(parent, child, event)
        val handled = super.onInterceptTouchEvent(parent, child, event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            val downCount = touchDownCount
            // The count is captured now. The posted reset runs after this event and is skipped if
            // another press began in the meantime.
            child.post { resetDraggableAfterGesture(downCount) }
        }
        return handled
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        updateDraggableForTouch(parent, child, event)
        val handled = super.onTouchEvent(parent, child, event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            val downCount = touchDownCount
            child.post { resetDraggableAfterGesture(downCount) }
        }
        return handled
    }

    private fun updateDraggableForTouch(parent: CoordinatorLayout, child: V, event: MotionEvent) {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return

        touchDownCount += 1
        val header = child.findViewById<View>(R.id.homeOfficialRouteSheetHeader)
        // A missing header leaves the sheet undraggable. The point is tested in the parent's
        // coordinates.
        isDraggable = header != null &&
            parent.isPointInChildBounds(header, event.x.toInt(), event.y.toInt())
    }

    // Stops dragging once the gesture has ended, unless a new touch has started since.
    private fun resetDraggableAfterGesture(downCount: Int) {
        if (touchDownCount == downCount) {
            isDraggable = false
        }
    }

}
