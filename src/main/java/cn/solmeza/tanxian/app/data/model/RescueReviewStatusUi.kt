/*
 * Turns a RescuerInfoBean into the texts and flags a rescuer review status screen shows.
 * fromRescuerInfo first narrows the raw audit status to one of four known codes. It then builds
 * one fixed set of status label, greeting text, button text and visibility flags for that code,
 * with the applicant's name in the greeting. Only the rejected case fills auditOpinion and sets
 * showRejectReason.
 */
package cn.solmeza.tanxian.app.data.model

data class RescueReviewStatusUi(
    val auditStatus: Int,
    val stateText: String,
    val description: String,
    val auditOpinion: String,
    val actionText: String,
    val showRejectReason: Boolean,
    val showCustomer: Boolean,
) {
    /**
     * Each constant selects one branch of fromRescuerInfo, so a result built there carries one of
     * these four values in auditStatus.
     */
    companion object {
        const val AUDIT_STATUS_FILLING = 1
        const val AUDIT_STATUS_PENDING = 2
        const val AUDIT_STATUS_PASSED = 3
        const val AUDIT_STATUS_REJECTED = 4

        fun fromRescuerInfo(bean: RescuerInfoBean): RescueReviewStatusUi {
            // Unknown statuses are shown as pending review
            val status = when (bean.auditStatus) {
                // Known codes pass through unchanged: 4 stays 4, while 0 or 7 becomes 2.
                AUDIT_STATUS_FILLING,
                AUDIT_STATUS_PENDING,
                AUDIT_STATUS_PASSED,
                AUDIT_STATUS_REJECTED -> bean.auditStatus
                else -> AUDIT_STATUS_PENDING
            }
            // A blank or whitespace-only realName falls back to a generic form of address, so the
            // greeting before the colon is never empty.
            val name = bean.realName.ifBlank { "您" }

            return when (status) {
                AUDIT_STATUS_FILLING -> RescueReviewStatusUi(
                    auditStatus = status,
                    stateText = "填写中",
                    description = "$name：\n       您的救援员申请资料尚未完善，请继续补充完整后再提交审核。",
                    auditOpinion = "",
                    actionText = "立即完善",
                    showRejectReason = false,
                    showCustomer = false,
                )

                // Pending and rejected are the two states built here with showCustomer set to
                // true.
                AUDIT_STATUS_PENDING -> RescueReviewStatusUi(
                    auditStatus = status,
                    stateText = "审核中",
                    description = "$name：\n       您申请救援员的资料已提交成功，审核期间如需进一步核实，工作人员将与您联系，敬请保持通讯畅通。",
                    auditOpinion = "",
                    actionText = "关闭",
                    showRejectReason = false,
                    showCustomer = true,
                )

                AUDIT_STATUS_PASSED -> RescueReviewStatusUi(
                    auditStatus = status,
                    stateText = "审核通过",
                    description = "$name：\n       您申请救援员的资料已审核通过，欢迎加入示例户外联盟预备救援员队伍。",
                    auditOpinion = "",
                    actionText = "查看荣誉",
                    showRejectReason = false,
                    showCustomer = false,
                )

                else -> {
                    // Because status was narrowed above, this branch handles only code 4. A blank
                    // server opinion is replaced by a default instruction, so the reason area
                    // enabled by showRejectReason has text.
                    val opinion = bean.auditOpinion.ifBlank { "请根据审核意见调整资料后重新提交。" }
                    RescueReviewStatusUi(
                        auditStatus = status,
                        stateText = "审核不通过",
                        description = "$name：\n       您申请救援员的资料未通过审核，请根据以下原因修改后重新提交。",
                        auditOpinion = opinion,
                        actionText = "立即修改",
                        showRejectReason = true,
                        showCustomer = true,
                    )
                }
            }
        }
    }
}
