package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineExplorationDetail

/**
 * 说明：探险档案详情页状态。
 */
data class MineExplorationDetailUiState(
    val detail: MineExplorationDetail? = null,
    val errorMessage: String = "",
    val isLoading: Boolean = false
)
