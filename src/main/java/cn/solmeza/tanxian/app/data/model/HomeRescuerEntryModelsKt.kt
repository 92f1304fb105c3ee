/*
 * Provides RescuerInfoBean helpers that blank out null text fields and derive an entry decision
 * from the audit status.
 */
package cn.solmeza.tanxian.app.data.model

fun RescuerInfoBean.sanitizeRescuerInfo(): RescuerInfoBean {
    return copy(
        realName = realName.orEmpty(),
        idCard = idCard.orEmpty(),
        mobile = mobile.orEmpty(),
        area = area.orEmpty(),
        code = code.orEmpty(),
        auditOpinion = auditOpinion.orEmpty(),
        honorUrl = honorUrl.orEmpty(),
        authTime = authTime.orEmpty(),
    )
}

/**
 * Keeps the raw status next to the destination, so the exact code is still there when several
 * codes share REVIEW_STATUS.
 */
fun RescuerInfoBean.toEntryDecision(): HomeRescuerEntryDecision {
    return HomeRescuerEntryDecision(
        auditStatus = auditStatus,
        destination = HomeRescuerEntryDestination.fromAuditStatus(auditStatus),
    )
}
