/*
 * Moves a floating view under the finger and tells a tap apart from a drag. The start positions
 * and the dragging flag live in `Ref` holders passed in from outside, so DOWN seeds them and later
 * MOVE, UP and CANCEL events read them. Positions are clamped to the parent, below the fragment's
 * top bar. A drag ends in `snapToEdge`; a plain tap ends in `performClick`.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

import cn.solmeza.tanxian.app.ui.fragment.HomeFragment

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DraggableTouchListener(
    val startRawX: Ref.FloatRef,
    val startRawY: Ref.FloatRef,
    val startViewX: Ref.FloatRef,
    val startViewY: Ref.FloatRef,
    val dragging: Ref.BooleanRef,
    val touchSlop: Int,
    val homeFragment: HomeFragment,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.animate().cancel()
                startRawX.element = event.rawX
                startRawY.element = event.rawY
                startViewX.element = view.x
                startViewY.element = view.y
                dragging.element = false
                // Stops ancestors from taking over the gesture mid-drag. UP and CANCEL release
                // this again.
                view.parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - startRawX.element
                val dy = event.rawY - startRawY.element

                // The flag latches: once either offset passes the slop it stays true until the
                // next DOWN. With a slop of 8, offsets (5, 10) start a drag.
                if (!dragging.element && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging.element = true
                }

                if (dragging.element) {
                    val nextX = startViewX.element + dx
                    val nextY = startViewY.element + dy
                    // If the parent is not a `View`, the event is consumed without moving the
                    // view.
                    val parent = view.parent as? View ?: return true
                    // margin kept between the dragged view and the parent's edges
                    val margin = homeFragment.resources.getDimensionPixelSize(2131165745).toFloat()
                    val minX = margin
                    // Raising the max to at least the min keeps the range non-empty when the
                    // parent is too small, since `coerceIn` throws if min exceeds max. A parent
                    // 1080 wide with a 200 view and a 24 margin gives the range 24..856.
                    val maxX = (parent.width - view.width - margin).coerceAtLeast(minX)

                    // The top limit is the top bar's bottom plus the margin, so the view cannot be
                    // dragged over the bar.
                    val topBound =
                        (homeFragment.binding.rlTopBar.bottom + margin).coerceAtLeast(margin)
                    val maxY =
                        (parent.height - view.height - margin).coerceAtLeast(topBound.toFloat())

                    view.x = nextX.coerceIn(minX, maxX.toFloat())
                    view.y = nextY.coerceIn(topBound, maxY)
                    return true
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                view.parent?.requestDisallowInterceptTouchEvent(false)
                if (dragging.element) {
                    homeFragment.snapToEdge(view)
                } else {
                    // No slop crossing since DOWN means the gesture is treated as a tap.
                    view.performClick()
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                view.parent?.requestDisallowInterceptTouchEvent(false)
                if (dragging.element) {
                    // A cancelled drag still snaps, but a cancelled tap does not click.
                    homeFragment.snapToEdge(view)
                }
                return true
            }

            else -> return false
        }
    }

}
