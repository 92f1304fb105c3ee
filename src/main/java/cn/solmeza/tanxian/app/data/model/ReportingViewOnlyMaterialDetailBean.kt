package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 上报流程-看过就行 材料
 */
data class ReportingViewOnlyMaterialDetailBean(
    val id: Int? = null,
    val title: String? = null,
    val content: String? = null,
    @SerializedName("check_status_str") val checkStatusStr: String? = null,
    @SerializedName("check_status") val checkStatus: Int? = null
) : Serializable
