/*
 * Test helpers that drive Android screens by text: a depth-first search finds a visible view by
 * its text, then a tap climbs to the nearest clickable ancestor and clicks it.
 */
package cn.solmeza.tanxian.app.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

/** User actions shared by the discover/community/article screen tests. */
object ScreenActions {
    /** Taps the row that shows [text] (the nearest ancestor with a click listener). */
    fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    fun tapText(root: View, text: String) {
        var view: View? = find(root, text) ?: error("no view shows $text")
        // If no ancestor has a click listener, the walk ends at null and the `!!` below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Depth-first, first match in child order wins; hidden subtrees are skipped.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Unlike `find`, this ignores visibility; it returns the first `EditText` depth-first, or
     * null.
     */
    fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }
}
