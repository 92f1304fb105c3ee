package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.MineVerificationItemBean
import cn.solmeza.tanxian.app.data.model.MineVerificationStatusNumBean

/** 我的核验列表状态 */
data class MineVerificationUiState(
    val items: List<MineVerificationItemBean> = emptyList(),
    val statusNum: MineVerificationStatusNumBean? = null,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val showEmpty: Boolean = false,
    val emptyMessage: String = "",
)
