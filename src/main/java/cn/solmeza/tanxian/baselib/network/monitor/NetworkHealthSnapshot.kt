/*
 * Holds aggregate request counts, average duration and the last failure's details, with every
 * field defaulting to zero or null.
 */
package cn.solmeza.tanxian.baselib.network.monitor

data class NetworkHealthSnapshot(
    val totalRequests: Long = 0,
    val successfulRequests: Long = 0,
    val failedRequests: Long = 0,
    val slowRequests: Long = 0,
    val averageDurationMillis: Long = 0,
    val lastFailureCode: Int? = null,
    val lastFailureMessage: String? = null
)
