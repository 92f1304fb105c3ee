/*
 * Lists lucky-draw winners, each with a circular avatar, a nickname and a prize text. onBindItem
 * loads the avatar through GlideUtils with a placeholder drawable and writes the two texts.
 * createBinding inflates the row by its numeric layout ID and requires three child views in order.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.MineLuckyWinnerBean
import cn.solmeza.tanxian.app.databinding.ItemMineLuckyWinnerBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class MineLuckyWinnerAdapter :
    ViewBindingQuickAdapter<MineLuckyWinnerBean, ItemMineLuckyWinnerBinding>() {

    override fun onBindItem(
        holder: ItemMineLuckyWinnerBinding,
        item: MineLuckyWinnerBean,
        position: Int
    ) {
        // The avatar is reloaded with its own placeholder resource on every bind, so a reused row
        // shows the new winner's image.
        GlideUtils.loadCircularImage(
            imageView = holder.ivAvatar,
            url = item.avatar,
            placeHolderImage = 2131755128
        )
        holder.tvNickname.text = item.nickname
        holder.tvPrize.text = item.prize
    }

    // 逐个查找必需的子 View，缺失时以其资源名报错。
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMineLuckyWinnerBinding {
        val view = inflater.inflate(2131558663, parent, false)
        // missingId holds the ID about to be checked, so the error names the first of avatar,
        // nickname or prize that is missing.
        var missingId = 2131362521
        val ivAvatar = ViewBindings.findChildViewById(view, 2131362521) as ImageView?
        if (ivAvatar != null) {
            missingId = 2131364020
            val tvNickname = ViewBindings.findChildViewById(view, 2131364020) as TextView?
            if (tvNickname != null) {
                missingId = 2131364021
                val tvPrize = ViewBindings.findChildViewById(view, 2131364021) as TextView?
                if (tvPrize != null) {
                    // The root must be a RelativeLayout. The three found views are passed in
                    // constructor order: avatar, nickname, prize.
                    return ItemMineLuckyWinnerBinding(view as RelativeLayout, ivAvatar, tvNickname, tvPrize)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
