/*
 * Shows point records as title, time and a signed amount. onBindItem reads pm to decide between
 * income and expense, which sets the sign and the color. createBinding inflates the row by its
 * numeric layout ID and requires three TextViews, in order, before building the binding.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineIntegralRecordBean
import cn.solmeza.tanxian.app.databinding.ItemMineIntegralRecordBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineIntegralRecordAdapter :
    ViewBindingQuickAdapter<MineIntegralRecordBean, ItemMineIntegralRecordBinding>() {

    override fun onBindItem(
        holder: ItemMineIntegralRecordBinding,
        item: MineIntegralRecordBean,
        position: Int
    ) {
        // Only pm == 1 counts as income; 0, 2 or any other value is shown as an expense.
        val isIncome = item.pm == 1
        holder.tvTitle.text = item.title
        holder.tvTime.text = item.addTime
        // The sign is prefixed to number as given: number 10 with pm 1 shows "+10" in
        // color_0CA784, and with pm 0 it shows "-10" in color_F95970.
        holder.tvNumber.text = if (isIncome) "+${item.number}" else "-${item.number}"
        holder.tvNumber.setTextColor(
            holder.root.context.getColor(
                if (isIncome) R.color.color_0CA784 else R.color.color_F95970
            )
        )
    }

    // 逐个查找必需的子 View，缺失时以其资源名报错。
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMineIntegralRecordBinding {
        val view = inflater.inflate(2131558660, parent, false)
        // missingId is set before each lookup, so the error names the first absent view.
        var missingId = 2131363985
        val tvNumber = ViewBindings.findChildViewById(view, 2131363985) as TextView?
        if (tvNumber != null) {
            missingId = 2131363986
            val tvTime = ViewBindings.findChildViewById(view, 2131363986) as TextView?
            if (tvTime != null) {
                missingId = 2131363988
                val tvTitle = ViewBindings.findChildViewById(view, 2131363988) as TextView?
                if (tvTitle != null) {
                    // The cast assumes the inflated root is a ConstraintLayout.
                    return ItemMineIntegralRecordBinding(view as ConstraintLayout, tvNumber, tvTime, tvTitle)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
