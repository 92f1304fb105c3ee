/*
 * Shows certificate photos from a list of URL strings, where a blank string means an empty slot.
 * Filled slots load the image and show a remove button whose tap reports the position to
 * photoClickListener. Empty slots reset the image and hide the button.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.databinding.ItemRescueCertPhotoBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

/**
 * 证书照片适配器。
 */
class RescueCertPhotoAdapter : ViewBindingQuickAdapter<String, ItemRescueCertPhotoBinding>() {
    var photoClickListener: ((Int) -> Unit)? = null

    override fun onBindItem(binding: ItemRescueCertPhotoBinding, item: String, position: Int) {
        val url = item
        val hasImage = url.isNotBlank()
        binding.removeButton.visibility = if (hasImage) View.VISIBLE else View.GONE
        if (hasImage) {
            GlideUtils.loadCenterCropRoundedImage(binding.photoImage, url, 8, 2131755270)
        } else {
            // Resetting is needed because rows are recycled; without it, an empty slot could keep
            // the previous item's photo.
            GlideUtils.resetImage(binding.photoImage, 2131755270)
        }
        // The listener is attached even when the button is hidden, but a gone view cannot be
        // tapped.
        binding.removeButton.setOnClickListener { photoClickListener?.invoke(position) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRescueCertPhotoBinding {
        val view = inflater.inflate(2131558683, parent, false)
        // The exception names the first missing child, since missingId is set before each lookup.
        var missingId = 2131362007
        val removeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362007)
        if (removeButton != null) {
            missingId = 2131362009
            val photoImage = ViewBindings.findChildViewById<ImageView>(view, 2131362009)
            if (photoImage != null) {
                return ItemRescueCertPhotoBinding(view as ConstraintLayout, removeButton, photoImage)
            }
        }
        throw NullPointerException(
"Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object
}
