/*
 * Holds one person's entry in a reporting supplement, parsed from JSON with Gson: trip and route
 * details, identity and contact data, insurance and role codes, and the review outcome.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReportingSupplementPersonBean(
    val title: String? = null,
    @SerializedName("link_name") val linkName: String? = null,
    val code: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("route_name") val routeName: String? = null,
    val area: String? = null,
    val role: Int? = null,
    @SerializedName("real_name") val realName: String? = null,
    val phone: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("is_insure") val isInsure: Int? = null,
    @SerializedName("patient_history") val patientHistory: String? = null,
    val certificate: String? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    @SerializedName("contact_number") val contactNumber: String? = null,
    @SerializedName("role_name") val roleName: String? = null,
    @SerializedName("examine_status_str")  val examineStatusStr: String? = null,
    @SerializedName("examine_comment") val examineComment: String? = null,
    @SerializedName("examine_status") val examineStatus: Int? = null,
): Serializable
