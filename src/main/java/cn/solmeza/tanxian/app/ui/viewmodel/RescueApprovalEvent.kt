/*
 * A one-off event that asks the screen to show an agreement, together with the type it was
 * requested for.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.RescuerAgreementBean

sealed interface RescueApprovalEvent {
    data class ShowNotice(
        val type: Int,
        val agreement: RescuerAgreementBean,
    ) : RescueApprovalEvent

    companion object
}
