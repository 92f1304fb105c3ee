/*
 * Binds message detail rows with content, a send date and, when the message has a link, a tappable
 * link area with an optional image that passes the item to clickListener. The date formatter sits
 * in the companion object and is shared by every instance.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import cn.solmeza.tanxian.app.data.model.OfficeMessageDetailItemBean
import cn.solmeza.tanxian.app.databinding.ItemMessageDetailBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OfficeMessageDetailAdapter(
    val clickListener: (item: OfficeMessageDetailItemBean) -> Unit
) : ViewBindingQuickAdapter<OfficeMessageDetailItemBean, ItemMessageDetailBinding>() {

    override fun onBindItem(
        binding: ItemMessageDetailBinding,
        item: OfficeMessageDetailItemBean,
        position: Int
    ) {
        binding.content.text = item.content
        // sendTime is in seconds, so it is multiplied by 1000 to give the milliseconds Date
        // expects.
        binding.sendTime.text = dateFormat.format(Date(1000L * item.sendTime))
        // A linkCate of 0 means no link; any other value shows the link area.
        val hasLink = item.linkCate != 0
        binding.container.isVisible = hasLink
        if (hasLink) {
            binding.linkText.text = item.linkText
            binding.image.isVisible = !item.linkImg.isBlank()
            if (item.linkImg.isBlank()) {
                GlideUtils.resetImage(binding.image, null)
            } else {
                GlideUtils.loadImageSimple(binding.image, item.linkImg, 2131230847)
            }
        } else {
            // Text and image are reset because a reused row could otherwise show an earlier
            // message's link.
            binding.linkText.text = ""
            GlideUtils.resetImage(binding.image, null)
            binding.image.isVisible = false
        }
        // Attached on every bind, but it forwards the item only when this item has a link.
        binding.container.setOnClickListener {
            if (hasLink) clickListener(item)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMessageDetailBinding {
        return ItemMessageDetailBinding.inflate(inflater, parent, false)
    }

    companion object {
        /**
         * Formats as year-month-day in GMT+8, whatever the device time zone is.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            .apply {
                timeZone = TimeZone.getTimeZone("GMT+8")
            }
    }
}
