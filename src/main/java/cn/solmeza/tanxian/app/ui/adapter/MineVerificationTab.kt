/*
 * Pairs a tab's title string resource with the status its page is created for.
 */
package cn.solmeza.tanxian.app.ui.adapter

import androidx.annotation.StringRes

internal data class MineVerificationTab(
    @param:StringRes val title: Int,
    val status: Int
)
