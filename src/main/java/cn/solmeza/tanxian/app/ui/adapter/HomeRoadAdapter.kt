/*
 * Shows road entries as rows, each with a rounded cover, a title and a location. onBindItem copies
 * the Item fields into views that createBinding has inflated and checked, and getItemId returns
 * Item.id.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.databinding.ItemHomeRoadBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3

/**
 * Description: 首页道路信息列表适配器
 */
class HomeRoadAdapter : ViewBindingQuickAdapter<HomeRoadAdapter.Item, ItemHomeRoadBinding>() {

    override fun onBindItem(binding: ItemHomeRoadBinding, item: Item, position: Int) {
        // The cover corner radius is a dimension resource converted to whole pixels.
        val radius = binding.root.resources.getDimensionPixelSize(
            R.dimen.MarginNormal
        )
        GlideUtils.loadCenterCropRoundedImage(binding.ivCover, item.coverUrl, radius, R.drawable.shape_default_placeholder_image)
        binding.tvTitle.text = item.title
        binding.tvLocation.text = item.location
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeRoadBinding {
        val view = inflater.inflate(R.layout.item_home_road, parent, false)
        // missingId always holds the ID about to be checked, so the exception names the first view
        // that was not found.
        var missingId = 2131362460
        val ivCover = ViewBindings.findChildViewById<ImageView>(view, 2131362460)
        if (ivCover != null) {
            missingId = 2131364012
            val tvLocation = ViewBindings.findChildViewById<TextView>(view, 2131364012)
            if (tvLocation != null) {
                missingId = 2131364280
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131364280)
                if (tvTitle != null) {
                    // The root is cast to ConstraintLayout. The three child views must exist in
                    // this exact order of checks.
                    return ItemHomeRoadBinding(view as ConstraintLayout, ivCover, tvLocation, tvTitle)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * -1 is returned when getItem finds no item at the position.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: -1L

    /**
     * These are plain display values. The title and location are shown exactly as given.
     */
    data class Item(
        val id: Long,
        val coverUrl: String,
        val title: String,
        val location: String
    )
}
