/*
 * Bottom sheet dialog that opens fully expanded, full width and on a transparent background, with
 * a dim level subclasses set by overriding getDimAmount. show first checks that the owning
 * activity is alive, then applies the window style and strips backgrounds from the sheet and its
 * parent container, clearing them again in a posted task.
 */
package cn.solmeza.tanxian.baselib.ui.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import cn.solmeza.tanxian.baselib.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class CommonBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.Baselib_BottomSheetDialog) {
    private val dimAmount: Float = 0.3f
    open fun getDimAmount(): Float = dimAmount

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowStyle()
    }

    final override fun show() {
        // Returns silently when the activity behind the context is finishing or destroyed, so no
        // window is added for it.
        if (!isActivityAlive(context)) {
            return
        }
        super.show()
        // Reapplied after super.show on every showing, not only during the first onCreate.
        applyWindowStyle()
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            updateBottomSheetBackground(bottomSheet)
            val parent = bottomSheet.parent
            (parent as? View)?.let { coordinator ->
                updateBottomSheetBackground(coordinator)
            }

            val layoutParams = bottomSheet.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Skipping the collapsed state means a downward drag from expanded hides the sheet
            // instead of stopping halfway.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Repeats the clearing on a later turn of the main thread, so a background set on
            // these views after this point is replaced too.
            bottomSheet.post {
                updateBottomSheetBackground(bottomSheet)
                updateBottomSheetBackground(bottomSheet.parent as? View)
            }
        }
    }

    private fun applyWindowStyle() {
        window?.let { dialogWindow ->
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.decorView.setBackgroundColor(Color.TRANSPARENT)

            val params = dialogWindow.attributes
            params.dimAmount = getDimAmount()
            dialogWindow.attributes = params

            // A zero or negative amount removes FLAG_DIM_BEHIND so nothing is dimmed; any positive
            // amount adds it so dimAmount takes effect.
            if (getDimAmount() <= 0f) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    companion object {
        private fun updateBottomSheetBackground(view: View?) {
            view?.let {
                it.background = ColorDrawable(Color.TRANSPARENT)
                it.setBackgroundColor(Color.TRANSPARENT)
                // The tint is cleared too, so no tint list on the view recolours the new
                // background.
                ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(Color.TRANSPARENT))
            }
        }
    }
}
