/*
 * Binds adventure entries into cards showing a title, a "city|address" line, a summary and a
 * center-cropped cover. Clicks go out through two optional callbacks that the owner sets: one for
 * the card and one for the POI button. The POI button appears only when the item has coordinates.
 * Listeners are set again on every bind and capture that bind's item, so a recycled view always
 * reports its current item.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.data.model.HomeAdventureItemBean
import cn.solmeza.tanxian.app.databinding.ItemHomeAdventureBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class HomeAdventureAdapter : ViewBindingQuickAdapter<HomeAdventureItemBean, ItemHomeAdventureBinding>() {
    /**
     * While a callback is null, its clicks do nothing.
     */
    var onItemClick: ((HomeAdventureItemBean) -> Unit)? = null
    var onVisibilityClick: ((HomeAdventureItemBean) -> Unit)? = null

    override fun onBindItem(binding: ItemHomeAdventureBinding, item: HomeAdventureItemBean, position: Int) {
        binding.title.text = item.title
        // The two fields are joined with a literal "|" and no spaces.
        binding.location.text = "${item.city_name}|${item.address}"
        binding.summary.text = item.summary
        binding.cardView.isVisible = true
        // Visibility is reset on every bind, so a recycled row does not keep the previous item's
        // button state.
        binding.poiButton.isVisible = item.hasCoordinates()
        binding.cardView.setOnClickListener { onItemClick?.invoke(item) }
        binding.poiButton.setOnClickListener { onVisibilityClick?.invoke(item) }
        GlideUtils.loadCenterCropImage(
            binding.cover,
            item.cover,
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeAdventureBinding {
        return ItemHomeAdventureBinding.inflate(inflater, parent, false)
    }
}
