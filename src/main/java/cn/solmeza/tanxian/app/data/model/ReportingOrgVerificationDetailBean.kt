/*
 * Holds one organisation verification record parsed by Gson and is Serializable, so it can be
 * passed whole between components. @SerializedName maps the snake_case JSON keys, and the
 * unannotated fields match JSON keys by their own names.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null rather than
 * failing parsing.
 */
data class ReportingOrgVerificationDetailBean(
    val id: Int?,
    val code: String?,
    val institution: Int?,
    @SerializedName("institution_name")
    val institutionName: String?,
    @SerializedName("credit_code")
    val creditCode: String?,
    val address: String?,
    val business: String?,
    val declaration: String?,
    @SerializedName("institution_img")
    val institutionImg: String?,
    @SerializedName("institution_str")
    val institutionStr:String?,
    @SerializedName("institution_check")
    val institutionCheck:Int?,
    @SerializedName("check_comment")
    val checkComment: String?,
    @SerializedName("examine_comment")
    val examineComment: String?
):Serializable
