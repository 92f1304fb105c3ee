/*
 * Turns itself into a bottom sheet once attached. onAttachedToWindow posts bindBehavior, which
 * works only under a CoordinatorLayout and only once. It configures a BottomSheetBehavior with
 * three stops and registers a GaoDeBottomSheetCallback built with this view. peekHeight is read at
 * that binding, so it must be set before attach.
 */
package cn.solmeza.tanxian.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet with collapsed, middle and expanded stops. Once attached inside a
 * CoordinatorLayout it binds a BottomSheetBehavior and reports its stop to stateChangedListener;
 * maskView, when set, dims with the slide.
 */
class GaoDeBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class SheetState {
        COLLAPSED,
        MIDDLE,
        EXPANDED
    }

    fun interface OnStateChangedListener {
        fun onStateChanged(state: SheetState)
    }

    var stateChangedListener: OnStateChangedListener? = null

    var maskView: View? = null

    @JvmField
    var sheetBehavior: BottomSheetBehavior<GaoDeBottomSheetView>? = null

    @JvmField
    var peekHeight: Int = 0

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers binding to a later message-loop turn, after the attach pass has finished.
        post { bindBehavior() }
    }

    private fun bindBehavior() {
        // BottomSheetBehavior.from throws unless the view's layout params belong to a
        // CoordinatorLayout, so other parents are skipped.
        if (sheetBehavior != null || parent !is CoordinatorLayout) return
        val behavior = BottomSheetBehavior.from(this)
        // Not fitting to contents enables the half-expanded stop, placed at halfExpandedRatio 0.5
        // of the parent's height.
        behavior.isFitToContents = false
        behavior.isHideable = false
        behavior.skipCollapsed = false
        behavior.peekHeight = peekHeight
        behavior.halfExpandedRatio = 0.5f
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(GaoDeBottomSheetCallback(this))
        sheetBehavior = behavior
    }
}
