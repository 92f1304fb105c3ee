package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 上报流程-审验计划
 */
data class ReportingVerificationPlanBean(
    val institution: Int? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    val area: String? = null,
    @SerializedName("route_name") val routeName: String? = null,
    @SerializedName("plan_check") val planCheck: Int? = null,
    @SerializedName("plan_check_time") val planCheckTime: String? = null
) : Serializable
