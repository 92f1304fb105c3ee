package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescuerTeamIndexBean

/**
 * 我的-救援团队页 UI 状态。
 */
data class MyJiuYuanTeamUiState(
    val loaded: Boolean = false,
    val teamData: RescuerTeamIndexBean? = null,
    val emptyText: String = ""
)
