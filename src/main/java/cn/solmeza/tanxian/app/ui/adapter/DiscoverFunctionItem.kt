/*
 * Immutable function-grid entry holding a drawable resource, a title and an action.
 */
package cn.solmeza.tanxian.app.ui.adapter

import androidx.annotation.DrawableRes

data class DiscoverFunctionItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val action: DiscoverFunctionAction
)
