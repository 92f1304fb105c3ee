/*
 * Shows route entries as list rows, each with a rounded cover image, a title, a one-line summary
 * and a creation time. Item builds its summary once, when it is constructed. onBindItem copies
 * fields from Item into a binding that createBinding has already inflated and checked. getItemId
 * returns Item.id, or -1 when there is no item at a position.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemHomeMarkerRouteBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

class HomeMarkerRouteAdapter : ViewBindingQuickAdapter<HomeMarkerRouteAdapter.Item, ItemHomeMarkerRouteBinding>() {

    data class Item(
        val id: Long,
        val title: String,
        val cate: Int,
        val cover: String,
        val duration: Long,
        val mileage: String,
        val createTime: String
    ) {
        /**
         * Set only in the init block below, so every bind reads a value that was computed once per
         * Item.
         */
        val summary: String

        init {
            // Category codes 1 through 10 each map to a fixed label. Any other value, including 0
            // and negatives, falls back to the catch-all label.
            val categoryText = when (cate) {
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
            // Duration is read as seconds and shown as hours with one decimal, so 5400 gives
            // "1.5". Mileage is inserted exactly as given. The format call uses the device's
            // default locale, so the decimal separator follows that locale.
            summary = "$categoryText  |  ${mileage}公里  |  ${
                String.format("%.1f", duration / 3600.0)
            }小时"
        }
    }

    override fun onBindItem(binding: ItemHomeMarkerRouteBinding, item: Item, position: Int) {
        // The corner radius comes from a dimension resource, converted to whole pixels for the
        // current display.
        val radius = binding.root.resources.getDimensionPixelSize(
            R.dimen.MarginNormal
        )
        GlideUtils.loadCenterCropRoundedImage(binding.ivRouteCover, item.cover, radius, R.drawable.shape_default_placeholder_image)
        binding.tvRouteTitle.text = item.title
        binding.tvRouteInfo.text = item.summary
        binding.tvRouteTime.text = item.createTime
    }

    /**
     * The view is inflated without attaching it to the parent, because the list attaches rows
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeMarkerRouteBinding {
        val view = inflater.inflate(R.layout.item_home_marker_route, parent, false)
        // Before each lookup, missingId is set to the ID about to be checked. The first lookup
        // that returns null therefore leaves that ID for the exception message.
        var missingId = 2131362042
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362042) != null) {
            missingId = 2131362503
            val ivRouteCover = ViewBindings.findChildViewById<ImageView>(view, 2131362503)
            if (ivRouteCover != null) {
                missingId = 2131363933
                val tvRouteInfo = ViewBindings.findChildViewById<TextView>(view, 2131363933)
                if (tvRouteInfo != null) {
                    missingId = 2131363934
                    val tvRouteTime = ViewBindings.findChildViewById<TextView>(view, 2131363934)
                    if (tvRouteTime != null) {
                        missingId = 2131363935
                        val tvRouteTitle = ViewBindings.findChildViewById<TextView>(view, 2131363935)
                        if (tvRouteTitle != null) {
                            // The root is cast to ConstraintLayout, so the layout's top-level view
                            // must be that type.
                            return ItemHomeMarkerRouteBinding(
                                view as ConstraintLayout,
                                ivRouteCover,
                                tvRouteInfo,
                                tvRouteTime,
                                tvRouteTitle
                            )
                        }
                    }
                }
            }
        }
        // This line is reached only when some required child view was not found.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * getItem can return null here, and in that case -1 is returned instead of an ID.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1L
}
