/*
 * Carries a response code, a status and an execution time, all nullable; Gson reads the status_str
 * key into an Int.
 */
package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReportingCommonBean(
    val code: String? = null,
    @SerializedName("status_str")
    val statusStr: Int? = null,
    val executionTime: Long? = null,
) : Serializable
