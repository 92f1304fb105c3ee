package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescuerTeamRescuerInfoBean

/**
 * The rescuer shown on the page; null until a load returns one.
 */
data class MyJiuYuanRescuerInfoUiState(
    val info: RescuerTeamRescuerInfoBean?,
)
