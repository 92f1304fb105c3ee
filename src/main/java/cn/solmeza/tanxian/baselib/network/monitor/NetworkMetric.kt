package cn.solmeza.tanxian.baselib.network.monitor

/**
 * 网络请求指标。
 *
 * @property method HTTP 方法。
 * @property url 请求地址。
 * @property code HTTP 状态码。
 * @property durationMillis 请求耗时。
 * @property successful 是否成功。
 * @property slowRequest 是否慢请求。
 * @property throwable 失败异常。
 */
data class NetworkMetric(
    val method: String,
    val url: String,
    val code: Int?,
    val durationMillis: Long,
    val successful: Boolean,
    val slowRequest: Boolean,
    val throwable: Throwable?
)
