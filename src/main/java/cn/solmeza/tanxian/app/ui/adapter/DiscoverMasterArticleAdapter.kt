/*
 * Binds article cards for a two-column waterfall. Every cover has a fixed width and is 1.15 times
 * as tall, and the title, author and visit count fall back to defaults when blank. The column
 * width is worked out when the adapter attaches to a RecyclerView and is stored in imageWidth,
 * which every bind reads. If that width is missing, the first bind derives it from the screen
 * instead.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverMasterArticleBean
import cn.solmeza.tanxian.app.databinding.ItemDiscoverMasterArticleBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import kotlin.math.roundToInt

class DiscoverMasterArticleAdapter :
    ViewBindingQuickAdapter<DiscoverMasterArticleBean, ItemDiscoverMasterArticleBinding>() {

    /**
     * Column width in pixels; 0 means it has not been computed yet.
     */
    private var imageWidth = 0

    override fun getItemId(position: Int): Long {
        // The id comes from the bean's id; a null item gives NO_ID.
        return getItem(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val gutter = recyclerView.resources.getDimensionPixelSize(R.dimen.discover_waterfall_gutter)
        // Before the first layout the measured width is 0, so the screen width stands in for it.
        val contentWidth = recyclerView.measuredWidth.takeIf { it > 0 } ?: recyclerView.resources.displayMetrics.widthPixels
        // For example, with a width of 1080, padding of 24 on each side and a gutter of 8: (1080 -
        // 48) / 2 - 8 = 508 px.
        imageWidth = ((contentWidth - recyclerView.paddingStart - recyclerView.paddingEnd) / 2) - gutter
    }

    override fun onBindItem(
        binding: ItemDiscoverMasterArticleBinding,
        item: DiscoverMasterArticleBean,
        position: Int
    ) {
        // This is the fallback when attach left no positive width: half the screen width minus the
        // gutter, with padding ignored. The result is cached for later binds.
        val targetWidth = imageWidth.takeIf { it > 0 } ?: (
            binding.root.resources.displayMetrics.widthPixels / 2 -
                binding.root.resources.getDimensionPixelSize(R.dimen.discover_waterfall_gutter)
        ).also { imageWidth = it }

        // For example, 508 * 1.15 = 584.2, which rounds to 584.
        val targetHeight = (targetWidth * 1.15f).roundToInt()
        val coverParams = binding.coverImage.layoutParams
        // Layout params are reassigned only when they change, which avoids a layout request on
        // every bind.
        if (coverParams.width != targetWidth || coverParams.height != targetHeight) {
            coverParams.width = targetWidth
            coverParams.height = targetHeight
            binding.coverImage.layoutParams = coverParams
        }
        val titleParams = binding.titleText.layoutParams
        if (titleParams.width != targetWidth) {
            titleParams.width = targetWidth
            binding.titleText.layoutParams = titleParams
        }
        binding.titleText.text = item.title.ifBlank { binding.root.context.getString(R.string.discover_fallback_tab_all) }
        binding.authorText.text = item.author.ifBlank { binding.root.context.getString(R.string.common_unknown_user) }
        // The visit count is a string, and a blank value shows "0".
        binding.visitText.text = item.visitCount.ifBlank { "0" }
        GlideUtils.loadCenterCropRoundedImage(
            binding.coverImage,
            item.imageInput,
            binding.root.resources.getDimensionPixelSize(R.dimen.dp_8),
            R.drawable.image_loading_placeholder
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDiscoverMasterArticleBinding {
        return ItemDiscoverMasterArticleBinding.inflate(inflater, parent, false)
    }
}
