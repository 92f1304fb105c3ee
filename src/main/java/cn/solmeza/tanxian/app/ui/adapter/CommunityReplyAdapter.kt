/*
 * Binds top-level community replies into rows that show the author's avatar and nickname, the
 * decoded body, a date and an optional child-reply panel. The panel shows either a preview of the
 * latest reply or a nested list built from childStates, keyed by parent reply id, plus a "load
 * more" link carrying the count still unloaded. childStates is cleared whenever the item list is
 * replaced, so every new list starts without loaded children. Clicks and long clicks go to
 * listener objects that receive this adapter together with the reply or a
 * CommunityReplyDeleteTarget built from its id and uid.
 */
package cn.solmeza.tanxian.app.ui.adapter

import cn.solmeza.tanxian.app.feature.discover.CommunityReplyComposeTarget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.CommunityChildReplyBean
import cn.solmeza.tanxian.app.data.model.CommunityReplyBean
import cn.solmeza.tanxian.app.databinding.ItemCommunityReplyBinding
import cn.solmeza.tanxian.app.feature.discover.CommunityChildRepliesState
import cn.solmeza.tanxian.app.feature.discover.CommunityReplyTextCodec
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.AdapterItemClickListener
import unnamed.ClickActionHandler
import unnamed.CommunityReplyLongClickListener

/**
 * onChildClick and onChildLongClick are not called here; they are handed to each nested
 * CommunityChildReplyAdapter created in onBindItem.
 */
