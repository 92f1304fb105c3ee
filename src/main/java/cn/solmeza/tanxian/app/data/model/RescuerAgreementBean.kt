/*
 * Holds one rescuer agreement as parsed by Gson, with @SerializedName mapping the sign_status and
 * sign_time keys.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

data class RescuerAgreementBean(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val content: String = "",
    val type: Int = 0,
    val status: Int = 0,
    @SerializedName("sign_status")
    val signStatus: Int = 0,
    @SerializedName("sign_time")
    val signTime: String = "",
    val time: String = "",
) {
    /**
     * Falls back from title to name to a fixed label: a blank title with name "A" gives "A".
     */
    val displayTitle: String
        get() = title.ifBlank { name }.ifBlank { "救援协议" }

    /**
     * Only a signStatus of exactly 1 counts as signed.
     */
    val isSigned: Boolean
        get() = signStatus == 1
}
