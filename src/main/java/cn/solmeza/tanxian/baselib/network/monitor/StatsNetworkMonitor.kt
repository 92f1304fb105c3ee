/*
 * Accumulates request totals in atomic counters, so record can run on concurrent threads without a
 * lock, though the counters are not updated together as one unit. Each metric adds one to the
 * total and its duration to the running sum. It also adds one to either the successful or the
 * failed count, and separately adds one to the slow count when the request was slow.
 */
package cn.solmeza.tanxian.baselib.network.monitor

import java.util.concurrent.atomic.AtomicLong

class StatsNetworkMonitor : NetworkMonitor, NetworkMetricsProvider {
    private val totalRequests = AtomicLong(0)
    private val successfulRequests = AtomicLong(0)
    private val failedRequests = AtomicLong(0)
    private val slowRequests = AtomicLong(0)
    private val totalDurationMillis = AtomicLong(0)

    override fun record(metric: NetworkMetric) {
        totalRequests.incrementAndGet()
        totalDurationMillis.addAndGet(metric.durationMillis)
        if (metric.successful) {
            successfulRequests.incrementAndGet()
        } else {
            failedRequests.incrementAndGet()
            metric.throwable?.message
        }
        if (metric.slowRequest) {
            slowRequests.incrementAndGet()
        }
    }
}
