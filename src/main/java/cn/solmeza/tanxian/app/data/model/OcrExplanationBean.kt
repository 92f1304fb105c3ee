/*
 * Holds four optional text fields read from JSON; the two snake_case keys map to camelCase names,
 * while address and business keep their own.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OcrExplanationBean(
    @SerializedName("institution_name") val institutionName: String? = null,
    @SerializedName("credit_code")      val creditCode: String? = null,
    val address: String? = null,
    val business: String? = null
) : Serializable
