/*
 * Binds a searched route's title, a summary line, author nickname, like and collect counts, a
 * rounded cover and a circular avatar. The category label comes from the route's text when
 * present, otherwise from its numeric category code.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookSearchRouteBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

/**
 * 路书搜索路线适配器
 */
class RoadBookSearchRouteAdapter() : ViewBindingQuickAdapter<RoadBookRouteBean, ItemRoadBookSearchRouteBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookSearchRouteBinding =
        ItemRoadBookSearchRouteBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        binding: ItemRoadBookSearchRouteBinding,
        item: RoadBookRouteBean,
        position: Int
    ) {
        binding.title.text = item.title

        // A non-blank cateText wins. Otherwise codes 1 to 10 map to fixed labels, and every other
        // code, null included, shows "其他".
        val cateName = item.cateText.orEmpty().ifBlank {
            when (item.cate) {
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
        // The start time, category and mileage in kilometres are joined with two spaces; mileage
        // is inserted as is, without rounding.
        binding.info.text =  formatTimestamp(item.startTime) + "  "+cateName+"  " + item.mileage + "公里"
        binding.nickname.text = item.nickname
        binding.likes.text = item.likes.toString()
        binding.collect.text = item.collect.toString()
        // Cover and avatar share the same placeholder image while loading.
        GlideUtils.loadCenterCropRoundedImage(binding.cover, item.cover, binding.root.resources.getDimensionPixelSize(R.dimen.dp_13), placeHolderImage = R.mipmap.icon_img_11)
        GlideUtils.loadCircularImage(binding.avatar, item.avatar, placeHolderImage = R.mipmap.icon_img_11)
    }

}
