/*
 * Formats each metric as one log line and picks its level: error when a throwable is attached,
 * warn when the request failed or was slow, and debug otherwise.
 */
package cn.solmeza.tanxian.baselib.network.monitor

import cn.solmeza.tanxian.baselib.log.AndroidAppLogger
import cn.solmeza.tanxian.baselib.log.AppLogger

class LoggingNetworkMonitor : NetworkMonitor {
    private val logger: AppLogger = AndroidAppLogger()

    override fun record(metric: NetworkMetric) {
        val slowFlag = if (metric.slowRequest) " [slow]" else ""
        // A missing status code prints as code=none, giving for example "GET /a code=none
        // duration=120ms [slow]".
        val message = "${metric.method} ${metric.url} code=${metric.code ?: "none"} duration=${metric.durationMillis}ms$slowFlag"
        metric.throwable?.let {
            logger.error(TAG, message, it)
            // Returning here stops a request with an exception from also being logged at warn.
            return
        }
        when {
            !metric.successful -> logger.warn(TAG, message, null)
            metric.slowRequest -> logger.warn(TAG, message, null)
            else -> logger.debug(TAG, message)
        }
    }

    companion object {
        private const val TAG = "NetworkMonitor"
    }
}
