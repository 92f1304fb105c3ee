/*
 * Sign-in screen state: only avatar and nickname are required; the others default to unsigned,
 * zero totals, no days.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineSignInDayBean

data class MineSignInUiState(
    val avatarUrl: String,
    val nickname: String,
    val integral: String = "0",
    val totalDays: Int = 0,
    val totalAwardIntegral: Int = 0,
    val signed: Boolean = false,
    val dayItems: List<MineSignInDayBean> = emptyList()
)