class CommunityReplyAdapter(
    @JvmField val onChildClick: (CommunityReplyDeleteTarget) -> Unit,
    @JvmField val onChildLongClick: (CommunityReplyComposeTarget) -> Unit,
    @JvmField val onReplyAction: (Int, Int) -> Unit
) : ViewBindingQuickAdapter<CommunityReplyBean, ItemCommunityReplyBinding>() {
    /**
     * Loaded child replies and their total count per parent reply id. This class only reads and
     * clears entries; nothing in it adds them.
     */
    val childStates = linkedMapOf<Int, CommunityChildRepliesState>()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommunityReplyBinding {
        val view: View = inflater.inflate(2131558636, parent, false)
        // Tracks the id being looked up, so when a lookup fails and leaves the run block, the
        // exception below names the first missing view.
        var missingId = 2131362044
        run {
            val childReplyPanel = ViewBindings.findChildViewById<View>(view, 2131362044) as ConstraintLayout? ?: return@run
            missingId = 2131362050
            // This view is only checked for presence; it is not passed to the binding.
            ViewBindings.findChildViewById<View>(view, 2131362050) as ConstraintLayout? ?: return@run
            missingId = 2131362515
            val lastReplyAvatar = ViewBindings.findChildViewById<View>(view, 2131362515) as ImageView? ?: return@run
            missingId = 2131362549
            val avatar = ViewBindings.findChildViewById<View>(view, 2131362549) as ImageView? ?: return@run
            missingId = 2131363407
            val childReplyList = ViewBindings.findChildViewById<View>(view, 2131363407) as RecyclerView? ?: return@run
            missingId = 2131363997
            val lastReplyToLabel = ViewBindings.findChildViewById<View>(view, 2131363997) as TextView? ?: return@run
            missingId = 2131363998
            val lastReplyContent = ViewBindings.findChildViewById<View>(view, 2131363998) as TextView? ?: return@run
            missingId = 2131363999
            val lastReplyNickname = ViewBindings.findChildViewById<View>(view, 2131363999) as TextView? ?: return@run
            missingId = 2131364000
            val lastReplyTime = ViewBindings.findChildViewById<View>(view, 2131364000) as TextView? ?: return@run
            missingId = 2131364001
            val lastReplyToNickname = ViewBindings.findChildViewById<View>(view, 2131364001) as TextView? ?: return@run
            missingId = 2131364097
            val content = ViewBindings.findChildViewById<View>(view, 2131364097) as TextView? ?: return@run
            missingId = 2131364098
            val loadMoreReplies = ViewBindings.findChildViewById<View>(view, 2131364098) as TextView? ?: return@run
            missingId = 2131364099
            val nickname = ViewBindings.findChildViewById<View>(view, 2131364099) as TextView? ?: return@run
            missingId = 2131364100
            val time = ViewBindings.findChildViewById<View>(view, 2131364100) as TextView? ?: return@run
            missingId = 2131364371
            val loadMoreDivider = ViewBindings.findChildViewById<View>(view, 2131364371) as View? ?: return@run
            return ItemCommunityReplyBinding(
                view as LinearLayout,
                childReplyPanel, lastReplyAvatar, avatar, childReplyList, lastReplyToLabel,
                lastReplyContent, lastReplyNickname, lastReplyTime, lastReplyToNickname,
                content, loadMoreReplies, nickname, time, loadMoreDivider
            )
        }
        // Reached only when one of the views above is absent from the layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clearing first means a reused reply id in the new list does not inherit children or counts
     * loaded for the old list.
     */
    override fun replaceItems(items: List<CommunityReplyBean>) {
        childStates.clear()
        super.replaceItems(items)
    }

    override fun onBindItem(
        binding: ItemCommunityReplyBinding,
        item: CommunityReplyBean,
        position: Int
    ) {
        val context = binding.root.context
        GlideUtils.loadCircularImage(binding.avatar, item.avatar.orEmpty(), 2131755054)
        binding.nickname.text = item.nickname.orEmpty()
        binding.content.text = CommunityReplyTextCodec.decodeUrlText(item.body.orEmpty())
        binding.time.text = formatTime(item.add_time)
        binding.content.setOnClickListener(ClickActionHandler(6, this, item))
        val parentDeleteTarget = CommunityReplyDeleteTarget(item.id, item.uid)
        binding.content.setOnLongClickListener(CommunityReplyLongClickListener(this, parentDeleteTarget))
        binding.root.setOnLongClickListener(
            CommunityReplyLongClickListener(this, CommunityReplyDeleteTarget(item.id, item.uid))
        )
        // Without a state the row falls back to the bean's own counts, so the nested list stays
        // hidden and only the preview and load-more link can show.
        val state = childStates[item.id]
        val hasLoadedChildren = !state?.items.isNullOrEmpty()
        // With a state, the remainder is the total minus loaded and is never negative: totalCount
        // 5 with 2 loaded gives 3, and totalCount 2 with 3 loaded gives 0.
        val remainingChildren = if (state != null) {
            (state.totalCount - state.items.size).coerceAtLeast(0)
        } else {
            item.visibleReplyCount
        }
        // The panel shows if there is a latest reply to preview, loaded children, or more to load;
        // otherwise the else branch at the end hides it.
        binding.childReplyPanel.isVisible = item.last_reply != null || hasLoadedChildren || remainingChildren > 0

        if (binding.childReplyPanel.isVisible) {
            val lastReply = item.last_reply
            // The latest reply preview is only shown while no child replies are loaded
            val hasLastReply = lastReply != null && !hasLoadedChildren
            binding.lastReplyAvatar.isVisible = hasLastReply
            binding.lastReplyNickname.isVisible = hasLastReply
            binding.lastReplyContent.isVisible = hasLastReply
            binding.lastReplyTime.isVisible = hasLastReply
            // Once children are loaded the preview and its "to" fields are hidden, even if
            // last_reply is set.
            if (lastReply == null || hasLoadedChildren) {
                binding.lastReplyToLabel.isVisible = false
                binding.lastReplyToNickname.isVisible = false
            } else {
                GlideUtils.loadCircularImage(binding.lastReplyAvatar, lastReply.from_avatar.orEmpty(), 2131755054)
                binding.lastReplyNickname.text = lastReply.from_nickname.orEmpty()
                val showToUser = lastReply.content_id != lastReply.cate6
                binding.lastReplyToLabel.isVisible = showToUser
                binding.lastReplyToNickname.isVisible = showToUser
                binding.lastReplyToNickname.text = lastReply.to_nickname.orEmpty()
                binding.lastReplyContent.text = CommunityReplyTextCodec.decodeUrlText(lastReply.body.orEmpty())
                binding.lastReplyTime.text = formatTime(lastReply.add_time)
                binding.lastReplyContent.setOnClickListener(ClickActionHandler(7, this, lastReply))
                val replyDeleteTarget = CommunityReplyDeleteTarget(lastReply.id, lastReply.uid)
                binding.lastReplyContent.setOnLongClickListener(CommunityReplyLongClickListener(this, replyDeleteTarget))
            }
            val childItems = state?.items ?: emptyList()
            binding.childReplyList.isVisible = childItems.isNotEmpty()
            if (childItems.isEmpty()) {
                hideChildReplies(binding)
            } else {
                // Recycled rows keep their nested RecyclerView, so the layout manager is set once
                // and an attached child adapter is reused rather than rebuilt on every bind.
                if (binding.childReplyList.layoutManager == null) {
                    binding.childReplyList.layoutManager = LinearLayoutManager(context)
                }
                val childAdapter = binding.childReplyList.adapter as? CommunityChildReplyAdapter
                    ?: CommunityChildReplyAdapter(
                        onChildClick,
                        onChildLongClick
                    ).also { binding.childReplyList.adapter = it }
                childAdapter.replaceItems(childItems)
            }
            val commentId = item.id
            val hasMoreChildren = remainingChildren > 0
            binding.loadMoreReplies.isVisible = hasMoreChildren
            binding.loadMoreDivider.isVisible = hasMoreChildren
            // Clearing the listener stops a recycled row from keeping the previous reply's
            // load-more handler.
            if (!hasMoreChildren) {
                binding.loadMoreReplies.setOnClickListener(null)
                return
            }
            // The string resource is formatted with the remaining count, e.g. 3 in the example
            // above.
            binding.loadMoreReplies.text = context.getString(2131951765, remainingChildren)
            // state may be null here when the count came from item.visibleReplyCount.
            binding.loadMoreReplies.setOnClickListener(AdapterItemClickListener(this, commentId, state, 1))
        } else {
            // Also empties any nested adapter so a recycled row drops the children of the reply it
            // showed before.
            hideChildReplies(binding)
        }
    }

    companion object {
        /**
         * Leaves the nested adapter attached but empty, so a later bind can refill it through
         * replaceItems.
         */
        fun hideChildReplies(binding: ItemCommunityReplyBinding) {
            (binding.childReplyList.adapter as? CommunityChildReplyAdapter)?.replaceItems(emptyList())
            binding.childReplyList.isVisible = false
        }
    }
}
