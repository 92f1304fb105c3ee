/*
 * Pairs a tab's title string resource with the report type that its list fragment receives.
 */
package cn.solmeza.tanxian.app.ui.adapter

import androidx.annotation.StringRes

data class MineReportingTab(
    @StringRes val title: Int,
    val type: Int,
)
