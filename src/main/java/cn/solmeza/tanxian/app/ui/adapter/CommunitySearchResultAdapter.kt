/*
 * Shows paged community search results either as cards sized for two columns or as route rows,
 * with layoutMode choosing one view type for every item. Items arrive through replaceItems and
 * appendItems and are kept in items. Card width is worked out when the adapter is attached, or on
 * first card bind if that gave nothing usable, and each cover's height comes from its
 * "width,height" size string, cached in ratioCache. Tapping any row passes its bean to onItemClick
 * if one is set.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.solmeza.tanxian.app.data.model.CommunitySearchResultBean
import cn.solmeza.tanxian.app.databinding.ItemDiscoverPostBinding
import cn.solmeza.tanxian.app.databinding.ItemRoadBookRouteBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.list.PagingListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class CommunitySearchResultAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PagingListAdapter<CommunitySearchResultBean> {

    @JvmField var onItemClick: ((CommunitySearchResultBean) -> Unit)? = null

    /**
     * Backing list for both view types; only replaceItems and appendItems change it in this class.
     */
    val items = mutableListOf<CommunitySearchResultBean>()
    val ratioCache = mutableMapOf<String, Int>()
    var cardWidth: Int = 0

    /**
     * Read only by getItemViewType, so a change shows up on rows once they are rebound, e.g. after
     * replaceItems.
     */
    var layoutMode: CommunitySearchResultLayout = CommunitySearchResultLayout.CARD

    fun dataSize(): Int = items.size

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (layoutMode == CommunitySearchResultLayout.ROUTE) TYPE_ROUTE else TYPE_CARD
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Example: list width 1080 with 24 px padding on each side and spacing 12 gives content
        // 1032 and cardWidth 1032 / 2 - 12 = 504. A list not yet measured reports width 0, so the
        // screen width is used instead.
        val spacing = recyclerView.resources.getDimensionPixelSize(2131165581)
        val recyclerWidth = recyclerView.measuredWidth.takeIf { it > 0 }
            ?: recyclerView.resources.displayMetrics.widthPixels
        val contentWidth = recyclerWidth - recyclerView.paddingStart - recyclerView.paddingEnd
        cardWidth = (contentWidth / 2) - spacing
    }

    override fun replaceItems(items: List<CommunitySearchResultBean>) {
        this.items.clear()
        this.items += items
        notifyDataSetChanged()
    }

    /**
     * The range starts at the old size; appending an empty list notifies an insert of 0 items.
     */
    override fun appendItems(items: List<CommunitySearchResultBean>) {
        val start = this.items.size
        this.items += items
        notifyItemRangeInserted(start, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ROUTE) {
            RouteViewHolder(ItemRoadBookRouteBinding.inflate(inflater, parent))
        } else {
            CardViewHolder(ItemDiscoverPostBinding.inflate(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of items bind nothing and leave the row unchanged.
        val item = items.getOrNull(position) ?: return

        when (holder) {
            is RouteViewHolder -> bindRoute(holder.binding, item)
            is CardViewHolder -> {
                val spacing = holder.binding.root.resources.getDimensionPixelSize(2131165581)
                val screenWidth = holder.binding.root.resources.displayMetrics.widthPixels
                // Falls back to half the screen width when the list has not been measured yet
                val width = cardWidth.takeIf { it > 0 } ?: ((screenWidth / 2) - spacing).also { cardWidth = it }
                bindCard(holder.binding, item, width)
            }
        }

        // The listener captures this bind's item, so each rebind replaces it with the current
        // bean.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    class CardViewHolder(
        val binding: ItemDiscoverPostBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class RouteViewHolder(
        val binding: ItemRoadBookRouteBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private fun bindCard(
        binding: ItemDiscoverPostBinding,
        item: CommunitySearchResultBean,
        width: Int
    ) {
        val layoutParams = binding.firstImage.layoutParams
        /**
         * Layout params are reassigned only when width or height changed, avoiding a new layout
         * pass on every bind; the repeated height call is served from ratioCache.
         */
        if (layoutParams.width != width || layoutParams.height != resolveCardHeight(width, item.coverSize)) {
            layoutParams.width = width
            layoutParams.height = resolveCardHeight(width, item.coverSize)
            binding.firstImage.layoutParams = layoutParams
        }
        val textLayoutParams = binding.firstText.layoutParams
        if (textLayoutParams.width != width) {
            textLayoutParams.width = width
            binding.firstText.layoutParams = textLayoutParams
        }
        /**
         * Blank titles and nicknames fall back to string resources.
         */
        binding.firstText.text = item.title.ifBlank {
            binding.root.context.getString(2131951790)
        }
        binding.secondText.text = item.nickname.ifBlank {
            binding.root.context.getString(2131951789)
        }
        binding.thirdText.text = item.visitCount.toString()
        /**
         * The third image is hidden and its load cleared so a recycled card shows no leftover
         * image.
         */
        binding.thirdImage.isVisible = false
        GlideUtils.resetImage(binding.thirdImage, null)
        GlideUtils.loadCenterCropRoundedImage(
            imageView = binding.firstImage,
            url = item.cover,
            cornerRadius = binding.root.resources.getDimensionPixelSize(2131165565),
            placeHolderImage = 2131230847
        )
        GlideUtils.loadCircularImage(
            binding.secondImage,
            item.avatar,
            2131755054
        )
    }

    private fun bindRoute(binding: ItemRoadBookRouteBinding, item: CommunitySearchResultBean) {
        binding.firstText.text = item.title
        binding.secondText.text = item.nickname
        // The route line is a string resource formatted with the category label, mileage and
        // creation date.
        binding.thirdText.text = binding.root.context.getString(
            2131953147,
            routeCateText(item.routeCate),
            item.mileage,
            formatDateTime(item.createTime)
        )
        GlideUtils.loadCenterCropRoundedImage(
            imageView = binding.secondImage,
            url = item.cover,
            cornerRadius = binding.root.resources.getDimensionPixelSize(2131168564),
            placeHolderImage = 2131231174
        )
        GlideUtils.loadCircularImage(binding.firstImage, item.avatar, 2131755054)
    }

    private fun formatDateTime(seconds: Long): String {
        // Seconds are scaled to milliseconds; zero or negative times give an empty string.
        return if (seconds <= 0L) "" else DATE_FORMAT.format(Date(seconds * 1000L))
    }

    /**
     * Category codes 1 to 10 map to fixed Chinese labels; any other code, including 0 or negative,
     * gives the label for other.
     */
    private fun routeCateText(routeCate: Int): String {
        return when (routeCate) {
            1 -> "散步"
            2 -> "徒步"
            3 -> "跑步"
            4 -> "自行车"
            5 -> "摩托车"
            6 -> "自驾"
            7 -> "轮滑"
            8 -> "滑雪"
            9 -> "游泳"
            10 -> "舟船"
            else -> "其他"
        }
    }

    // Card height follows the cover's "width,height" ratio, cached per card width
    private fun resolveCardHeight(
        cardWidth: Int,
        coverSize: String
    ): Int {
        // The key joins width and size text, so a new card width computes fresh heights. Example:
        // width 504 with "1080,1440" gives 504 / 1080 * 1440 = 672; a malformed or non-positive
        // size gives 504 * 1.15 = 579.6, rounded to 580.
        val cacheKey = "$cardWidth#$coverSize"
        return ratioCache.getOrPut(cacheKey) {
            val parts = coverSize.split(",")
            if (parts.size == 2) {
                val imageWidth = parts[0].toFloatOrNull()
                val imageHeight = parts[1].toFloatOrNull()
                if (imageWidth != null && imageHeight != null && imageWidth > 0f && imageHeight > 0f) {
                    (cardWidth / imageWidth * imageHeight).roundToInt()
                } else {
                    (cardWidth * 1.15f).roundToInt()
                }
            } else {
                (cardWidth * 1.15f).roundToInt()
            }
        }
    }

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_ROUTE = 1
        /**
         * Route dates always use a fixed GMT+8 zone and yyyy-MM-dd, unlike the reply dates, which
         * use the device's default zone.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }
}
