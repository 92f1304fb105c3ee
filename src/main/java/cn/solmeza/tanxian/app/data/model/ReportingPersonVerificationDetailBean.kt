/*
 * Reads a reporting person's verification details from JSON. SerializedName maps the snake_case
 * keys, and the other fields match by their own names. Every field is nullable and defaults to
 * null, so an absent key leaves null.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReportingPersonVerificationDetailBean(
    val id: Int? = null,
    @SerializedName("real_name")
    val realName: String? = null,
    val phone: String? = null,
    val role: String? = null,
    @SerializedName("card_id")
    val cardId: String? = null,
    @SerializedName("is_insure")
    val isInsure: Int? = null,
    @SerializedName("patient_history")
    val patientHistory: String? = null,
    val certificate: String? = null,
    @SerializedName("contact_name")
    val contactName: String? = null,
    @SerializedName("contact_number")
    val contactNumber: String? = null
) : Serializable
