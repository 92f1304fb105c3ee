/*
 * Binds one function entry to a grid cell, showing its title with its icon drawn above the text,
 * and inflates the cell layout without attaching it to the parent.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.solmeza.tanxian.app.databinding.ItemDiscoverFunctionBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class DiscoverFunctionAdapter :
    ViewBindingQuickAdapter<DiscoverFunctionItem, ItemDiscoverFunctionBinding>() {

    override fun onBindItem(
        binding: ItemDiscoverFunctionBinding,
        item: DiscoverFunctionItem,
        position: Int
    ) {
        binding.titleText.text = item.title
        // The four slots are start, top, end and bottom, so the icon sits above the title, sized
        // to its intrinsic bounds; 0 leaves a slot empty.
        binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.iconRes, 0, 0)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDiscoverFunctionBinding {
        return ItemDiscoverFunctionBinding.inflate(inflater, parent, false)
    }
}
