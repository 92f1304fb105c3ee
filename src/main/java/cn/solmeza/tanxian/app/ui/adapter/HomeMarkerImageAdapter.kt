/*
 * Shows each string item, used directly as the image source, as a rounded, center-cropped
 * thumbnail. Binding only starts the image load.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.databinding.ItemHomeMarkerImageBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class HomeMarkerImageAdapter : ViewBindingQuickAdapter<String, ItemHomeMarkerImageBinding>() {
    override fun onBindItem(binding: ItemHomeMarkerImageBinding, item: String, position: Int) {
        // The corner radius is looked up from resources on each bind.
        GlideUtils.loadCenterCropRoundedImage(
            binding.image,
            item,
            binding.root.resources.getDimensionPixelSize(cn.solmeza.tanxian.app.R.dimen.radius_medium2),
            2131231174 // placeholder drawable
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeMarkerImageBinding {
        return ItemHomeMarkerImageBinding.inflate(inflater, parent, false)
    }
}
