/*
 * One car check row mapped by Gson from snake_case keys.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable with a null default, so absent keys stay null.
 */
data class CheckCarListItemBean (
    val id: Int? = null,
    @SerializedName("plate_number") val plateNumber: String? = null,
    @SerializedName("car_type") val carType: String? = null,
    @SerializedName("check_status") val checkStatus: Int? = null,
    @SerializedName("check_time") val checkTime: String? = null
) : Serializable
