/*
 * Immutable invite page state; inviteCodeChars holds the same code split into one string per
 * character.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineInviteItemBean

data class MineInviteCodeUiState(
    val inviteCode: String,
    val inviteCodeChars: List<String>,
    val inviteCount: Int,
    val inviteItems: List<MineInviteItemBean>,
)
