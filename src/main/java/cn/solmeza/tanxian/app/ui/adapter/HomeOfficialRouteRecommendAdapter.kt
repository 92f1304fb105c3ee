/*
 * Binds official route recommendations to cards. Each card has a selection-dependent background, a
 * title, a meta line, a styled distance text, a cover, an optional level badge and a category
 * icon. onBindItem builds the text from optional route fields through fallback chains. The
 * Double.formatTrimmed helper in the companion object formats every number. Taps on the action
 * view go to onItemClick, which the owner assigns. createBinding inflates the layout and checks
 * its eight children in a fixed order.
 */
package cn.solmeza.tanxian.app.ui.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.HomeOfficialRoutePlanItemBean
import cn.solmeza.tanxian.app.data.model.HomeOfficialRouteRecommendListItem
import cn.solmeza.tanxian.app.databinding.ItemHomeOfficialRouteRecommendBinding
import cn.solmeza.tanxian.baselib.common.util.GlideUtils
import cn.solmeza.tanxian.baselib.ui.adapter.ViewBindingQuickAdapter
import unnamed.ExceptionThrower3
import java.util.Locale

class HomeOfficialRouteRecommendAdapter :
    ViewBindingQuickAdapter<HomeOfficialRouteRecommendListItem, ItemHomeOfficialRouteRecommendBinding>() {

    /**
     * When this is null, taps on the action view do nothing. It is read at tap time, not at bind
     * time.
     */
    var onItemClick: ((HomeOfficialRoutePlanItemBean) -> Unit)? = null

    override fun onBindItem(binding: ItemHomeOfficialRouteRecommendBinding, item: HomeOfficialRouteRecommendListItem, position: Int) {
        val context = binding.root.context
        val route = item.route
        // Only the selected item gets the shadowed background. Every other item is explicitly
        // reset, so recycled views do not keep a stale state.
        binding.clContent.setBackgroundResource(
            if (item.isSelected) R.drawable.bg_home_route_button_shadow else R.drawable.bg_home_route_button
        )

        // A null or whitespace-only title shows the common unknown string.
        binding.tvPlanTitle.text = route.title.orEmpty().trim().ifBlank {
            context.getString(R.string.common_unknown)
        }

        val startAreaText = route.startArea.orEmpty().trim().ifBlank { "--" }
        // Negative mileage is clamped to 0 before formatting, so -3.0 shows as "0" and 12.5 as
        // "12.5".
        val mileageText = route.mileage.coerceAtLeast(0.0).formatTrimmed()
        // A non-blank durationText is used as is. Otherwise duration is read as seconds: 5400
        // becomes 90 minutes and shows "1.5小时", 1800 shows "30分钟", and 0 or less shows "--".
        val durationText = route.durationText.orEmpty().trim().ifBlank {
            if (route.duration > 0L) {
                val minutes = route.duration / 60.0
                if (minutes >= 60) {
                    "${(minutes / 60.0).formatTrimmed()}小时"
                } else {
                    "${minutes.formatTrimmed()}分钟"
                }
            } else {
                "--"
            }
        }
        binding.tvMeta.text = context.getString(R.string.home_my_route_meta_format, startAreaText, mileageText, durationText)

        // This prefix string stays unstyled. Only the text after it receives the spans below.
        val userPrice = context.getString(R.string.home_my_route_price_prefix)
        // The first non-blank value wins: distanceText, then distanceMetersText, then a value
        // computed from distanceMeters, and finally the fallback string resource.
        val price = route.distanceText.orEmpty().trim()
            .ifBlank { route.distanceMetersText.orEmpty().trim() }
            .ifBlank {
                // distanceMeters is parsed as a number. Unparsable or negative values yield an
                // empty string, which passes control to the next fallback. 1500 shows "1.5Km" and
                // 850 shows "850m".
                route.distanceMeters?.toDoubleOrNull()?.takeIf { it >= 0 }?.let { meters ->
                    if (meters >= 1000) {
                        "${(meters / 1000.0).formatTrimmed()}Km"
                    } else {
                        "${meters.formatTrimmed()}m"
                    }
                }.orEmpty()
            }
            .ifBlank {
                context.getString(R.string.home_my_route_distance_fallback)
            }

        binding.tvDistance.text = SpannableString(userPrice + price).apply {
            // Spans start at the prefix length. When the price part is empty, the spans cover an
            // empty range.
            val prefixLength = userPrice.length
            setSpan(
                AbsoluteSizeSpan(binding.root.resources.getDimensionPixelSize(R.dimen.TextSizeCaption)),
                prefixLength,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), prefixLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The same numeric drawable ID is passed for both trailing image arguments.
        GlideUtils.loadCenterCropRoundedImage(
            binding.ivCoverImage,
            route.img,
            binding.root.resources.getDimensionPixelSize(R.dimen.MarginLarge),
            2131231167,
            2131231167
        )
        val levelIcon = route.levelIcon.orEmpty().trim()
        // An empty or blank level icon hides the badge.
        binding.ivLevel.visibility = if (levelIcon.isBlank()) View.GONE else View.VISIBLE
        if (levelIcon.isNotBlank()) {
            GlideUtils.loadImageSimple(binding.ivLevel, levelIcon)
        } else {
            // Clearing the image when no icon is present stops a recycled view from keeping the
            // badge it loaded for an earlier item.
            GlideUtils.resetImage(binding.ivLevel, null)
        }

        // The route's icon is loaded with a drawable chosen by cate, and the same choice is passed
        // to both trailing arguments. Codes 1 through 10 each have their own drawable, and any
        // other code uses the default one.
        GlideUtils.loadImage(
            binding.ivCategory,
            route.icon,
            when (route.cate) {
                1 -> 2131755257
                2 -> 2131755247
                3 -> 2131755252
                4 -> 2131755244
                5 -> 2131755249
                6 -> 2131755246
                7 -> 2131755253
                8 -> 2131755254
                9 -> 2131755255
                10 -> 2131755245
                else -> 2131755256
            },
            when (route.cate) {
                1 -> 2131755257
                2 -> 2131755247
                3 -> 2131755252
                4 -> 2131755244
                5 -> 2131755249
                6 -> 2131755246
                7 -> 2131755253
                8 -> 2131755254
                9 -> 2131755255
                10 -> 2131755245
                else -> 2131755256
            }
        )

        // A new listener replaces the old one on every bind and captures this item's route. A
        // recycled view therefore reports its current route.
        binding.tvAction.setOnClickListener {
            onItemClick?.invoke(route)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemHomeOfficialRouteRecommendBinding {
        val view = inflater.inflate(R.layout.item_home_official_route_recommend, parent, false)
        // Each ID is recorded before its lookup, so the exception names the first child view that
        // is missing.
        var missingId = 2131362052
        val clContent = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362052)
        if (clContent != null) {
            missingId = 2131362449
            val ivCategory = ViewBindings.findChildViewById<ImageView>(view, 2131362449)
            if (ivCategory != null) {
                missingId = 2131362461
                val ivCoverImage = ViewBindings.findChildViewById<ImageView>(view, 2131362461)
                if (ivCoverImage != null) {
                    missingId = 2131362516
                    val ivLevel = ViewBindings.findChildViewById<ImageView>(view, 2131362516)
                    if (ivLevel != null) {
                        missingId = 2131363819
                        val tvAction = ViewBindings.findChildViewById<TextView>(view, 2131363819)
                        if (tvAction != null) {
                            missingId = 2131363828
                            val tvDistance = ViewBindings.findChildViewById<TextView>(view, 2131363828)
                            if (tvDistance != null) {
                                missingId = 2131364037
                                val tvMeta = ViewBindings.findChildViewById<TextView>(view, 2131364037)
                                if (tvMeta != null) {
                                    missingId = 2131364183
                                    val tvPlanTitle = ViewBindings.findChildViewById<TextView>(view, 2131364183)
                                    if (tvPlanTitle != null) {
                                        // The root must be a FrameLayout, and the cast fails if
                                        // the layout's top-level view is a different type.
                                        return ItemHomeOfficialRouteRecommendBinding(
                                            view as FrameLayout,
                                            clContent,
                                            ivCategory,
                                            ivCoverImage,
                                            ivLevel,
                                            tvAction,
                                            tvDistance,
                                            tvMeta,
                                            tvPlanTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        /**
         * Rounds to two decimals using Locale.US, so the separator is always '.' and the trims
         * below work. Zeros are trimmed first, then a dangling dot: 2.0 gives "2.00", then "2.",
         * then "2". 1.234 gives "1.23", and 0.0 gives "0".
         */
        private fun Double.formatTrimmed(): String =
            String.format(Locale.US, "%.2f", this).trimEnd('0').trimEnd('.')
    }
}
