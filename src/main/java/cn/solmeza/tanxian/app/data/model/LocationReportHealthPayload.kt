/*
 * Wraps the heart rate that is sent with each location report.
 */
package cn.solmeza.tanxian.app.data.model

/**
 * 位置上报附带的健康数据；encode 产出与心率告警相同的 JSON 形式，无心率时为空字符串。
 */
data class LocationReportHealthPayload(
    val heartRate: String?,
) {
    /**
     * For example, "72" encodes to [{"heart_rate":"72"}].
     */
    fun encode(): String = heartRate?.let { "[{\"heart_rate\":\"$it\"}]" }.orEmpty()
}
