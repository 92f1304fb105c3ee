/*
 * Carries a tally from JSON: a total, completed and remaining counts, and a check status with its
 * time.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * ReportingVerificationDetailBean uses this type for both its car and people entries.
 */
data class ReportingVerificationCountBean(
    val count: Int? = null,
    @SerializedName("complete_num") val completeNum: Int? = null,
    @SerializedName("remain_num") val remainNum: Int? = null,
    @SerializedName("check_status") val checkStatus: Int? = null,
    @SerializedName("check_time") val checkTime: String? = null
):Serializable
