/*
 * One organization check row mapped by Gson from snake_case keys.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Fields are nullable, defaulting to null, so absent keys stay null.
 */
data class CheckOrgListItemBean(
    val id: Int? = null,
    @SerializedName("real_name") val realName: String? = null,
    @SerializedName("check_status") val checkStatus: Int? = null,
    @SerializedName("check_time") val checkTime: String? = null,
    val role: String? = null,
    val type: Int? = null
) : Serializable
