/*
 * One immutable snapshot of what a reporting verification screen shows. The nullable fields stay
 * null until their data is loaded, while the two lists cannot be null, so an empty list means
 * there is nothing to show.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.CheckCarListItemBean
import cn.solmeza.tanxian.app.data.model.CheckOrgListItemBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonVerificationDetailBean
import cn.solmeza.tanxian.app.data.model.ReportingScopeNamePhoneBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyMaterialBean
import cn.solmeza.tanxian.app.data.model.ReportingViewOnlyPlanBean

/**
 * As a data class, its copy call replaces only the named fields and keeps the rest.
 */
data class ReportingVerificationModuleUiState(
    val plan: ReportingViewOnlyPlanBean?,
    val planPlainInfo: ReportingScopeNamePhoneBean?,
    val cars: List<CheckCarListItemBean>,
    val orgPeople: List<CheckOrgListItemBean>,
    val material: ReportingViewOnlyMaterialBean?,
    val orgDetail: ReportingOrgVerificationDetailBean?,
    val personDetail: ReportingPersonVerificationDetailBean?,
)
