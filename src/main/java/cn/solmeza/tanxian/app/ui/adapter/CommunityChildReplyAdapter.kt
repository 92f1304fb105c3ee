/*
 * Fills nested reply rows from CommunityChildReplyBean entries. createBinding gathers an avatar
 * and five text views. onBindItem loads the sender's round avatar and writes the names, the
 * decoded body and the formatted time. It also hides the reply-to label and the recipient name
 * when the reply is not a true child reply. Taps and long presses on the content text go to
 * listener objects built with this adapter plus either the item or a target holding the reply's id
 * and uid.
 */
package cn.solmeza.tanxian.app.ui.adapter

import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import cn.solmeza.tanxian.app.data.model.CommunityChildReplyBean
import cn.solmeza.tanxian.app.databinding.ItemCommunityChildReplyBinding
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyTextCodec
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

import unnamed.ExceptionThrower3

internal class CommunityChildReplyAdapter(
    @JvmField val onReplyClick: (CommunityReplyDeleteTarget) -> Unit,
    @JvmField val onReplyLongClick: (CommunityReplyComposeTarget) -> Unit,
) : ViewBindingQuickAdapter<CommunityChildReplyBean, ItemCommunityChildReplyBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemCommunityChildReplyBinding {
        val view = inflater.inflate(2131558632, parent, false)
        // missingId is updated before each lookup, so if, for example, the time view is absent,
        // the exception names that ID and not an earlier one.
        var missingId = 2131362450
        val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, 2131362450)
        if (ivAvatar != null) {
            missingId = 2131363792
            val tvReplyLabel = ViewBindings.findChildViewById<TextView>(view, 2131363792)
            if (tvReplyLabel != null) {
                missingId = 2131363793
                val tvContent = ViewBindings.findChildViewById<TextView>(view, 2131363793)
                if (tvContent != null) {
                    missingId = 2131363794
                    val tvFromNickname = ViewBindings.findChildViewById<TextView>(view, 2131363794)
                    if (tvFromNickname != null) {
                        missingId = 2131363795
                        val tvTime = ViewBindings.findChildViewById<TextView>(view, 2131363795)
                        if (tvTime != null) {
                            missingId = 2131363796
                            val tvToNickname = ViewBindings.findChildViewById<TextView>(view, 2131363796)
                            if (tvToNickname != null) {
                                // This binding's constructor takes the root view last, unlike the
                                // root-first order of the other row bindings, so the argument
                                // order must follow ItemCommunityChildReplyBinding itself.
                                return ItemCommunityChildReplyBinding(
                                    ivAvatar,
                                    tvReplyLabel,
                                    tvContent,
                                    tvFromNickname,
                                    tvTime,
                                    tvToNickname,
                                    view as ConstraintLayout,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    override fun onBindItem(
        binding: ItemCommunityChildReplyBinding,
        item: CommunityChildReplyBean,
        position: Int,
    ) {
        GlideUtils.loadCircularImage(
            binding.ivAvatar,
            item.from_avatar.orEmpty(),
            2131755054,
        )
        binding.tvFromNickname.text = item.from_nickname.orEmpty()
        // A reply whose content_id equals cate6 is not treated as a child reply. With content_id
        // 42 and cate6 42 the label and recipient name are hidden, while content_id 57 with cate6
        // 42 shows them.
        val isRealChildReply = item.content_id != item.cate6
        binding.tvReplyLabel.isVisible = isRealChildReply
        binding.tvToNickname.isVisible = isRealChildReply
        // The recipient text is set even when hidden, so a reused row never keeps a name from an
        // earlier item.
        binding.tvToNickname.text = item.to_nickname.orEmpty()
        // The body goes through CommunityReplyTextCodec.decodeUrlText before display, and a null
        // body is turned into an empty string first.
        binding.tvContent.text = CommunityReplyTextCodec.decodeUrlText(item.body.orEmpty())
        binding.tvTime.text = formatTime(item.add_time)
        binding.tvContent.setOnClickListener(CommunityChildReplyClickListener(this, item))
        // The long-press listener gets only the reply's id and uid, not the whole item.
        val target = CommunityReplyDeleteTarget(item.id, item.uid)
        // The listener returns true, which consumes the long press so the click does not also fire.
        binding.tvContent.setOnLongClickListener(CommunityChildReplyLongClickListener(this, target))
    }
}
