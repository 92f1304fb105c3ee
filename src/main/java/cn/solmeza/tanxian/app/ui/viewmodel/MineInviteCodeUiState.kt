package cn.solmeza.tanxian.app.ui.viewmodel

/**
 * inviteCodeChars holds inviteCode as one-character strings, with letters uppercased.
 */
data class MineInviteCodeUiState(
    val inviteCode: String,
    val inviteCodeChars: List<String>,
    val inviteCount: Int,
    val inviteItems: List<Any>,
)
