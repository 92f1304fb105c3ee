/*
 * Binds safety-guide article items so that each cell is roughly half the list's content width,
 * with the cover image and title sized to match. The cell width is worked out once in
 * onAttachedToRecyclerView and kept in itemWidth. Every onBindItem then applies that width to the
 * cover and the title, and sets the cover height by a fixed ratio. If binding starts before a
 * positive width is known, onBindItem computes a width from the screen instead. Blank text falls
 * back to defaults, and the cover loads with rounded corners.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverSafetyGuideArticleBean
import cn.solmeza.tanxian.app.databinding.ItemDiscoverSafetyGuideArticleBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import kotlin.math.roundToInt

class DiscoverSafetyGuideAdapter : ViewBindingQuickAdapter<DiscoverSafetyGuideArticleBean, ItemDiscoverSafetyGuideArticleBinding>() {
    /**
     * Pixel width shared by every bound cell. Zero means it has not been computed yet, which
     * onBindItem checks before using it.
     */
    private var itemWidth = 0

    override fun getItemId(position: Int): Long {
        // The stable id comes from the item's id. A missing item or a null id yields NO_ID.
        return getItem(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val horizontalSpacing = recyclerView.resources.getDimensionPixelSize(R.dimen.content_spacing_small)
        // measuredWidth is 0 before the first layout pass, so the screen width is used until the
        // list has been measured.
        val availableWidth = recyclerView.measuredWidth.takeIf { it > 0 }
            ?: recyclerView.resources.displayMetrics.widthPixels
        val contentWidth = availableWidth - recyclerView.paddingStart - recyclerView.paddingEnd
        // For example, a width of 1080, padding of 16 on each side and spacing of 8 give a
        // contentWidth of 1048 and an itemWidth of 524 - 8 = 516.
        itemWidth = (contentWidth / 2) - horizontalSpacing
    }

    override fun onBindItem(
        binding: ItemDiscoverSafetyGuideArticleBinding,
        item: DiscoverSafetyGuideArticleBean,
        position: Int
    ) {
        val container = binding.root
        // This fallback halves the full screen width without subtracting the list padding. The
        // result is kept, so later binds reuse it.
        if (itemWidth <= 0) {
            val horizontalSpacing = container.resources.getDimensionPixelSize(R.dimen.content_spacing_small)
            itemWidth = (container.resources.displayMetrics.widthPixels / 2) - horizontalSpacing
        }
        // For example, an itemWidth of 516 gives 516 × 1.15 = 593.4, which rounds to 593.
        val imageHeight = (itemWidth * COVER_HEIGHT_RATIO).roundToInt()
        val imageLayoutParams = binding.image.layoutParams
        // Layout params are reassigned only when a size differs, so a recycled view that already
        // has the right size is not laid out again.
        if (imageLayoutParams.width != itemWidth || imageLayoutParams.height != imageHeight) {
            imageLayoutParams.width = itemWidth
            imageLayoutParams.height = imageHeight
            binding.image.layoutParams = imageLayoutParams
        }
        val titleLayoutParams = binding.title.layoutParams
        if (titleLayoutParams.width != itemWidth) {
            titleLayoutParams.width = itemWidth
            binding.title.layoutParams = titleLayoutParams
        }
        // A blank title shows the placeholder string and a blank visit count shows "0". The author
        // is shown unchanged.
        binding.title.text = item.title.ifBlank { container.context.getString(R.string.discover_placeholder_title) }
        binding.author.text = item.author
        binding.visitCount.text = item.visitCount.ifBlank { "0" }
        GlideUtils.loadCenterCropRoundedImage(
            binding.image,
            item.imageInput,
            container.resources.getDimensionPixelSize(R.dimen.radius_medium),
            2131230847 // placeholder drawable
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDiscoverSafetyGuideArticleBinding {
        return ItemDiscoverSafetyGuideArticleBinding.inflate(inflater, parent, false)
    }

    companion object {
        /**
         * Cover height as a multiple of cell width. A value above 1 makes the cover taller than it
         * is wide.
         */
        private const val COVER_HEIGHT_RATIO = 1.15f
    }
}
