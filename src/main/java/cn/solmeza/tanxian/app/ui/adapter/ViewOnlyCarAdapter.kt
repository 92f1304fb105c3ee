/*
 * Renders read-only vehicle rows: a numbered plate, a detail line joined from brand, type and
 * drive fields, and a badge shown for one check status. Both the row and its action icon get a
 * ViewOnlyCarClickListener carrying the item, told apart by the last argument: 0 for the row and 1
 * for the action. createBinding resolves four child views and throws if any is missing.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyCarItemBean
import cn.solmeza.tanxian.app.databinding.ItemViewOnlyCarBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3
import unnamed.ViewOnlyCarClickListener

class ViewOnlyCarAdapter : ViewBindingQuickAdapter<ReportingViewOnlyCarItemBean, ItemViewOnlyCarBinding>() {

    override fun onBindItem(binding: ItemViewOnlyCarBinding, item: ReportingViewOnlyCarItemBean, position: Int): Unit = with(binding) {
        // Numbering is one-based, so position 0 shows as "1. " followed by the plate, or by
        // nothing if the plate is null.
        plate.text = "${position + 1}. ${item.plateNumber.orEmpty()}"

        // Blank parts are dropped before joining, so brand "X", an empty type and drive "Y" give
        // "X｜Y" with no doubled separator. If all three parts are blank, the text is empty.
        detail.text = listOf(
            item.carBrand.orEmpty(),
            item.carType.orEmpty(),
            item.driveStr.orEmpty()
        ).filter { it.isNotBlank() }.joinToString("｜")

        // Any other status hides the badge.
        badge.isVisible = item.checkStatus == 2
        // Row and action both hand this row's item to listener.
        root.setOnClickListener(ViewOnlyCarClickListener(this@ViewOnlyCarAdapter, item, 0))
        action.setOnClickListener(ViewOnlyCarClickListener(this@ViewOnlyCarAdapter, item, 1))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemViewOnlyCarBinding {
        val view = inflater.inflate(R.layout.item_view_only_car, parent, false)
        // Lookups run in the order action, detail, plate, badge, and missingId names the first one
        // absent.
        var missingId = 2131361916
        val action = ViewBindings.findChildViewById(view, 2131361916) as ImageView?
        if (action != null) {
            missingId = 2131362615
            val detail = ViewBindings.findChildViewById(view, 2131362615) as TextView?
            if (detail != null) {
                missingId = 2131363046
                val plate = ViewBindings.findChildViewById(view, 2131363046) as TextView?
                if (plate != null) {
                    missingId = 2131363588
                    val badge = ViewBindings.findChildViewById(view, 2131363588) as TextView?
                    if (badge != null) {
                        return ItemViewOnlyCarBinding(view as ConstraintLayout, action, detail, plate, badge)
                    }
                }
            }
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
