/*
 * Describes a map avatar marker: a background image, an optional avatar URL with placeholder and
 * error images, sizes in dp, and an optional styled label. backgroundResId, placeholderResId,
 * errorResId and avatarSizeDp have no defaults, so every caller must pass them.
 */
package cn.solmeza.tanxian.maplib.core

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class MapAvatarMarkerSpec(
    @param:DrawableRes val backgroundResId: Int,
    val avatarUrl: String? = null,
    @param:DrawableRes val placeholderResId: Int?,
    @param:DrawableRes val errorResId: Int?,
    val widthDp: Int = 43,
    val heightDp: Int = 44,
    val avatarSizeDp: Int,
    val avatarTopMarginDp: Int = 4,
    val labelText: String? = null,
    @param:ColorRes val labelBackgroundColorResId: Int? = null,
    @param:ColorRes val labelTextColorResId: Int? = null,
    val labelHeightDp: Int = 21,
    val labelTopMarginDp: Int = 2,
    val labelMinWidthDp: Int = 43,
    val labelPaddingHorizontalDp: Int = 6,
    val labelCornerRadiusDp: Int = 5,
    val labelTextSizeSp: Float = 10f,
)
