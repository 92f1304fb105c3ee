package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Window and size helpers the rescue dialogs call: a full-width window at the given gravity and
 * height (call from onStart, once the dialog window exists), and dp to px.
 */
internal fun DialogFragment.applyWindowLayout(gravity: Int, height: Int) {
    val window = dialog?.window ?: return
    window.setGravity(gravity)
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
}

internal fun applyWindowLayout(fragment: DialogFragment, gravity: Int, height: Int) =
    fragment.applyWindowLayout(gravity, height)

internal fun Fragment.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

internal fun dpToPx(fragment: Fragment, value: Int): Int = fragment.dp(value)
