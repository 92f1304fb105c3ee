/*
 * Shows filter choices as single-text rows, each Item pairing a visible label with an integer
 * value for callers to read back.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemSafetyGuideOptionBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

class SafetyGuideFilterOptionAdapter :
    ViewBindingQuickAdapter<SafetyGuideFilterOptionAdapter.Item, ItemSafetyGuideOptionBinding>() {

    /**
     * Only label is bound to the row; value is carried for whoever handles the selection.
     */
    data class Item(
        val label: String,
        val value: Int
    )

    override fun onBindItem(binding: ItemSafetyGuideOptionBinding, item: Item, position: Int) = with<ItemSafetyGuideOptionBinding, Unit>(binding) {
        text.text = item.label
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSafetyGuideOptionBinding {
        val view = inflater.inflate(R.layout.item_safety_guide_option, parent, false)
        // The binding is built by hand: if the text view is absent from the inflated layout, an
        // exception naming its resource is thrown instead of returning a binding.
        val text = ViewBindings.findChildViewById<View>(view, 2131364060) as TextView?
        if (text != null) {
            return ItemSafetyGuideOptionBinding(view as FrameLayout, text)
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(2131364060)
        )
    }
}
