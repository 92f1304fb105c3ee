/*
 * Bundles a list of rescue areas, a non-null config, and nullable rescuer info and agreement into
 * one immutable state value.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescueAreaBean

import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.data.model.RescuerConfigBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean

data class RescueRequestUiState(
    val areas: List<RescueAreaBean>,
    val config: RescuerConfigBean,
    val info: RescuerInfoBean?,
    val agreement: RescuerAgreementBean?,
)
