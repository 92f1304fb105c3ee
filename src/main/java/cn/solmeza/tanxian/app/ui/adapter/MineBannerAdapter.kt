/*
 * Feeds a banner carousel from a replaceable list of MineBannerItemBean. onCreateViewHolder
 * inflates the item layout by its numeric ID and wraps its single ImageView in a binding held by
 * the holder. onBindViewHolder loads the item's image center-cropped, using a fallback drawable as
 * placeholder, and sends taps on the whole item to onItemClick.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.MineBannerItemBean
import cn.solmeza.tanxian.app.databinding.ItemMineBannerBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

/**
 * 我的页轮播图适配器。
 */
class MineBannerAdapter(
    val onItemClick: (MineBannerItemBean) -> Unit
) : RecyclerView.Adapter<MineBannerAdapter.BannerViewHolder>() {

    /**
     * This is a plain property with no custom setter, so assigning a new list does not notify the
     * adapter by itself.
     */
    var items: List<MineBannerItemBean> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558656, parent, false)
        val ivBanner = ViewBindings.findChildViewById(view, 2131362446) as ImageView?
        if (ivBanner != null) {
            val binding = ItemMineBannerBinding(view as FrameLayout, ivBanner)
            return BannerViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362446))
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        position: Int
    ) {
        // getItemCount reports items.size, which keeps position inside the list.
        val item = items[position]
        GlideUtils.loadCenterCropImage(
            imageView = holder.binding.ivBanner,
            url = item.img,
            placeHolderImage = R.drawable.bg_mine_banner_fallback
        )
        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows.
        holder.binding.root.setOnClickListener {
            onItemClick(item)
        }
    }

    inner class BannerViewHolder(
        val binding: ItemMineBannerBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
