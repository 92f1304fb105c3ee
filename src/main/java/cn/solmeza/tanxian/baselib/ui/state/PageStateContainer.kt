/*
 * Builds a full-size overlay and adds it to the given container at construction, hidden. A centred
 * vertical column holds the progress bar above the message text. Callers show states by switching
 * the visibility of rootLayout, progressBar and messageView themselves.
 */
package cn.solmeza.tanxian.baselib.ui.state

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 页面状态容器
 */
class PageStateContainer(container: ViewGroup) {

    // 根布局
    val rootLayout: FrameLayout = FrameLayout(container.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // toInt() is needed because this hex literal is larger than Int.MAX_VALUE, so Kotlin types
        // it as Long.
        setBackgroundColor(0xF8FFFFFF.toInt())
        visibility = View.GONE
        // While the overlay is visible, being clickable and focusable makes it take touches, so
        // views beneath it do not get them.
        isClickable = true
        isFocusable = true
    }

    // 进度条
    val progressBar: ProgressBar = ProgressBar(container.context).apply {
        visibility = View.GONE
    }

    // 文本消息视图
    val messageView: TextView = TextView(container.context).apply {
        gravity = Gravity.CENTER
        setTextColor(defaultTextColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTypeface(typeface, Typeface.NORMAL)
        visibility = View.GONE
    }

    // 内容布局
    private val contentLayout: LinearLayout = LinearLayout(container.context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        addView(progressBar)
        addView(messageView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Converts 12dp to pixels for the gap below the progress bar; at density 3.0 this
            // gives 36px.
            topMargin = (12 * container.context.resources.displayMetrics.density).toInt()
        })
    }

    init {
        rootLayout.addView(contentLayout)
        // The overlay is added after the container's existing children.
        container.addView(rootLayout)
    }

    companion object {
        val defaultTextColor = Color.parseColor("#333333")
    }
}
