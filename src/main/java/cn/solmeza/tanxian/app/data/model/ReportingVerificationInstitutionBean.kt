package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 上报流程-审验机构
 */
data class ReportingVerificationInstitutionBean(
    val count: Int? = null,
    @SerializedName("complete_num") val completeNum: Int? = null,
    @SerializedName("remain_num") val remainNum: Int? = null,
    @SerializedName("institution_check") val institutionCheck: Int? = null,
    @SerializedName("institution_check_time") val institutionCheckTime: String? = null
) : Serializable
