/*
 * Holds one snapshot of a reporting form's data. Routes and organization each carry loading,
 * loaded and error fields, and the plan carries loading and error fields, alongside the chosen
 * vehicle, person and guidance HTML.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

import cn.solmeza.tanxian.app.data.model.ReportingCarItemBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgAgreementBean
import cn.solmeza.tanxian.app.data.model.ReportingOrgBean
import cn.solmeza.tanxian.app.data.model.ReportingPersonnelItemBean
import cn.solmeza.tanxian.app.data.model.ReportingPlanBean

/**
 * Every field is a read-only val with no default, so each construction must supply all of them.
 * The generated copy yields a changed snapshot, and equals compares every field, lists included.
 */
data class ReportingFormUiState(
    val cities: List<cn.solmeza.tanxian.app.data.model.AdventureCityBean>,
    val routes: List<cn.solmeza.tanxian.app.data.model.AdventureAreaRouteBean>,
    val routesCountyId: Int,
    val routesLoading: Boolean,
    val routesLoaded: Boolean,
    val routesLoadError: String?,
    val plan: ReportingPlanBean?,
    val planLoading: Boolean,
    val planLoadError: String?,
    val vehicles: List<ReportingCarItemBean>,
    val vehicle: ReportingCarItemBean?,
    val people: List<ReportingPersonnelItemBean>,
    val person: ReportingPersonnelItemBean?,
    val peopleComplete: Int,
    val org: ReportingOrgBean?,
    val orgLoading: Boolean,
    val orgLoaded: Boolean,
    val orgLoadError: String?,
    val orgAgreement: ReportingOrgAgreementBean?,
    val guidanceHtml: String
)
