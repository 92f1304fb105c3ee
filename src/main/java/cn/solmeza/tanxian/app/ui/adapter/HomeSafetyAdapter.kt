/*
 * Shows safety cards as rows, each with a rounded cover and a title taken from Item. createBinding
 * inflates the layout and checks its two child views. getItemId returns Item.id, or -1 when there
 * is no item.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemHomeSafetyBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

/**
 * Description: 首页安全卡片列表适配器
 */
class HomeSafetyAdapter : ViewBindingQuickAdapter<HomeSafetyAdapter.Item, ItemHomeSafetyBinding>() {

    override fun onBindItem(binding: ItemHomeSafetyBinding, item: Item, position: Int) {
        val radius = binding.root.resources.getDimensionPixelSize(
            R.dimen.MarginNormal
        )
        // The radius is a pixel dimension, and the numeric drawable ID is passed as the image's
        // fallback argument.
        GlideUtils.loadCenterCropRoundedImage(binding.ivCover, item.coverUrl, radius, 2131231181)
        binding.tvTitle.text = item.title
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeSafetyBinding {
        val view = inflater.inflate(R.layout.item_home_safety, parent, false)
        // Each ID is stored before its lookup, so the error reports the first view that is
        // missing.
        var missingId = 2131362460
        val ivCover = ViewBindings.findChildViewById<ImageView>(view, 2131362460)
        if (ivCover != null) {
            missingId = 2131364280
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131364280)
            if (tvTitle != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return ItemHomeSafetyBinding(view as ConstraintLayout, ivCover, tvTitle)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * -1 is returned when getItem has no item at the position.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1L

    data class Item(
        val id: Long,
        val coverUrl: String,
        val title: String
    )
}
