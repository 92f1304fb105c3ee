/*
 * Bridges BottomSheetBehavior events to a GaoDeBottomSheetView: settled states map to its three
 * SheetState values for its listener, and sliding fades its mask.
 */
package cn.solmeza.tanxian.app.view

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class GaoDeBottomSheetCallback(private val sheetView: GaoDeBottomSheetView) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        sheetView.stateChangedListener?.onStateChanged(
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> GaoDeBottomSheetView.SheetState.EXPANDED
                BottomSheetBehavior.STATE_HALF_EXPANDED -> GaoDeBottomSheetView.SheetState.MIDDLE
                BottomSheetBehavior.STATE_COLLAPSED -> GaoDeBottomSheetView.SheetState.COLLAPSED
                else -> return
            }
        )
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets below the collapsed position are negative and clamp to 0, so the mask reaches
        // alpha 0.5 only when fully expanded; an offset of 0.6 gives 0.3.
        val alpha = if (slideOffset < 0.0f) 0.0f else slideOffset
        sheetView.maskView?.alpha = 0.5f * alpha
    }
}
