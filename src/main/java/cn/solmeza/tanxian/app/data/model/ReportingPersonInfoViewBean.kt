/*
 * Holds one reporting person's details as Gson parses them, with @SerializedName mapping the
 * snake_case JSON keys onto the camelCase properties. The agreement key becomes a list of
 * ReportingPersonAgreementItemBean, built one element per JSON array entry. The class is
 * Serializable, and the item class implements Serializable too, so the whole object including its
 * agreement list can be serialized together.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id is the only property with a default, so Kotlin callers can omit it; when Gson parses JSON
 * that lacks id, the field still ends up null.
 */
data class ReportingPersonInfoViewBean(
    val title: String?,
    @SerializedName("link_name")
    val linkName: String?,
    val code: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("route_name")
    val routeName: String?,
    val area: String?,
    val role: Int?,
    @SerializedName("real_name")
    val realName: String?,
    val phone: String?,
    @SerializedName("card_id")
    val cardId: String?,
    @SerializedName("is_insure")
    val isInsure: Int?,
    @SerializedName("patient_history")
    val patientHistory: String?,        //健康档案
    val certificate: String?,
    @SerializedName("contact_name")
    val contactName: String?,
    @SerializedName("contact_number")
    val contactNumber: String?,
    @SerializedName("is_supplies")
    val isSupplies: Int?,
    @SerializedName("is_safety")
    val isSafety: Int?,
    @SerializedName("is_inspection")
    val isInspection: Int?,
    @SerializedName("auth_status")
    val authStatus: Int?,
    @SerializedName("check_status")
    val checkStatus:Int?,
    @SerializedName("examine_status")
    val examineStatus:Int?,
    @SerializedName("auth_time")
    val authTime: String?,
    @SerializedName("role_name")
    val roleName: String?,
    @SerializedName("is_supplies_time")
    val isSuppliesTime:String?,
    @SerializedName("is_safety_time")
    val isSafetyTime:String?,
    @SerializedName("is_inspection_time")
    val isInspectionTime:String?,
    @SerializedName("examine_status_str")
    val examineStatusStr:String?,
    @SerializedName("examine_comment")
    val examineComment:String?,
    @SerializedName("check_status_str")
    val checkStatusStr:String?,
    @SerializedName("check_comment")
    val checkComment:String?,
    val agreement:List<ReportingPersonAgreementItemBean>?,
    val id: Int? = null,
):Serializable
