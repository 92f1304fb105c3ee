/*
 * Binds motion-type rows: a name, a rounded background tinted from the bean's colour string, and
 * an icon loaded through Glide with a fixed fallback icon.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookMotionTypeBean
import cn.solmeza.tanxian.app.databinding.ItemRoadBookMotionTypeBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter

class RoadBookMotionTypeAdapter : ViewBindingQuickAdapter<RoadBookMotionTypeBean, ItemRoadBookMotionTypeBinding>() {
    companion object {
        private const val DEFAULT_ICON_RES = R.mipmap.icon_rb_project_unselect
        private const val DEFAULT_BG_COLOR = "#E9FAF2"
    }

    override fun onBindItem(binding: ItemRoadBookMotionTypeBinding, item: RoadBookMotionTypeBean, position: Int) {
        binding.run {
            item.run {
                tvName.text = text.orEmpty()

                // `Color.parseColor` throws for a null (turned empty), malformed or unknown colour
                // string, so any such value yields the default light background instead of
                // crashing the bind.
                val colorInt = try {
                    Color.parseColor(bgColor.orEmpty())
                } catch (e: Throwable) {
                    Color.parseColor(DEFAULT_BG_COLOR)
                }
                // A new drawable is built on each bind, so rows never share one drawable instance
                // whose colour another row could change.
                bgContainer.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = bgContainer.resources.getDimension(R.dimen.rb_item_corner_radius)
                    setColor(colorInt)
                }
                
                GlideUtils.loadImage(ivIcon, icon, DEFAULT_ICON_RES, DEFAULT_ICON_RES)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRoadBookMotionTypeBinding {
        return ItemRoadBookMotionTypeBinding.inflate(inflater, parent, false)
    }
}
