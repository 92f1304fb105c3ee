/*
 * Lists brand names as plain strings, one per row. createBinding inflates the row with a
 * RelativeLayout root and needs a TextView with id text. If that view is absent, it throws a
 * NullPointerException naming it. onBindItem writes the string into that view.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemMineWearBrandBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineWearBrandAdapter : ViewBindingQuickAdapter<String, ItemMineWearBrandBinding>() {

    override fun onBindItem(binding: ItemMineWearBrandBinding, item: String, position: Int) {
        binding.text.text = item
    }

    /**
     * attachToRoot is false because the list attaches the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMineWearBrandBinding {
        val view = inflater.inflate(R.layout.item_mine_wear_brand, parent, false)
        val text = ViewBindings.findChildViewById<TextView>(view, R.id.text)
        if (text != null) {
            return ItemMineWearBrandBinding(view as RelativeLayout, text)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
    }
}
