/*
 * Receives one metric per request; implementations log it, count it, fan it out or ignore it.
 */
package cn.solmeza.tanxian.baselib.network.monitor

interface NetworkMonitor {
    fun record(metric: NetworkMetric)
}
