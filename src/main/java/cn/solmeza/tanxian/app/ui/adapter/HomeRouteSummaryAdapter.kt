/*
 * Shows route plan summaries as rows, each with a title, a duration and a detail line. onBindItem
 * copies the selection flag onto the row and its three text views, and sets the title color
 * explicitly from that flag. createBinding inflates the row layout and checks each text view in
 * turn before building the binding.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemHomeRouteSummaryBinding
import cn.solmeza.tanxian.app.feature.map.model.RouteSummaryUiItem
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

/**
 * Description: 首页方案摘要列表适配器
 */
class HomeRouteSummaryAdapter : ViewBindingQuickAdapter<RouteSummaryUiItem, ItemHomeRouteSummaryBinding>() {

    override fun onBindItem(binding: ItemHomeRouteSummaryBinding, item: RouteSummaryUiItem, position: Int) {
        val context = binding.root.context
        // isSelected is set on the root and on each text view, so any selected-state resources on
        // those views apply. Because it is set on every bind, recycled rows do not keep an earlier
        // selection.
        binding.root.isSelected = item.selected
        binding.tvSummaryTitle.isSelected = item.selected
        binding.tvSummaryDuration.isSelected = item.selected
        binding.tvSummaryDetail.isSelected = item.selected
        // When the label is blank, the title is shown instead.
        binding.tvSummaryTitle.text = item.label.ifBlank { item.title }
        binding.tvSummaryDuration.text = item.durationText
        // Distance and intersection text are joined with two spaces. If either part is empty, the
        // separator still appears.
        binding.tvSummaryDetail.text = listOf(item.distanceText, item.intersectionText).joinToString("  ")
        // The title color is set from the flag on every bind, black when selected and the primary
        // text color otherwise, so the color is always reset.
        binding.tvSummaryTitle.setTextColor(
            context.getColor(
                if (item.selected) R.color.common_black else R.color.common_text_primary
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeRouteSummaryBinding {
        val view = inflater.inflate(R.layout.item_home_route_summary, parent, false)
        // Each ID is recorded before its lookup, so the exception names the view that is missing.
        var missingId = 2131363945
        val tvSummaryDetail = ViewBindings.findChildViewById<TextView>(view, 2131363945)
        if (tvSummaryDetail != null) {
            missingId = 2131363946
            val tvSummaryDuration = ViewBindings.findChildViewById<TextView>(view, 2131363946)
            if (tvSummaryDuration != null) {
                missingId = 2131363947
                val tvSummaryTitle = ViewBindings.findChildViewById<TextView>(view, 2131363947)
                if (tvSummaryTitle != null) {
                    // The root must be a LinearLayout for this cast to succeed.
                    return ItemHomeRouteSummaryBinding(
                        view as LinearLayout,
                        tvSummaryDetail,
                        tvSummaryDuration,
                        tvSummaryTitle
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
