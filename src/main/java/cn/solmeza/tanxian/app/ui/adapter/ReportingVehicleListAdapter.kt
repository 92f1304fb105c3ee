/*
 * Lists the vehicles of a report, one numbered row each, with plate number, a spec line and a tag
 * shown for one review status. Taps on the action icon go to itemListener, and taps on a second
 * icon go to deleteListener, each with the row's item.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean
import cn.solmeza.tanxian.app.databinding.ItemReportingVehicleListBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3
import unnamed.ReportingVehicleItemAction

class ReportingVehicleListAdapter : ViewBindingQuickAdapter<ReportingCarItemBean, ItemReportingVehicleListBinding>() {

    var itemListener: ReportingVehicleItemAction? = null
    var deleteListener: ReportingVehicleItemAction? = null

    override fun onBindItem(binding: ItemReportingVehicleListBinding, item: ReportingCarItemBean, position: Int) {
        val model = item

        binding.plateText.text = "${position + 1}、${model.plateNumber ?: ""}"
        // Brand, type and a drive label are joined with " | " after blank parts are dropped. For
        // example, brand X, a null type and drive 1 give "X | 4WD", while a drive other than 1 or
        // 2 adds nothing.
        val specs = listOf(
            model.carBrand ?: "",
            model.carType ?: "",
            when (model.drive) {
                1 -> "4WD"
                2 -> "2WD"
                else -> ""
            }
        ).filter { it.isNotBlank() }.joinToString(" | ")
        binding.specsText.text = specs
        binding.tagText.visibility = if (model.examineStatus == 2) View.VISIBLE else View.GONE
        binding.actionView.setOnClickListener { itemListener?.invoke(model) }
        // This icon is not held by the binding, so it is looked up on each bind. createBinding
        // checks that a child with this ID exists, and the non-null assertion relies on that
        // check.
        binding.root.findViewById<View>(2131361916)!!.setOnClickListener { deleteListener?.invoke(model) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReportingVehicleListBinding {
        val view = inflater.inflate(2131558682, parent, false)
        // missingId tracks the current lookup, so the exception names the first absent view. The
        // first check only confirms that the delete icon exists and then discards it.
        var missingId = 2131361916
        if (ViewBindings.findChildViewById<ImageView>(view, 2131361916) != null) {
            missingId = 2131362135
            val actionView = ViewBindings.findChildViewById<ImageView>(view, 2131362135)
            if (actionView != null) {
                missingId = 2131362615
                val specsText = ViewBindings.findChildViewById<TextView>(view, 2131362615)
                if (specsText != null) {
                    missingId = 2131363046
                    val plateText = ViewBindings.findChildViewById<TextView>(view, 2131363046)
                    if (plateText != null) {
                        missingId = 2131363588
                        val tagText = ViewBindings.findChildViewById<TextView>(view, 2131363588)
                        if (tagText != null) {
                            return ItemReportingVehicleListBinding(
                                view as ConstraintLayout, actionView, specsText, plateText,
                                tagText
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
