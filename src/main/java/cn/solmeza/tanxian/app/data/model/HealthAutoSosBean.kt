package cn.solmeza.tanxian.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * 健康异常自动呼救（v3 sos_call）的响应；warningNumber 非空表示已发出告警。
 */
data class HealthAutoSosBean(
    @SerializedName("warning_number") val warningNumber: String? = null,
)
