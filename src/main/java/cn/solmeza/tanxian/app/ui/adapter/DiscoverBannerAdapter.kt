/*
 * Shows community banners as full-width images, one per item, and reports a tapped banner to
 * onBannerClick. The banner list is replaced by assigning banners; each row inflates its layout by
 * hand, checks that the image view exists, and binds it to the item's image URL with a
 * placeholder.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.data.model.CommunityBannerItemBean
import cn.solmeza.tanxian.app.databinding.ItemDiscoverBannerBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

class DiscoverBannerAdapter(
    @JvmField val onBannerClick: (CommunityBannerItemBean) -> Unit
) : RecyclerView.Adapter<DiscoverBannerAdapter.BannerViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must refresh it after a
     * change.
     */
    var banners: List<CommunityBannerItemBean> = emptyList()

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558637, parent, false)
        // A layout without the image view throws NullPointerException naming the missing id
        // instead of returning a broken holder.
        val bannerImage = ViewBindings.findChildViewById<View>(view, 2131362446) as ImageView?
        if (bannerImage != null) {
            val binding = ItemDiscoverBannerBinding(view as FrameLayout, bannerImage)
            return BannerViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362446))
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Indexed directly, so the position must be within banners as last reported to the
        // RecyclerView.
        val item = banners[position]
        val binding = holder.binding
        GlideUtils.loadCenterCropImage(binding.bannerImage, item.img, 2131230847)
        // The click is set on the root layout and captures this bind's item.
        binding.rootLayout.setOnClickListener {
            onBannerClick(item)
        }
    }

    inner class BannerViewHolder(val binding: ItemDiscoverBannerBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)
}
