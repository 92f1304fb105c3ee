package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 上报流程-看过就行车辆
 */
data class ReportingViewOnlyCarBean(
    val code: String? = null,
    val title: String? = null,
    @SerializedName("area_name") val areaName: String? = null,
    @SerializedName("route_name") val routeName: String? = null,
    val status: Int? = null,
    @SerializedName("status_str") val statusStr: String? = null,
    val sonData: List<ReportingViewOnlyCarItemBean>? = null
) : Serializable
