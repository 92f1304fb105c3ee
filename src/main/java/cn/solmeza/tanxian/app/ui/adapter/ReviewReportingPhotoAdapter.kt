/*
 * Drives a photo grid for a review report, where each item is an image path and a blank string
 * marks the add-photo slot. onBindItem switches each row between that slot and a loaded photo,
 * toggles the delete button, and attaches click listeners built from this adapter, the row
 * position and, for deletion, the item. The three nullable listener properties start as null and
 * are assigned from outside.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemReviewReportingPhotoBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.AdapterItemClickListener
import unnamed.ReportingReviewCallback
import unnamed.ReviewPhotoClickListener

class ReviewReportingPhotoAdapter : ViewBindingQuickAdapter<String, ItemReviewReportingPhotoBinding>() {
    var photoClickListener: ReportingReviewCallback? = null

    var photoAddListener: ((Int) -> Unit)? = null

    var photoRemoveListener: ReportingReviewCallback? = null

    override fun onBindItem(binding: ItemReviewReportingPhotoBinding, item: String, position: Int) {
        val root = binding.root
        val deleteButton = binding.deleteButton
        val photoImage = binding.photoImage
        // isBlank also treats whitespace-only paths as the add slot, so a value such as two spaces
        // shows the placeholder rather than an attempted load.
        if (item.isBlank()) {
            GlideUtils.resetImage(photoImage, R.mipmap.zhinan_shangchuantianjia)
            deleteButton.visibility = View.GONE
            // The last argument records which branch was taken: 0 for the add slot here, 1 for a
            // photo below.
            root.setOnClickListener(ReviewPhotoClickListener(this, position, 0))
        } else {
            // Loads the path center-cropped, passing 12 as the rounding value.
            GlideUtils.loadCenterCropRoundedImage(photoImage, item, 12, null)
            deleteButton.visibility = View.VISIBLE
            root.setOnClickListener(ReviewPhotoClickListener(this, position, 1))
        }
        // Attached in both branches with the item and position; in the add-slot branch the button
        // is GONE, so it only matters for photo rows.
        deleteButton.setOnClickListener(AdapterItemClickListener(item, this, position))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReviewReportingPhotoBinding {
        val view = inflater.inflate(2131558687, parent, false)
        // 记录当前检查的视图 ID，缺失时用于报错
        var id = 2131363168
        val deleteButton = ViewBindings.findChildViewById<ImageView>(view, 2131363168)
        if (deleteButton != null) {
            id = 2131363170
            val photoImage = ViewBindings.findChildViewById<ImageView>(view, 2131363170)
            if (photoImage != null) {
                return ItemReviewReportingPhotoBinding(view as ConstraintLayout, deleteButton, photoImage)
            }
        }
        // id holds whichever lookup failed: the delete button's ID if it was missing, otherwise
        // the photo image's.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
