/*
 * Binds community posts into a two-column waterfall where each cover keeps the aspect ratio given
 * by the post's coverSize. The column width is computed on attach, or from the screen on the first
 * bind, and each cover height is memoised per width and size string, so a rebound item reuses its
 * number. Each card also shows a title, the author's nickname and avatar, the visit count and an
 * optional help badge icon. When the badge is absent its view is hidden and cleared, because rows
 * are recycled.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.databinding.ItemDiscoverPostBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import kotlin.math.roundToInt

class DiscoverPostAdapter : ViewBindingQuickAdapter<CommunityPostBean, ItemDiscoverPostBinding>() {

    /**
     * Column width in pixels; 0 until it is computed.
     */
    private var columnWidth = 0
    /**
     * Keyed by "width#coverSize". Nothing here removes entries, so the map grows with each
     * distinct key.
     */
    private val heightCache = mutableMapOf<String, Int>()

    init {
        // Stable ids let RecyclerView match views across data changes, which relies on getItemId
        // returning a distinct id per post.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)?.id?.toLong() ?: RecyclerView.NO_ID
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val gutter = recyclerView.resources.getDimensionPixelSize(R.dimen.discover_waterfall_gutter)
        val contentWidth = recyclerView.measuredWidth.takeIf { it > 0 } ?: recyclerView.resources.displayMetrics.widthPixels
        // For example, a measured width of 1080 with padding of 24 on each side and a gutter of 8
        // gives 508.
        columnWidth = ((contentWidth - recyclerView.paddingStart - recyclerView.paddingEnd) / 2) - gutter
    }

    override fun onBindItem(
        binding: ItemDiscoverPostBinding,
        item: CommunityPostBean,
        position: Int
    ) {
        // If attach gave no positive width, use half the screen width minus the gutter and cache
        // it.
        val targetWidth = columnWidth.takeIf { it > 0 } ?: (
            binding.root.resources.displayMetrics.widthPixels / 2 -
                binding.root.resources.getDimensionPixelSize(R.dimen.discover_waterfall_gutter)
        ).also { columnWidth = it }

        // Cover size is "width,height"; an unparsable value falls back to a fixed ratio.
        val imageHeight = heightCache.getOrPut("$targetWidth#${item.coverSize}") {
            // For example, coverSize "750,1000" at width 508 gives 508 / 750 * 1000 = 677.3, which
            // rounds to 677.
            val parts = item.coverSize.split(",")
            if (parts.size == 2) {
                val ratioWidth = parts[0].toFloatOrNull()
                val ratioHeight = parts[1].toFloatOrNull()
                // Zero or negative parts also fall back to 1.15; so does a string without exactly
                // two parts, such as "1000".
                if (ratioWidth != null && ratioHeight != null && ratioWidth > 0f && ratioHeight > 0f) {
                    (targetWidth / ratioWidth * ratioHeight).roundToInt()
                } else {
                    (targetWidth * 1.15f).roundToInt()
                }
            } else {
                (targetWidth * 1.15f).roundToInt()
            }
        }

        val imageParams = binding.firstImage.layoutParams
        // Params are written back only when they differ, so unchanged rows request no layout.
        if (imageParams.width != targetWidth || imageParams.height != imageHeight) {
            imageParams.width = targetWidth
            imageParams.height = imageHeight
            binding.firstImage.layoutParams = imageParams
        }
        val textParams = binding.firstText.layoutParams
        if (textParams.width != targetWidth) {
            textParams.width = targetWidth
            binding.firstText.layoutParams = textParams
        }
        binding.firstText.text = item.title.ifBlank { binding.root.context.getString(R.string.discover_default_title) }
        binding.secondText.text = item.userNickname.ifBlank { binding.root.context.getString(R.string.common_unknown_user) }
        binding.thirdText.text = item.visitCount.toString()
        val helpBadge = item.helpBadge
        // The badge shows only when it exists, have equals 1 and its icon is not blank.
        if (helpBadge != null && helpBadge.have == 1 && helpBadge.icon.isNotBlank()) {
            binding.thirdImage.isVisible = true
            GlideUtils.loadImageSimple(binding.thirdImage, helpBadge.icon, R.drawable.ic_circle_loading)
        } else {
            binding.thirdImage.isGone = true
            // Clearing the image keeps a recycled row from showing the badge of an earlier post.
            GlideUtils.resetImage(binding.thirdImage, null)
        }
        GlideUtils.loadCenterCropRoundedImage(
            binding.firstImage,
            item.cover,
            binding.root.resources.getDimensionPixelSize(R.dimen.dp_8),
            R.drawable.image_loading_placeholder
        )
        // The avatar is cropped to a circle, with the default avatar as the placeholder.
        GlideUtils.loadCircularImage(binding.secondImage, item.userAvatar, R.mipmap.icon_default_avatar)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDiscoverPostBinding {
        return ItemDiscoverPostBinding.inflate(inflater, parent, false)
    }
}
