/*
 * Lists map layer choices, with each row showing an icon and title from resource ids and the
 * selected layer's title in bold. Selection lives in each Item's selected flag, not in the
 * adapter, so changing the selection means supplying new Items. Row ids come from the layer mode's
 * enum ordinal.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.databinding.ItemHomeMapLayerBinding
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import cn.solmeza.tanxian.maplib.core.MapLayerMode

class HomeMapLayerAdapter : ViewBindingQuickAdapter<HomeMapLayerAdapter.Item, ItemHomeMapLayerBinding>() {
    /**
     * The ordinal makes ids unique per mode, but they change if the enum constants are reordered.
     * -1 is returned when there is no item.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.mode?.ordinal?.toLong() ?: -1

    override fun onBindItem(binding: ItemHomeMapLayerBinding, item: Item, position: Int) {
        binding.icon.setImageResource(item.iconRes)
        binding.title.setText(item.titleRes)
        // The style is set in both cases, so a recycled row drops the bold when its item is not
        // selected.
        binding.title.setTypeface(
            Typeface.DEFAULT,
            if (item.selected) Typeface.BOLD else Typeface.NORMAL,
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeMapLayerBinding {
        return ItemHomeMapLayerBinding.inflate(inflater, parent, false)
    }

    /**
     * The annotations let lint check that titleRes and iconRes hold string and drawable ids.
     */
    data class Item(
        val mode: MapLayerMode,
        @param:StringRes val titleRes: Int,
        @param:DrawableRes val iconRes: Int,
        val selected: Boolean,
    )
}
