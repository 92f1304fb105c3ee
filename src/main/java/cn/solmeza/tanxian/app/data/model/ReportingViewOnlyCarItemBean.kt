package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 上报流程-看过就行 车辆
 */
data class ReportingViewOnlyCarItemBean(
    val id: Int? = null,
    val code: String? = null,
    @SerializedName("plate_number") val plateNumber: String? = null,
    @SerializedName("car_brand") val carBrand: String? = null,
    @SerializedName("car_type") val carType: String? = null,
    @SerializedName("check_status") val checkStatus: Int? = null,
    val drive: Int? = null,
    @SerializedName("drive_str") val driveStr: String? = null,
    @SerializedName("check_status_str") val checkStatusStr: String? = null
) : Serializable
