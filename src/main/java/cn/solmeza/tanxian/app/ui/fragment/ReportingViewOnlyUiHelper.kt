/*
 * Builds view-only UI pieces in code. addInfoRow appends a horizontal label and value row, with an
 * optional trailing icon and click handler, to a given container. bindPageNavigation fills a
 * bottom bar with a status badge and previous and next controls, driven by the host activity's
 * current and visible tabs. The object keeps no state, and each call changes only the views passed
 * to it.
 */
package cn.solmeza.tanxian.app.ui.fragment

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity

/**
 * 查看页（View-Only）UI 共享辅助。
 * 统一提供 info row 工厂和底栏页码导航绑定。
 */
object ReportingViewOnlyUiHelper {

    /**
     * 向指定 LinearLayout 添加一行信息（label + value，可选尾部图标）。
     * label 后自动拼接中文全角冒号 "："。
     */
    fun addInfoRow(
        container: LinearLayout,
        label: String,
        value: String?,
        arrowRes: Int? = null,
        onClick: (() -> Unit)? = null
    ) {
        val context = container.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            // Only rows after the first get explicit params with a top margin. The first row keeps
            // the container's default params, so there is no gap above it.
            if (container.childCount > 0) {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = resources.getDimensionPixelSize(R.dimen.view_only_info_row_spacing)
                }
            }
            isClickable = onClick != null
            isFocusable = onClick != null
            setOnClickListener { onClick?.invoke() }
        }

        val labelView = TextView(context).apply {
            // Example: label "Name" is shown as "Name：".
            text = "$label："
            setTextColor(context.getColor(R.color.black_err))
            textSize = 14f
            // Keeps the current font family and only applies bold.
            setTypeface(typeface, android.graphics.Typeface.BOLD)
        }
        row.addView(labelView)

        val valueView = TextView(context).apply {
            // Zero width with weight 1 makes the value fill the space left after the label, which
            // pushes any arrow to the row's end.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            // A null value shows as empty text.
            text = value.orEmpty()
            setTextColor(context.getColor(R.color.black_err))
            textSize = 14f
        }
        row.addView(valueView)

        arrowRes?.let { resId ->
            val arrowView = ImageView(context).apply {
                setImageResource(resId)
                // The arrow is separated from the value by a start margin.
                val margin = resources.getDimensionPixelSize(R.dimen.report_report_info_spacing)
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { marginStart = margin }
            }
            row.addView(arrowView)
        }

        container.addView(row)
    }

    /**
     * 绑定底栏状态标签与页码导航（tvStatus/ivPrev/tvPage/ivNext）。
     */
    fun bindPageNavigation(
        activity: ViewOnlyReportingActivity?,
        tvStatus: TextView,
        ivPrev: ImageView,
        tvPage: TextView,
        ivNext: ImageView,
        reportStatus: Int?,
        reportStatusName: String?
    ) {
        // The badge counts as rejected if the code is 6 or the name contains the given text, and
        // either one alone is enough. Rejection switches both the text color and the background.
        val isRejected = reportStatus == 6 ||
            reportStatusName.orEmpty().contains("未通过")
        // A null or blank name falls back to the reporting_report string.
        val statusText = reportStatusName.orEmpty().ifBlank {
            tvStatus.context.getString(R.string.reporting_report)
        }
        tvStatus.text = statusText
        tvStatus.setTextColor(
            tvStatus.context.getColor(if (isRejected) R.color.red_err else R.color.black_err)
        )
        tvStatus.setBackgroundResource(
            if (isRejected) R.drawable.shape_view_only_status_bg_rejected
            else R.drawable.shape_report_excise_capsule_bg
        )

        // With a null activity, currentTab is null and visible is empty.
        val currentTab = activity?.currentTab
        val visible = activity?.visibleTabs.orEmpty()
        // 当前页不在可见列表中时按第一页处理
        val index = visible.indexOf(currentTab).coerceAtLeast(0)

        // total is the visible count when it is above zero, otherwise 1, so an empty or missing
        // tab list shows "1/1" with both arrows disabled.
        val total = if ((activity?.visibleTabs?.size ?: 0) > 0) activity?.visibleTabs?.size ?: 1 else 1
        tvPage.text = "${index + 1}/$total"

        // index - 1 is only read when index > 0, so it stays in range.
        val canPrev = index > 0
        val navigatePrev = {
            activity?.selectTab(visible[index - 1])
        }
        ivPrev.isEnabled = canPrev
        ivPrev.setImageResource(if (canPrev) R.mipmap.report_base_pre else R.mipmap.report_base_pre_disabled)
        // The listeners capture index from this call, so after selectTab the bar keeps its old
        // position until bindPageNavigation runs again.
        ivPrev.setOnClickListener { if (canPrev) navigatePrev() }

        // Example: with 3 tabs and index 2, canNext is false. Because total equals the visible
        // size here, index + 1 never exceeds the last position.
        val canNext = index < total - 1
        val navigateNext = {
            activity?.selectTab(visible[index + 1])
        }
        ivNext.isEnabled = canNext
        ivNext.setImageResource(if (canNext) R.mipmap.report_base_next else R.mipmap.report_base_next_disabled)
        ivNext.setOnClickListener { if (canNext) navigateNext() }
    }
}
