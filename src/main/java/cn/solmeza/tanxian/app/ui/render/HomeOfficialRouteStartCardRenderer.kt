/*
 * Builds an offscreen route start card, fills its texts and images from the map info and plan item
 * beans, and passes a bitmap snapshot of it to the callback once the image loads are done. render
 * inflates the binding, picks each value by a fallback order and counts the images that must load.
 * A local completer lowers that count, and at zero it calls captureBitmap. captureBitmap measures,
 * lays out and draws the view at fixed dimension sizes, and can append a drawable below it. The
 * returned Glide targets let the caller keep or clear the pending loads.
 */
package cn.solmeza.tanxian.app.ui.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteMapInfoBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean
import cn.solmeza.tanxian.app.databinding.ViewHomeOfficialRouteStartCardBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils

import com.bumptech.glide.request.target.Target

object HomeOfficialRouteStartCardRenderer {

    fun render(
        context: Context,
        mapInfo: HomeOfficialRouteMapInfoBean?,
        planItem: HomeOfficialRoutePlanItemBean?,
        toTransparentBackground: Boolean,
        callback: (Bitmap) -> Unit
    ): ArrayList<Target<Drawable>> {
        // The view is inflated with no parent and never attached, so captureBitmap has to measure
        // and lay it out by hand.
        val binding = ViewHomeOfficialRouteStartCardBinding.inflate(LayoutInflater.from(context))

        //活动名称 : planItem.title > mapInfo.title > 默认文案
        val name = (planItem?.title ?: "").trim().ifBlank { (mapInfo?.title ?: "").trim() }
        binding.tvDivingPoolName.text = name.ifBlank { context.getString(R.string.home_route_container_value) }
        //出发地 : mapInfo.startAddress > planItem.startArea > 默认文案
        val startAddress = (mapInfo?.startAddress ?: "").trim().ifBlank { (planItem?.startArea ?: "").trim() }
        binding.tvDivingSpotName.text = startAddress.ifBlank { context.getString(R.string.home_route_container_value_assist) }

        // Cover and level icon check mapInfo before planItem, the reverse of the name order; a
        // value that is blank after trimming counts as missing.
        val resolvedCover = (mapInfo?.cover ?: "").trim().ifBlank { (planItem?.cover ?: "").trim() }
        val resolvedLevelIcon = (mapInfo?.levelIcon ?: "").trim().ifBlank { (planItem?.levelIcon ?: "").trim() }

        // With no icon to load, the medal view is hidden so the snapshot leaves it out.
        binding.ivHomeDivingPoolMedal.isVisible = resolvedLevelIcon.isNotBlank()

        // Number of pending image loads, e.g. a cover with a blank icon gives 1, so the capture
        // waits only for the cover.
        var remaining = listOf(resolvedCover, resolvedLevelIcon).count { it.isNotBlank() }
        val targets = ArrayList<Target<Drawable>>()

        // 每张图片加载结束后计数减一，全部结束时生成卡片位图
        fun completeOneLoad() {
            // The pre-decrement lets the capture run only on the call that brings the count to
            // exactly zero.
            if (--remaining == 0) {
                callback(captureBitmap(binding.root, context, toTransparentBackground))
            }
        }

        if (resolvedCover.isNotBlank()) {
            val radiusPx = context.resources.getDimensionPixelSize(cn.solmeza.tanxian.baselib.R.dimen.rounded_radius16)
            targets += GlideUtils.loadCenterCropRoundedImage(
                binding.ivHomeDivingPoolBg,
                resolvedCover,
                radiusPx,
                onLoaded = ::completeOneLoad
            )
        }
        if (resolvedLevelIcon.isNotBlank()) {
            // The icon is set on the medal view before the load is counted as done, so the
            // snapshot includes it.
            targets += GlideUtils.loadDrawable(context, resolvedLevelIcon) {
                binding.ivHomeDivingPoolMedal.setImageDrawable(it)
                completeOneLoad()
            }
        }
        // With nothing to load no completer runs, so the card is captured at once.
        if (remaining == 0) {
            callback(captureBitmap(binding.root, context, toTransparentBackground))
        }
        return targets
    }

    fun captureBitmap(view: View, context: Context, toTransparentBackground: Boolean): Bitmap {
        val width = context.resources.getDimensionPixelSize(R.dimen.home_official_route_card_capture_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.home_official_route_card_capture_height)
        val bgDrawable = if (toTransparentBackground) {
            context.getDrawable(2131755239)
        } else null
        // Drawables with no intrinsic size report -1, so the value is coerced to 0 to keep the
        // combined height from shrinking.
        val bgHeight = bgDrawable?.intrinsicHeight?.coerceAtLeast(0) ?: 0
        val bgWidth = bgDrawable?.intrinsicWidth?.coerceAtLeast(0) ?: 0
        val measureSpecWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val measureSpecHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        view.measure(measureSpecWidth, measureSpecHeight)
        view.layout(0, 0, width, height)
        // The bitmap extends below the card by the drawable's height, e.g. a 400 px card plus a 60
        // px drawable gives 460 px.
        val combinedHeight = height + bgHeight
        val bitmap = Bitmap.createBitmap(width, combinedHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        bgDrawable?.let {
            // Centres the drawable horizontally, e.g. width 300 and bgWidth 200 give left 50 and
            // right 250.
            val bgLeft = (width - bgWidth) / 2
            val top = height
            val right = bgLeft + bgWidth
            val bottom = combinedHeight
            it.setBounds(bgLeft, top, right, bottom)
            it.draw(canvas)
        }
        return bitmap
    }
}
