/*
 * Shows a list of plain reason strings in which at most one row is drawn in the selected state:
 * the one whose position equals selectedPosition. Each row's click goes to an
 * AdapterItemClickListener built with the adapter, the position and the text.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.databinding.ItemSosCallReasonBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import unnamed.ActionDispatcher
import unnamed.AdapterItemClickListener
import unnamed.ExceptionThrower3

/**
 * 结案求助原因列表，selectedPosition 对应的条目显示为选中态。
 */
class CloseSosCallReasonAdapter(
    @JvmField val listener2: ActionDispatcher,
) : ViewBindingQuickAdapter<String, ItemSosCallReasonBinding>() {
    /**
     * -1 matches no position, so no row is selected until a caller sets this field. A new value
     * appears only on rows that are bound again after the change.
     */
    @JvmField
    var selectedPosition: Int = -1

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemSosCallReasonBinding {
        val view = inflater.inflate(2131558704, parent, false)
        val tvReason = ViewBindings.findChildViewById<TextView>(view, 2131363046)
        if (tvReason != null) {
            return ItemSosCallReasonBinding(view as ConstraintLayout, tvReason)
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(2131363046),
        )
    }

    override fun onBindItem(
        binding: ItemSosCallReasonBinding,
        item: String,
        position: Int,
    ) {
        binding.text.text = item
        binding.text.isSelected = selectedPosition == position
        binding.root.setOnClickListener(AdapterItemClickListener(this, position, item, 0))
    }
}
