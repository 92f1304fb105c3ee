/*
 * Binds home article rows: a rounded cover, a title, view-count text, an author and a circular
 * avatar. Each image has its own placeholder. Item carries already-formatted strings, so the
 * adapter only copies them into views. Each row's id is the item's id.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.solmeza.tanxian.app.databinding.ItemHomeArticleBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class HomeArticleAdapter : ViewBindingQuickAdapter<HomeArticleAdapter.Item, ItemHomeArticleBinding>() {

    /**
     * -1 equals RecyclerView.NO_ID and is returned when there is no item at the position.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1

    override fun onBindItem(
        binding: ItemHomeArticleBinding,
        item: Item,
        position: Int
    ) {
        // The corner radius is read from a dimension resource on every bind.
        GlideUtils.loadCenterCropRoundedImage(
            binding.cover,
            item.coverUrl,
            binding.root.resources.getDimensionPixelSize(cn.solmeza.tanxian.app.R.dimen.radius_medium2),
            cn.solmeza.tanxian.app.R.drawable.img_placeholder
        )
        binding.title.text = item.title
        binding.viewed.text = item.viewed
        binding.author.text = item.author
        GlideUtils.loadCircularImage(
            binding.avatar,
            item.avatarUrl,
            cn.solmeza.tanxian.app.R.drawable.img_yonghutouxiang
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeArticleBinding {
        return ItemHomeArticleBinding.inflate(inflater, parent, false)
    }

    /**
     * The id feeds getItemId; viewed is displayed exactly as given.
     */
    data class Item(
        val id: Long,
        val coverUrl: String,
        val title: String,
        val viewed: String,
        val author: String,
        val avatarUrl: String
    )
}
