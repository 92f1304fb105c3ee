/*
 * Binds public route rows with title, author nickname, cover, avatar and a subtitle joining
 * category label, mileage and formatted start time. The level icon follows the same
 * reset-then-load pattern as the user's own route list, but it is requested for every row with a
 * non-blank URL, not just one list type.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookRouteBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class RoadBookRouteAdapter : ViewBindingQuickAdapter<RoadBookRouteBean, ItemRoadBookRouteBinding>() {
    class LevelIconRequestState(val url: String)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookRouteBinding {
        return ItemRoadBookRouteBinding.inflate(inflater, parent, false)
    }

    override fun onBindItem(binding: ItemRoadBookRouteBinding, item: RoadBookRouteBean, position: Int) {
        binding.run {
            item.run {
                // Fixed labels keyed by the `cate` code, with any code outside 1 to 10 mapping to
                // the last label.
                val typeText = when (cate) {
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
                firstText.text = title
                // `mileage` is passed as is, without the "0.00" fallback that the user's own route
                // list applies.
                thirdText.text = thirdText.context.getString(
                    R.string.rb_route_desc_text,
                    typeText,
                    mileage,
                    formatTimestamp(startTime)
                )
                secondText.text = nickname

                val radius = binding.secondImage.resources.getDimensionPixelSize(R.dimen.rb_img_radius)
                val imageRes = R.drawable.ic_road_book_item
                GlideUtils.loadCenterCropRoundedImage(secondImage, cover, radius, imageRes)

                // Clearing the tag, image and visibility first keeps a recycled row from showing
                // the previous route's icon when this route has none.
                val iconUrl = levelIcon.orEmpty().trim()
                thirdImage.tag = null
                GlideUtils.resetImage(thirdImage, null)
                thirdImage.visibility = View.GONE

                if (iconUrl.isNotBlank()) {
                    // The view's tag and the callback receive the same new state object, created
                    // fresh for every bind.
                    val requestState = LevelIconRequestState(iconUrl)
                    thirdImage.tag = requestState
                    GlideUtils.loadDrawable(
                        root.context,
                        iconUrl,
                        LevelIconCallback(thirdImage, requestState, iconUrl, 1)
                    )
                }

                GlideUtils.loadCircularImage(firstImage, avatar, R.mipmap.ic_tx)
            }
        }
    }
}
