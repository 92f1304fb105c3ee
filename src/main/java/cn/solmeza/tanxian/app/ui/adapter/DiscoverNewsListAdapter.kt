/*
 * Binds news rows: a title with a fallback string, a top badge for stuck items, the reply count,
 * the creation time and a cover with rounded corners.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.DiscoverNewsBean
import cn.solmeza.tanxian.app.databinding.ItemDiscoverNewsBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class DiscoverNewsListAdapter : ViewBindingQuickAdapter<DiscoverNewsBean, ItemDiscoverNewsBinding>() {

    override fun getItemId(position: Int): Long {
        // A null item uses its position as the id instead of NO_ID.
        return getItem(position)?.id?.toLong() ?: position.toLong()
    }

    override fun onBindItem(
        binding: ItemDiscoverNewsBinding,
        item: DiscoverNewsBean,
        position: Int
    ) {
        binding.titleText.text = item.title.ifBlank { binding.root.context.getString(R.string.discover_fallback_news) }
        // Any stick value above 0 shows the badge; 0 or a negative value hides it.
        binding.topBadge.isVisible = item.stick > 0
        binding.replyText.text = item.reply.toString()
        binding.timeText.text = item.createTime
        // Covers use a 12 dp corner radius, with the app logo as the placeholder while loading.
        GlideUtils.loadCenterCropRoundedImage(
            binding.coverImage,
            item.cover,
            binding.root.resources.getDimensionPixelSize(R.dimen.dp_12),
            R.drawable.ic_app_logo_placeholder
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDiscoverNewsBinding {
        return ItemDiscoverNewsBinding.inflate(inflater, parent, false)
    }
}
