/*
 * Models the person attached to a reporting record, with Gson key mappings for the snake_case
 * fields.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All fields are nullable with null defaults, so absent keys stay null. It implements Serializable
 * so it can be serialized inside its parent bean.
 */
data class MineReportingPersonInfoBean(
    val id: Int? = null,
    @SerializedName("real_name")
    val realName: String? = null,
    val role: Int? = null,
    val status: Int? = null,
    @SerializedName("check_status")
    val checkStatus: Int? = null,
    @SerializedName("examine_status")
    val examineStatus: Int? = null,
    @SerializedName("role_name")
    val roleName: String? = null,
    @SerializedName("can_reject")
    val canReject: Int? = null,
) : Serializable
