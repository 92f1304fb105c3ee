/*
 * Shows the images picked for a new community post from CommunityPublishImageItem entries.
 * createBinding inflates a row with a delete button and an image view. onBindItem loads the item's
 * Uri center-cropped and gives the delete button a click listener built with this adapter and the
 * item. The imageClickListener and onAddClick properties are left for the screen to set.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.databinding.ItemCommunityPublishImageBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import unnamed.ActionDispatcher
import unnamed.ClickActionHandler
import unnamed.ExceptionThrower3

class CommunityPublishImageAdapter :
    ViewBindingQuickAdapter<CommunityPublishImageItem, ItemCommunityPublishImageBinding>() {

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    @JvmField var imageClickListener: ActionDispatcher? = null

    /** Set by the publish screen: asks for more images to append. */
    var onAddClick: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemCommunityPublishImageBinding {
        val view = inflater.inflate(2131558635, parent, false)
        var missingId = 2131362463
        val ivDelete = ViewBindings.findChildViewById<ImageView>(view, 2131362463)
        if (ivDelete != null) {
            missingId = 2131362544
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, 2131362544)
            if (ivImage != null) {
                return ItemCommunityPublishImageBinding(view as FrameLayout, ivDelete, ivImage)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onBindItem(
        binding: ItemCommunityPublishImageBinding,
        item: CommunityPublishImageItem,
        position: Int,
    ) {
        GlideUtils.loadCenterCropImage(binding.ivImage, item.uri)
        // Only the delete button gets a listener here; the image has none. The listener is
        // replaced on each bind so it refers to the current item.
        binding.ivDelete.setOnClickListener(ClickActionHandler(5, this, item))
    }
}
