/*
 * Binds message categories to rows with a title, a circular icon and an unread badge, while the
 * base adapter owns the list and calls onBindItem and createBinding.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.solmeza.tanxian.app.data.model.OfficeMessageCategoryBean
import cn.solmeza.tanxian.app.databinding.ItemOfficeMessageBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class OfficeMessageAdapter :
    ViewBindingQuickAdapter<OfficeMessageCategoryBean, ItemOfficeMessageBinding>() {
    /**
     * The id is the hash of the item's id, or -1 when there is no item or its id is null.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id?.hashCode()?.toLong() ?: -1L
    }

    override fun onBindItem(
        binding: ItemOfficeMessageBinding,
        item: OfficeMessageCategoryBean,
        position: Int
    ) {
        binding.title.text = item.title
        binding.divider.visibility = View.GONE
        // Only counts above zero show the badge; the text is set either way, so a hidden badge
        // still holds the number.
        binding.unread.isVisible = item.unread > 0
        binding.unread.text = "${item.unread}"

        GlideUtils.loadCircularImage(binding.icon, item.icon, 2131755054)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemOfficeMessageBinding {
        return ItemOfficeMessageBinding.inflate(inflater, parent, false)
    }
}
