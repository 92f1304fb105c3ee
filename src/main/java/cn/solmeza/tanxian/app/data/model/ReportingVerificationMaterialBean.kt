package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 上报流程-审验材料
 */
data class ReportingVerificationMaterialBean(
    val title: String? = null,
    @SerializedName("material_check") val materialCheck: Int? = null,
    @SerializedName("material_check_time") val materialCheckTime: String? = null
) : Serializable
