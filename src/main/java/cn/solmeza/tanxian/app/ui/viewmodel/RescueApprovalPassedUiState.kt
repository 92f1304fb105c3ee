/*
 * Screen state for an approved rescuer: the profile, its formatted approval date, and two
 * agreements that stay null until fetched.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean
import cn.solmeza.tanxian.app.data.model.RescuerInfoBean

data class RescueApprovalPassedUiState(
    val info: RescuerInfoBean,
    val approvalDateText: String,
    val authorizationAgreement: RescuerAgreementBean?,
    val dutyAgreement: RescuerAgreementBean?,
)
