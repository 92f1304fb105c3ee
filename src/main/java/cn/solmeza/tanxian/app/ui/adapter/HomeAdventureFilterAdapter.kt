/*
 * Renders filter labels and marks the one whose id equals selectedId through the text view's
 * selected state. selectedId is a plain field, so changing it does not rebind any rows; the caller
 * must refresh the list for the highlight to move.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.databinding.ItemHomeAdventureFilterBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class HomeAdventureFilterAdapter : ViewBindingQuickAdapter<HomeAdventureFilterAdapter.Item, ItemHomeAdventureFilterBinding>() {

    /**
     * The default of 0 highlights an item with id 0, if the list has one.
     */
    var selectedId: Int = 0

    override fun onBindItem(
        binding: ItemHomeAdventureFilterBinding,
        item: Item,
        position: Int
    ) {
        binding.text.text = item.label
        // The selected state drives any state-list drawables or colors on the text view.
        binding.text.isSelected = item.id == selectedId
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeAdventureFilterBinding {
        return ItemHomeAdventureFilterBinding.inflate(inflater, parent, false)
    }

    data class Item(val id: Int, val label: String)
}
