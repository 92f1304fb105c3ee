/*
 * Shows the photo tiles of a rescue cancel form. An item without a uri acts as the add tile: it is
 * padded, shows the camera placeholder and has no delete badge. An item with a uri shows its
 * picture rounded and center-cropped, with the delete badge visible. Clicks are not handled here
 * but handed to listener objects built from this adapter, an action code, and either the add flag
 * or the row position.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemMineRescueCancelPhotoBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import unnamed.ActionDispatcher
import unnamed.MultiActionClickListener
import unnamed.ToggleClickListener

class MineRescueCancelPhotoAdapter : ViewBindingQuickAdapter<MineRescueCancelPhotoItem, ItemMineRescueCancelPhotoBinding>() {
    var onAddPhotoClick: (() -> Unit)? = null
    var clickListener: ActionDispatcher? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemMineRescueCancelPhotoBinding {
        return ItemMineRescueCancelPhotoBinding.inflate(inflater,parent,false)
    }

    override fun onBindItem(
        binding: ItemMineRescueCancelPhotoBinding,
        item: MineRescueCancelPhotoItem,
        position: Int,
    ) {
        binding.apply {
            val isAddAction = item.uri == null
            val photoPadding = if (isAddAction) {
                root.resources.getDimensionPixelSize(R.dimen.space_12dp)
            } else {
                0
            }
            // Padding is set on every bind, including 0, so a reused tile does not keep the add
            // tile's inset.
            img.setPadding(photoPadding, photoPadding, photoPadding, photoPadding)
            deleteImg.isVisible = !isAddAction
            if (item.uri == null) {
                GlideUtils.resetImage(
                    img,
                    R.mipmap.zhaoxiangji,
                )
            } else {
                GlideUtils.loadCenterCropRoundedImage(img, item.uri, 8, R.mipmap.zhaoxiangji)
            }

            root.setOnClickListener(ToggleClickListener(0, this@MineRescueCancelPhotoAdapter, isAddAction))
            deleteImg.setOnClickListener(MultiActionClickListener(position, 1, this@MineRescueCancelPhotoAdapter))
        }
    }
}
