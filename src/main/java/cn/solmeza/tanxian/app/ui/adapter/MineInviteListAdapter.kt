/*
 * Lists invite records, each with a circular avatar, a nickname and an add time. createBinding
 * inflates the row by its numeric layout ID and checks three views in order. onBindItem loads the
 * avatar through GlideUtils with a placeholder drawable and sets the two texts.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.MineInviteItemBean
import cn.solmeza.tanxian.app.databinding.ItemMineInviteRecordBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineInviteListAdapter :
    ViewBindingQuickAdapter<MineInviteItemBean, ItemMineInviteRecordBinding>() {

    override fun onBindItem(
        holder: ItemMineInviteRecordBinding,
        item: MineInviteItemBean,
        position: Int
    ) {
        // The avatar is loaded through GlideUtils with a placeholder resource, so the image is
        // replaced on every bind.
        GlideUtils.loadCircularImage(
            imageView = holder.ivAvatar,
            url = item.avatar,
            placeHolderImage = 2131755054
        )
        holder.tvNickname.text = item.nickname
        holder.tvTime.text = item.addTime
    }

    // 逐个查找必需的子 View，缺失时以其资源名报错。
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMineInviteRecordBinding {
        val view = inflater.inflate(2131558662, parent, false)
        // missingId is updated before each lookup, so the avatar, nickname and time are checked in
        // that order and the first null one is named.
        var missingId = 2131362598
        val ivAvatar = ViewBindings.findChildViewById(view, 2131362598) as ImageView?
        if (ivAvatar != null) {
            missingId = 2131364293
            val tvNickname = ViewBindings.findChildViewById(view, 2131364293) as TextView?
            if (tvNickname != null) {
                missingId = 2131364294
                val tvTime = ViewBindings.findChildViewById(view, 2131364294) as TextView?
                if (tvTime != null) {
                    // The root is cast to ConstraintLayout, and all three views found above are
                    // stored in the binding.
                    return ItemMineInviteRecordBinding(view as ConstraintLayout, ivAvatar, tvNickname, tvTime)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
