/*
 * An immutable snapshot of what the post-submit reporting flow has loaded. Every field defaults to
 * null or an empty list, so a fresh instance means nothing is loaded yet, and copy can fill each
 * part on its own.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingCertificateBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonInfoViewBean
import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean
import cn.solmeza.tanxian.app.data.model.ReportingSupplementPersonBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyCarBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyMaterialBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPersonBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanBean

/**
 * agreements is List<Any>, so its element type is not fixed here. plainPersonInfo and
 * viewOnlyPlanPlainInfo share the ReportingScopeNamePhoneBean type and differ only by field.
 */
data class ReportingPostSubmitUiState(
    val supplementPerson: ReportingSupplementPersonBean? = null,
    val personInfo: ReportingPersonInfoViewBean? = null,
    val plainPersonInfo: ReportingScopeNamePhoneBean? = null,
    val agreements: List<Any> = emptyList(),
    val certificate: ReportingCertificateBean? = null,
    val viewOnlyPlan: ReportingViewOnlyPlanBean? = null,
    val viewOnlyPlanPlainInfo: ReportingScopeNamePhoneBean? = null,
    val viewOnlyCar: ReportingViewOnlyCarBean? = null,
    val viewOnlyPerson: ReportingViewOnlyPersonBean? = null,
    val viewOnlyMaterial: ReportingViewOnlyMaterialBean? = null,
    val orgVerificationDetail: ReportingOrgVerificationDetailBean? = null,
)
