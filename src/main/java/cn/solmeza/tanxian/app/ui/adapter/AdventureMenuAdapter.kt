/*
 * Turns AdventureTypeBean entries into list rows on top of ViewBindingQuickAdapter. createBinding
 * inflates one row layout and gathers its child views into an ItemAdventureMenuBinding, and
 * onBindItem then writes one item into those views. Each bind builds a new rounded background
 * tinted with the item's color, sets a title that falls back to a string resource, sets a fixed
 * subtitle and loads the cover image through GlideUtils. No state is kept between calls.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.data.model.AdventureTypeBean
import cn.solmeza.tanxian.app.databinding.ItemAdventureMenuBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter


/**
 * 探险类型功能入口列表。
 */
class AdventureMenuAdapter :
    ViewBindingQuickAdapter<AdventureTypeBean, ItemAdventureMenuBinding>() {

    /**
     * Child views are looked up one at a time, and each view's ID is stored in missingId before
     * its lookup, so when a lookup returns null the exception names the first view that was not
     * found. The root is cast to FrameLayout, so a layout with any other root type fails with a
     * ClassCastException.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemAdventureMenuBinding {
        val view = inflater.inflate(2131558629, parent, false)
        var missingId = 2131362426
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362426) != null) {
            missingId = 2131363389
            val rlBackground = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363389)
            if (rlBackground != null) {
                missingId = 2131363504
                val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, 2131363504)
                if (tvSubtitle != null) {
                    missingId = 2131363505
                    val ivCover = ViewBindings.findChildViewById<ImageView>(view, 2131363505)
                    if (ivCover != null) {
                        missingId = 2131363506
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131363506)
                        if (tvTitle != null) {
                            return ItemAdventureMenuBinding(
                                view as FrameLayout,
                                rlBackground,
                                tvSubtitle,
                                ivCover,
                                tvTitle,
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
        throw IllegalStateException()
    }

    override fun onBindItem(
        binding: ItemAdventureMenuBinding,
        item: AdventureTypeBean,
        position: Int,
    ) {
        val context = binding.root.context
        binding.rlBackground.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.getDimension(2131165288)
            setColor(
                runCatching {
                    item.color.trim()
                        .takeIf { it.isNotBlank() }
                        ?.let { colorText ->
                            Color.parseColor(if (colorText.startsWith("#")) colorText else "#$colorText")
                        }
                        ?: context.getColor(2131100863)
                }.getOrDefault(context.getColor(2131100863)),
            )
        }
        binding.tvTitle.text = item.name.ifBlank {
            context.getString(2131951644)
        }
        binding.tvSubtitle.text = context.getString(2131951643)
        GlideUtils.loadImageSimple(
            binding.ivCover,
            item.img,
        )
    }
}
