@file:JvmName("RescueDialogFragmentsKt")

package cn.solmeza.tanxian.app.ui.dialog.rescue

import android.graphics.drawable.GradientDrawable
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.GridLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cn.solmeza.tanxian.app.R
import unnamed.SelectionToggleListener

/**
 * Window and size helpers the rescue dialogs call: a full-width window at the given gravity and
 * height (call from onStart, once the dialog window exists), dp to px, the toggled option chips of
 * the pick dialogs, the remark counter and the agreement page.
 */
@JvmName("applyOwnWindowLayout")
internal fun DialogFragment.applyWindowLayout(gravity: Int, height: Int) {
    val window = dialog?.window ?: return
    window.setGravity(gravity)
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
}

internal fun applyWindowLayout(fragment: DialogFragment, gravity: Int, height: Int) =
    fragment.applyWindowLayout(gravity, height)

internal fun Fragment.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

internal fun dpToPx(fragment: Fragment, value: Int): Int = fragment.dp(value)

internal fun showToast(fragment: Fragment, message: String) =
    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()

/** One option chip; a tap toggles [text] in [selected], which holds at most [maxCount] items. */
internal fun DialogFragment.createOptionView(text: String, selected: LinkedHashSet<String>, maxCount: Int): TextView =
    TextView(requireContext()).apply {
        this.text = text
        textSize = 14f
        gravity = Gravity.CENTER
        setOptionSelected(this, text in selected)
        setOnClickListener(SelectionToggleListener(selected, text, this, maxCount, this@createOptionView))
    }

/** Green outline and text when selected, grey otherwise. */
internal fun setOptionSelected(view: TextView, selected: Boolean) {
    val color = view.context.getColor(if (selected) R.color.c00B64D else R.color.c333333)
    view.isSelected = selected
    view.setTextColor(color)
    view.background = GradientDrawable().apply {
        cornerRadius = 4 * view.resources.displayMetrics.density
        setStroke((view.resources.displayMetrics.density + 0.5f).toInt(), color)
    }
}

/** The options of one group, three chips a row, with at most [maxCount] picks. */
internal fun buildOptionGrid(fragment: DialogFragment, items: List<String>, selected: LinkedHashSet<String>, maxCount: Int = Int.MAX_VALUE): GridLayout =
    GridLayout(fragment.requireContext()).apply {
        columnCount = 3
        items.forEach { item ->
            val params = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
            params.width = 0
            params.height = fragment.dp(36)
            params.setMargins(fragment.dp(4), fragment.dp(4), fragment.dp(4), fragment.dp(4))
            addView(fragment.createOptionView(item, selected, maxCount), params)
        }
    }

/** Remark input of at most 200 characters (the limit the request screen sends), with its "n/200" counter. */
internal fun setupCounter(input: EditText, counter: TextView, text: String) {
    input.filters = arrayOf(InputFilter.LengthFilter(200))
    input.doAfterTextChanged { counter.text = "${it?.length ?: 0}/200" }
    input.setText(text)
    counter.text = "${input.length()}/200"
}

/** Agreement text as a page with a phone viewport; line breaks of plain text are kept. */
internal fun loadHtml(webView: WebView, html: String) = webView.loadDataWithBaseURL(
    null,
    "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><meta charset=\"UTF-8\"></head>" +
        "<body style=\"margin:0;font-size:14px;line-height:1.6;color:#333;white-space:pre-wrap;word-wrap:break-word\">$html</body></html>",
    "text/html",
    "UTF-8",
    null
)
