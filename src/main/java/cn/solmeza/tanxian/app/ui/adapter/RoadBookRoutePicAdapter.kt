/*
 * Thumbnail strip of route notes that highlights the note whose id equals selectedId. Each tile
 * shows, in order of precedence, the rounded cover, a music icon for audio or video, or a
 * placeholder. No click handling is set here.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteNoteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookRoutePicBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

/**
 * 路书详情图片列表
 */
class RoadBookRoutePicAdapter() : ViewBindingQuickAdapter<RoadBookRouteNoteBean, ItemRoadBookRoutePicBinding>() {

    /**
     * Compared with each item's id on bind; after changing it, the old and new selected rows must
     * be rebound to move the highlight.
     */
    var selectedId: String? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookRoutePicBinding =
        ItemRoadBookRoutePicBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        binding: ItemRoadBookRoutePicBinding,
        item: RoadBookRouteNoteBean,
        position: Int
    ) {
        // The selected tile gets a primary-colored background shape and others a transparent
        // color; resetting it on each bind keeps recycled views from keeping an old highlight.
        binding.ivImage.setBackgroundResource(
            if (item.id == selectedId) R.drawable.shape_bg_btn_t_primary else R.color.trans
        )
        if (item.cover?.isNotBlank() == true) {
            GlideUtils.loadCenterCropRoundedImage(binding.ivImage, item.cover, binding.root.resources.getDimensionPixelSize(R.dimen.dp_9))
        } else if (!item.audio.isNullOrBlank()) {
            GlideUtils.resetImage(binding.ivImage, R.mipmap.map_icon_music)
        } else if (!item.video.isNullOrBlank()) {
            GlideUtils.resetImage(binding.ivImage, R.mipmap.map_icon_music)
        } else {
            GlideUtils.resetImage(binding.ivImage, R.mipmap.icon_img_3)
        }
    }

}
