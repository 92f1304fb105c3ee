/*
 * Groups a verification detail parsed from JSON: header fields plus nested plan, institution,
 * material and two count summaries.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if each nested bean is also Serializable.
 */
data class ReportingVerificationDetailBean(
    val code: String? = null,
    val title: String? = null,
    @SerializedName("link_name") val linkName: String? = null,
    @SerializedName("link_phone") val linkPhone: String? = null,
    val plan:ReportingVerificationPlanBean? = null,
    val car: ReportingVerificationCountBean? = null,
    val institution: ReportingVerificationInstitutionBean? = null,
    val people: ReportingVerificationCountBean? = null,
    val material: ReportingVerificationMaterialBean? = null
):Serializable
