/*
 * Holds the QR code details that ReportingCheckQrcodeBean carries in its data field.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportingCheckQrcodeDataBean(
    val code: String? = null,
    val title: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("route_name")
    val routeName: String? = null,
    val qrcodeBase64: String? = null,
    @SerializedName("expire_time")
    val expireTime: String? = null,
    val hint: String? = null,
) : Serializable
