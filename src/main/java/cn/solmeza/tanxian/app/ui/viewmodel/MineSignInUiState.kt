package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * integral is held as display text, while day counts stay Int.
 */
data class MineSignInUiState(
    val avatarUrl: String,
    val nickname: String,
    val integral: String,
    val totalDays: Int,
    val nextReward: Int,
    val signedToday: Boolean,
    val days: List<MineSignInModuleLayout.DayUi>
)
